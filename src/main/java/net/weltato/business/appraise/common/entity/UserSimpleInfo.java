/*
 * Serializable pair of a user id and true name; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 用户的简介信息
 */
@Data
public class UserSimpleInfo  implements Serializable{
    private long userId;
    private String trueName;
}
