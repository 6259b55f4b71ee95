/*
 * MyBatis mapper for vote results: a parameter-map list, plus the results of a release within a
 * time window, bound as releaseId, beginTime and endTime.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.discussion.entity.VoteResultEntity;

import org.apache.ibatis.annotations.Param;

public interface VoteResultDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	List<VoteResultEntity> listByDiscussionIdAndTime(@Param("releaseId") long releaseId, @Param("beginTime") Date beginTime,
			@Param("endTime") Date endTime);

}
