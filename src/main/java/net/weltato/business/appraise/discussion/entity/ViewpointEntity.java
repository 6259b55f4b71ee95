/*
 * Maps a row of bd_viewpoint that holds one user's text tied to a content item, release and panel
 * by id, with a floor position and a comment counter.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name="bd_viewpoint")
@Data()
@EqualsAndHashCode(callSuper = true)
public class ViewpointEntity  extends BaseEntity {

	@Column
	private long contentId;
	
	@Column
	private long releaseId;
	
	
	@Column
	private long panelId;
	
	@Column
	private long userId;
	
	
	@Column
	private int floor;
	
	/**
	 * This is the only String field, so it is the only one that can be null.
	 */
	@Column
	private String content;
	
	@Column
	private int commentCount;
	
	@Column
	private boolean editPhone;
	
}
