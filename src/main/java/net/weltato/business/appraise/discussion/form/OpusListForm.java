/*
 * Builds an OpusEntity from an opus list request. The form declares no fields, so
 * BeanUtil.copyProperties gets an empty form.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.OpusEntity;

/**
* opus 可变动数据
*
*/
@Data
public class OpusListForm {  

   public OpusEntity toEntity() {
		OpusEntity opusEntity = new OpusEntity();
		BeanUtil.copyProperties(this, opusEntity);
		return opusEntity;
	}
}
