/*
 * Binds ViewpointBaseDao, ViewpointEntity and ViewpointDto to the generic DtoBaseService, giving
 * viewpoint rows the inherited CRUD used by ViewpointService, under a read-write class-level
 * @Transactional and with no added behaviour.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.ViewpointBaseDao;
import net.weltato.business.appraise.discussion.dto.ViewpointDto;
import net.weltato.business.appraise.discussion.entity.ViewpointEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_viewpointCRUDService类
 */
@Service
@Transactional
public class ViewpointBaseService extends DtoBaseService<ViewpointBaseDao, ViewpointEntity, ViewpointDto> implements IViewpointBaseService
{

    @Autowired
    private ViewpointBaseDao viewpointBaseDao;
}
