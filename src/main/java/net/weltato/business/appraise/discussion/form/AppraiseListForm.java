/*
 * Declares no fields, so toEntity passes a form with no declared properties to
 * BeanUtil.copyProperties and returns the new AppraiseEntity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;

@Data
@EqualsAndHashCode(callSuper = false)
public class AppraiseListForm {

    public AppraiseEntity toEntity(){
        AppraiseEntity appraiseEntity=new AppraiseEntity();
        BeanUtil.copyProperties(this, appraiseEntity);
        return appraiseEntity;
    }
}
