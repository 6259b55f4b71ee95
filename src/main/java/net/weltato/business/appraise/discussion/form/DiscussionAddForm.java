/*
 * Holds a discussion's title, intro, sharing range, school and district ids, flags and counters.
 * toEntity converts them into a DiscussionEntity by passing this form and a new entity to
 * BeanUtil.copyProperties.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.DiscussionEntity;

/**
 *  新增/编辑 表单
 * 
 */
@Data
public class DiscussionAddForm {

	/**
	 * userId and createrId are separate fields, and each reads 0 when unset.
	 */
	private long userId;
	private long fileAddressId;
	private long subjectId;
	/**
	 * 论题
	 */
	private String title;
	/**
	 * 引言
	 */
	private String intro;
	/**
	 * 共享范围
	 */
	private int sharedRange;
	/**
	 * 被引用数量
	 */
	private int quoteCount;
	/**
	 * 置顶类型
	 */
	private int type;
	/**
	 * 已发布（归档）
	 */
	private boolean release;
	private int classCount;
	/**
	 * 同课
	 */
	private boolean same;
	/**
	 * 专题ID
	 */
	private long specialId;
	/**
	 * 盟校
	 */
	private boolean multi;
	private int mostOption;
	private int sourceType;
	/**
	 * 校级id
	 */
	private long schoolId;
	/**
	 * 区县级id
	 */
	private long districtId;
	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * 用户id
	 */
	private long createrId;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 已删除
	 */
	private boolean delete;
	/**
	 * Like the other primitive ids, discussionId reads 0 unless a caller sets it.
	 */
	private long discussionId;
	/**
	 * 是否已编辑手机发布卡片
	 */
	private boolean editPhone;
	
	/**
	 * Returns a fresh entity each call. Lombok names the boolean getters isRelease, isSame,
	 * isMulti, isDelete and isEditPhone.
	 */
	public DiscussionEntity toEntity(){
		DiscussionEntity discussionEntity = new DiscussionEntity();
		BeanUtil.copyProperties(this, discussionEntity);
		return discussionEntity;
	}

}
