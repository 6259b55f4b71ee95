/*
 * Holds the data for one appraisal as a mutable bean. It has two long ids, a String id, the text
 * content, an int type and the editPhone flag. An instance made with the no-argument constructor
 * starts with zeros, false and nulls until each setter is called.
 */
package net.weltato.business.appraise.discussion.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok leaves out any getter or setter already written by hand. Here it adds only equals,
 * hashCode and toString over all six fields, so two instances with the same values compare equal.
 */
@Data
public class AppraiseDto  implements Serializable{
    private long teacherId;
    private long objectId;
    private  String sealId;
    private String content;
    private int type;
    private  boolean editPhone;

    public long getTeacherId() {
        return teacherId;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getSealId() {
        return sealId;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }
}
