/*
 * Serializable record of one classroom activity: its type, content id, start and end times,
 * duration and number of participants, with accessors from @Data.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 课堂活动：类型为ClassroomLogTypeEnum的key，contentId为0表示活动没有内容
 */
@Data
public class ClassroomActivity implements Serializable {
    private String type;
    private long contentId;
    private Date beginTime;
    private Date endTime;
    private int duration;//时长(分钟)
    private int stuNum;//参与人数
}
