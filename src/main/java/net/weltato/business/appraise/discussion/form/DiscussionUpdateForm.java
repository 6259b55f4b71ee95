/*
 * Holds the editable data of a discussion update request. toEntity passes this form and a fresh
 * DiscussionEntity to BeanUtil.copyProperties, and Lombok's @Data supplies getters and setters for
 * every field listed here.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.DiscussionEntity;

/**
* discussion 可变动数据
*
*/
@Data
public class DiscussionUpdateForm {  

   private long id;
   private long userId;
   private long fileAddressId;
   private long subjectId;
   private String title;
   private String intro;
   private int sharedRange;
   private int quoteCount;
   private int type;
   private boolean release;
   private int classCount;
   private boolean same;
   private long specialId;
   private boolean multi;
   private int mostOption;
   private int sourceType;
   private long schoolId;
   private long districtId;
   /**
    * If a request never sets a primitive id, count or flag, it stays 0 or false, while updateTime
    * and createTime stay null.
    */
   private Date updateTime;
   private long createrId;
   private Date createTime;
   private boolean delete;
   private long discussionId;
   private boolean editPhone;

   public DiscussionEntity toEntity() {
		DiscussionEntity discussionEntity = new DiscussionEntity();
		BeanUtil.copyProperties(this, discussionEntity);
		
		return discussionEntity;
	}
}
