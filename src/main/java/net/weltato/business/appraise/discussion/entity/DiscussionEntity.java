/*
 * Maps one row of bd_discussion to a JPA entity holding only primitives and strings; Lombok
 * supplies getters, setters and toString, and equals and hashCode include BaseEntity's fields.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name = "bd_discussion")
@Data
@EqualsAndHashCode(callSuper = true)
public class DiscussionEntity extends BaseEntity {
  @Column
  private long userId;
  @Column
  private long fileAddressId;
  @Column
  private long subjectId;
  @Column
  private String title;
  @Column
  private String intro;

  /**
   * Plain int codes with no enum or range check here, so any value is stored as given.
   */
  @Column
  private int sharedRange;
  @Column
  private int quoteCount;

  @Column
  private int type;
  /**
   * Primitive boolean, so a freshly built entity defaults to false.
   */
  @Column
  private boolean release;
  @Column
  private int classCount;
  @Column
  private boolean same;
  @Column
  private long specialId;
  @Column
  private boolean multi;
  @Column
  private int mostOption;
  @Column
  private int sourceType;
  @Column
  private long schoolId;
  @Column
  private long districtId;

  @Column
  private long discussionId;
  @Column
  private boolean editPhone;
}
