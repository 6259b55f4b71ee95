/*
 * Mapper for per-user statistics rows: BaseMapper's CRUD plus a query by user, term and subject;
 * ExerciseService passes subjectId 0 to list a whole term.
 */
package net.weltato.business.exercise.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;

import net.weltato.business.exercise.entity.StatisEntity;

import org.apache.ibatis.annotations.Param;

public interface StatisBaseDao extends BaseMapper<StatisEntity> {

	/**
	 * termId and subjectId 0 = any
	 */
	List<StatisEntity> query(@Param("userId") long userId, @Param("termId") long termId, @Param("subjectId") long subjectId);
}
