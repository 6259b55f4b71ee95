/*
 * Computes per-student participation, achievement and engagement records for in-class questions
 * and works, and passes through several DAO lookups. Each public dimension query checks its
 * inputs, fetches the answer rows once through the DAO and hands that same list to three builders.
 * Their outputs are concatenated in the order participation, achievement, engagement. Every
 * builder groups answers by user id and then walks the classroom's student ids, so each listed
 * student gets one record per dimension even with no answers. The class-level annotations route
 * all of this to the ketang_master data source inside a transaction.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.enums.ClassroomLogTypeEnum;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.util.PersonDimensionUtil;
import net.weltato.business.appraise.ketang.dao.PrepareContentBaseDao;
import net.weltato.business.appraise.ketang.data.QuestionAnswerData;
import net.weltato.business.appraise.ketang.data.WorkAnswerData;
import net.weltato.business.appraise.ketang.dto.PrepareContentDto;
import net.weltato.business.appraise.ketang.entity.PrepareContentEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@DataSource("ketang_master")
public  class PrepareContentBaseService  extends DtoBaseService<PrepareContentBaseDao,PrepareContentEntity,PrepareContentDto>   implements IPrepareContentBaseService{

	
	/**
	 * Spring-injected DAO; every database read in this service goes through it.
	 */
	@Autowired
	private PrepareContentBaseDao prepareContentBaseDao;

	@Override
	public List<ClassroomActivity> queryContentAsActivity(ClassroomInfo info) {
		return null;
	}

	@Override
	public List<Long> queryTestItemIdForObjectives(Long id) {
		// The objective item ids for a work, used by the work achievement builder and by
		// queryCurrentItemNums to limit counting to those items.
		return prepareContentBaseDao.queryTestItemIdForObjectives(id);
	}

	@Override
	public List<WorkAnswerData> queryStudentTestAnswers(ClassroomInfo info, Long workId) {
		return prepareContentBaseDao.queryStudentTestAnswers(info,workId);
	}

	@Override
	public List<QuestionAnswerData> queryStudentAnswersForQuestion(ClassroomInfo info, Long questionId) {
		return prepareContentBaseDao.queryStudentAnswersForQuestion(info,questionId);
	}
	
	@Override
	public List<PersonActivityDimensionResult> queryWorkDimensionResult(ClassroomInfo info,Long workId) {
		// Starts as an empty list, so an empty info or workId yields an empty list rather than
		// null.
		List<PersonActivityDimensionResult> list = new ArrayList<PersonActivityDimensionResult>();
		if(!Util.isEmpty(info)
				&&!Util.isEmpty(workId)) {
		
			 list = computerWorkDimensionResult(info, workId);
		}
		return list;
	}
	
	@Override
	public List<PersonActivityDimensionResult> queryQuestionDimensionResult(ClassroomInfo info, ClassroomActivity question) {
		// Same guard as for works: an empty info or question returns the empty list without
		// querying.
		List<PersonActivityDimensionResult> list = new ArrayList<PersonActivityDimensionResult>();
		if(!Util.isEmpty(info)
				&&!Util.isEmpty(question)) {
			list= computerQuestionDimensionResult(info, question);
		}
		return list;
	}
	
	/**
	 * 计算问答的三个维度
	 * @param info
	 * @param question
	 * @return
	 */
	private List<PersonActivityDimensionResult> computerQuestionDimensionResult(ClassroomInfo info,
			ClassroomActivity question) {
		List<PersonActivityDimensionResult> list = new ArrayList<PersonActivityDimensionResult>();
		if(!Util.isEmpty(info)
				&&!Util.isEmpty(question)){
			// Answer rows are fetched once by the question's content id and shared by all three
			// builders.
			List<QuestionAnswerData> dataList = queryStudentAnswersForQuestion(info,question.getContentId());
			
			List<PersonActivityDimensionResult> participationList =  computerQuestionParticipationResult(info,question,dataList);
			List<PersonActivityDimensionResult> achievementList =  computerQuestionAchievementResult(info,question,dataList);
			List<PersonActivityDimensionResult> engagementList =  computerQuestionEngagementResult(info,question,dataList);
			
			// Empty sub-results are skipped; the rest are appended in fixed order: participation,
			// achievement, engagement.
			if(!Util.isEmpty(participationList)) {
				list.addAll(participationList);
			}
			if(!Util.isEmpty(achievementList)) {
				list.addAll(achievementList);
			}
			if(!Util.isEmpty(engagementList)) {
				list.addAll(engagementList);
			}
		}
		return list;
	}

	/**
	 * 计算问答的投入维度
	 * @param info
	 * @param question
	 * @param dataList
	 * @return
	 */
	private List<PersonActivityDimensionResult> computerQuestionParticipationResult(ClassroomInfo info,
			ClassroomActivity question, List<QuestionAnswerData> dataList) {
		List<PersonActivityDimensionResult> result = new ArrayList<PersonActivityDimensionResult>();
		
		// Students without any answer row have no key in this map, so get returns null for them.
		Map<Long, List<QuestionAnswerData>> userAnswerData =  dataList.stream().collect(Collectors.groupingBy(QuestionAnswerData::getUserId));
		// Iterates the class roster, not the answers, so answers from users outside
		// info.getStudentIds() are ignored.
		info.getStudentIds().stream().forEach(studentId->{
			List<QuestionAnswerData> stuDataList = userAnswerData.get(studentId);
			// 1 if the student has at least one answer row, otherwise 0.
			int value = Util.isEmpty(stuDataList)?0:1;
			PersonActivityDimensionResult dimensionResult = PersonDimensionUtil.create(question.getType(),info.getId(),question.getContentId(),DimensionEnum.PARTICIPATION,studentId,value);
			result.add(dimensionResult);
		});
		return result;
	}
	/**
	 * 计算问答的成效维度
	 * @param info
	 * @param question
	 * @param dataList
	 * @return
	 */
	private List<PersonActivityDimensionResult> computerQuestionAchievementResult(ClassroomInfo info,
			ClassroomActivity question, List<QuestionAnswerData> dataList) {
		List<PersonActivityDimensionResult> result = new ArrayList<PersonActivityDimensionResult>();
		
		Map<Long, List<QuestionAnswerData>> userAnswerData =  dataList.stream().collect(Collectors.groupingBy(QuestionAnswerData::getUserId));
		info.getStudentIds().stream().forEach(studentId->{
			// 学生答题数据
			List<QuestionAnswerData> stuDataList = userAnswerData.get(studentId);
			// 正确答题比数
			float value = 0f;
			if(!Util.isEmpty(stuDataList)) {
				// Only the student's first answer row is scored; any further rows for the same
				// student are not read.
				QuestionAnswerData answer = stuDataList.get(0);
				if(!Util.isEmpty(answer)
						&&!Util.isEmpty(answer.getValidityFlagArray())){
					
					// Strips brackets and double quotes from the stored flag list, e.g.
					// ["1","0","1"] becomes 1,0,1.
					String answers = answer.getValidityFlagArray().replace("[","").replace("]","").replaceAll("\"","");
						
						String[] array = answers.split(",");
						if(!Util.isEmpty(array) 
								&& array.length>0 ) {
							int length = array.length;
							int currentNum =0;
							 for (int i = 0; i < array.length; i++) {
								String s = array[i];
								// Only an element equal to "1" counts as correct; any other text
								// counts as incorrect.
								if("1".equals(s)) {
									currentNum+=1;
								}
							}
							 
						// Fraction of correct flags; 1,0,1 gives 2 of 3, about 0.667. The 1.0f
						// factor forces float division.
						value = 1.0f*currentNum/length;
						}
				}
			}
			PersonActivityDimensionResult achievement = PersonDimensionUtil.create(question.getType(),info.getId(),question.getContentId(),DimensionEnum.ACHIEVEMENT,studentId,value);
			result.add(achievement);
		});
		return result;
	}
	private List<PersonActivityDimensionResult> computerQuestionEngagementResult(ClassroomInfo info,
			ClassroomActivity question, List<QuestionAnswerData> dataList) {
		List<PersonActivityDimensionResult> result = new ArrayList<PersonActivityDimensionResult>();
		
		Map<Long, List<QuestionAnswerData>> userAnswerData =  dataList.stream().collect(Collectors.groupingBy(QuestionAnswerData::getUserId));
		info.getStudentIds().stream().forEach(studentId->{
			List<QuestionAnswerData> stuDataList = userAnswerData.get(studentId);
			// Uses the same has-answered test as participation, giving 1f or 0f.
			float value = Util.isEmpty(stuDataList)?0f:1f;
			PersonActivityDimensionResult engagement = PersonDimensionUtil.create(question.getType(),info.getId(),question.getContentId(),DimensionEnum.ENGAGEMENT,studentId,value);
			result.add(engagement);
		});
		return result;
	}

	/**
	 * @param info
	 * @param workId
	 * 计算课中作业的三个维度
	 */
	private List<PersonActivityDimensionResult> computerWorkDimensionResult( ClassroomInfo info, Long workId) {
		List<PersonActivityDimensionResult> list = new ArrayList<PersonActivityDimensionResult>();
		if(!Util.isEmpty(info) 
				&& !Util.isEmpty(workId)) {
			// Work answer rows are fetched once and shared by the three work builders.
			List<WorkAnswerData> dataList = queryStudentTestAnswers(info,workId);
			
			List<PersonActivityDimensionResult> participationList =  computerWorkParticipationResult(info,workId,dataList);
			List<PersonActivityDimensionResult> achievementList =  computerWorkAchievementResult(info,workId,dataList);
			List<PersonActivityDimensionResult> engagementList =  computerWorkEngagementResult(info,workId,dataList);
			
			if(!Util.isEmpty(participationList)) {
				list.addAll(participationList);
			}
			if(!Util.isEmpty(achievementList)) {
				list.addAll(achievementList);
			}
			if(!Util.isEmpty(engagementList)) {
				list.addAll(engagementList);
			}
		}
		return list;
	}

	/**
	 * 计算课中作业的成效维度
	 * @param info
	 * @param workId
	 * @param dataList
	 * @return
	 */
	private List<PersonActivityDimensionResult> computerWorkAchievementResult(ClassroomInfo info, Long workId,
			List<WorkAnswerData> dataList) {
		List<PersonActivityDimensionResult> result = new ArrayList<PersonActivityDimensionResult>();
		
		// 只统计客观题的答题数据
		List<Long> objectiveItemIds = queryTestItemIdForObjectives(workId);
		// Keeps only rows whose item id is an objective item; List.contains makes this a linear
		// scan per row.
		dataList = dataList.stream().filter(data->objectiveItemIds.contains(data.getItemId())).collect(Collectors.toList());
		
		Map<Long, List<WorkAnswerData>> userAnswerData =  dataList.stream().collect(Collectors.groupingBy(WorkAnswerData::getUserId));
		
		info.getStudentIds().stream().forEach(studentId->{
			List<WorkAnswerData> stuDataList = userAnswerData.get(studentId);
			long correctNum = 0;//正确得题题数
			if(!Util.isEmpty(stuDataList)) {
				// Counts the student's objective answer rows whose validity flag equals 1.
				correctNum = stuDataList.stream().filter(answer->answer.getValidityFlag()==1).count();
			}
			
			// Divides by the number of objective items in the work, not by how many were answered:
			// 3 correct of 5 objective items gives 0.6. With no objective items the value is 0,
			// which avoids dividing by zero.
			float value = !Util.isEmpty(objectiveItemIds)?(1.0f*correctNum/objectiveItemIds.size()):0f;
			// Records are typed WORK and keyed by workId, whatever the activity type is elsewhere.
			PersonActivityDimensionResult achievement = PersonDimensionUtil.create(ClassroomLogTypeEnum.WORK,info.getId(),workId,DimensionEnum.ACHIEVEMENT,studentId,value);
			result.add(achievement);
		});
		return result;
	}

	/**
	 * 计算课中作业的投入维度
	 * @param info
	 * @param workId
	 * @param dataList
	 * @return
	 */
	private List<PersonActivityDimensionResult> computerWorkParticipationResult(ClassroomInfo info, Long workId, List<WorkAnswerData> dataList) {
		List<PersonActivityDimensionResult> result = new ArrayList<PersonActivityDimensionResult>();
		
		Map<Long, List<WorkAnswerData>> userAnswerData =  dataList.stream().collect(Collectors.groupingBy(WorkAnswerData::getUserId));
		info.getStudentIds().stream().forEach(studentId->{
			List<WorkAnswerData> stuDataList = userAnswerData.get(studentId);
			// 1 if the student has any answer row for this work, otherwise 0.
			int value = Util.isEmpty(stuDataList)?0:1;
			PersonActivityDimensionResult dimensionResult = PersonDimensionUtil.create(ClassroomLogTypeEnum.WORK,info.getId(),workId,DimensionEnum.PARTICIPATION,studentId,value);
			result.add(dimensionResult);
		});
		return result;
	}

	/**
	 * 计算课中作业的参与度维度
	 * @param info
	 * @param workId
	 * @param dataList
	 * @return
	 */
	private List<PersonActivityDimensionResult> computerWorkEngagementResult(ClassroomInfo info, Long workId, List<WorkAnswerData> dataList) {
		List<PersonActivityDimensionResult> result = new ArrayList<PersonActivityDimensionResult>();
		Map<Long, List<WorkAnswerData>> userAnswerData =  dataList.stream().collect(Collectors.groupingBy(WorkAnswerData::getUserId));
		info.getStudentIds().stream().forEach(studentId->{
			List<WorkAnswerData> stuDataList = userAnswerData.get(studentId);
			// Same has-answered test as participation, stored under the engagement dimension.
			int value = Util.isEmpty(stuDataList)?0:1;
			
			PersonActivityDimensionResult dimensionResult = PersonDimensionUtil.create(ClassroomLogTypeEnum.WORK,info.getId(),workId,DimensionEnum.ENGAGEMENT,studentId,value);
			result.add(dimensionResult);
		});
		return result;
	}
	

	/**
	 * Counts a user's items for the given content, restricted to its objective items.
	 */
	public long queryCurrentItemNums(long userId, long cotentId) {
		
		List<Long> objectiveItemIds = queryTestItemIdForObjectives(cotentId);
		// Without objective items, returns 0 before querying the DAO.
		if(Util.isEmpty(objectiveItemIds)) {
			return 0;
		}
		Long result = prepareContentBaseDao.queryCurrentItemNums(cotentId,objectiveItemIds,userId);
		
		// An empty DAO result is reported as 0.
		return Util.isEmpty(result)?0l:result.longValue();
	}
	
}
