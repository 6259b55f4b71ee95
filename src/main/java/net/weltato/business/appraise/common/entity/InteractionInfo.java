/*
 * User info extended with an int time; Lombok's callSuper = false means equals and hashCode
 * compare only time, not the inherited UserInfo fields.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class InteractionInfo extends UserInfo implements Serializable {

    private int time;
}
