/*
 * Binds PanelBaseDao, PanelEntity and PanelDto to the generic DtoBaseService so the inherited CRUD
 * runs for panel rows under this class's read-write @Transactional, which PanelService calls into
 * for list, get, add, update and delete.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.PanelBaseDao;
import net.weltato.business.appraise.discussion.dto.PanelDto;
import net.weltato.business.appraise.discussion.entity.PanelEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_panelCRUDService类
 */
@Service
@Transactional
public class PanelBaseService extends DtoBaseService<PanelBaseDao, PanelEntity, PanelDto> implements IPanelBaseService
{

    @Autowired
    private PanelBaseDao panelBaseDao;
}
