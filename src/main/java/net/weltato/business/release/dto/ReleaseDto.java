/*
 * Carries one release record between layers: its sender, the object it concerns, its receiver, the
 * release time and two free-text extension fields, each sender, object and receiver with an id and
 * a type; Lombok generates accessors, equals, hashCode and toString over every field.
 */
package net.weltato.business.release.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ReleaseDto implements Serializable {
    private long senderId;	//发送者id
    private int senderType;	//发送者类型
    private long objectId;	//对象id
    private int objectType;  //对象类型
    private long receiverId;	//接收者id
    private int receiverType;	//接收者类型
    private int productType;//数据产生的类型
    private Date releaseTime;	//发布时间
    private String extend1;	//扩展字段1
    private String extend2;	//扩展字段2
    private boolean deleteMark;


    private long appId;//应用id
}
