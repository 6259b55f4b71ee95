/*
 * Mapper for opus entities that uses only BaseMapper operations.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.discussion.entity.OpusEntity;

public interface OpusBaseDao extends BaseMapper<OpusEntity> {

}
