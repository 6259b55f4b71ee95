/*
 * Turns each reply of a release that falls inside a classroom's time window into activity records
 * for the discussion. listByRepliesAvtivity fetches the replies through RepliesDao and hands each
 * one to buildRepliesData, which adds a REPLIES record, optional teach, vote, star and appraise
 * records, then flower records from FlowerService and comment records from CommentService. Records
 * are concatenated reply by reply in the order the DAO returns them. The other methods pass CRUD
 * calls to RepliesBaseService, with save choosing add or update by whether the id is 0.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.discussion.dao.RepliesDao;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.RepliesEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_repliesCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class RepliesService
{
    @Autowired
    private RepliesDao repliesDao;

    @Autowired
    private RepliesBaseService repliesBaseService;

    @Autowired
    private CommentService commentService;

    @Autowired
    private FlowerService flowerService;

    @Autowired
    private AppraiseService appraiseService;

    public Object list(
            RepliesEntity repliesEntity,
            Page page)
    {
        //这里需要根据repliesEntity中非空属性构造查询条件
        return repliesBaseService.list(repliesEntity, page);
    }

    public Object get(long id)
    {
        return repliesBaseService.get(id);
    }

    public void save(RepliesEntity repliesEntity)
    {
        if (repliesEntity.getId() == 0) {
            repliesBaseService.add(repliesEntity);
        } else {
            repliesBaseService.update(repliesEntity);
        }
    }

    public void delete(long id)
    {
        repliesBaseService.delete(id);
    }

    /**
     * Collects activity records for every reply of the release in the classroom's begin-to-end
     * window. The result is empty, never null, when none match.
     */
    public List<DiscussionOperationData> listByRepliesAvtivity(Long releaseId, ClassroomInfo classroomInfo)
    {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        // classroomInfo is dereferenced for its begin and end times here, so a null classroom
        // throws before any records are built.
        List<RepliesEntity> repliesEntityList = repliesDao.listByDiscussionIdAndTime(releaseId, classroomInfo.getBeginTime(),
                classroomInfo.getEndTime());
        // The loop runs only when the DAO returned replies; otherwise the empty list created above
        // is returned as is.
        if(!Util.isEmpty(repliesEntityList)){
            for(RepliesEntity repliesEntity : repliesEntityList){
                // Each reply's records stay together, so with replies R1 and R2 the result holds
                // all of R1's records followed by all of R2's.
                discussionOperationDatas.addAll(buildRepliesData(repliesEntity, classroomInfo));
            }
        }
        // The caller gets one flat list with no marker between replies, so reply boundaries are
        // not kept.
        return discussionOperationDatas;
    }

    /**
     * This is public, unlike OpusService's private builder. The same record rules apply: the
     * REPLIES record has the student id first, and teach/vote/star/appraise reverse the order.
     */
    public List<DiscussionOperationData> buildRepliesData(RepliesEntity repliesEntity, ClassroomInfo classroomInfo){
        // A fresh list per reply, which the caller then appends into its combined list.
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();

        discussionOperationDatas
                .add(
                        DiscussionPersonUtil.create(
                                repliesEntity.getStudentId(),
                                classroomInfo.getUserId(),
                                OperationTypeEnum.REPLIES.intKey()));
        // isTeach and isVote are checked independently, so one reply can add both TEACH and
        // LAUNCHVOTE; with both true, no stars and no appraisal, the fixed part is three records.
        if(repliesEntity.isTeach()){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    repliesEntity.getStudentId(),
                                    OperationTypeEnum.TEACH.intKey()));
        }
        if(repliesEntity.isVote()){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    repliesEntity.getStudentId(),
                                    OperationTypeEnum.LAUNCHVOTE.intKey()));
        }
        // Any positive star count adds exactly one STAR record, whatever its size.
        if(repliesEntity.getStarCount() > 0){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    repliesEntity.getStudentId(),
                                    OperationTypeEnum.STAR.intKey()));
        }
        // This is one appraise lookup per reply. A non-empty result adds a single APPRAISE record.
        AppraiseEntity appraiseEntity = appraiseService.getByObjectId(repliesEntity.getId());
        if(!Util.isEmpty(appraiseEntity)){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    repliesEntity.getStudentId(),
                                    OperationTypeEnum.APPRAISE.intKey()));
        }
        // Flower and comment records come last. Replies use listByThmemeAvtivity, where opus uses
        // listByWriteAvtivity.
        discussionOperationDatas.addAll(flowerService.listByRepliesFlowerAvtivity(repliesEntity, classroomInfo));
        // Called once per reply from listByRepliesAvtivity, so every reply triggers these two
        // service calls plus the appraise lookup above.
        discussionOperationDatas.addAll(commentService.listByThmemeAvtivity(repliesEntity, classroomInfo));
        return discussionOperationDatas;
    }
}
