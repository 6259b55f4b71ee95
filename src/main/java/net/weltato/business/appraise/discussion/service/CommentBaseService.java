/*
 * Spring service that inherits generic list, get, add, update and delete operations from
 * DtoBaseService, typed over the comment DAO, entity and DTO; CommentService forwards its CRUD
 * calls here.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.CommentBaseDao;
import net.weltato.business.appraise.discussion.dto.CommentDto;
import net.weltato.business.appraise.discussion.entity.CommentEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default attributes make these operations read-write transactions.
 */
@Transactional()
@Service
public class CommentBaseService extends DtoBaseService<CommentBaseDao,CommentEntity,CommentDto> implements ICommentBaseService {

    @Autowired
    private CommentBaseDao commentBaseDao;



}
