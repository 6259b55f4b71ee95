/*
 * Mapper for panel entities that uses only BaseMapper operations.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.discussion.entity.PanelEntity;

public interface PanelBaseDao extends BaseMapper<PanelEntity> {

}
