/*
 * Wraps conversion to a VoteResultEntity in a Lombok @Data class that declares no fields.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.VoteResultEntity;

@Data
public class VoteResultListForm {

	/**
	 * With no fields declared, this form passes an empty bean to BeanUtil.copyProperties.
	 */
	public VoteResultEntity toEntity() {
		VoteResultEntity voteResultEntity = new VoteResultEntity();
		BeanUtil.copyProperties(this, voteResultEntity);
		return voteResultEntity;
	}
}
