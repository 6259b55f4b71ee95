/*
 * Declares no fields, so toEntity returns a new RepliesEntity after handing it and this empty form
 * to BeanUtil.copyProperties.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.RepliesEntity;

@Data
public class RepliesListForm {

	
	public RepliesEntity toEntity(){
		RepliesEntity entity = new RepliesEntity();
		BeanUtil.copyProperties(this, entity);
		return entity;
	}
}
