/*
 * Carries the input for changing an existing appraisal, identified by id. toEntity passes this
 * form and a new AppraiseEntity to BeanUtil.copyProperties, then returns that entity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, id
 * included.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AppraiseUpdateForm {

    /**
     * 评语ID
     */
    private long id;
    /**
     * 学科的章ID
     */
    private long teacherId;

    /**
     * 对象ID，可以为作业，班级，学生
     */
    private long objectId;

    /**
     * 印章ID，可能是个人章，可能是学科章，也可能是分组，也可能是花
     */
    private String sealId;

    /**
     * 内容
     */
    private String content;

    /**
     * 修改时间，如果被点赞，就会更新此时间
     */
    private Date updateTime;

    /**
     * <p>
     * 1:学科章
     * 2:分组章
     * 3:个人章
     * 4：学生点赞，记录点赞目标ID
     * </p>
     */
    private int type;

    /**
     * 评语创建人
     */
    private long createrId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * Lombok names this primitive's accessors isDelete and setDelete, so the bean property is
     * delete.
     */
    private boolean delete;

    /**
     * 是否可以修改评语
     */
    private boolean editPhone;

    public AppraiseEntity toEntity(){
        AppraiseEntity appraiseEntity=new AppraiseEntity();
        BeanUtil.copyProperties(this, appraiseEntity);
        return appraiseEntity;
    }
}
