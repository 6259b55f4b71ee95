/*
 * Persists one user's vote in a discussion release to bd_vote_result: the chosen option plus a
 * free-text reason.
 */
package net.weltato.business.appraise.discussion.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, equals and hashCode include BaseEntity's result, not just the fields
 * declared here.
 */
@Entity
@Table(name = "bd_vote_result")
@Data
@EqualsAndHashCode(callSuper = true)
public class VoteResultEntity extends BaseEntity {

    @Column
    private long discussionId;

    @Column
    private long releaseId;

    @Column
    private long userId;

    /**
     * 投票的选项
     */
    @Column
    private long voteOptionId;

    /**
     * 其他意见
     */
    @Column
    private String reason;

}
