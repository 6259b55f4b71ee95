/*
 * JPA entity mapped to table be_accuracy_summary that holds one student's result JSON for one
 * exercise; callSuper makes equals and hashCode include the BaseEntity fields too.
 */
package net.weltato.integration.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 准确率分析汇总实体
 */
@Entity
@Table(name = "be_accuracy_summary")
@Data
@EqualsAndHashCode(callSuper = true)
public class AccuracySummaryEntity extends BaseEntity {
	@Column
	private long exerciseId;//练习ID
	@Column
	private long studentId;//学生ID
	@Column
	private String resultJson;//分析结果
}
