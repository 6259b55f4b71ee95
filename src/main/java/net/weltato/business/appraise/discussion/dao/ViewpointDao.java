/*
 * MyBatis mapper for viewpoints: a parameter-map list and the viewpoints of a release within a
 * time window.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.discussion.entity.ViewpointEntity;

import org.apache.ibatis.annotations.Param;

public interface ViewpointDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	List<ViewpointEntity> listByReleaseIdAndTime(@Param("releaseId") long releaseId,
			@Param("beginTime") Date beginTime, @Param("endTime") Date endTime);

	/**
	 * Narrows the release query to one panel, binding panelId, releaseId, beginTime and endTime by
	 * name.
	 */
	List<ViewpointEntity> listByPanelId4ReleaseId(@Param("panelId") long panelId, @Param("releaseId") long releaseId,
			@Param("beginTime") Date beginTime, @Param("endTime") Date endTime);

}
