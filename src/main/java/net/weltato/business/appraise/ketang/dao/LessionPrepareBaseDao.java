/*
 * Adds two lookups to the lesson preparation mapper: term and subject details by record id, and
 * school and district ids found from a grade id, each returned as a DTO.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import net.weltato.business.appraise.ketang.dto.SchoolDistrictDto;
import net.weltato.business.appraise.ketang.dto.TermSubjectDto;
import net.weltato.business.appraise.ketang.entity.LessionPrepareEntity;

import org.apache.ibatis.annotations.Param;

public interface LessionPrepareBaseDao extends BaseMapper<LessionPrepareEntity> {
    TermSubjectDto getTermSubjectInfoById(@Param("id") Long id);

    SchoolDistrictDto getSchoolDistrictIdByGradeId(@Param("gradeId") Long gradeId);
}
