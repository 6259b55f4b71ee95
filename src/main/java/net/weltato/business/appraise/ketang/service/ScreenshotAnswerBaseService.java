/*
 * Builds per-student participation, engagement and achievement records for a screenshot activity.
 * It only uses answers that fall within the classroom's begin and end times. queryDimemnsionResult
 * fetches those answers by the activity's content id and passes them to computerDimensionResult.
 * That method emits three records per student on the classroom roster. Participation and
 * engagement share one has-answered value, and achievement reflects whether any answer was flagged
 * valid.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.util.PersonDimensionUtil;
import net.weltato.business.appraise.ketang.dao.ScreenshotAnswerBaseDao;
import net.weltato.business.appraise.ketang.data.ScreenShotAnswerData;
import net.weltato.business.appraise.ketang.dto.ScreenshotAnswerDto;
import net.weltato.business.appraise.ketang.entity.ScreenshotAnswerEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@DataSource("ketang_master")
public  class ScreenshotAnswerBaseService  extends DtoBaseService<ScreenshotAnswerBaseDao,ScreenshotAnswerEntity,ScreenshotAnswerDto>   implements IScreenshotAnswerBaseService{

	
	/**
	 * Spring-injected DAO; every read in this service goes through it.
	 */
	@Autowired
	private ScreenshotAnswerBaseDao screenshotAnswerBaseDao;

	@Override
	public List<ScreenShotAnswerData> queryScreenshotAnswers(ClassroomInfo info, Long screenshotId) {
		// The classroom's begin and end times are formatted as "yyyy-MM-dd HH:mm:ss" strings to
		// bound the query. Both times must be non-null, or getTime throws a NullPointerException.
		return screenshotAnswerBaseDao.queryScreenshotAnswersWithTime(info,screenshotId,DateTimeUtil.format(new Timestamp(info.getBeginTime().getTime()), "yyyy-MM-dd HH:mm:ss"),DateTimeUtil.format(new Timestamp(info.getEndTime().getTime()), "yyyy-MM-dd HH:mm:ss"));
	}
	
	

	@Override
	public List<PersonActivityDimensionResult> queryDimemnsionResult(ClassroomInfo info, ClassroomActivity activity) {
		// The activity's content id serves as the screenshot id for the answer lookup.
		List<ScreenShotAnswerData> answerDataList = queryScreenshotAnswers(info,activity.getContentId());
		
		return computerDimensionResult(info,activity,answerDataList);
	}
	
	/**
	 * 计算截屏的三个维度
	 * @param info 
	 * @param activity
	 * @param answerDataList
	 */
	private List<PersonActivityDimensionResult> computerDimensionResult(ClassroomInfo info,ClassroomActivity activity, List<ScreenShotAnswerData> answerDataList) {
		List<PersonActivityDimensionResult> result = new ArrayList<PersonActivityDimensionResult>();
		// With no answer rows at all the result is empty, so no zero records are produced. Once
		// any answer exists, every listed student gets three records.
		if(!Util.isEmpty(answerDataList)) {
			
			Map<Long, List<ScreenShotAnswerData>> userAnswerData = answerDataList.stream().collect(Collectors.groupingBy(ScreenShotAnswerData::getUserId));
			info.getStudentIds().stream().forEach(studentId->{
				List<ScreenShotAnswerData> stuDataList = userAnswerData.get(studentId);
				// 1 if the student has any answer row, otherwise 0; used for both participation
				// and engagement.
				int value = Util.isEmpty(stuDataList)?0:1;
				// 投入
				PersonActivityDimensionResult participation = PersonDimensionUtil.create(activity.getType(),info.getId(),activity.getContentId(),DimensionEnum.PARTICIPATION,studentId,value);
				result.add(participation);
				// 参与度
				PersonActivityDimensionResult engagement = PersonDimensionUtil.create(activity.getType(),info.getId(),activity.getContentId(),DimensionEnum.ENGAGEMENT,studentId,value);
				result.add(engagement);
				// 成效
				int achievementValue = 0;
				if(!Util.isEmpty(stuDataList)) {
					// Achievement is 1 if at least one of the student's rows has validity flag 1,
					// e.g. flags 0 and 1 give 1, and 0 otherwise.
					List<ScreenShotAnswerData> currentList = stuDataList.stream().filter(answer->answer.getValidityFlag()==1).collect(Collectors.toList());
					achievementValue = Util.isEmpty(currentList)?0:1;
				}
				PersonActivityDimensionResult achievement = PersonDimensionUtil.create(activity.getType(),info.getId(),activity.getContentId(),DimensionEnum.ACHIEVEMENT,studentId,achievementValue);
				result.add(achievement);
				
			});
		}
		return result;
	}

	/**
	 * Passes the id list straight to the DAO and returns its count.
	 */
	public long queryScreenshotObjectNumber(List<Long> ids) {
		return screenshotAnswerBaseDao.queryScreenshotObjectNumber(ids);
	}
	
}
