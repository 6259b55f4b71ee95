/*
 * Lombok data holder for an operation's ids and counts, with no table mapping.
 */
package net.weltato.business.appraise.discussion.entity;

import lombok.Data;

@Data
public class DiscussionOperationData {
    private long userId;
    private long targetId;
    private int operationType;
    private long discussionId;
    private int discussionType;
    private int flowerNum;
}
