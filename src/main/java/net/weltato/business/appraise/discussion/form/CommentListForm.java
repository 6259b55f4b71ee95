/*
 * Declares no fields. toEntity passes this field-less form and a new CommentEntity to
 * BeanUtil.copyProperties and returns that entity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.weltato.business.appraise.discussion.entity.CommentEntity;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommentListForm {

    public CommentEntity toEntity() {
        CommentEntity commentEntity = new CommentEntity();
        BeanUtil.copyProperties(this, commentEntity);
        return commentEntity;
    }
}
