/*
 * Carries the input for creating an appraisal. toEntity passes this form and a new AppraiseEntity
 * to BeanUtil.copyProperties, then returns that entity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.weltato.business.appraise.discussion.entity.AppraiseEntity;

@Data
@EqualsAndHashCode(callSuper = false)
public class AppraiseAddForm {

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
     * 类型：学科评语，分组评语，个人评语，学生点赞老师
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
     * Lombok generates isDelete and setDelete for this primitive boolean, so its bean property
     * name is delete.
     */
    private boolean delete;

    /**
     * 是否可以修改评语
     */
    private boolean editPhone;

    /**
     * Each call creates its own entity instead of reusing one, so the results of separate calls
     * are distinct objects.
     */
    public AppraiseEntity toEntity(){
        AppraiseEntity appraiseEntity=new AppraiseEntity();
        BeanUtil.copyProperties(this, appraiseEntity);
        return appraiseEntity;
    }
}
