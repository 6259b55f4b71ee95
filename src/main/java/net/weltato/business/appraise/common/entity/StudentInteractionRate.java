/*
 * Adds a rate to the inherited user id and name; callSuper false leaves those inherited fields out
 * of equals and hashCode.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 学生与一个同学的互动占比
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StudentInteractionRate extends UserInfo implements Serializable {

    private float rate;
}
