/*
 * MyBatis mapper for matching-result entities that adds one paged query, returning grade rows that
 * carry answer times for a begin/end time range.
 */
package net.weltato.business.matching.dao;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.business.matching.dto.MatchingReusltData;
import net.weltato.business.matching.entity.MatchingeResultEntity;

import org.apache.ibatis.annotations.Param;

public interface MatchingeResultBaseDao  extends BaseMapper<MatchingeResultEntity> {
    List<MatchingReusltData> queryWorkGradeByUpdateRange(@Param("beginTime") String beginTime, @Param("endTime")String endTime, @Param("page")Page page);

}
