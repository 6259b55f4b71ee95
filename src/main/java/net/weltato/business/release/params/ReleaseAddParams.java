/*
 * Holds the input for adding a release, with the same fields as the release DTO; once a Bean
 * Validation validator runs on it, the DecimalMin checks reject any id or type below 1.
 */
package net.weltato.business.release.params;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.DecimalMin;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter@Setter
@EqualsAndHashCode
@ToString
public class ReleaseAddParams implements Serializable{
    /**
     * Primitive fields default to 0, so an id or type that is never set fails this check instead
     * of passing as absent.
     */
    @DecimalMin(value = "1",message = "发送者id不能小于1")
   private long senderId;	//发送者id
    @DecimalMin(value = "1",message = "发送者类型不能小于1")
    private int senderType;	//发送者类型
    @DecimalMin(value = "1",message = "对象id不能小于1")
    private long objectId;	//对象id
    @DecimalMin(value = "1",message = "对象类型不能小于1")
    private int objectType;  //对象类型
    @DecimalMin(value = "1",message = "接收者id不能小于1")
    private long receiverId;	//接收者id
    @DecimalMin(value = "1",message = "接收者类型不能小于1")
    private int receiverType;	//接收者类型
    @DecimalMin(value = "1",message = "产品类型不能小于1")
    private int productType;//数据产生的类型
    private Date releaseTime;	//发布时间
    private String extend1;	//扩展字段1
    private String extend2;	//扩展字段2

    private long appId;//应用id
    private boolean deleteMark;

    public ReleaseAddParams() {
    }

    /**
     * The argument order differs from the field order, since appId comes before productType;
     * releaseTime, extend1 and extend2 stay null and deleteMark stays false.
     */
    public ReleaseAddParams(long senderId, int senderType, long objectId, int objectType, long receiverId, int receiverType, long appId, int productType) {
        this.senderId = senderId;
        this.senderType = senderType;
        this.objectId = objectId;
        this.objectType = objectType;
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.appId = appId;
        this.productType = productType;
    }
}
