/*
 * MyBatis mapper for panels: a parameter-map list and the ids of the panels in a group.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PanelDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	List<Long> listByGroupId(@Param("groupId") long groupId);

}
