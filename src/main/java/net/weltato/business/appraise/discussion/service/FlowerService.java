/*
 * Facade over flowers that forwards CRUD to FlowerBaseService and has three builders that turn
 * flowers given during a classroom session into FLOWER DiscussionOperationData. Each builder looks
 * flowers up by the id of their source (a comment, a reply or an opus) within the classroom's time
 * window. It emits one record per flower row, from the giver to the source's author, and passes
 * the row's count along. getByUserId4SourceId backs ConclusionService's check for a single flower
 * on a conclusion.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.discussion.dao.FlowerDao;
import net.weltato.business.appraise.discussion.entity.CommentEntity;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.FlowerEntity;
import net.weltato.business.appraise.discussion.entity.OpusEntity;
import net.weltato.business.appraise.discussion.entity.RepliesEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
@Service
public class FlowerService {

    @Autowired
    private FlowerDao flowerDao;

    @Autowired
    private FlowerBaseService flowerBaseService;

    public Object list(FlowerEntity flowerEntity, Page page) {
        return flowerBaseService.list(flowerEntity, page);
    }

    public Object get(long id) {
        return flowerBaseService.get(id);
    }

    /**
     * An id of 0 means a new flower and goes to add; any other id goes to update.
     */
    public void save(FlowerEntity flowerEntity) {
        if (flowerEntity.getId() == 0) {
            flowerBaseService.add(flowerEntity);
        } else {
            flowerBaseService.update(flowerEntity);
        }
    }

    public void delete(long id){
        flowerBaseService.delete(id);
    }

    public List<DiscussionOperationData> listByCommentFlowerAvtivity(CommentEntity commentEntity, ClassroomInfo classroomInfo){
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
       // The comment's id is the source id; the records' receiver is the comment's creator.
       List<FlowerEntity> flowerEntityList =  flowerDao.listBySourceIdAndTime(commentEntity.getId(),classroomInfo.getBeginTime(),classroomInfo.getEndTime());
       if(!Util.isEmpty(flowerEntityList)){
           for(FlowerEntity flowerEntity:flowerEntityList){
               // The four-argument create carries the row's count, so a row with count 3 yields
               // one record holding 3, not three records.
               discussionOperationDatas.add(DiscussionPersonUtil.create(flowerEntity.getUserId(),commentEntity.getCreaterId(), OperationTypeEnum.FLOWER.intKey(),
                            flowerEntity.getCount()));

           }
       }
    return discussionOperationDatas;
    }

    /**
     * Same as the comment variant, but flowers are matched by the reply's id and the receiver is
     * the reply's student.
     */
    public List<DiscussionOperationData> listByRepliesFlowerAvtivity(RepliesEntity repliesEntity, ClassroomInfo classroomInfo){
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        List<FlowerEntity> flowerEntityList =  flowerDao.listBySourceIdAndTime(repliesEntity.getId(),classroomInfo.getBeginTime(),classroomInfo.getEndTime());
        if(!Util.isEmpty(flowerEntityList)){
            for(FlowerEntity flowerEntity:flowerEntityList){
                discussionOperationDatas.add(DiscussionPersonUtil.create(flowerEntity.getUserId(),repliesEntity.getStudentId(),
                        OperationTypeEnum.FLOWER.intKey(),flowerEntity.getCount()));

            }
        }
        return discussionOperationDatas;
    }

    /**
     * Same as the reply variant, with the opus id as source and the opus's student as receiver.
     */
    public List<DiscussionOperationData> listByOpusFlowerAvtivity(OpusEntity opusEntity, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        List<FlowerEntity> flowerEntityList =  flowerDao.listBySourceIdAndTime(opusEntity.getId(),classroomInfo.getBeginTime(),classroomInfo.getEndTime());
        if(!Util.isEmpty(flowerEntityList)){
            for(FlowerEntity flowerEntity:flowerEntityList){
                discussionOperationDatas.add(DiscussionPersonUtil.create(flowerEntity.getUserId(),opusEntity.getStudentId(),
                        OperationTypeEnum.FLOWER.intKey(),flowerEntity.getCount()));

            }
        }
        return discussionOperationDatas;
    }

    /**
     * Returns the DAO result directly; ConclusionService treats an empty result as no flower
     * given.
     */
    public FlowerEntity getByUserId4SourceId(long userId, long sourceId) {

        return flowerDao.getByUserId4SourceId(userId,sourceId);
    }
}
