/*
 * Declares no fields, so toEntity returns a new PanelMemberRelEntity that gets no values from this
 * form and keeps whatever defaults the entity itself sets.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.PanelMemberRelEntity;

/**
* 阅卷组与人关系表
*/
@Data
public class PanelMemberRelListForm{

    public PanelMemberRelEntity toEntity(){
        PanelMemberRelEntity panelMemberRelEntity = new PanelMemberRelEntity();
        BeanUtil.copyProperties(this,panelMemberRelEntity);
        return panelMemberRelEntity;
    }
}
