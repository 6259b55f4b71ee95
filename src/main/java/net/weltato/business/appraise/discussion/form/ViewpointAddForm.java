/*
 * Carries a new viewpoint's content, floor and ids and converts them to a ViewpointEntity through
 * BeanUtil.copyProperties, with @Data supplying the accessors.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.ViewpointEntity;

@Data
public class ViewpointAddForm {
    private long contentId;
    private long releaseId;
    private long panelId;
    private long userId;
    private int floor;
    private String content;
    private int commentCount;
    private boolean editPhone;
    private Date updateTime;
    private long createrId;
    private Date createTime;
    private boolean delete;

    public ViewpointEntity toEntity(){
        ViewpointEntity entity = new ViewpointEntity();
        BeanUtil.copyProperties(this, entity);
        return entity;
    }
}
