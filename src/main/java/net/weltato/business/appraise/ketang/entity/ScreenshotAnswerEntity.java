/*
 * Holds one screenshot answer row as plain fields that JPA fills through the mapped columns and
 * callers read and write through the getters and setters. toString, equals and hashCode all read
 * fields through the getters, so a subclass that overrides a getter changes all three. equals and
 * hashCode also call BaseEntity's versions first, which makes BaseEntity's state part of every
 * comparison and hash. A new instance holds 0 in every numeric field, false in both booleans and
 * null in every String and Date until a setter or JPA sets them.
 */
package net.weltato.business.appraise.ketang.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Maps one row of i_screenshot_answer. equals and hashCode cover BaseEntity's state plus all
 * fifteen columns here, so two answers are equal only when every field matches, including remark,
 * filepath and both timestamps. Mutating any field changes the hash, so don't change an instance
 * held in a hash-based set or map.
 */
@Entity
@Table(name = "i_screenshot_answer")
public class ScreenshotAnswerEntity extends BaseEntity {
    /**
     * screenshotid and userid are the first columns equals checks after BaseEntity, so rows that
     * differ in either are rejected before any string or date comparison runs.
     */
    @Column
    private long screenshotid; //截屏ID
    @Column
    private long userid; //答题人ID
    /**
     * Compared with String.equals, so case and surrounding spaces count: "A" and "a " are
     * different answers.
     */
    @Column
    private String answer; //答案选项
    /**
     * Only 0 and 1 are named in the column comment; the setter stores any int without checking.
     */
    @Column
    private int validityflag; //回答是否有效性 0无效 1有效
    @Column
    private String filepath; //答题文件地址
    @Column
    private String remark; //平台备注
    /**
     * Any int is accepted. hashCode adds the value as it is, with no folding.
     */
    @Column
    private int qutstanding; //老师评价可能是1,2 甚至3。评价等级
    /**
     * Date is mutable, and the getter and setter pass this field's reference in and out, not a
     * copy. Changing that Date from outside changes this entity's equals result and hash.
     */
    @Column
    private Date createtime; //创建时间
    @Column
    private Date submittime; //提交时间
    @Column
    private boolean flag; //状态
    @Column
    private int answertype; //答案状态：1选择题（包括判断）；2主观题
    @Column
    private int usetime; // 答题耗时
    /**
     * A long like the two ids above, so hashCode folds it the same way.
     */
    @Column
    private long errortypeid;
    /**
     * Separate from flag; equals compares both, and each adds its own 79 or 97 to the hash.
     */
    @Column
    private boolean deltag;
    /**
     * Held as int, while the other ids in this entity are long.
     */
    @Column
    private int knowlageid;

    public long getScreenshotid() {
        return screenshotid;
    }

    public long getUserid() {
        return userid;
    }

    public String getAnswer() {
        return answer;
    }

    public int getValidityflag() {
        return validityflag;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getRemark() {
        return remark;
    }

    public int getQutstanding() {
        return qutstanding;
    }

    /**
     * Returns the stored Date itself; calling setTime on it changes this entity's equality and
     * hash.
     */
    public Date getCreatetime() {
        return createtime;
    }

    public Date getSubmittime() {
        return submittime;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getAnswertype() {
        return answertype;
    }

    public int getUsetime() {
        return usetime;
    }

    public long getErrortypeid() {
        return errortypeid;
    }

    public boolean isDeltag() {
        return deltag;
    }

    public int getKnowlageid() {
        return knowlageid;
    }

    public void setScreenshotid(long screenshotid) {
        this.screenshotid = screenshotid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setValidityflag(int validityflag) {
        this.validityflag = validityflag;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setQutstanding(int qutstanding) {
        this.qutstanding = qutstanding;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here.
     */
    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public void setSubmittime(Date submittime) {
        this.submittime = submittime;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setAnswertype(int answertype) {
        this.answertype = answertype;
    }

    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }

    public void setErrortypeid(long errortypeid) {
        this.errortypeid = errortypeid;
    }

    public void setDeltag(boolean deltag) {
        this.deltag = deltag;
    }

    public void setKnowlageid(int knowlageid) {
        this.knowlageid = knowlageid;
    }

    /**
     * Prints every column through the getters, with "null" for unset strings and dates.
     * BaseEntity's state is left out, so two entities that are not equal can print the same text.
     */
    public String toString() {
        return "ScreenshotAnswerEntity(screenshotid=" + this.getScreenshotid() + ", userid=" + this.getUserid() + ", answer=" + this.getAnswer() + ", validityflag=" + this.getValidityflag() + ", filepath=" + this.getFilepath() + ", remark=" + this.getRemark() + ", qutstanding=" + this.getQutstanding() + ", createtime=" + this.getCreatetime() + ", submittime=" + this.getSubmittime() + ", flag=" + this.isFlag() + ", answertype=" + this.getAnswertype() + ", usetime=" + this.getUsetime() + ", errortypeid=" + this.getErrortypeid() + ", deltag=" + this.isDeltag() + ", knowlageid=" + this.getKnowlageid() + ")";
    }

    /**
     * Checks run in a fixed order: identity, type, canEqual, BaseEntity, then the columns in
     * declaration order. The first mismatch returns false, so the cheap primitive checks near the
     * top often settle the result.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ScreenshotAnswerEntity)) {
            return false;
        } else {
            ScreenshotAnswerEntity other = (ScreenshotAnswerEntity)o;
            // canEqual on the other object lets a subclass decline equality, keeping equals
            // symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else if (this.getScreenshotid() != other.getScreenshotid()) {
                return false;
            } else if (this.getUserid() != other.getUserid()) {
                return false;
            } else {
                Object this$answer = this.getAnswer();
                Object other$answer = other.getAnswer();
                // A null answer equals only another null answer; the same rule applies to
                // filepath, remark, createtime and submittime below.
                if (this$answer == null) {
                    if (other$answer != null) {
                        return false;
                    }
                } else if (!this$answer.equals(other$answer)) {
                    return false;
                }

                // Any two stored ints are compared as they are, including values other than 0 and
                // 1.
                if (this.getValidityflag() != other.getValidityflag()) {
                    return false;
                } else {
                    Object this$filepath = this.getFilepath();
                    Object other$filepath = other.getFilepath();
                    if (this$filepath == null) {
                        if (other$filepath != null) {
                            return false;
                        }
                    } else if (!this$filepath.equals(other$filepath)) {
                        return false;
                    }

                    Object this$remark = this.getRemark();
                    Object other$remark = other.getRemark();
                    if (this$remark == null) {
                        if (other$remark != null) {
                            return false;
                        }
                    } else if (!this$remark.equals(other$remark)) {
                        return false;
                    }

                    if (this.getQutstanding() != other.getQutstanding()) {
                        return false;
                    } else {
                        Object this$createtime = this.getCreatetime();
                        Object other$createtime = other.getCreatetime();
                        if (this$createtime == null) {
                            if (other$createtime != null) {
                                return false;
                            }
                        } else if (!this$createtime.equals(other$createtime)) {
                            return false;
                        }

                        Object this$submittime = this.getSubmittime();
                        Object other$submittime = other.getSubmittime();
                        if (this$submittime == null) {
                            if (other$submittime != null) {
                                return false;
                            }
                        } else if (!this$submittime.equals(other$submittime)) {
                            return false;
                        }

                        // The remaining columns are primitives, each compared by value. Any single
                        // difference, such as deltag alone, makes the two entities unequal.
                        if (this.isFlag() != other.isFlag()) {
                            return false;
                        } else if (this.getAnswertype() != other.getAnswertype()) {
                            return false;
                        } else if (this.getUsetime() != other.getUsetime()) {
                            return false;
                        } else if (this.getErrortypeid() != other.getErrortypeid()) {
                            return false;
                        } else if (this.isDeltag() != other.isDeltag()) {
                            return false;
                        } else if (this.getKnowlageid() != other.getKnowlageid()) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }

    /**
     * A subclass that adds fields should override this together with equals and hashCode.
     * Otherwise a parent and child with the same column values compare equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ScreenshotAnswerEntity;
    }

    /**
     * Each step multiplies by 59 and adds the next field. The fields hashed are exactly those
     * equals compares; a new column must be added to both.
     */
    public int hashCode() {
        // Worked start: if super.hashCode() returned 0, result would be 59 after the BaseEntity
        // step, and a screenshotid of 1 would then give 59*59+1 = 3482.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + super.hashCode();
        // Fields are mixed in the same order equals checks them, though only the set of fields,
        // not the order, must match equals.
        long $screenshotid = this.getScreenshotid();
        // Long ids fold high half XOR low half into an int; userid 0x1_0000_0002 contributes 3.
        result = result * PRIME + (int)($screenshotid >>> 32 ^ $screenshotid);
        long $userid = this.getUserid();
        result = result * PRIME + (int)($userid >>> 32 ^ $userid);
        Object $answer = this.getAnswer();
        // Null strings and dates contribute 0.
        result = result * PRIME + ($answer == null ? 0 : $answer.hashCode());
        // Like qutstanding, answertype, usetime and knowlageid below, this int goes in directly
        // without folding.
        result = result * PRIME + this.getValidityflag();
        Object $filepath = this.getFilepath();
        result = result * PRIME + ($filepath == null ? 0 : $filepath.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 0 : $remark.hashCode());
        result = result * PRIME + this.getQutstanding();
        Object $createtime = this.getCreatetime();
        result = result * PRIME + ($createtime == null ? 0 : $createtime.hashCode());
        Object $submittime = this.getSubmittime();
        result = result * PRIME + ($submittime == null ? 0 : $submittime.hashCode());
        // flag and deltag contribute 79 when true and 97 when false.
        result = result * PRIME + (this.isFlag() ? 79 : 97);
        result = result * PRIME + this.getAnswertype();
        result = result * PRIME + this.getUsetime();
        long $errortypeid = this.getErrortypeid();
        result = result * PRIME + (int)($errortypeid >>> 32 ^ $errortypeid);
        result = result * PRIME + (this.isDeltag() ? 79 : 97);
        result = result * PRIME + this.getKnowlageid();
        // The multiply-and-add wraps silently on int overflow, so the hash may be negative. Equal
        // entities still always get the same value.
        return result;
    }
}
