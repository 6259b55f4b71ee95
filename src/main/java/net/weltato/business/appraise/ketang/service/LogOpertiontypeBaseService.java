/*
 * Spring service for operation-type records on the ketang_master data source. Besides what
 * DtoBaseService provides, it exposes one lookup that turns an operation code into its id.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.ketang.dao.LogOpertiontypeBaseDao;
import net.weltato.business.appraise.ketang.dto.LogOpertiontypeDto;
import net.weltato.business.appraise.ketang.entity.LogOpertiontypeEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 描述:记录操作类型 实现层
*/
@Service
@Transactional
@DataSource("ketang_master")
public class LogOpertiontypeBaseService extends DtoBaseService<LogOpertiontypeBaseDao, LogOpertiontypeEntity,LogOpertiontypeDto> implements ILogOpertiontypeBaseService{


    @Autowired
    private LogOpertiontypeBaseDao logOpertiontypeBaseDao;

    /**
     * Passes the code to LogOpertiontypeBaseDao and returns its id unchanged. What happens for an
     * unknown code is left to the DAO.
     */
    public Long getIdByCode(String code){
        return logOpertiontypeBaseDao.getIdByCode(code);
    }



}
