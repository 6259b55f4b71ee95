/*
 * Groups a student id with a list of DimensionResultData; both fields are package-private
 * references that can be null, with Lombok accessors.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import net.weltato.learing.analyze.message.DimensionResultData;

@Data
public class StudentDimensionResult  implements Serializable{
    Long studentId;
    List<DimensionResultData> studentDimensionList;
}
