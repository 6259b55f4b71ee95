/*
 * Declares no fields, so toEntity calls BeanUtil.copyProperties with an empty form as the first
 * argument.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.ReleaseEntity;

@Data
public class ReleaseListForm {

    public ReleaseEntity toEntity() {
        ReleaseEntity releaseEntity = new ReleaseEntity();
        BeanUtil.copyProperties(this, releaseEntity);
        return releaseEntity;
    }
}
