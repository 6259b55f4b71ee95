package net.weltato.business.appraise.ketang.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 课堂画板. No column of its own is read by the program, so only the BaseEntity columns are mapped.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "i_classroom_drawing")
public class ClassroomDrawingEntity extends BaseEntity {

}
