/*
 * Declares no fields, so toEntity returns a new ViewpointEntity after handing it and this empty
 * form to BeanUtil.copyProperties.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.ViewpointEntity;

@Data
public class ViewpointListForm {

    public ViewpointEntity toEntity(){
        ViewpointEntity entity = new ViewpointEntity();
        BeanUtil.copyProperties(this, entity);
        return entity;
    }
}
