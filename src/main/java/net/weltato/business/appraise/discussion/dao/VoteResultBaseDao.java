/*
 * Mapper for vote result entities that takes all its operations from BaseMapper and adds none.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.discussion.entity.VoteResultEntity;

public interface VoteResultBaseDao extends BaseMapper<VoteResultEntity> {

}
