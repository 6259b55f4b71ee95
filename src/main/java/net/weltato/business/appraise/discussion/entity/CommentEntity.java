/*
 * Persistence entity for one comment row, tied to what it comments on by sourceId together with
 * sourceType and holding a flower count; callSuper true puts the inherited BaseEntity fields into
 * equals and hashCode.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Mapped to bd_comment. The commenter is the inherited createrId.
 */
@Entity
@Table(name = "bd_comment")
@Data
@EqualsAndHashCode(callSuper = true)
public class CommentEntity extends BaseEntity {
    @Column
    private String content;
    @Column
    private long sourceId;
    @Column
    private int sourceType;
    @Column
    private int flowerCount;
}
