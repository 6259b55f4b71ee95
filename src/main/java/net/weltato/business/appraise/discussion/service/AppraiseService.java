/*
 * Wraps AppraiseBaseService for listing, fetching, saving and deleting appraise records, and reads
 * a single record by object id through AppraiseDao. Transactions default to read-only.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.db.page.Page;

import net.weltato.business.appraise.discussion.dao.AppraiseDao;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
@Service
public class AppraiseService {

    @Autowired
    private AppraiseDao appraiseDao;

    @Autowired
    private AppraiseBaseService appraiseBaseService;

    public Object list(AppraiseEntity appraiseEntity, Page page) {
        return appraiseBaseService.list(appraiseEntity, page);
    }

    public Object get(long id) {
        return appraiseBaseService.get(id);
    }

    public void save(AppraiseEntity appraiseEntity) {
        // An id of 0 marks a record not yet stored, so it is added. Any other id updates the
        // existing row.
        if (appraiseEntity.getId() == 0) {
            appraiseBaseService.add(appraiseEntity);
        } else {
            appraiseBaseService.update(appraiseEntity);
        }
    }

    public void delete(long id) {
        appraiseBaseService.delete(id);
    }

    /**
     * ConclusionService passes a conclusion id here to check whether an appraise record exists for
     * it.
     */
    public AppraiseEntity getByObjectId(long objectId) {

        // The lookup goes straight to the DAO rather than through AppraiseBaseService.
        return appraiseDao.getByObjectId(objectId);
    }
}
