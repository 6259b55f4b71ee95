/*
 * Handles vote results: CRUD goes through VoteResultBaseService, and vote activity for a release
 * inside the classroom's time window is read through VoteResultDao. listByVoteActivity maps each
 * vote row found to one VOTE operation record pairing the voter with the classroom user. All
 * public methods share the class-level @Transactional(readOnly = true) attributes.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.discussion.dao.VoteResultDao;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.VoteResultEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_vote_resultCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class VoteResultService
{
    @Autowired
    private VoteResultDao voteResultDao;

    @Autowired
    private VoteResultBaseService voteResultBaseService;

    public Object list(
            VoteResultEntity voteResultEntity,
            Page page)
    {
        //这里需要根据voteResultEntity中非空属性构造查询条件
        return voteResultBaseService.list(voteResultEntity, page);
    }

    public Object get(long id)
    {
        return voteResultBaseService.get(id);
    }

    public void save(VoteResultEntity voteResultEntity)
    {
        // An id of 0 adds a new vote result; any other id updates the existing row.
        if (voteResultEntity.getId() == 0) {
            voteResultBaseService.add(voteResultEntity);
        } else {
            voteResultBaseService.update(voteResultEntity);
        }
    }

    public void delete(long id)
    {
        voteResultBaseService.delete(id);
    }

    public List<DiscussionOperationData> listByVoteActivity(long releaseId, ClassroomInfo classroomInfo)
    {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        // classroomInfo must be non-null, since its begin and end times bound the query and its
        // user id goes into every record.
        List<VoteResultEntity> voteResultEntityList = voteResultDao.listByDiscussionIdAndTime(releaseId, classroomInfo.getBeginTime(),
                classroomInfo.getEndTime());
        // No vote rows in the window leaves the list empty, and that empty list is returned rather
        // than null.
        if(!Util.isEmpty(voteResultEntityList)){
            // Each row maps to exactly one entry with the voter's id first, so no deduplication
            // happens: three rows from two users give three VOTE entries.
            voteResultEntityList
                    .stream()
                    .forEach(voteResult -> discussionOperationDatas.add(DiscussionPersonUtil.create(
                            voteResult.getUserId(),
                            classroomInfo.getUserId(),
                            OperationTypeEnum.VOTE.intKey())));
        }
        return discussionOperationDatas;
    }
}
