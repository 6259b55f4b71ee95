/*
 * Maps a row of bd_panel_member_rel that records one user in one panel by id.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name="bd_panel_member_rel")
@Data
@EqualsAndHashCode(callSuper = true)
public class PanelMemberRelEntity  extends BaseEntity {

	@Column
	private long userId;
	
	@Column
	private long panelId;
	
	/**
	 * The leader flag is a primitive, so it defaults to false until set.
	 */
	@Column
	private boolean leader;
	
}
