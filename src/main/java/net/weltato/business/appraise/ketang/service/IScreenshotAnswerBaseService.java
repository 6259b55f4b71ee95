package net.weltato.business.appraise.ketang.service;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.ketang.data.ScreenShotAnswerData;

/**
* 描述:教师在课堂上截屏学生答题情况 接口层
*/
public interface IScreenshotAnswerBaseService{
    
    /**
     * 从学生答题情况库中查询当前老师的答题情况
     * @param classroomInfo 课堂信息
     * @param taskId 任务id
     * @return java.util.List<net.weltato.business.appraise.ketang.data.ScreenShotAnswerData>
     */
    List<ScreenShotAnswerData> queryScreenshotAnswers(ClassroomInfo classroomInfo,Long taskId);
    
    /**
     * 通过课堂信息查询截屏答题活动的参与度、专注度、学业表现
     * @param classroomInfo 课堂内容
     * @param activity 课堂活动
     * @return java.util.List<net.weltato.business.appraise.common.entity.PersonActivityDimensionResult>
     */
    List<PersonActivityDimensionResult> queryDimemnsionResult(ClassroomInfo classroomInfo, ClassroomActivity activity);
    
}
