package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * markType, type and visibleRange hold the plain int codes listed on each field, and nothing here
 * checks their range. endTime and releaseTime are the only fields that can be null. Boolean
 * getters follow the isX form, e.g. isClose().
 */
@Data
public class ReleaseDto  implements Serializable{
	/**
	 * 帖子id
	 */
	private long discussionId;
	/**
	 * 班级id
	 */
	private long classId;
	/**
	 * 小组id
	 */
	private long groupId;
	/**
	 * 阅卷方式 MarkType：0（单一角色）、1（复合角色）
	 */
	private int markType;
	/**
	 * 0，作文点评，1知识点评
	 */
	private int type;
	/**
	 * 作品数量
	 */
	private int commentCount;
	/**
	 * 互动批阅老师数量
	 */
	private int teachCount;
	/**
	 * 回复数量
	 */
	private int repliesCount;
	/**
	 * 浏览次数
	 */
	private int viewCount;
	/**
	 * 允许删除
	 */
	private boolean allowDelete;
	/**
	 * 未领取阅卷数
	 */
	private int notTakeCount;
	/**
	 * 领取阅卷数
	 */
	private int takeCount;
	/**
	 * 投票数量
	 */
	private int voteCount;
	/**
	 * 单选或者多选
	 */
	private boolean radio;
	/**
	 * 是否要求记名投票且说明投票理由
	 */
	private boolean voteReason;
	/**
	 * 投票截止日期
	 */
	private Date endTime;
	/**
	 * 是否让投票自动截止并且定格
	 */
	private boolean close;
	/**
	 * 是否设定了单选和实名
	 */
	private boolean setting;
	/**
	 * 是否指定给小组
	 */
	private boolean appoint;
	/**
	 * 发布日期
	 */
	private Date releaseTime;
	/**
	 * 可见范围 0 推送，1指定班级，2准点评
	 */
	private int visibleRange;
}
