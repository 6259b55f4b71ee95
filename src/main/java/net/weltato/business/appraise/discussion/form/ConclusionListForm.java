/*
 * Declares no fields, so toEntity passes a field-less form and a new ConclusionEntity to
 * BeanUtil.copyProperties and returns that entity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.ConclusionEntity;

/**
 *  展示和搜索条件表单
 * 
 */
@Data
public class ConclusionListForm {


	public ConclusionEntity toEntity(){
		ConclusionEntity conclusionEntity = new ConclusionEntity();
		BeanUtil.copyProperties(this, conclusionEntity);
		return conclusionEntity;
	}

}
