/*
 * Holds a discussion as a flat bean of nineteen fields. These cover owner, file, subject, school,
 * district and special ids, title and intro text, int codes for sharedRange, type and sourceType,
 * counters, and five boolean flags. None of the values are checked or derived: each setter stores
 * its argument as given. Because ids and codes are primitives, 0 doubles as the unset value for
 * each of them.
 */
package net.weltato.business.appraise.discussion.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates equals, hashCode and toString from all nineteen fields, and skips the accessors
 * written below.
 */
@Data
public class DiscussionDto implements Serializable {
    /**
     * Each of the six long ids here and below defaults to 0, so code reading them cannot tell a
     * missing id from an id of 0.
     */
    private long userId;
    private long fileAddressId;
    private long subjectId;
    private String title;
    private String intro;
    /**
     * These int fields hold raw codes. Nothing here limits their range, so any int passed to a
     * setter is kept.
     */
    private int sharedRange;
    private int quoteCount;
    private int type;
    /**
     * Read through isRelease, so bean tools map it to a property named release. The other four
     * booleans follow the same is-prefix pattern.
     */
    private boolean release;
    private int classCount;
    private boolean same;
    private long specialId;
    /**
     * multi and mostOption are set independently, and nothing here keeps them consistent with each
     * other.
     */
    private boolean multi;
    private int mostOption;
    private int sourceType;
    private long schoolId;
    private long districtId;
    /**
     * Also part of equals and hashCode. Two instances with the same discussionId but different
     * titles are therefore unequal.
     */
    private long discussionId;
    private boolean editPhone;

    public long getUserId() {
        return userId;
    }

    public long getFileAddressId() {
        return fileAddressId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getSharedRange() {
        return sharedRange;
    }

    public int getQuoteCount() {
        return quoteCount;
    }

    public int getType() {
        return type;
    }

    public boolean isRelease() {
        return release;
    }

    public int getClassCount() {
        return classCount;
    }

    public boolean isSame() {
        return same;
    }

    public long getSpecialId() {
        return specialId;
    }

    public boolean isMulti() {
        return multi;
    }

    public int getMostOption() {
        return mostOption;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getDistrictId() {
        return districtId;
    }

    public long getDiscussionId() {
        return discussionId;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setFileAddressId(long fileAddressId) {
        this.fileAddressId = fileAddressId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setSharedRange(int sharedRange) {
        this.sharedRange = sharedRange;
    }

    public void setQuoteCount(int quoteCount) {
        this.quoteCount = quoteCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setSame(boolean same) {
        this.same = same;
    }

    public void setSpecialId(long specialId) {
        this.specialId = specialId;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public void setMostOption(int mostOption) {
        this.mostOption = mostOption;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setDiscussionId(long discussionId) {
        this.discussionId = discussionId;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }
}
