/*
 * Maps a row of bd_replies that holds one student's reply text within a release and discussion,
 * with its floor position, word count and per-reply counters.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Data
@EqualsAndHashCode(callSuper = true)
@Table(name="bd_replies")
public class RepliesEntity extends BaseEntity{
	
	@Column
	private long studentId;
	
	@Column
	private long discussionId;
	
	@Column
	private long classId;
	
	@Column
	private long releaseId;
	
	/**
	 * The content and thumbnailUrl fields are the only String fields, so they alone can be null.
	 */
	@Column
	private String content;
	
	@Column
	private boolean teach;
	
	@Column
	private boolean vote;
	
	@Column
	private int floor;
	
	@Column
	private int wordCount;
	
	@Column
	private int commentCount;
	
	@Column
	private int flowerCount;
	
	@Column
	private String thumbnailUrl;
	
	@Column
	private int starCount;
	
	@Column
	private boolean editPhone;
	
}
