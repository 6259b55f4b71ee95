/*
 * Binds PanelContentRelBaseDao, PanelContentRelEntity and PanelContentRelDto to the generic
 * DtoBaseService, giving panel–content relation rows the inherited CRUD operations under a
 * read-write class-level @Transactional, with no behaviour of its own beyond that binding.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.PanelContentRelBaseDao;
import net.weltato.business.appraise.discussion.dto.PanelContentRelDto;
import net.weltato.business.appraise.discussion.entity.PanelContentRelEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_panel_content_relCRUDService类
 */
@Service
@Transactional
public class PanelContentRelBaseService extends DtoBaseService<PanelContentRelBaseDao, PanelContentRelEntity, PanelContentRelDto> implements IPanelContentRelBaseService
{

    @Autowired
    private PanelContentRelBaseDao panelContentRelBaseDao;
}
