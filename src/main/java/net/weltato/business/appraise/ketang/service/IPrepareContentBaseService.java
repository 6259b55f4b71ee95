package net.weltato.business.appraise.ketang.service;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.ketang.data.QuestionAnswerData;
import net.weltato.business.appraise.ketang.data.WorkAnswerData;

/**
* 描述:备课内容 接口层
*/
public interface IPrepareContentBaseService{
    
    /**
     * 备课信息的活动版本
     * @param classroomInfo 课堂相关信息
     * @return java.util.List<net.weltato.business.appraise.common.entity.ClassroomActivity>
     */
    List<ClassroomActivity> queryContentAsActivity(ClassroomInfo classroomInfo);
    
    /**
     * 查询知识点对应的试题id，用于评价维度的计算
     * @param objectivesId 知识点id
     * @return 试题id列表
     */
    List<Long> queryTestItemIdForObjectives(Long objectivesId);
    
    /**
     * 查询备课中作业类型中学生做的所有答案
     * @param classroomInfo 课堂内容
     * @param contentId 备课contentId
     * @return java.util.List<net.weltato.business.appraise.ketang.data.WorkAnswerData>
     */
    List<WorkAnswerData> queryStudentTestAnswers(ClassroomInfo classroomInfo, Long contentId);
    
    /**
     * 查询备课中问答类型中学生做的所有笔记答案
     * @param classroomInfo 课堂内容
     * @param objectiveId 知识点id
     * @return java.util.List<net.weltato.business.appraise.ketang.data.QuestionAnswerData>
     */
    List<QuestionAnswerData> queryStudentAnswersForQuestion(ClassroomInfo classroomInfo, Long objectiveId);
    
    /**
     * 查询备课中作业类型中学生做的所有答案，并计算学业表现维度
     * @param classroomInfo 课堂内容
     * @param contentId 作业contentId
     * @return java.util.List<net.weltato.business.appraise.common.entity.PersonActivityDimensionResult>
     */
    List<PersonActivityDimensionResult> queryWorkDimensionResult(ClassroomInfo classroomInfo, Long contentId);
    
    /**
     * 问答活动维度计算
     * @param classroomInfo 课堂信息
     * @param activity 课堂活动
     * @return java.util.List<net.weltato.business.appraise.common.entity.PersonActivityDimensionResult>
     */
    List<PersonActivityDimensionResult> queryQuestionDimensionResult(ClassroomInfo classroomInfo, ClassroomActivity activity);
    
}
