/*
 * Facade for panel records that passes list, get, save and delete through to PanelBaseService and
 * answers one extra query, the ids under a group, directly from PanelDao. The class-level
 * @Transactional(readOnly = true) sets the transaction attributes of each of these public methods.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.discussion.dao.PanelDao;
import net.weltato.business.appraise.discussion.entity.PanelEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_panelCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class PanelService
{
    @Autowired
    private PanelDao panelDao;

    @Autowired
    private PanelBaseService panelBaseService;

    public Object list(
            PanelEntity panelEntity,
            Page page)
    {
        //这里需要根据panelEntity中非空属性构造查询条件
        return panelBaseService.list(panelEntity, page);
    }

    public Object get(long id)
    {
        return panelBaseService.get(id);
    }

    public void save(PanelEntity panelEntity)
    {
        // A zero id means the panel has not been stored yet, so it is added; any non-zero id
        // updates the existing row.
        if (panelEntity.getId() == 0) {
            panelBaseService.add(panelEntity);
        } else {
            panelBaseService.update(panelEntity);
        }
    }

    public void delete(long id)
    {
        panelBaseService.delete(id);
    }

    /**
     * The ids come straight from PanelDao without touching the base service, and the result is
     * returned exactly as the DAO gives it.
     */
    public List<Long> listByGroupId(long groupId)
    {
        return panelDao.listByGroupId(groupId);
    }
}
