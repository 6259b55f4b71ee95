/*
 * Maps a row of bd_panel_content_rel that links a panel, a content item and a discussion by id.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name="bd_panel_content_rel")
@Data
@EqualsAndHashCode(callSuper = true)
public class PanelContentRelEntity  extends BaseEntity {

	/**
	 * Primitive ids default to 0 when unset and are never null.
	 */
	@Column
	private long panelId;
	
	@Column
	private long contentId;
	
	@Column
	private long discussionId;
	
}
