/*
 * Offers list, get, save and delete for panel-member relation records through
 * PanelMemberRelBaseService, and reads the member ids of one panel directly from
 * PanelMemberRelDao.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.discussion.dao.PanelMemberRelDao;
import net.weltato.business.appraise.discussion.entity.PanelMemberRelEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_panel_member_relCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class PanelMemberRelService
{
    /**
     * The whole class runs read-only. Member changes go through PanelMemberRelBaseService, whose
     * transactions allow writes.
     */
    @Autowired
    private PanelMemberRelDao panelMemberRelDao;

    @Autowired
    private PanelMemberRelBaseService panelMemberRelBaseService;

    /**
     * Returns the base service's result as Object unchanged, so the caller must know its concrete
     * type.
     */
    public Object list(
            PanelMemberRelEntity panelMemberRelEntity,
            Page page)
    {
        //这里需要根据panelMemberRelEntity中非空属性构造查询条件
        return panelMemberRelBaseService.list(panelMemberRelEntity, page);
    }

    public Object get(long id)
    {
        return panelMemberRelBaseService.get(id);
    }

    public void save(PanelMemberRelEntity panelMemberRelEntity)
    {
        // The id alone picks the path: 0 means add, and any other value, even one with no stored
        // row, means update.
        if (panelMemberRelEntity.getId() == 0) {
            panelMemberRelBaseService.add(panelMemberRelEntity);
        } else {
            panelMemberRelBaseService.update(panelMemberRelEntity);
        }
    }

    public void delete(long id)
    {
        // Deletion is delegated by id only; what happens for an id with no row is decided by the
        // base service.
        panelMemberRelBaseService.delete(id);
    }

    /**
     * Passes the DAO result through unchanged, including its empty or null case, inside a
     * read-only transaction.
     */
    public List<Long> getmemberIdListByPanelId(long panelId)
    {
        return panelMemberRelDao.getmemberIdListByPanelId(panelId);
    }
}
