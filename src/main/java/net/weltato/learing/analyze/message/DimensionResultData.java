/*
 * Serializable pair of a dimension key and its score; Lombok generates accessors, equality, an
 * empty constructor and one taking both values.
 */
package net.weltato.learing.analyze.message;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 课堂评价维度结果消息数据
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DimensionResultData implements Serializable {
	private String dimensionKey;//维度：achievement, participation, engagement
	private double score;//得分
}
