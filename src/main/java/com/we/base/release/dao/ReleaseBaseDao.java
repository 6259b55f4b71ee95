/*
 * MyBatis mapper for ReleaseEntity, adding nothing beyond what BaseMapper declares.
 */
package com.we.base.release.dao;

import com.we.base.release.entity.ReleaseEntity;
import com.we.core.db.base.BaseMapper;

public interface ReleaseBaseDao extends BaseMapper<ReleaseEntity>{

}
