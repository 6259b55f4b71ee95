/*
 * Mirrors the add form's fields plus an id, and builds a RepliesEntity by handing this form and a
 * new entity to BeanUtil.copyProperties, while @Data supplies the accessors.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.RepliesEntity;

@Data
public class RepliesUpdateForm {

	/**
	 * A primitive long, so an id that was never set reads 0 rather than null.
	 */
	private long id;
	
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
