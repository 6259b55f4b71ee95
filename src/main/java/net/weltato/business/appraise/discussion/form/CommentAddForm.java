/*
 * Carries the input for a new comment, whose target sourceId is read according to sourceType.
 * toEntity copies the form into a new CommentEntity through BeanUtil.copyProperties.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.weltato.business.appraise.discussion.entity.CommentEntity;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommentAddForm {

    private String content;

    /**
     * 源ID，可能是评语，也可能是回复评语ID
     */
    private long sourceId;

    /**
     * 源类型
     * <p>
     * 1:表示评语（分组和个人评语可以评论，但学科评语无法评论）
     * 2：表示回复评语
     * </p>
     */
    private int sourceType;

    /**
     * 此条回复的鲜花
     */
    private int flowerCount;

    /**
     * 创建人
     */
    private long createrId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * Lombok generates isDelete and setDelete for this primitive boolean, so the property is named
     * delete.
     */
    private boolean delete;

    public CommentEntity toEntity(){
        CommentEntity commentEntity=new CommentEntity();
        BeanUtil.copyProperties(this, commentEntity);
        return commentEntity;
    }
}
