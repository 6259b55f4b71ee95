/*
 * Builds a FlowerEntity from a flower list request. The form has no fields of its own, and each
 * toEntity call returns a new entity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.FlowerEntity;

/**
* flower 可变动数据
*
*/
@Data
public class FlowerListForm {  

   public FlowerEntity toEntity() {
		FlowerEntity flowerEntity = new FlowerEntity();
		BeanUtil.copyProperties(this, flowerEntity);
		
		return flowerEntity;
	}
}
