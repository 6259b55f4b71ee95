/*
 * Persistence entity for one panel row, holding its groupId, name, groupIdOld and groupLeader as
 * plain columns; because callSuper is true, equality also compares the inherited BaseEntity
 * fields.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Mapped to bd_panel: one panel (小组) of a group.
 */
@Entity
@Table(name = "bd_panel")
@Data
@EqualsAndHashCode(callSuper = true)
public class PanelEntity extends BaseEntity {
    @Column
    private long groupId;
    @Column
    private String name;
    @Column
    private long groupIdOld;
    @Column
    private long groupLeader;
}
