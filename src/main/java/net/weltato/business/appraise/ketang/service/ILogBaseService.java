package net.weltato.business.appraise.ketang.service;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.params.BaseForm;

/**
* 描述:日志记录 接口层
*/
public interface ILogBaseService{
    
    /**
     * 通过课堂id查询活动类型 contentId有值表示特定的一次应用
     * @param param 参数
     * @return java.util.List<net.weltato.business.appraise.common.entity.ClassroomActivity>
     */
    List<ClassroomActivity> queryClassroonActivities(BaseForm param);
    
    /**
     * 通过课堂信息查询学案的参与度、专注度、学业表现
     * @param classroomInfo 课堂内容
     * @param activity 课堂活动
     * @return java.util.List<net.weltato.business.appraise.common.entity.PersonActivityDimensionResult>
     */
    List<PersonActivityDimensionResult> queryResXueanFileDimemnsionResult(ClassroomInfo classroomInfo, ClassroomActivity activity);
    
}
