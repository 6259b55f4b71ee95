/*
 * Binds PanelMemberRelBaseDao, PanelMemberRelEntity and PanelMemberRelDto to the generic
 * DtoBaseService, giving panel–member relation rows the inherited CRUD operations under a
 * read-write class-level @Transactional and adding no behaviour beyond that binding.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.discussion.dao.PanelMemberRelBaseDao;
import net.weltato.business.appraise.discussion.dto.PanelMemberRelDto;
import net.weltato.business.appraise.discussion.entity.PanelMemberRelEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_panel_member_relCRUDService类
 */
@Service
@Transactional
public class PanelMemberRelBaseService extends DtoBaseService<PanelMemberRelBaseDao, PanelMemberRelEntity, PanelMemberRelDto> implements IPanelMemberRelBaseService
{

    @Autowired
    private PanelMemberRelBaseDao panelMemberRelBaseDao;
}
