package net.weltato.business.appraise.common.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 课堂信息：课堂记录、教师、班级、上课时间和学生
 */
@Data
public class ClassroomInfo implements Serializable {
    /**
     * The classroom record id (BaseForm.classroomRecordId); the cache keys are written with it.
     */
    private Long id;
    private Long userId;//教师id
    private Long gradeId;//班级id
    private Date beginTime;
    /**
     * Null while the class is still running.
     */
    private Date endTime;
    private int duration;//时长(分钟)
    private List<Long> studentIds;
}
