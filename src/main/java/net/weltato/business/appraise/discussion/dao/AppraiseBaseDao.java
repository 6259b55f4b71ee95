/*
 * Mapper for appraise entities that takes all its operations from BaseMapper and adds none.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.discussion.entity.AppraiseEntity;

public interface AppraiseBaseDao extends BaseMapper<AppraiseEntity> {

}
