/*
 * Spring service for log task-type records on the ketang_master data source. It declares no
 * methods of its own, and LogBaseService reads task-type ids through LogTasktypeBaseDao directly
 * rather than through this service.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.ketang.dao.LogTasktypeBaseDao;
import net.weltato.business.appraise.ketang.dto.LogTasktypeDto;
import net.weltato.business.appraise.ketang.entity.LogTasktypeEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 描述:log任务类型 实现层
*/
@Service
@Transactional
@DataSource("ketang_master")
public class LogTasktypeBaseService extends DtoBaseService<LogTasktypeBaseDao, LogTasktypeEntity,LogTasktypeDto> implements ILogTasktypeBaseService{


    @Autowired
    private LogTasktypeBaseDao logTasktypeBaseDao;


}
