/*
 * Persistence entity for one appraisal row: each @Column field maps to its own column, accessors
 * come from @Data, and callSuper true makes the inherited BaseEntity fields part of equals and
 * hashCode, so two rows with equal own fields but different ids differ.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Mapped to bd_appraise: a teacher's appraisal (seal) of an object.
 */
@Entity
@Table(name = "bd_appraise")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppraiseEntity extends BaseEntity {
    @Column
    private long teacherId;
    @Column
    private long objectId;
    @Column
    private String sealId;
    @Column
    private String content;
    @Column
    private int type;
    @Column
    private boolean editPhone;
}
