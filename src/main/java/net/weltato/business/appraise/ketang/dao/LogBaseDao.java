/*
 * Reads classroom activity logs: first the activities that match a form and user, then the
 * teacher's or students' log rows within one classroom record and activity. The teacher queries
 * can be narrowed further by an operation type id.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.ketang.entity.LogEntity;

import org.apache.ibatis.annotations.Param;

public interface LogBaseDao extends BaseMapper<LogEntity> {
    List<ClassroomActivity> queryClassroomActivities(@Param("form") BaseForm form,@Param("userId")Long userId);

    List<LogEntity> queryTeacherLogs(@Param("classroomRecordId")Long classroomRecordId, @Param("activity")ClassroomActivity activity,@Param("teacherId")Long teacherId);

    /**
     * Same lookup as queryTeacherLogs, narrowed by an operation type id such as one returned by
     * LogOpertiontypeBaseDao.getIdByCode.
     */
    List<LogEntity> queryTeacherLogsWithOperateType(@Param("classroomRecordId")Long classroomRecordId,@Param("activity")ClassroomActivity activity,@Param("teacherId")Long teacherId,@Param("operateId")Long operateId);

    /**
     * Matches several students at once through the studentIds list.
     */
    List<LogEntity> queryStudentLogs(@Param("classroomRecordId")Long classroomRecordId, @Param("activity")ClassroomActivity activity,@Param("studentIds")List<Long> studentIds);

    /**
     * Takes a primitive classroom record id, so null cannot be passed, and an array of log type
     * ids to match.
     */
    List<LogEntity> queryTeacherSpecifyLogs(@Param("classroomRecordId")long classroomRecordId,@Param("teacherId")Long teacherId, @Param("logTypeIds")Long[] logTypeIds,@Param("operateId") Long operateId);
}
