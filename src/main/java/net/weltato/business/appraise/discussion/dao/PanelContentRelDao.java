/*
 * MyBatis mapper with a single list query that returns row maps for a parameter map.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.List;
import java.util.Map;

public interface PanelContentRelDao {

	List<Map<String, Object>> list(Map<String, Object> param);

}
