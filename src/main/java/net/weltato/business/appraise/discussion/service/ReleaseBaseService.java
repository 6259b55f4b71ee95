/*
 * Binds ReleaseBaseDao, ReleaseEntity and ReleaseDto to the generic DtoBaseService so release rows
 * get the inherited CRUD operations, run under a read-write class-level @Transactional, with
 * nothing added beyond that binding.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.ReleaseBaseDao;
import net.weltato.business.appraise.discussion.dto.ReleaseDto;
import net.weltato.business.appraise.discussion.entity.ReleaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_releaseCRUDService类
 */
@Service
@Transactional
public class ReleaseBaseService extends DtoBaseService<ReleaseBaseDao, ReleaseEntity, ReleaseDto> implements IReleaseBaseService
{

    @Autowired
    private ReleaseBaseDao releaseBaseDao;
}
