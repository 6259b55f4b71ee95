package net.weltato.business.appraise.ketang.service;

import java.util.Date;
import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.ketang.data.PraiseData;

/**
* 描述:记录课堂上表扬内容 接口层
*/
public interface IPraiseBaseService{
    
    /**
     * 查询指定课堂上指定分类的具体内容、步骤
     * @param classroomInfo 课堂数据
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param type 表扬的类别
     * @return java.util.List<net.weltato.business.appraise.ketang.data.PraiseData>
     */
    List<PraiseData> queryPraiseData(ClassroomInfo classroomInfo, Date beginTime, Date endTime, String type);
    
    /**
     * 所有课堂上指定分类的具体内容、步骤
     * @param classroomInfo 课堂数据
     * @param type 表扬的类别
     * @return java.util.List<net.weltato.business.appraise.ketang.data.PraiseData>
     */
    List<PraiseData> queryAllPraiseData(ClassroomInfo classroomInfo, String type);
    
    /**
     * 通过课堂信息查询表扬类活动的参与度、专注度、学业表现
     * @param classroomInfo 课堂内容
     * @param activity 课堂活动
     * @return java.util.List<net.weltato.business.appraise.common.entity.PersonActivityDimensionResult>
     */
    List<PersonActivityDimensionResult> queryDimemnsionResult(ClassroomInfo classroomInfo, ClassroomActivity activity);
    
}
