/*
 * Maps a row of bd_release that ties one release to a discussion, class and group by id, with
 * counters, vote options, timing and visibility settings. Lombok generates the accessors, and
 * equality also compares the BaseEntity fields.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name="bd_release")
@Data()
@EqualsAndHashCode(callSuper = true)
public class ReleaseEntity extends BaseEntity{
	
	@Column
	private long discussionId;
	
	@Column
	private long classId;
	
	@Column
	private long groupId;
	
	@Column
	private int markType;
	
	@Column
	private int type;
	
	/**
	 * The counters are plain int columns that nothing in this class updates, so callers read,
	 * change and save the entity.
	 */
	@Column
	private int commentCount;
	
	@Column
	private int teachCount;
	
	@Column
	private int repliesCount;
	
	@Column
	private int viewCount;
	
	@Column
	private boolean allowDelete ;
	
	@Column
	private int notTakeCount;
	
	@Column
	private int takeCount;
	
	@Column
	private int voteCount;
	
	@Column
	private boolean radio;
	
	@Column
	private boolean voteReason;
	
	/**
	 * The Date fields may be null, unlike the primitive columns.
	 */
	@Column
	private Date endTime;
	
	@Column
	private boolean close;
	
	@Column
	private boolean setting;
	
	@Column
	private boolean appoint;
	
	@Column
	private Date releaseTime;
	
	@Column
	private int visibleRange;
	
}
