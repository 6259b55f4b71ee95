/*
 * Holds the request data for creating a release: a sender, an object and a receiver, each given by
 * an id and a type, plus product type, app, time, two extra text values and a delete flag. Lombok
 * generates accessors, equals, hashCode, toString and the empty constructor used when binding
 * JSON. Seven fields must be at least 1 when validated, and primitives default to 0 when absent,
 * so a missing id or type fails validation.
 */
package net.weltato.business.release.form;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.DecimalMin;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ReleaseAddForm implements Serializable {
    /**
     * 发送者id
     */
    @DecimalMin(value = "1",message = "发送者id不能小于1")
    private long senderId;
    /**
     * 发送者类型
     */
    @DecimalMin(value = "1",message = "发送者类型不能小于1")
    private int senderType;
    /**
     * 对象id
     */
    @DecimalMin(value = "1",message = "对象id不能小于1")
    private long objectId;
    /**
     * 对象类型
     */
    @DecimalMin(value = "1",message = "对象类型不能小于1")
    private int objectType;
    /**
     * 接收者id
     */
    @DecimalMin(value = "1",message = "接收者id不能小于1")
    private long receiverId;
    /**
     * 接收者类型
     */
    @DecimalMin(value = "1",message = "接收者类型不能小于1")
    private int receiverType;

    /**
     * 产品类型
     */
    @DecimalMin(value = "1",message = "产品类型不能小于1")
    private int productType;


    private Date releaseTime;

    private String extend1;

    private String extend2;

    /**
     * There is no minimum here, so an app id of 0 passes validation.
     */
    private long appId;

    /**
     * This is false unless set.
     */
    private boolean deleteMark;


    /**
     * The argument order puts appId before productType, unlike the field order. The time, both
     * extra fields and the delete flag keep their defaults.
     */
    public ReleaseAddForm(long senderId, int senderType, long objectId, int objectType, long receiverId, int receiverType, long appId, int productType) {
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
