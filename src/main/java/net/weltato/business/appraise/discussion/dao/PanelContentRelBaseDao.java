/*
 * Mapper for panel-content relation entities that uses only BaseMapper operations.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.discussion.entity.PanelContentRelEntity;

public interface PanelContentRelBaseDao extends BaseMapper<PanelContentRelEntity> {

}
