/*
 * Resolves a task type's id from its code; the boxed Long lets an unmatched code return null.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.ketang.entity.LogTasktypeEntity;

import org.apache.ibatis.annotations.Param;

public interface LogTasktypeBaseDao extends BaseMapper<LogTasktypeEntity> {

    Long getIdByCode(@Param("code") String code);
}
