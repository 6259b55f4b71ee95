/*
 * Inherits every operation of the shared BaseMapper for the classroom drawing entity and adds
 * none.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.ketang.entity.ClassroomDrawingEntity;

public interface ClassroomDrawingBaseDao extends BaseMapper<ClassroomDrawingEntity> {

}
