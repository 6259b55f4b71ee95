/*
 * Entity for i_log_opertiontype with one code column beside the BaseEntity columns; callSuper true
 * puts the inherited fields into equality.
 */
package net.weltato.business.appraise.ketang.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 记录操作类型
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "i_log_opertiontype")
public class LogOpertiontypeEntity extends BaseEntity {

	@Column
	private String code;

}
