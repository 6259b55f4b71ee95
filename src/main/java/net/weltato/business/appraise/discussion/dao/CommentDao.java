/*
 * MyBatis mapper for comments: a list query driven by a parameter map, the comments of a source
 * within a time window, and the user ids tied to one viewpoint within a window.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.discussion.entity.CommentEntity;

import org.apache.ibatis.annotations.Param;

public interface CommentDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	List<CommentEntity> listBySourceIdAndTime(@Param("sourceId") long sourceId, @Param("beginTime") Date beginTime,
			@Param("endTime") Date endTime);

	/**
	 * The viewpoint id is bound as viewpointId, so the SQL must use that name.
	 */
	List<Long> userIdListByViewPointId(@Param("viewpointId") long viewpointId, @Param("beginTime") Date beginTime,
			@Param("endTime") Date endTime);

}
