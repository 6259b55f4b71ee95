package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Mapped to bd_flower: count flowers given by userId to the source.
 */
@Entity
@Table(name = "bd_flower")
@Data
@EqualsAndHashCode(callSuper = true)
public class FlowerEntity extends BaseEntity {
    @Column
    private long sourceId;
    @Column
    private long userId;
    @Column
    private String content;
    @Column
    private int count;
}
