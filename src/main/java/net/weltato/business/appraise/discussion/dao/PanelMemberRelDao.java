/*
 * MyBatis mapper for panel membership: a parameter-map list and the member ids of a single panel.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PanelMemberRelDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	List<Long> getmemberIdListByPanelId(@Param("panelId") long panelId);

}
