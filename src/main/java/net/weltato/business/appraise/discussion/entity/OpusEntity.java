/*
 * Maps one row of bd_opus to a JPA entity; Lombok's @Data generates accessors, and equality
 * includes the BaseEntity fields because callSuper is true.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name = "bd_opus")
@Data
@EqualsAndHashCode(callSuper = true)
public class OpusEntity extends BaseEntity {
    @Column
    private long discussionId;
    @Column
    private long releaseId;
    @Column
    private long studentId;
    @Column
    private long classId;
    @Column
    private boolean teach;
    @Column
    private boolean vote;

    @Column
    private long historyDraftId;

    /**
     * Unlike the other ids here, genreId is a String, so it can be null.
     */
    @Column
    private String genreId;
    /**
     * Counts are primitive ints, so a newly built entity starts each at zero.
     */
    @Column
    private int wordCount;
    @Column
    private int starCount;
    @Column
    private int commentCount;
    @Column
    private int viewCount;
    @Column
    private int flowerCount;
    @Column
    private int historyCount;
    @Column
    private int markCount;
    @Column
    private boolean editPhone;
}
