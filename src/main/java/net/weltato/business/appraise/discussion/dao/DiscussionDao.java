/*
 * MyBatis mapper for discussions: a parameter-map list query and a name lookup by id.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface DiscussionDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	String getNameById(@Param("id") long id);

}
