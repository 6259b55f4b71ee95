/*
 * Binds VoteResultBaseDao, VoteResultEntity and VoteResultDto to the generic DtoBaseService,
 * giving vote-result rows the inherited CRUD operations used by VoteResultService, under a
 * read-write class-level @Transactional and with nothing added.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.VoteResultBaseDao;
import net.weltato.business.appraise.discussion.dto.VoteResultDto;
import net.weltato.business.appraise.discussion.entity.VoteResultEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_vote_resultCRUDService类
 */
@Service
@Transactional
public class VoteResultBaseService extends DtoBaseService<VoteResultBaseDao, VoteResultEntity, VoteResultDto> implements IVoteResultBaseService
{

    @Autowired
    private VoteResultBaseDao voteResultBaseDao;
}
