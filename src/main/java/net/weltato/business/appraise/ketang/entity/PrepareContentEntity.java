/*
 * JPA entity for table j_prepare_content. Each row ties a prepare record (preid) to one content
 * item (contid), with a type code, a status flag and a sort position. The fields are plain getters
 * and setters. equals and hashCode first defer to BaseEntity's own versions and then compare all
 * six fields. equals also uses the canEqual handshake, so a subclass can refuse to be equal to a
 * plain instance.
 */
package net.weltato.business.appraise.ketang.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "j_prepare_content")
public class PrepareContentEntity extends BaseEntity {
    @Column
    private Date createtime; //创建时间
    @Column
    private long preid; //教案ID
    @Column
    private long contid; //ID
    @Column
    private int conttype; //1经典环节2扩展环节3内环节
    @Column
    private boolean flag; //状态
    @Column
    private int orderidx; //排序

    public Date getCreatetime() {
        return createtime;
    }

    public long getPreid() {
        return preid;
    }

    public long getContid() {
        return contid;
    }

    public int getConttype() {
        return conttype;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getOrderidx() {
        return orderidx;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public void setPreid(long preid) {
        this.preid = preid;
    }

    public void setContid(long contid) {
        this.contid = contid;
    }

    public void setConttype(int conttype) {
        this.conttype = conttype;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setOrderidx(int orderidx) {
        this.orderidx = orderidx;
    }

    public String toString() {
        return "PrepareContentEntity(createtime=" + this.getCreatetime() + ", preid=" + this.getPreid() + ", contid=" + this.getContid() + ", conttype=" + this.getConttype() + ", flag=" + this.isFlag() + ", orderidx=" + this.getOrderidx() + ")";
    }

    /**
     * Two objects are equal only when both pass the canEqual check, BaseEntity's equals agrees,
     * and all six fields match; a null createtime matches only another null.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PrepareContentEntity)) {
            return false;
        } else {
            PrepareContentEntity other = (PrepareContentEntity)o;
            // The check runs on the other object, so a subclass that narrows canEqual also rejects
            // comparisons started from this class, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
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

                if (this.getPreid() != other.getPreid()) {
                    return false;
                } else if (this.getContid() != other.getContid()) {
                    return false;
                } else if (this.getConttype() != other.getConttype()) {
                    return false;
                } else if (this.isFlag() != other.isFlag()) {
                    return false;
                } else if (this.getOrderidx() != other.getOrderidx()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Subclasses that add fields to equality should override this to accept only their own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrepareContentEntity;
    }

    /**
     * Built by multiply-and-add with 59 over the same fields equals uses, so equal objects always
     * get equal hashes.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + super.hashCode();
        Object $createtime = this.getCreatetime();
        result = result * PRIME + ($createtime == null ? 0 : $createtime.hashCode());
        long $preid = this.getPreid();
        // Folds the 64-bit id into 32 bits by XORing the high half onto the low half. For example,
        // preid = 2^32 + 5 gives (int)(1 ^ (2^32 + 5)) = 4.
        result = result * PRIME + (int)($preid >>> 32 ^ $preid);
        long $contid = this.getContid();
        result = result * PRIME + (int)($contid >>> 32 ^ $contid);
        result = result * PRIME + this.getConttype();
        // A boolean has no numeric value, so true adds 79 and false adds 97.
        result = result * PRIME + (this.isFlag() ? 79 : 97);
        result = result * PRIME + this.getOrderidx();
        return result;
    }
}
