/*
 * Turns a release's opus rows into discussion activity records and passes plain CRUD through to
 * OpusBaseService. listByOpusActivity loads the opus rows for a release inside the classroom's
 * begin/end window. It then expands each row through buildOpusData into DiscussionOperationData
 * entries and concatenates them. Those entries come from the opus flags, an appraisal lookup,
 * FlowerService and CommentService. The class-level @Transactional(readOnly = true) sets the
 * transaction attributes of every public method here, including save and delete.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.discussion.dao.OpusDao;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.OpusEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_opusCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class OpusService
{
    @Autowired
    private OpusDao opusDao;

    @Autowired
    private OpusBaseService opusBaseService;

    @Autowired
    private CommentService commentService;

    @Autowired
    private FlowerService flowerService;

    @Autowired
    private AppraiseService appraiseService;

    /**
     * The filter entity and page go straight to the base service, so any filtering is whatever
     * that service does with the entity.
     */
    public Object list(
            OpusEntity opusEntity,
            Page page)
    {
        //这里需要根据opusEntity中非空属性构造查询条件
        return opusBaseService.list(opusEntity, page);
    }

    public Object get(long id)
    {
        return opusBaseService.get(id);
    }

    public void save(OpusEntity opusEntity){
        // An id of 0 marks a record not yet stored, so it is inserted; any other id, for example
        // 42, is treated as an existing row and updated.
        if (opusEntity.getId() == 0) {
            opusBaseService.add(opusEntity);
        } else {
            opusBaseService.update(opusEntity);
        }
    }

    public void delete(long id)
    {
        opusBaseService.delete(id);
    }

    public List<DiscussionOperationData> listByOpusActivity(
            long releaseId,
			ClassroomInfo classroomInfo){
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
		// classroomInfo must be non-null, because its begin and end times bound the query and its
		// user id is the counterpart in every record built below.
		List<OpusEntity> opusEntityList = opusDao.listByDiscussionIdAndTime(releaseId,classroomInfo.getBeginTime(),classroomInfo.getEndTime());
		// When no opus falls in the window, the freshly created empty list is returned rather than
		// null.
		if(!Util.isEmpty(opusEntityList)){
            opusEntityList
                    .stream()
                    .forEach(opus -> discussionOperationDatas.addAll(this.buildOpusData(opus, classroomInfo)));
		}
        return discussionOperationDatas;
	}

    /**
     * 封装观点数据
     * @param opus
     * @param classroomInfo
     * @return
     */
	private List<DiscussionOperationData> buildOpusData(OpusEntity opus, ClassroomInfo classroomInfo) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();

        // Each opus contributes exactly one OPUS entry. The student id is passed first and the
        // classroom user id second, while the entries that follow pass the two ids in the reverse
        // order.
        discussionOperationDatas
                .add(
                        DiscussionPersonUtil.create(
                        opus.getStudentId(),
                        classroomInfo.getUserId(),
                        OperationTypeEnum.OPUS.intKey()));
        // The teach, vote and star checks are independent, so one opus can add zero to three of
        // these entries.
        if(opus.isTeach()){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    opus.getStudentId(),
                                    OperationTypeEnum.TEACH.intKey()));
        }
        if(opus.isVote()){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    opus.getStudentId(),
                                    OperationTypeEnum.LAUNCHVOTE.intKey()));
        }
        // Only the presence of stars counts: a starCount of 3 still adds a single STAR entry.
        if(opus.getStarCount() > 0){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    opus.getStudentId(),
                                    OperationTypeEnum.STAR.intKey()));
        }
        // This is one appraisal lookup per opus; an APPRAISE entry is added only when a non-empty
        // appraisal exists for this opus id.
        AppraiseEntity appraiseEntity = appraiseService.getByObjectId(opus.getId());
        if(!Util.isEmpty(appraiseEntity)){
            discussionOperationDatas
                    .add(
                            DiscussionPersonUtil.create(
                                    classroomInfo.getUserId(),
                                    opus.getStudentId(),
                                    OperationTypeEnum.APPRAISE.intKey()));
        }
        // Flower and comment entries are appended last, so the list order per opus is opus, teach,
        // vote, star, appraise, flowers, then comments.
        discussionOperationDatas.addAll(flowerService.listByOpusFlowerAvtivity(opus, classroomInfo));
        discussionOperationDatas.addAll(commentService.listByWriteAvtivity(opus, classroomInfo));
        return discussionOperationDatas;
    }
}
