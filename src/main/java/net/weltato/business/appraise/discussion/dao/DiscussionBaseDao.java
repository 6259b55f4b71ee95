/*
 * Mapper for discussion entities that adds, on top of BaseMapper, a lookup of a discussion's name
 * by id.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.discussion.entity.DiscussionEntity;

import org.apache.ibatis.annotations.Param;

public interface DiscussionBaseDao extends BaseMapper<DiscussionEntity> {

	String getNameById(@Param("id") long id);

}
