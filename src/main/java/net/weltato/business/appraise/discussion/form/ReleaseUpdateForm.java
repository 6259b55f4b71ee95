/*
 * Holds the same fields as ReleaseAddForm plus an id, and converts them to a ReleaseEntity through
 * toEntity. @Data already generates equals, hashCode and toString, so the explicit
 * @EqualsAndHashCode and @ToString keep those defaults over all declared fields.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.weltato.business.appraise.discussion.entity.ReleaseEntity;

@Data
@EqualsAndHashCode
@ToString
public class ReleaseUpdateForm {

    /**
     * The id is the only field ReleaseAddForm lacks; as a primitive long it is 0 unless set.
     */
    private long id;
    private long discussionId;
    private long classId;
    private long groupId;
    private int markType;    //0.讨论 ；1.点评

    private int type;
    private int commentCount;
    private int teachCount;
    private int repliesCount;
    private int viewCount;
    private boolean allowDelete;    // 老师端--allow_delete--是否允许学生删除帖子
    private int notTakeCount;      // 老师端--not_take_count--老师端查看统计人数(统计该专题代办人数)--默认0
    private int takeCount;    // 老师端--take_count--老师端查看统计人数(统计该专题已办人数)--默认0
    private int voteCount;     //老师端投票次数统计 --默认0
    private boolean radio;        // 老师端--radio--是否单选,,0：多选，1：单选
    private boolean voteReason; //老师端--vote_reason--是否需要投票人填写原因--默认:0，非必填
    private Date endTime;
    private boolean close;
    private boolean setting;
    private boolean appoint;
    private Date releaseTime;
    private int visibleRange;
    private Date updateTime;
    private long createrId;
    private Date createTime;
    private boolean delete;

    /**
     * Works like the add form's conversion: a new ReleaseEntity is passed with this form to
     * BeanUtil.copyProperties and then returned.
     */
    public ReleaseEntity toEntity() {
        ReleaseEntity releaseEntity = new ReleaseEntity();
        BeanUtil.copyProperties(this, releaseEntity);
        return releaseEntity;
    }
}
