/*
 * Reads a classroom's praise records and turns them into per-student participation, engagement and
 * achievement scores for one activity. queryDimemnsionResult chooses the praise categories from
 * the activity type and fetches the records inside the activity's time span. It then passes them
 * to computerDimemnsionResult, which marks each student 1 or 0 by whether any record names them.
 * The two plain queries pass their arguments straight to PraiseBaseDao.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.util.PersonDimensionUtil;
import net.weltato.business.appraise.ketang.dao.PraiseBaseDao;
import net.weltato.business.appraise.ketang.data.PraiseData;
import net.weltato.business.appraise.ketang.dto.PraiseDto;
import net.weltato.business.appraise.ketang.entity.PraiseEntity;
import net.weltato.business.appraise.ketang.enums.TypeForPraise;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 描述:记录课堂上表扬内容 实现层
*/
@Service
@Transactional
@DataSource("ketang_master")
public class PraiseBaseService extends DtoBaseService<PraiseBaseDao, PraiseEntity,PraiseDto> implements IPraiseBaseService{


    @Autowired
    private PraiseBaseDao praiseBaseDao;


    @Override
    public List<PraiseData> queryPraiseData(ClassroomInfo classroomInfo, Date beginTime, Date endTime, String type){
        // Restricts results to the given window and a single praise category.
        return praiseBaseDao.queryPraiseData(classroomInfo, beginTime, endTime, type);
    }

    @Override
    public List<PraiseData> queryAllPraiseData(ClassroomInfo classroomInfo, String type) {
        return praiseBaseDao.queryAllPraiseData(classroomInfo, type);
    }

    @Override
    public List<PersonActivityDimensionResult> queryDimemnsionResult(ClassroomInfo classroomInfo, ClassroomActivity activity) {
        // Stays null for any activity type not listed below, which ends in an empty result.
        List<PraiseData> praiseDataList = null;
        // Each query window runs from the activity's begin time to its end time.
        switch (activity.getType()){
            case "raceanswer":
                // Race-answer activities count both the taking-part and the answered-correctly
                // categories, so either one marks a student as taking part.
                praiseDataList =  praiseBaseDao.queryPraiseDataByArrayType(classroomInfo, activity.getBeginTime(), activity.getEndTime(),new String[]{TypeForPraise.RESPONDER_PARTICIPATOR.key(),TypeForPraise.RESPONDER_SUCCESS.key()});
                break;
            case "praise":
                praiseDataList = praiseBaseDao.queryPraiseData(classroomInfo, activity.getBeginTime(), activity.getEndTime(),TypeForPraise.PRAISE.key());
                break;
            case "randomize":
                praiseDataList =  praiseBaseDao.queryPraiseData(classroomInfo, activity.getBeginTime(), activity.getEndTime(),TypeForPraise.RANDOM_STUDENT.key());
                break;
            default:
                break;
        }
        return computerDimemnsionResult(classroomInfo, activity, praiseDataList);
    }

    /**
     * 基于信息进行参与度、专注度、学业表现维度的计算
     * @param classroomInfo 课堂信息
     * @param activity 课堂活动
     * @param praiseDataList 表扬数据
     * @return 各学生的维度结果
     */
    private List<PersonActivityDimensionResult> computerDimemnsionResult(ClassroomInfo classroomInfo, ClassroomActivity activity, List<PraiseData> praiseDataList) {
        List<PersonActivityDimensionResult> result = new ArrayList<>();
        // With no praise records the result is empty rather than a list of zeros. This differs
        // from the learning-plan scoring in LogBaseService, which writes zeros for every student.
        if(!Util.isEmpty(praiseDataList)){
            // Grouping by student id lets each class member be checked with one map lookup.
            // Records for ids that are not in the class list are ignored.
            Map<Long,List<PraiseData>>  userPraiseData = praiseDataList.stream().collect(Collectors.groupingBy(PraiseData::getStudentId));
            classroomInfo.getStudentIds().stream().forEach(p->{
                List<PraiseData> stuDataList = userPraiseData.get(p);
                // For example, records for students 5, 5 and 8 in a class of 5, 8 and 9 give 1, 1
                // and 0, and nine results in all. More than one record does not raise the value
                // above 1.
                int ifParty =  Util.isEmpty(stuDataList) ? 0:1;
                PersonActivityDimensionResult participation = PersonDimensionUtil.create(activity.getType(), classroomInfo.getId(), activity.getContentId(), DimensionEnum.PARTICIPATION, p, ifParty);
                PersonActivityDimensionResult engagement = PersonDimensionUtil.create(activity.getType(), classroomInfo.getId(), activity.getContentId(), DimensionEnum.ENGAGEMENT, p, ifParty);
                PersonActivityDimensionResult achievement = PersonDimensionUtil.create(activity.getType(), classroomInfo.getId(), activity.getContentId(), DimensionEnum.ACHIEVEMENT, p, ifParty);
                result.add(participation);
                result.add(engagement);
                result.add(achievement);
            });

        }
        return result;
    }

}
