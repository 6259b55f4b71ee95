/*
 * Binds RepliesBaseDao, RepliesEntity and RepliesDto to the generic DtoBaseService so reply rows
 * get the inherited CRUD operations, run under a read-write class-level @Transactional, with
 * nothing added beyond that binding.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.RepliesBaseDao;
import net.weltato.business.appraise.discussion.dto.RepliesDto;
import net.weltato.business.appraise.discussion.entity.RepliesEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_repliesCRUDService类
 */
@Service
@Transactional
public class RepliesBaseService extends DtoBaseService<RepliesBaseDao, RepliesEntity, RepliesDto> implements IRepliesBaseService
{

    @Autowired
    private RepliesBaseDao repliesBaseDao;
}
