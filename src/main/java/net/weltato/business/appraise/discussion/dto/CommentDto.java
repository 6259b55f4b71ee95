/*
 * Holds one comment: its text, the id and type of whatever it is attached to, and a flower count.
 * Callers build it through the setters.
 */
package net.weltato.business.appraise.discussion.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * The getters and setters are written by hand, so Lombok contributes equals, hashCode and toString
 * across the four fields.
 */
@Data
public class CommentDto implements Serializable {
    private String content;
    /**
     * A primitive long, so an unset source reads as 0 and cannot be told apart from a real id of
     * 0.
     */
    private long sourceId;
    private int sourceType;
    private int flowerCount;
    public String getContent() {
        return content;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getFlowerCount() {
        return flowerCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setFlowerCount(int flowerCount) {
        this.flowerCount = flowerCount;
    }
}
