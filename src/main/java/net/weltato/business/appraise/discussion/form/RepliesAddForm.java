/*
 * Carries the fields of a new reply and converts them to a RepliesEntity, with Lombok @Data
 * generating accessors and toEntity handing this form and a new entity to BeanUtil.copyProperties.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.RepliesEntity;

@Data
public class RepliesAddForm {

	/**
	 * Being primitives, any ids, counts and flags a caller never sets stay 0 or false rather than
	 * null.
	 */
	private long studentId;
	
	private long discussionId;
	
	private long classId;
	
	private long releaseId;

	private String content;
	
	private boolean teach  ;
	
	private boolean vote  ;
	
	private int floor;//楼层
	
	private int wordCount;
	
	private int commentCount;//评论数
	
	private int flowerCount;
	
	private String thumbnailUrl;
	
	private int starCount;
	
	private Date updateTime;
	
	private long createrId;
	
	private Date createTime;
	
	private boolean delete;
	
	private boolean editPhone;
	
	public RepliesEntity toEntity(){
		RepliesEntity entity = new RepliesEntity();
		BeanUtil.copyProperties(this, entity);
		return entity;
	}
}
