/*
 * Adds a list of interactions to UserInfo; because callSuper is false, equals and hashCode compare
 * only this list, ignoring inherited fields.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 用户的互动详情
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class UserInteractionDetail extends UserInfo implements Serializable {
    private List<InteractionInfo> interactions;
}
