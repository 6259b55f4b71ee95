/*
 * Mapper for conclusion entities that adds, on top of BaseMapper, a query for the conclusions of a
 * discussion within a time window, binding discussionId, beginTime and endTime by name.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import java.util.Date;
import java.util.List;

import net.weltato.business.appraise.discussion.entity.ConclusionEntity;

import org.apache.ibatis.annotations.Param;

public interface ConclusionBaseDao extends BaseMapper<ConclusionEntity> {

	List<ConclusionEntity> listByDiscussionIdAndTime(@Param("discussionId") long discussionId,
			@Param("beginTime") Date beginTime, @Param("endTime") Date endTime);

}
