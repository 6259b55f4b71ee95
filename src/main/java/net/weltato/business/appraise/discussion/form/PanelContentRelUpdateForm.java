/*
 * Holds the same relation fields as PanelContentRelAddForm plus an id, and converts into a
 * PanelContentRelEntity by copying this form onto a new entity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.PanelContentRelEntity;

/**
* 阅卷库与内容关系表
*/
@Data
public class PanelContentRelUpdateForm{
    /**
     * A primitive long, so an unset id is copied as 0 rather than null.
     */
    private long id;
    private long panelId;
    private long contentId;
    private long discussionId;
    private Date updateTime;
    private Date createTime;
    private boolean delete;

    public PanelContentRelEntity toEntity(){
        PanelContentRelEntity panelContentRelEntity = new PanelContentRelEntity();
        BeanUtil.copyProperties(this,panelContentRelEntity);
        return panelContentRelEntity;
    }
}
