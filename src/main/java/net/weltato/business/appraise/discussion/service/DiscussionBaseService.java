/*
 * Spring service that inherits generic list, get, add, update and delete operations from
 * DtoBaseService, typed over the discussion DAO, entity and DTO, with no methods of its own.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.DiscussionBaseDao;
import net.weltato.business.appraise.discussion.dto.DiscussionDto;
import net.weltato.business.appraise.discussion.entity.DiscussionEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default attributes make the inherited operations run in read-write transactions.
 */
@Transactional()
@Service
public class DiscussionBaseService extends DtoBaseService<DiscussionBaseDao,DiscussionEntity,DiscussionDto> implements IDiscussionBaseService {

    @Autowired
    private DiscussionBaseDao discussionBaseDao;



}
