/*
 * Builds a DiscussionEntity from a discussion list request. The form declares no fields, so @Data
 * generates no accessors here.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.DiscussionEntity;

/**
* discussion 可变动数据
*
*/
@Data
public class DiscussionListForm {  

   public DiscussionEntity toEntity() {
		DiscussionEntity discussionEntity = new DiscussionEntity();
		BeanUtil.copyProperties(this, discussionEntity);
		
		return discussionEntity;
	}
}
