/*
 * Derives classroom discussion activity from viewpoints and also passes plain CRUD through to
 * ViewpointBaseService. ViewpointDao supplies the viewpoints of a release, or of a panel within a
 * release, that fall inside the classroom's begin/end window. CommentService supplies the comment
 * activity or commenter ids attached to each of those viewpoints. listByViewpointActivity produces
 * operation records, while activityMemberIdList reduces the same sources to a list of distinct
 * participant ids.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.discussion.dao.ViewpointDao;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.ReleaseEntity;
import net.weltato.business.appraise.discussion.entity.ViewpointEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * discussion_viewpointCRUDService类
 */
@Service
@Transactional(readOnly = true)
public class ViewpointService
{
    @Autowired
    private ViewpointDao viewpointDao;

    @Autowired
    private ViewpointBaseService viewpointBaseService;

    @Autowired
    private CommentService commentService;

    public Object list(
            ViewpointEntity viewpointEntity,
            Page page)
    {
        //这里需要根据viewpointEntity中非空属性构造查询条件
        return viewpointBaseService.list(viewpointEntity, page);
    }

    public Object get(long id)
    {
        return viewpointBaseService.get(id);
    }

    public void save(ViewpointEntity viewpointEntity)
    {
        // A zero id inserts a new viewpoint; any other id updates the stored one.
        if (viewpointEntity.getId() == 0) {
            viewpointBaseService.add(viewpointEntity);
        } else {
            viewpointBaseService.update(viewpointEntity);
        }
    }

    public void delete(long id)
    {
        viewpointBaseService.delete(id);
    }

    /**
     * 根据release获取观点活跃度
     * @param release
     * @param info
     * @return
     */
    public List<DiscussionOperationData> listByViewpointActivity(ReleaseEntity release, ClassroomInfo info){
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        // Both release and info must be non-null, because the release id and the classroom time
        // window together select the viewpoints.
        List<ViewpointEntity> viewpointEntityList = viewpointDao
                .listByReleaseIdAndTime(
                        release.getId(),
                        info.getBeginTime(),
                        info.getEndTime());
        // With no viewpoints in the window, the empty list is returned rather than null.
        if(!Util.isEmpty(viewpointEntityList)){
            viewpointEntityList
                    .stream()
                    .forEach(viewpoint -> discussionOperationDatas.addAll(buildViewpointData(viewpoint, info)));
        }
        return discussionOperationDatas;
    }

    /**
     * 观点活跃度
     * @param viewpoint
     * @param info
     * @return
     */
    private List<DiscussionOperationData> buildViewpointData(ViewpointEntity viewpoint, ClassroomInfo info) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();

        // Each viewpoint yields one VIEWPOINT entry, with its author's id first and the classroom
        // user id second, before any of its comment entries.
        discussionOperationDatas.add(DiscussionPersonUtil.create(
                viewpoint.getUserId(),
                info.getUserId(),
                OperationTypeEnum.VIEWPOINT.intKey())
        );

        //评论
        discussionOperationDatas.addAll(commentService.listByGroupAvtivity(viewpoint, info));

        return discussionOperationDatas;
    }

    /**
     * 根据组和课程活动获取参与活动的用户
     * @param panelId 组ID
     * @param releaseEntity 讨论主题对象
     * @param info 课堂信息
     * @return 参与活动的用户id列表（不含课堂用户本人）
     */
    public List<Long> activityMemberIdList(long panelId, ReleaseEntity releaseEntity, ClassroomInfo info){
        // This starts as an empty list, so a panel with no viewpoints in the window returns an
        // empty list rather than null.
        List<Long> ids = CollectionUtil.list();
        List<ViewpointEntity> viewpointEntitys = viewpointDao.listByPanelId4ReleaseId(panelId, releaseEntity.getId(),
                info.getBeginTime(), info.getEndTime());
        if(!Util.isEmpty(viewpointEntitys)){
            List<Long> idList = CollectionUtil.list();
            // Author ids and commenter ids are gathered per viewpoint with repeats allowed;
            // duplicates are removed only afterwards.
            viewpointEntitys.stream().forEach(viewpoint -> {
                idList.add(viewpoint.getUserId());
                idList.addAll(commentService.userIdListByViewPointId(viewpoint.getId(),info));
            });
            // Duplicates are dropped keeping first-seen order, then the classroom user is removed.
            // For example, [5, 7, 5, 9] with classroom user 9 becomes [5, 7]. Every collected id
            // must be non-null, because longValue() unboxes it.
            ids = idList.stream().distinct().filter(id -> id.longValue() != info.getUserId()).collect(Collectors.toList());
        }
        return ids;
    }
}
