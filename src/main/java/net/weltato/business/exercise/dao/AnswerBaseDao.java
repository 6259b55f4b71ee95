/*
 * MyBatis mapper for answer rows: BaseMapper supplies generic CRUD, and queryByExercise lists the
 * rows of one exercise for one user.
 */
package net.weltato.business.exercise.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;

import net.weltato.business.exercise.entity.AnswerEntity;

import org.apache.ibatis.annotations.Param;

public interface AnswerBaseDao extends BaseMapper<AnswerEntity> {

	List<AnswerEntity> queryByExercise(@Param("exerciseId") long exerciseId, @Param("userId") long userId);
}
