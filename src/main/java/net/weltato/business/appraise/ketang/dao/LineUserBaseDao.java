/*
 * Extends the line user mapper with one query that returns the ids of online users matching a
 * BaseForm bound under the name form.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;

import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.ketang.entity.LineUserEntity;

import org.apache.ibatis.annotations.Param;

public interface LineUserBaseDao extends BaseMapper<LineUserEntity> {
    List<Long> queryOnlineUser(@Param("form") BaseForm form);
}
