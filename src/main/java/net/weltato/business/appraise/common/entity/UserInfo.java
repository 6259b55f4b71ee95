/*
 * Serializable pair of user id and real name with @Data accessors; StudentInteractionRate extends
 * it.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 用户信息
 */
@Data
public class UserInfo implements Serializable {
    private Long userId;
    private String trueName;
}
