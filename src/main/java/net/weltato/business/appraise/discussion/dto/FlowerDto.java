/*
 * Holds one flower entry: the source and user ids, a text and a count. Lombok supplies equals,
 * hashCode and toString over these four fields.
 */
package net.weltato.business.appraise.discussion.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class FlowerDto  implements Serializable{
    private long sourceId;
    private long userId;
    private String content;
    /**
     * A plain int with no bounds check, so setCount stores 0 or negative values exactly as given.
     */
    private int  count;

    public long getSourceId() {
        return sourceId;
    }

    public long getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
