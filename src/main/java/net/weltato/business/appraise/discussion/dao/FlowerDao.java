/*
 * MyBatis mapper for flower records: a parameter-map list, the flowers for a source within a time
 * window, and one record for a given user and source.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.discussion.entity.FlowerEntity;

import org.apache.ibatis.annotations.Param;

public interface FlowerDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	List<FlowerEntity> listBySourceIdAndTime(@Param("sourceId") long sourceId, @Param("beginTime") Date beginTime,
			@Param("endTime") Date endTime);

	FlowerEntity getByUserId4SourceId(@Param("userId") long userId,@Param("sourceId")long sourceId);

}
