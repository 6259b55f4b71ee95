/*
 * Carries the values for updating an opus and converts them into an OpusEntity. Lombok @Data
 * supplies the accessors, and toEntity has BeanUtil copy this form onto a fresh entity.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.OpusEntity;

@Data
public class OpusUpdateForm{
    /**
     * Primitive fields default to 0 or false, so a value the caller leaves unset is still copied
     * as zero or false.
     */
    private long id;
    private long discussionId;
    private long releaseId;
    private long studentId;
    private long classId;
    private boolean teach;
    private boolean vote;
    private long historyDraftId;
    private String genreId;
    private int wordCount;
    private int starCount;
    private int commentCount;
    private int viewCount;
    private int flowerCount;
    private int historyCount;
    private int markCount;
    private Date updateTime;
    private long createrId;
    private Date createTime;
    private boolean delete;
    private boolean editPhone;

    public OpusEntity toEntity(){
        OpusEntity opusEntity = new OpusEntity();
        BeanUtil.copyProperties(this,opusEntity);
        return opusEntity;
    }
}
