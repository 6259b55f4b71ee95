/*
 * Declares MyBatis mapper queries around classroom records: class, user, grade, school, subject
 * and term lookups, record ids gathered by area or by time range, and region lists from province
 * down to school. Results come back either as typed entities or as maps keyed by column. Each
 * argument is bound under its @Param name, so the mapped SQL must refer to those names, such as
 * form, areaId or gradeId.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.UserInfo;
import net.weltato.business.appraise.common.entity.UserSimpleInfo;
import net.weltato.business.appraise.common.params.AddressForm;
import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.ketang.entity.ClassroomrecordEntity;

import org.apache.ibatis.annotations.Param;

public interface ClassroomrecordBaseDao extends BaseMapper<ClassroomrecordEntity> {
    ClassroomInfo queryClassInfo(@Param("form") BaseForm form);

    List<Long> queryGradeStudentsId(@Param("gradeId") Long gradeId);

    UserInfo queryUserInfo(@Param("userId") Long userId);

    UserSimpleInfo queryUserSimpleInfo(@Param("userId") Long userId);

    /**
     * The school, district and all-records variants differ only in scope; the first two take the
     * same areaId argument.
     */
    List<Long> querySchoolClassroomRecordIds(@Param("areaId") Long areaId);

    List<Long> queryDistrictClassroomRecordIds(@Param("areaId") Long areaId);

    List<Long> queryAllClassroomRecordIds();

    int getTotalNum(@Param("form") AddressForm form);

    /**
     * Takes the same AddressForm type as getTotalNum.
     */
    List<Map<String,Object>> getList(@Param("form") AddressForm form);

    List<Map<String,Object>> getProviceList();

    /**
     * Each region level is keyed by ids from the level above it: a province id here, then a city
     * id list for districts and a district id list for schools.
     */
    List<Map<String,Object>> getCityList(@Param("provinceId") long provinceId);

    List<Map<String,Object>> getDistrictLit(@Param("cityIdList") List<Long> cityIdList);

    List<Map<String,Object>> getSchoolList(@Param("districtIdList") List<Long> districtIdList);

    Map<String,Object> getSchoolById(long schoolId);

    Map<String,Object> getUserById(long userId);

    List<Map<String,Object>> getTermList();

    List<Map<String,Object>> getSubjectList();

    Map<String,Object> getSubjectById(@Param("id") long id);

    Map<String,Object> getGradeById(@Param("id") long id);

    Map<String,Object> getTermByGradeId(@Param("gradeId") long gradeId);

    /**
     * The time bounds are strings here, whereas PraiseBaseDao takes Date values.
     */
    List<Long> queryClassroomByTimeRange(@Param("beginTime") String beginTime,@Param("endTime") String endTime);
}
