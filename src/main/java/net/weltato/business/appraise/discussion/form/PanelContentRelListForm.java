/*
 * Declares no fields, so toEntity returns a new PanelContentRelEntity that gets no values from
 * this form and keeps the entity's own defaults.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.PanelContentRelEntity;

/**
* 阅卷库与内容关系表
*/
@Data
public class PanelContentRelListForm{

    public PanelContentRelEntity toEntity(){
        PanelContentRelEntity panelContentRelEntity = new PanelContentRelEntity();
        BeanUtil.copyProperties(this,panelContentRelEntity);
        return panelContentRelEntity;
    }
}
