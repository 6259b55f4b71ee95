/*
 * Spring service that inherits generic list, get, add, update and delete operations from
 * DtoBaseService, typed over the appraise DAO, entity and DTO; it adds no methods of its own.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.AppraiseBaseDao;
import net.weltato.business.appraise.discussion.dto.AppraiseDto;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default attributes make these inherited operations run in read-write transactions.
 */
@Transactional()
@Service
public class AppraiseBaseService extends DtoBaseService<AppraiseBaseDao, AppraiseEntity, AppraiseDto> implements IAppraiseBaseService {

    @Autowired
    private AppraiseBaseDao appraiseBaseDao;

}
