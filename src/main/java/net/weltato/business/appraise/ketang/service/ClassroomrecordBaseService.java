/*
 * Spring service on the "ketang_master" data source that builds classroom-record data for the
 * appraisal views. It loads a classroom's info and student ids, caches user info in Redis, picks
 * record ids by comparison scope, and produces paged record lists enriched with teacher, grade,
 * term, subject and school names. It also builds filter lists for terms, subjects and the
 * province, city, district and school levels. Reads go through ClassroomrecordBaseDao, and
 * LineUserBaseDao supplies online students. The methods share no state beyond the injected beans.
 */
package net.weltato.business.appraise.ketang.service;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ConvertUtil;
import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;
import com.we.core.redis.RedisDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.weltato.business.appraise.common.constant.CacheKey;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.UserInfo;
import net.weltato.business.appraise.common.enums.ComparativeTypeEnum;
import net.weltato.business.appraise.common.exception.ClassroomRecordNotExistException;
import net.weltato.business.appraise.common.params.AddressForm;
import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.common.params.PageDT;
import net.weltato.business.appraise.common.util.AppraiseCacheUtil;
import net.weltato.business.appraise.common.util.DurationUtil;
import net.weltato.business.appraise.ketang.dao.ClassroomrecordBaseDao;
import net.weltato.business.appraise.ketang.dao.LineUserBaseDao;
import net.weltato.business.appraise.ketang.dto.ClassroomrecordDto;
import net.weltato.business.appraise.ketang.entity.ClassroomrecordEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <br>
 * <b>功能：</b>课堂评价服务类<br>
 */
@Service
@Transactional
@DataSource("ketang_master")
public class ClassroomrecordBaseService
		extends DtoBaseService<ClassroomrecordBaseDao, ClassroomrecordEntity, ClassroomrecordDto>
		implements IClassroomrecordBaseService {

	@Autowired
	private ClassroomrecordBaseDao classroomrecordBaseDao;

	@Autowired
	private LineUserBaseDao lineUserBaseDao;

	@Autowired
	private RedisDao redisDao;

	/**
	 * 
	 * @methodName : queryClassInfo
	 * @description: 获取课堂信息
	 * @param baseForm
	 * @return ClassroomInfo
	 */
	@Override
	public ClassroomInfo queryClassInfo(BaseForm baseForm) {
		ClassroomInfo classroomInfo = classroomrecordBaseDao.queryClassInfo(baseForm);
		// A missing record, or one without a begin time, is reported as
		// ClassroomRecordNotExistException rather than returned.
		if (Util.isEmpty(classroomInfo) || Util.isEmpty(classroomInfo.getBeginTime())) {
			throw new ClassroomRecordNotExistException();
		}
		// A stored duration of 0 is recomputed from begin and end time. When the end time is empty
		// it stays 0.
		if (classroomInfo.getDuration() == 0) {
			if (!Util.isEmpty(classroomInfo.getBeginTime()) && !Util.isEmpty(classroomInfo.getEndTime())) {
				classroomInfo.setDuration(DurationUtil.getDuration(classroomInfo.getBeginTime(), classroomInfo.getEndTime()));
			}
		}
		// Online users come first. Only when that list is null or empty does the method fall back
		// to every student of the class's grade.
		classroomInfo.setStudentIds(lineUserBaseDao.queryOnlineUser(baseForm));
		if (null == classroomInfo.getStudentIds() || Util.isEmpty(classroomInfo.getStudentIds())) {
			classroomInfo.setStudentIds(queryGradeStudentsId(classroomInfo.getGradeId()));
		}
		return classroomInfo;
	}

	/**
	 * 
	 * @methodName : queryGradeStudentsId
	 * @description: 根据班级id查询班级的学生
	 * @param gradeId
	 * @return List<Long>
	 */

	@Override
	public List<Long> queryGradeStudentsId(Long gradeId) {
		return classroomrecordBaseDao.queryGradeStudentsId(gradeId);
	}

	/**
	 * 
	 * @methodName : queryUserInfo
	 * @description: 根据用户id查询用户信息
	 * @param userId
	 * @return UserInfo
	 */

	public UserInfo queryUserInfo(Long userId) {
		UserInfo userInfo = null;
		// The cache is read first. On a miss the DAO result is written back under the same key, so
		// later calls skip the database. A null or empty userId returns null without touching the
		// cache or the DAO.
		if (!Util.isEmpty(userId)) {
			String key = CacheKey.getUserInfoKey(userId);
			userInfo = AppraiseCacheUtil.getCacheObject(key, UserInfo.class, redisDao);
			if (!Util.isEmpty(userInfo)) {
				return userInfo;
			}
			userInfo = classroomrecordBaseDao.queryUserInfo(userId);
			AppraiseCacheUtil.setCache(key, userInfo, redisDao);
		}
		return userInfo;
	}

	public List<Long> queryAreaIds(ComparativeTypeEnum comparativeTypeEnum, Long areaId) {
		List<Long> aresIds = null;
		// Scope codes: 1 selects the school's record ids, 2 the district's, and 3 all ids,
		// ignoring areaId. Any other code yields an empty list.
		switch (comparativeTypeEnum.intKey()) {
		case 1:
			aresIds = classroomrecordBaseDao.querySchoolClassroomRecordIds(areaId);
			break;
		case 2:

			aresIds = classroomrecordBaseDao.queryDistrictClassroomRecordIds(areaId);
			break;
		case 3:
			aresIds = classroomrecordBaseDao.queryAllClassroomRecordIds();
			break;
		default:
			// This shared list is immutable, so callers must not add to the result.
			aresIds = Collections.EMPTY_LIST;
			break;
		}
		return aresIds;
	}

	public PageDT getPageInfo(AddressForm addressForm) {
		PageDT pageDT;
		int pageSize;
		int totalNum;
		int pageCount;
		// The defaults are written back into the form, so a later getList with the same form uses
		// the same page size and page.
		if (addressForm.getPageSize() <= 0) {
			addressForm.setPageSize(10);
		}
		if (addressForm.getCurrentPage() <= 0) {
			addressForm.setCurrentPage(1);
		}
		pageDT = new PageDT();
		totalNum = classroomrecordBaseDao.getTotalNum(addressForm);
		pageSize = addressForm.getPageSize();
		pageDT.setCurrentPage(addressForm.getCurrentPage());
		pageDT.setPageSize(pageSize);
		pageDT.setTotalCunt(totalNum);
		// Ceiling division. For example, 25 records at size 10 gives 25 % 10 = 5 > 0, so 2 + 1 = 3
		// pages; 20 gives exactly 2; 0 gives 0.
		if (totalNum % pageSize > 0) {
			pageCount = totalNum / pageSize + 1;
		} else {
			pageCount = totalNum / pageSize;
		}
		pageDT.setPageCount(pageCount);
		return pageDT;
	}

	public List<Map<String, Object>> getList(AddressForm addressForm) {
		Map<String, Object> prepareInfo;
		long userId;

		long gradeId;
		long prepareId;
		long subjectId;
		if (addressForm.getPageSize() <= 0) {
			addressForm.setPageSize(10);
		}
		if (addressForm.getCurrentPage() <= 0) {
			addressForm.setCurrentPage(1);
		}
		List<Map<String, Object>> prepareInfoList = CollectionUtil.list();
		List<Map<String, Object>> record4list = classroomrecordBaseDao.getList(addressForm);
		// Each returned record triggers five further DAO lookups: user, grade, term, subject and
		// the teacher's school.
		if (record4list.size() != 0 && record4list != null) {
			for (Map<String, Object> classroomrecord : record4list) {
				prepareInfo = new HashMap<>();
				// Casting an Object to long needs a Long in the map. A null value throws
				// NullPointerException, and an Integer throws ClassCastException.
				userId = (long) classroomrecord.get("userId");

				gradeId = (long) classroomrecord.get("gradeId");
				prepareId = (long) classroomrecord.get("prepareId");
				subjectId = (long) classroomrecord.get("subjectId");
				Map<String, Object> userMap = classroomrecordBaseDao.getUserById(userId);
				Map<String, Object> gradeMap = classroomrecordBaseDao.getGradeById(gradeId);
				Map<String, Object> termMap = classroomrecordBaseDao.getTermByGradeId(gradeId);
				Map<String, Object> subjectMap = classroomrecordBaseDao.getSubjectById(subjectId);
				String timestr = ConvertUtil.obj2str(classroomrecord.get("beginTime"));
				// Cuts the last three characters of the time text. For example, "08:15:42" would
				// become "08:15". A string shorter than three characters throws.
				String time = timestr.substring(0, timestr.length() - 3);
				prepareInfo.put("beginTime", time);
				prepareInfo.put("prepareId", classroomrecord.get("prepareId"));
				prepareInfo.put("title", classroomrecord.get("title"));
				prepareInfo.put("gradeName", gradeMap.get("Name"));
				prepareInfo.put("teacherName", userMap.get("TrueName"));
				prepareInfo.put("subjectName", subjectMap.get("Name"));
				prepareInfo.put("termName", termMap.get("Name"));
				prepareInfo.put("classroomRecordId", classroomrecord.get("Id"));
				prepareInfo.put("schoolId", userMap.get("SchoolId"));
				// The school comes from the teacher's user row, not from the record, and supplies
				// the district id and school name.
				long id = ConvertUtil.obj2long(userMap.get("SchoolId"));
				Map<String, Object> schoolmap = classroomrecordBaseDao.getSchoolById(id);
				prepareInfo.put("districtId", schoolmap.get("districtId"));//分区
				prepareInfo.put("schoolName", schoolmap.get("Name"));//学校

				prepareInfoList.add(prepareInfo);
			}
			return prepareInfoList;
		}
		return prepareInfoList;
	}

	public List<Map<String, Object>> limit4result(AddressForm addressForm) {
		List<Map<String, Object>> limit4result = CollectionUtil.list();
		// The same "全部" map with Id 0 heads both the term and subject lists, so changing it in one
		// list changes it in the other.
		Map<String, Object> map = new HashMap<>();

		Map<String, Object> newMap = new HashMap<>();
		newMap.put("Id", 0);
		newMap.put("Name", "全部");
		//学期
		List<Map<String, Object>> termList = CollectionUtil.list();
		termList.add(newMap);
		List<Map<String, Object>> terms = classroomrecordBaseDao.getTermList();
		termList.addAll(terms);
		//学科
		List<Map<String, Object>> subjectList = CollectionUtil.list();
		subjectList.add(newMap);
		List<Map<String, Object>> subjects = classroomrecordBaseDao.getSubjectList();
		subjectList.addAll(subjects);
		map.put("termList", termList);
		map.put("subjectList", subjectList);
		// The result is a one-element list wrapping a map with keys termList and subjectList.
		limit4result.add(map);
		return limit4result;

	}

	public List<Map<String, Object>> limit4top(AddressForm addressForm) {
		List<Map<String, Object>> result = CollectionUtil.list();
		Map<String, Object> map = new HashMap<>();
		//根据区id查询学校列表
		List<Map<String, Object>> schooltMaps = null;
		// Each lower level is loaded only when its parent id is non-zero; otherwise its key maps
		// to null. The province list is always loaded and starts with the "全部" entry.
		if (addressForm.getDistrictId() != 0) {
			long id = ConvertUtil.obj2long(addressForm.getDistrictId());
			List<Long> districtIdList = CollectionUtil.list(id);
			schooltMaps = classroomrecordBaseDao.getSchoolList(districtIdList);
		}
		map.put("schooltMaps", schooltMaps);
		//根据市查询区数据
		List<Map<String, Object>> districtMaps = null;
		if (addressForm.getCityId() != 0) {
			long id = ConvertUtil.obj2long(addressForm.getCityId());
			List<Long> cityIdList = CollectionUtil.list(id);
			districtMaps = classroomrecordBaseDao.getDistrictLit(cityIdList);
		}
		map.put("districtMaps", districtMaps);
		//根据省id查询市数据
		List<Map<String, Object>> cityMaps = null;
		if (addressForm.getProvinceId() != 0) {
			long provinceId = ConvertUtil.obj2long(addressForm.getProvinceId());
			cityMaps = classroomrecordBaseDao.getCityList(provinceId);
		}
		map.put("cityMaps", cityMaps);
		Map<String, Object> newMap = new HashMap<>();
		newMap.put("Id", 0);
		newMap.put("Name", "全部");
		//省的列表
		List<Map<String, Object>> proviceMaps = CollectionUtil.list();
		proviceMaps.add(newMap);
		List<Map<String, Object>> provices = classroomrecordBaseDao.getProviceList();
		proviceMaps.addAll(provices);
		map.put("proviceMaps", proviceMaps);
		result.add(map);
		return result;
	}

	public Page<Long> queryClassroomByTimeRange(String begin, String end, Page page) {
		// A null or empty page is returned as is, without running the query.
		if (Util.isEmpty(page)) {
			return page;
		}
		// PageHelper pages the next query run on this thread, so the DAO call must follow it
		// directly. The returned PageInfo then carries the total count and page count.
		PageHelper.startPage(page.getCurrentPage(), page.getPageSize());
		PageInfo<Long> pageInfo = new PageInfo<Long>(classroomrecordBaseDao.queryClassroomByTimeRange(begin, end));
		page.setTotalCount(pageInfo.getTotal());
		page.setPageCount(pageInfo.getPages());
		page.setList(pageInfo.getList());
		return page;
	}

}
