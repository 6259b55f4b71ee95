/*
 * MyBatis mapper for exercise results: BaseMapper's generic CRUD, the single result stored for an
 * exercise, and a user's totals grouped by year and month, filtered by term and subject.
 */
package net.weltato.business.exercise.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;

import net.weltato.business.exercise.dto.MonthStatisDto;
import net.weltato.business.exercise.entity.ResultEntity;

import org.apache.ibatis.annotations.Param;

public interface ResultBaseDao extends BaseMapper<ResultEntity> {

	ResultEntity getByExerciseId(@Param("exerciseId") long exerciseId);

	/**
	 * termId and subjectId 0 = any
	 */
	List<MonthStatisDto> queryMonthStatis(@Param("userId") long userId, @Param("termId") long termId, @Param("subjectId") long subjectId);
}
