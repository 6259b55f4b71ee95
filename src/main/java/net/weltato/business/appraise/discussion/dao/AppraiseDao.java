/*
 * MyBatis mapper for appraise data: a list of row maps built from a parameter map, and a lookup of
 * one entity by object id.
 */
package net.weltato.business.appraise.discussion.dao;

import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.discussion.entity.AppraiseEntity;

import org.apache.ibatis.annotations.Param;

public interface AppraiseDao {

	List<Map<String, Object>> list(Map<String, Object> param);

	AppraiseEntity getByObjectId(@Param("objectId") long objectId);

}
