/*
 * Declares no methods of its own; release record access comes entirely from BaseMapper.
 */
package net.weltato.business.release.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.release.entity.ReleaseEntity;

public interface ReleaseBaseDao extends BaseMapper<ReleaseEntity>{
}
