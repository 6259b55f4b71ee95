/*
 * Carries the fields of a release being created and turns them into a ReleaseEntity through
 * toEntity. Lombok's @Data generates getters, setters, equals, hashCode and toString for every
 * field below.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.ReleaseEntity;

@Data
public class ReleaseAddForm {

    private long discussionId;  //讨论专题id

    private long classId;
    private long groupId;       //组员编号
    private int markType;    //0.讨论 ；1.点评

    private int type;

    private int commentCount;
    private int teachCount;
    private int repliesCount;

    private int viewCount;

    private boolean allowDelete;    // 老师端--allow_delete--是否允许学生删除帖子
    private  int notTakeCount;      // 老师端--not_take_count--老师端查看统计人数(统计该专题代办人数)--默认0
    private int takeCount;          // 老师端--take_count--老师端查看统计人数(统计该专题已办人数)--默认0

    private  int voteCount;//老师端投票次数统计 --默认0
    private boolean radio;         //老师端--radio--是否单选,,0：多选，1：单选
    private boolean voteReason;    //老师端--vote_reason--是否需要投票人填写原因--默认:0，非必填
 
    private Date endTime;
    private boolean close;
    private boolean setting;
    private boolean appoint;
    private Date releaseTime;
    private int visibleRange;
 
    private Date updateTime;
    private long createrId;
    private Date createTime;
    /**
     * As a primitive boolean, Lombok names its getter isDelete rather than getDelete, which is
     * also true of close, setting, appoint and the other boolean fields.
     */
    private boolean delete;

    /**
     * Builds a fresh ReleaseEntity and calls BeanUtil.copyProperties with this form first and the
     * entity second, so each call returns a separate entity.
     */
    public ReleaseEntity toEntity() {
        ReleaseEntity releaseEntity = new ReleaseEntity();
        BeanUtil.copyProperties(this, releaseEntity);
        return releaseEntity;
    }
}
