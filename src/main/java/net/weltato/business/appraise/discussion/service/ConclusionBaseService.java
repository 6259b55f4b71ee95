/*
 * Spring service that inherits generic list, get, add, update and delete operations from
 * DtoBaseService, typed over the conclusion DAO, entity and DTO; ConclusionService forwards its
 * CRUD calls here.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.ConclusionBaseDao;
import net.weltato.business.appraise.discussion.dto.ConclusionDto;
import net.weltato.business.appraise.discussion.entity.ConclusionEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default attributes make these operations run in read-write transactions.
 */
@Transactional()
@Service
public class ConclusionBaseService extends DtoBaseService<ConclusionBaseDao,ConclusionEntity,ConclusionDto> implements IConclusionBaseService {

    @Autowired
    private ConclusionBaseDao conclusionBaseDao;



}
