/*
 * Spring service that inherits generic list, get, add, update and delete operations from
 * DtoBaseService, typed over the opus DAO, entity and DTO, with nothing of its own.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.OpusBaseDao;
import net.weltato.business.appraise.discussion.dto.OpusDto;
import net.weltato.business.appraise.discussion.entity.OpusEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default attributes make these inherited operations read-write transactions.
 */
@Transactional()
@Service
public class OpusBaseService extends DtoBaseService<OpusBaseDao,OpusEntity,OpusDto> implements IOpusBaseService {

    @Autowired
    private OpusBaseDao opusBaseDao;



}
