/*
 * Holds the data of a request that adds an opus and converts it into a fresh OpusEntity through
 * BeanUtil.copyProperties, with Lombok's @Data generating the accessors for each field.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.OpusEntity;

/**
* opus 可变动数据
*
*/
@Data
public class OpusAddForm {  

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
   /**
    * The two Date fields stay null unless set, while the primitive counts and flags default to 0
    * and false.
    */
   private Date updateTime;
   private long createrId;
   private Date createTime;
   private boolean delete;
   private boolean editPhone;

   public OpusEntity toEntity() {
		OpusEntity opusEntity = new OpusEntity();
		BeanUtil.copyProperties(this, opusEntity);
		
		return opusEntity;
	}
}
