package net.weltato.business.exercise.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;
import java.util.Map;

import net.weltato.business.exercise.entity.ExerciseEntity;

import org.apache.ibatis.annotations.Param;

/**
 * be_exercise as the quick exercise maps it (001's ExerciseBaseDao maps the same table).
 */
public interface QuickExerciseBaseDao extends BaseMapper<ExerciseEntity> {

	ExerciseEntity getLatestSubmitted(@Param("userId") long userId, @Param("navigationCode") String navigationCode);

	/**
	 * rows of navigationCode and exerciseNumber
	 */
	List<Map<String, Object>> countByNavigationCode(@Param("userId") long userId);
}
