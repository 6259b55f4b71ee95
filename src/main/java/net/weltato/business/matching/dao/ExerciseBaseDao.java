/*
 * Mapper for exercise entities that adds nothing to the operations inherited from BaseMapper.
 */
package net.weltato.business.matching.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.matching.entity.ExerciseEntity;

public interface ExerciseBaseDao extends BaseMapper<ExerciseEntity> {

}
