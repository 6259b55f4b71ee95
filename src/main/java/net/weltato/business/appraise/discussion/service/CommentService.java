/*
 * Facade over comments that forwards plain CRUD to CommentBaseService and turns comments made
 * during a classroom session into DiscussionOperationData records. For a reply or an opus, each
 * comment yields one COMMENT record from its creator to the owning student, followed by the flower
 * records that FlowerService builds for that comment. For a viewpoint, only the COMMENT record
 * toward the viewpoint's user is produced. Every lookup is bounded by the classroom's begin and
 * end time.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.discussion.dao.CommentDao;
import net.weltato.business.appraise.discussion.entity.CommentEntity;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.OpusEntity;
import net.weltato.business.appraise.discussion.entity.RepliesEntity;
import net.weltato.business.appraise.discussion.entity.ViewpointEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
@Service
public class CommentService {

    @Autowired
    private CommentDao commentDao;

    @Autowired
    private CommentBaseService commentBaseService;

    @Autowired
    private FlowerService flowerService;

    /**
     * Returns whatever the base service's paged list gives, typed only as Object.
     */
    public Object list(CommentEntity commentEntity, Page page) {
        return commentBaseService.list(commentEntity, page);
    }

    public Object get(long id) {
        return commentBaseService.get(id);
    }

    /**
     * An id of 0 marks a new comment and goes to add; any other id is treated as an existing row
     * and goes to update, so inserts must leave the id at 0.
     */
    public void save(CommentEntity commentEntity) {
        if (commentEntity.getId() == 0) {
            commentBaseService.add(commentEntity);
        } else {
            commentBaseService.update(commentEntity);
        }
    }

    public void delete(long id){
        commentBaseService.delete(id);
    }

    /**
     * Comments are matched by a source id equal to the reply's id, so only comments on this reply
     * inside the session window count.
     */
    public List<DiscussionOperationData> listByThmemeAvtivity(RepliesEntity repliesEntity, ClassroomInfo classroomInfo){
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        List<CommentEntity> commentEntityList = commentDao.listBySourceIdAndTime(repliesEntity.getId(),classroomInfo.getBeginTime(),classroomInfo.getEndTime());
        // With no matching comments the freshly created empty list is returned.
        if(!Util.isEmpty(commentEntityList)){
            for(CommentEntity commentEntity:commentEntityList){
                discussionOperationDatas.addAll(buildThmemeCommentOperationData(commentEntity,repliesEntity,classroomInfo));
            }
        }
    return  discussionOperationDatas;
    }

    /**
     * The result keeps a fixed order: the COMMENT record first, then that comment's flower
     * records; for example, a comment with two flower rows in the window gives three records.
     */
    public List<DiscussionOperationData> buildThmemeCommentOperationData(CommentEntity commentEntity, RepliesEntity repliesEntity, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        // The first argument is the acting user (the commenter) and the second the receiver (the
        // reply's student), the same order ConclusionService uses for its records.
        discussionOperationDatas.add(DiscussionPersonUtil.create(commentEntity.getCreaterId(),repliesEntity.getStudentId(), OperationTypeEnum.COMMENT.intKey()));
        // Flowers are looked up by the comment's id, so their receiver is the commenter, not the
        // reply's student.
        discussionOperationDatas.addAll(flowerService.listByCommentFlowerAvtivity(commentEntity,classroomInfo));
        return discussionOperationDatas;
    }


    /**
     * Same flow as listByThmemeAvtivity, but comments are matched by the opus id.
     */
    public List<DiscussionOperationData> listByWriteAvtivity(OpusEntity opusEntity, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        List<CommentEntity> commentEntityList = commentDao.listBySourceIdAndTime(opusEntity.getId(),classroomInfo.getBeginTime(),classroomInfo.getEndTime());
        if(!Util.isEmpty(commentEntityList)){
            for(CommentEntity commentEntity:commentEntityList){
                discussionOperationDatas.addAll(buildWriteCommentOperationData(commentEntity,opusEntity,classroomInfo));
            }
        }
        return discussionOperationDatas;
    }

    public List<DiscussionOperationData> buildWriteCommentOperationData(CommentEntity commentEntity, OpusEntity opusEntity, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        // The receiver of the COMMENT record here is the opus's student.
        discussionOperationDatas.add(DiscussionPersonUtil.create(commentEntity.getCreaterId(),opusEntity.getStudentId(), OperationTypeEnum.COMMENT.intKey()));
        discussionOperationDatas.addAll(flowerService.listByCommentFlowerAvtivity(commentEntity,classroomInfo));
        return discussionOperationDatas;
    }

    /**
     * Unlike the reply and opus variants, flowers on these comments are not collected; each
     * comment adds only its COMMENT record.
     */
    public List<DiscussionOperationData> listByGroupAvtivity(ViewpointEntity viewpointEntity, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        List<CommentEntity> commentEntityList = commentDao.listBySourceIdAndTime(viewpointEntity.getId(),classroomInfo.getBeginTime(),classroomInfo.getEndTime());
        if(!Util.isEmpty(commentEntityList)){
            // Records are appended in the order the DAO returns the comments.
            commentEntityList.stream().forEach(commentEntity -> discussionOperationDatas.add(DiscussionPersonUtil.create(commentEntity.getCreaterId(),
                    viewpointEntity.getUserId(),OperationTypeEnum.COMMENT.intKey())));
                }
        return discussionOperationDatas;
    }

    /**
     * Passes the classroom's time window to the DAO and returns its list unchanged, with no
     * filtering here.
     */
    public List<Long> userIdListByViewPointId(long viewpointId, ClassroomInfo classroomInfo) {
        return commentDao.userIdListByViewPointId(viewpointId, classroomInfo.getBeginTime(), classroomInfo.getEndTime());
    }
}
