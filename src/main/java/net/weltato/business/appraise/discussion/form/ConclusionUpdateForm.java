/*
 * Holds an existing conclusion's values, including its id, and converts them to a ConclusionEntity
 * through BeanUtil.copyProperties in toEntity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.ConclusionEntity;

/**
 * 
 * 修改
 */
@Data
public class ConclusionUpdateForm {

	/**
	 * As a primitive long, id reads 0 rather than null when never set.
	 */
	private long id;
	private long discussionId;
	private long releaseId;
	private int panelId;
	/**
	 * 点评内容
	 */
	private String content;
	/**
	 * 点评结论
	 */
	private String conclusion;
	/**
	 * 已发布
	 */
	private boolean publish;
	/**
	 * 评论总数
	 */
	private int commentCount;
	/**
	 * 献花数
	 */
	private int flowerCount;
	/**
	 * 推荐数量
	 */
	private int starCount;
	/**
	 * 用户id
	 */
	private long createrId;
	/**
	 * 发表时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * 已删除
	 */
	private boolean delete;
	/**
	 * 已编辑手机发布卡片
	 */
	private boolean editPhone;
	
	/**
	 * Returns a new entity per call; Lombok names the boolean getters isPublish, isDelete and
	 * isEditPhone.
	 */
	public ConclusionEntity toEntity(){
		ConclusionEntity conclusionEntity = new ConclusionEntity();
		BeanUtil.copyProperties(this, conclusionEntity);
		return conclusionEntity;
	}

}
