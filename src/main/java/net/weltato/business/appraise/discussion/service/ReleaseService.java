/*
 * Provides list, get, save and delete for discussion releases by delegating to ReleaseBaseService,
 * and looks up a single release by discussion and class through ReleaseDao.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.page.Page;

import net.weltato.business.appraise.discussion.dao.ReleaseDao;
import net.weltato.business.appraise.discussion.entity.ReleaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_releaseCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class ReleaseService
{
    @Autowired
    private ReleaseDao releaseDao;

    @Autowired
    private ReleaseBaseService releaseBaseService;

    public Object list(
            ReleaseEntity releaseEntity,
            Page page)
    {
        //这里需要根据releaseEntity中非空属性构造查询条件
        return releaseBaseService.list(releaseEntity, page);
    }

    public Object get(long id)
    {
        // Returns the base service's result as Object; callers cast it themselves.
        return releaseBaseService.get(id);
    }

    public void save(ReleaseEntity releaseEntity)
    {
        // An id of 0 sends the entity to add and any other id to update, so callers must leave the
        // id 0 for new releases.
        if (releaseEntity.getId() == 0) {
            releaseBaseService.add(releaseEntity);
        } else {
            releaseBaseService.update(releaseEntity);
        }
    }

    public void delete(long id)
    {
        // The raw id is passed on with no existence check in this class.
        releaseBaseService.delete(id);
    }

    /**
     * contentId and gradeId are passed in this order as the DAO's discussion id and class id, so
     * swapping them changes which release is found.
     */
    public ReleaseEntity getByDiscussionIdAndClassId(long contentId, long gradeId)
    {
        return releaseDao.getByDiscussionIdAndClassId(contentId, gradeId);
    }
}
