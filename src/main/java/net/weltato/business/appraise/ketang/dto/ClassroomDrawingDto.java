/*
 * Serializable holder with no fields; @Data adds only equals, hashCode and toString.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClassroomDrawingDto implements Serializable {

}
