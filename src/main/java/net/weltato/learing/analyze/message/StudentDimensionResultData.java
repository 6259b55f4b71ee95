/*
 * Serializable message pairing one student id with that student's list of dimension results.
 */
package net.weltato.learing.analyze.message;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 学生课堂评价各维度结果消息数据
 */
@Data
public class StudentDimensionResultData implements Serializable {
	private Long studentId;//学生ID
	private List<DimensionResultData> studentDimensions;//各维度结果
}
