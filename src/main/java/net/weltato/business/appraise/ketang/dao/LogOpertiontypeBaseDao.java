/*
 * Resolves an operation type's id from its code; the boxed Long lets a code with no matching row
 * come back as null.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.ketang.entity.LogOpertiontypeEntity;

import org.apache.ibatis.annotations.Param;

public interface LogOpertiontypeBaseDao extends BaseMapper<LogOpertiontypeEntity> {

    Long getIdByCode(@Param("code") String code);
}
