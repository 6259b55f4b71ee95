/*
 * Holds the input for recording one vote as a Lombok @Data bean: discussion, release, user, chosen
 * option and a reason text. It converts into a VoteResultEntity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.VoteResultEntity;

@Data
public class VoteResultAddForm {
	
	private long discussionId;
	private long releaseId;
	private long userId;
	private long voteOptionId;
	private String reason;
	private Date updateTime;
	private Date createTime;
	private boolean delete;

	/**
	 * Unlike the update form this declares no id, so nothing here supplies one; each call returns
	 * a new entity.
	 */
	public VoteResultEntity toEntity() {
		VoteResultEntity voteResultEntity = new VoteResultEntity();
		BeanUtil.copyProperties(this, voteResultEntity);
		return voteResultEntity;
	}
}
