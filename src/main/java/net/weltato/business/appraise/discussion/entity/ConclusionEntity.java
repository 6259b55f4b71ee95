/*
 * Maps one row of the bd_conclusion table to a JPA entity; Lombok's @Data generates accessors, and
 * equality also compares the fields inherited from BaseEntity.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name = "bd_conclusion")
@Data
@EqualsAndHashCode(callSuper = true)
public class ConclusionEntity extends BaseEntity {
  @Column
  private long discussionId;
  @Column
  private long releaseId;
  @Column
  private long panelId;
  @Column
  private String content;
  @Column
  private String conclusion;
  @Column
  private boolean publish;
  /**
   * Counters are primitive ints, so a newly built entity starts each at zero.
   */
  @Column
  private int commentCount;
  @Column
  private int flowerCount;
  @Column
  private int starCount;
  @Column
  private boolean editPhone;
}
