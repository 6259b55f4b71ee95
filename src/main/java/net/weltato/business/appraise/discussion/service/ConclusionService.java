/*
 * Facade over conclusions that forwards CRUD to ConclusionBaseService and converts the conclusions
 * of one release, within a classroom session, into DiscussionOperationData. For each conclusion it
 * fetches the panel's member ids and, per member, emits a CONCLUSION record toward the classroom
 * user. It may also add STAR, APPRAISE and FLOWER records from that user toward the member. Those
 * extra records depend on the conclusion's star count, an appraise found by conclusion id, and a
 * flower the user gave to the conclusion.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.discussion.dao.ConclusionBaseDao;
import net.weltato.business.appraise.discussion.dao.ConclusionDao;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;
import net.weltato.business.appraise.discussion.entity.ConclusionEntity;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.FlowerEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
@Service
public class ConclusionService {

    @Autowired
    private ConclusionDao conclusionDao;

    @Autowired
    private ConclusionBaseDao conclusionBaseDao;

    @Autowired
    private ConclusionBaseService conclusionBaseService;

    @Autowired
    private PanelMemberRelService panelMemberRelService;

    @Autowired
    private AppraiseService appraiseService;

    @Autowired
    private FlowerService flowerService;

    public Object list(ConclusionEntity conclusionEntity, Page page) {
        return conclusionBaseService.list(conclusionEntity, page);
    }

    public Object get(long id) {
        return conclusionBaseService.get(id);
    }

    /**
     * An id of 0 means a new conclusion and goes to add; any other id goes to update.
     */
    public void save(ConclusionEntity conclusionEntity) {
        if (conclusionEntity.getId() == 0) {
            conclusionBaseService.add(conclusionEntity);
        } else {
            conclusionBaseService.update(conclusionEntity);
        }
    }

    public void delete(long id){
        conclusionBaseService.delete(id);
    }

    public List<DiscussionOperationData> listByConclusionActivity(long releaseId, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        // The release id is passed as the discussion id, and only conclusions inside the
        // classroom's begin and end time are returned.
        List<ConclusionEntity> conclusionEntityList = conclusionDao.listByDiscussionIdAndTime(releaseId,classroomInfo.getBeginTime(),classroomInfo.getEndTime());
        if(!Util.isEmpty(conclusionEntityList)){
            conclusionEntityList.stream().forEach(conclusionEntity -> discussionOperationDatas
                    .addAll(buildConclusionData(conclusionEntity,classroomInfo)));


        }
    return discussionOperationDatas;
    }

    /**
     * Worked example: a panel of 3 members and a conclusion with starCount 2, an appraise found
     * and no flower gives 3 × (CONCLUSION + STAR + APPRAISE) = 9 records.
     */
    private List<DiscussionOperationData> buildConclusionData(ConclusionEntity conclusionEntity, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        if(!Util.isEmpty(conclusionEntity)){
            // stream() is called directly on this list, so the member lookup must return a list
            // rather than null.
            List<Long> panelMemberIds = panelMemberRelService.getmemberIdListByPanelId(conclusionEntity.getPanelId());
            panelMemberIds.stream().forEach(id->{
       //         根据专家id集合对班级中的人 CONCLUSION 记录+1;
                discussionOperationDatas.add(DiscussionPersonUtil.create(id,classroomInfo.getUserId(),OperationTypeEnum.CONCLUSION.intKey()));
       //         如果点赞数量大于0，根据专家id对登录人对专家点赞的操作记录+1
                if(conclusionEntity.getStarCount()>0){
                    // One STAR record is added per member whatever the count, so 5 stars and 1
                    // star each add a single record.
                    discussionOperationDatas.add(DiscussionPersonUtil.create(classroomInfo.getUserId(),id,OperationTypeEnum.STAR.intKey()));
                }
       //         根据结论id查询专家评价表，如果存在，记录+1
                AppraiseEntity appraiseEntity = appraiseService.getByObjectId(conclusionEntity.getId());
                // The appraise and flower lookups depend only on the conclusion and the classroom
                // user, so they repeat with the same result for every member; each member still
                // gets its own record.
                if(!Util.isEmpty(appraiseEntity)){
                    discussionOperationDatas.add(DiscussionPersonUtil.create(classroomInfo.getUserId(),id,OperationTypeEnum.APPRAISE.intKey()));
                }
       //         根据登录人id与结论id查询鲜花信息，若存在，记录+1
                FlowerEntity flowerEntity = flowerService.getByUserId4SourceId(classroomInfo.getUserId(),conclusionEntity.getId());
                // Unlike FlowerService's builders, this adds no flower count, so the record is one
                // FLOWER operation per member however many flowers the row holds.
                if(!Util.isEmpty(flowerEntity)){
                    discussionOperationDatas.add(DiscussionPersonUtil.create(classroomInfo.getUserId(),id,OperationTypeEnum.FLOWER.intKey()));
                }
            });
        }

        return discussionOperationDatas;
    }

    /**
     * Returns the DAO's single conclusion for the panel and release without further checks.
     */
    public ConclusionEntity getByPanelId4ReleaseId(long panelId, long releaseId) {

        return conclusionDao.getByPanelId4ReleaseId(panelId,releaseId);
    }
}
