/*
 * Static factories that fill new entity objects with the ids and counts a caller passes in:
 * discussion operation records, student-to-student and teacher-to-student engagement times, and
 * panel participation entries. Each method builds a fresh object and sets only the listed fields,
 * so every other field keeps its default.
 */
package net.weltato.business.appraise.common.util;

import com.we.core.common.util.CollectionUtil;

import java.util.List;

import net.weltato.business.appraise.common.entity.PanelParticipation;
import net.weltato.business.appraise.common.entity.StuToStuEngagement;
import net.weltato.business.appraise.common.entity.TeacherToStuEngagement;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;

public class DiscussionPersonUtil {

    /**
     * Leaves flowerNum unset; use the overload below when the operation carries a flower count.
     */
    public static DiscussionOperationData create(long userId, long targetId, int operationType) {
        DiscussionOperationData discussionOperationData = new DiscussionOperationData();
        discussionOperationData.setUserId(userId);
        discussionOperationData.setTargetId(targetId);
        discussionOperationData.setOperationType(operationType);
        return discussionOperationData;
    }

    /**
     * Same as the three-argument create, with flowerNum also set.
     */
    public static DiscussionOperationData create(long userId, long targetId, int operationType, int flowerNum) {
        DiscussionOperationData discussionOperationData = new DiscussionOperationData();
        discussionOperationData.setUserId(userId);
        discussionOperationData.setTargetId(targetId);
        discussionOperationData.setOperationType(operationType);
        discussionOperationData.setFlowerNum(flowerNum);
        return discussionOperationData;
    }


    /**
     * The time argument is stored as timeNum unchanged, with no unit conversion here.
     */
    public static StuToStuEngagement createStuToStuEngagement(long studentId, long targetId, int time) {
        StuToStuEngagement stuToStuEngagement = new StuToStuEngagement();
        stuToStuEngagement.setStudentId(studentId);
        stuToStuEngagement.setTargetId(targetId);
        stuToStuEngagement.setTimeNum(time);
        return stuToStuEngagement;
    }

    /**
     * Mirrors createStuToStuEngagement, with a teacher id in place of the student id.
     */
    public static TeacherToStuEngagement createTeacherToStuEngagement(long teacherId, long targetId, int time) {
        TeacherToStuEngagement teacherToStuEngagement = new TeacherToStuEngagement();
        teacherToStuEngagement.setTeacherId(teacherId);
        teacherToStuEngagement.setTargetId(targetId);
        teacherToStuEngagement.setTimeNum(time);
        return teacherToStuEngagement;
    }

    /**
     * Builds one entry per id in list order and sets only panelId. Duplicate ids give duplicate
     * entries, an empty list gives an empty result, and a null list throws NullPointerException.
     */
    public static List<PanelParticipation> createPanelParticipationList(List<Long> ids){
        List<PanelParticipation> panelParticipationList = CollectionUtil.list();
        ids.stream().forEach(id->{
            PanelParticipation panelParticipation = new PanelParticipation();
            panelParticipation.setPanelId(id);
            panelParticipationList.add(panelParticipation);
        });
        return panelParticipationList;
    }

}
