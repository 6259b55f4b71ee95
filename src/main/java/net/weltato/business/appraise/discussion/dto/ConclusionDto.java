/*
 * Holds one conclusion, tied to a discussion, a release and a panel by long ids. It carries two
 * texts, content and conclusion, a publish flag and three counters. All fields are primitives or
 * Strings, so a new instance reads 0, false or null until it is set. Equality covers every field,
 * counters included.
 */
package net.weltato.business.appraise.discussion.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Every accessor is written out, so Lombok adds only equals, hashCode and toString, built from all
 * ten fields.
 */
@Data
public class ConclusionDto implements Serializable {
    private long discussionId;
    private long releaseId;
    private long panelId;
    private String content;
    private String conclusion;
    /**
     * Its getter is isPublish, so JavaBeans-based tools expose the property under the name
     * publish.
     */
    private boolean publish;
    /**
     * The three counters are plain ints whose setters store any value given, negatives included.
     * Changing one counter makes an otherwise equal instance unequal.
     */
    private int commentCount;
    private int flowerCount;
    private int starCount;
    /**
     * Exposed through isEditPhone, following the same boolean naming as publish.
     */
    private boolean  editPhone;

    public long getDiscussionId() {
        return discussionId;
    }

    public long getReleaseId() {
        return releaseId;
    }

    public long getPanelId() {
        return panelId;
    }

    public String getContent() {
        return content;
    }

    public String getConclusion() {
        return conclusion;
    }

    public boolean isPublish() {
        return publish;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getFlowerCount() {
        return flowerCount;
    }

    public int getStarCount() {
        return starCount;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setDiscussionId(long discussionId) {
        this.discussionId = discussionId;
    }

    public void setReleaseId(long releaseId) {
        this.releaseId = releaseId;
    }

    public void setPanelId(long panelId) {
        this.panelId = panelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFlowerCount(int flowerCount) {
        this.flowerCount = flowerCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }
}
