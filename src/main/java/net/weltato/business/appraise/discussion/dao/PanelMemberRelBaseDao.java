/*
 * Mapper for panel-member relation entities that uses only BaseMapper operations.
 */
package net.weltato.business.appraise.discussion.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.discussion.entity.PanelMemberRelEntity;

public interface PanelMemberRelBaseDao extends BaseMapper<PanelMemberRelEntity> {

}
