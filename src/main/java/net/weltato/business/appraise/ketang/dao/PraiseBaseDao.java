/*
 * Fetches praise rows for one classroom as PraiseData, filtered by modular type and, in two of the
 * queries, by a begin and end time. The classroom is passed as a ClassroomInfo bound under
 * classroomInfo.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import java.util.Date;
import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.ketang.data.PraiseData;
import net.weltato.business.appraise.ketang.entity.PraiseEntity;

import org.apache.ibatis.annotations.Param;

public interface PraiseBaseDao extends BaseMapper<PraiseEntity> {
    List<PraiseData> queryPraiseData(@Param("classroomInfo") ClassroomInfo classroomInfo,
                                        @Param("beginTime") Date beginTime,
                                        @Param("endTime") Date endTime,
                                        @Param("modularType") String modularType);

    /**
     * Same as queryPraiseData but matches any of several modular types passed as an array.
     */
    List<PraiseData> queryPraiseDataByArrayType(@Param("classroomInfo")ClassroomInfo classroomInfo, @Param("beginTime")Date beginTime, @Param("endTime")Date endTime, @Param("modularTypes")String[] modularTypes);

    /**
     * Takes no time bounds, so it covers the classroom's praise for one type at any time.
     */
    List<PraiseData> queryAllPraiseData(@Param("classroomInfo") ClassroomInfo classroomInfo, @Param("modularType") String modularType);
}
