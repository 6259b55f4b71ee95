/*
 * MyBatis mapper for conclusions: a parameter-map list, the conclusions of a release within a time
 * window, and one conclusion for a given panel and release.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.discussion.entity.ConclusionEntity;

import org.apache.ibatis.annotations.Param;

public interface ConclusionDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	/**
	 * The id is bound as releaseId, not as discussionId as in ConclusionBaseDao, so the SQL must
	 * use that name.
	 */
	List<ConclusionEntity> listByDiscussionIdAndTime(@Param("releaseId") long releaseId,
			@Param("beginTime") Date beginTime, @Param("endTime") Date endTime);

	ConclusionEntity getByPanelId4ReleaseId(@Param("panelId") long panelId, @Param("releaseId") long releaseId);

}
