/*
 * Spring service that inherits generic list, get, add, update and delete operations from
 * DtoBaseService, typed over the flower DAO, entity and DTO; FlowerService forwards its CRUD here.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.FlowerBaseDao;
import net.weltato.business.appraise.discussion.dto.FlowerDto;
import net.weltato.business.appraise.discussion.entity.FlowerEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default attributes make these operations read-write transactions.
 */
@Transactional()
@Service
public class FlowerBaseService extends DtoBaseService<FlowerBaseDao,FlowerEntity,FlowerDto> implements IFlowerBaseService {

    @Autowired
    private FlowerBaseDao flowerBaseDao;



}
