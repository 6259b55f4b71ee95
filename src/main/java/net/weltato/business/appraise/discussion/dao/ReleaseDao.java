/*
 * MyBatis mapper for releases: a parameter-map list, a release by discussion id, and a release
 * matched by discussion id and class id together.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.discussion.entity.ReleaseEntity;

import org.apache.ibatis.annotations.Param;

public interface ReleaseDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	ReleaseEntity getByDiscussionId(@Param("discussionId") long discussionId);
	
	ReleaseEntity getByDiscussionIdAndClassId(@Param("discussionId") long discussionId,@Param("classId")long classId);


}
