/*
 * Carries a full vote result, including its id, and copies it into a new VoteResultEntity through
 * BeanUtil.copyProperties in toEntity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.VoteResultEntity;

@Data
public class VoteResultUpdateForm {
	
	private long id;
	private long discussionId;
	private long releaseId;
	private long userId;
	private long voteOptionId;
	private String reason;
	private Date updateTime;
	private Date createTime;
	private boolean delete;

	/**
	 * Primitive fields default to 0 or false, so an unset voteOptionId or delete is passed on as 0
	 * or false rather than as absent.
	 */
	public VoteResultEntity toEntity() {
		VoteResultEntity voteResultEntity = new VoteResultEntity();
		BeanUtil.copyProperties(this, voteResultEntity);
		return voteResultEntity;
	}
}
