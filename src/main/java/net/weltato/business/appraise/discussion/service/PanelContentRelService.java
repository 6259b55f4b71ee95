/*
 * Offers list, get, save and delete for panel-content relation records, each handing the call
 * straight to PanelContentRelBaseService and returning its result unchanged.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.page.Page;

import net.weltato.business.appraise.discussion.dao.PanelContentRelDao;
import net.weltato.business.appraise.discussion.entity.PanelContentRelEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_panel_content_relCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class PanelContentRelService
{
    /**
     * Every public method here runs in a read-only transaction. Writes for this table belong in
     * PanelContentRelBaseService, whose transactions are not read-only.
     */
    @Autowired
    private PanelContentRelDao panelContentRelDao;

    @Autowired
    private PanelContentRelBaseService panelContentRelBaseService;

    /**
     * The result is typed Object, so callers must cast it to whatever shape the base service
     * builds for the page.
     */
    public Object list(
            PanelContentRelEntity panelContentRelEntity,
            Page page)
    {
        //这里需要根据panelContentRelEntity中非空属性构造查询条件
        return panelContentRelBaseService.list(panelContentRelEntity, page);
    }

    public Object get(long id)
    {
        return panelContentRelBaseService.get(id);
    }

    public void save(PanelContentRelEntity panelContentRelEntity)
    {
        // An id of 0 marks a new record and goes to add; any other id goes to update, so an entity
        // meant for insertion must keep the id 0.
        if (panelContentRelEntity.getId() == 0) {
            panelContentRelBaseService.add(panelContentRelEntity);
        } else {
            panelContentRelBaseService.update(panelContentRelEntity);
        }
    }

    public void delete(long id)
    {
        panelContentRelBaseService.delete(id);
    }
}
