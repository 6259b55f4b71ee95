/*
 * Spring service for per-user records of a live class, bound to the ketang_master data source. It
 * declares no methods of its own, so everything it does comes from DtoBaseService working with
 * LineUserBaseDao.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.ketang.dao.LineUserBaseDao;
import net.weltato.business.appraise.ketang.dto.LineUserDto;
import net.weltato.business.appraise.ketang.entity.LineUserEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 描述:正常上课的时候返回的用户的具体信息 实现层
*/
@Service
@Transactional
@DataSource("ketang_master")
public class LineUserBaseService extends DtoBaseService<LineUserBaseDao, LineUserEntity,LineUserDto> implements ILineUserBaseService{


    @Autowired
    private LineUserBaseDao lineUserBaseDao;


}
