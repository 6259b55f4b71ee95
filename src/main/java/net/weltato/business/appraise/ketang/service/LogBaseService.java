/*
 * Builds the time-ordered activity list of one classroom from log records and scores learning-plan
 * (学案) activities for each student. queryClassroonActivities reads activities through LogBaseDao,
 * merges repeated runs of the same content, then fills in each item's duration. The
 * single-argument form first looks up the classroom to get the teacher's user id. The preview-log
 * query turns enum codes into ids through the operation-type and task-type lookup DAOs before
 * filtering the teacher's logs.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.enums.ClassroomLogTypeEnum;
import net.weltato.business.appraise.common.enums.ClassroomOperateTypeEnum;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.common.util.DurationUtil;
import net.weltato.business.appraise.common.util.PersonDimensionUtil;
import net.weltato.business.appraise.ketang.dao.ClassroomrecordBaseDao;
import net.weltato.business.appraise.ketang.dao.LogBaseDao;
import net.weltato.business.appraise.ketang.dao.LogOpertiontypeBaseDao;
import net.weltato.business.appraise.ketang.dao.LogTasktypeBaseDao;
import net.weltato.business.appraise.ketang.dto.LogDto;
import net.weltato.business.appraise.ketang.entity.LogEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 描述:日志记录 实现层
*/
@Service
@Transactional
@DataSource("ketang_master")
public class LogBaseService extends DtoBaseService<LogBaseDao, LogEntity,LogDto> implements ILogBaseService{


    @Autowired
    private LogBaseDao logBaseDao;

    /**
     * Used only by queryTeacherLogsForQuestionPreview, to turn the PREVIEW operation code into its
     * id.
     */
    @Autowired
    private LogOpertiontypeBaseDao logOpertiontypeBaseDao;

    @Autowired
    private LogTasktypeBaseDao logTasktypeBaseDao;

    @Autowired
    private ClassroomrecordBaseDao classroomrecordBaseDao;

    @Override
    public List<ClassroomActivity> queryClassroonActivities(BaseForm param) {
        // The user id comes from the classroom record, not from the form, and is passed on to the
        // DAO query.
        ClassroomInfo classroomInfo = classroomrecordBaseDao.queryClassInfo(param);
        return queryClassroonActivities(param, Long.valueOf(classroomInfo.getUserId()));
    }


    /**
     * 按照课堂的时间(开始时间从早到晚排序)顺序进行排列
     * @param param 参数
     * @param userId 教师id
     * @return 课堂活动列表
     */
    public List<ClassroomActivity> queryClassroonActivities(BaseForm param, Long userId) {
        // Merging runs before the empty check because mergeRepeatActivity already turns a null or
        // empty result into an empty list. Durations are computed after merging, so a merged
        // item's duration covers its widened time span.
        List<ClassroomActivity> list = logBaseDao.queryClassroomActivities(param, userId);
        list = mergeRepeatActivity(list);
        if(Util.isEmpty(list)){
            return list;
        }
        computeActivityDuration(list);
        return list;
    }

    // 同一类型下相同contentId的多次活动合并为一条
    private List<ClassroomActivity> mergeRepeatActivity(List<ClassroomActivity> list) {
        // For null or empty input the shared immutable empty list is returned, so callers must not
        // add to it.
        if(Util.isEmpty(list)){
            return Collections.EMPTY_LIST;
        }
        // Activities with contentId 0 are never merged and go straight to the result. Only
        // contentId above zero is grouped below.
        List<ClassroomActivity> finalList  = list.stream().filter(p->p.getContentId()==0).collect(Collectors.toList());

        // Grouping is by type first and then by contentId, so the same contentId under two types
        // stays as two activities.
        Map<String,List<ClassroomActivity>> typeMap  = list.stream().filter(p->p.getContentId()>0).collect(Collectors.groupingBy(p->p.getType()));
        typeMap.entrySet().stream().forEach(map->{
            List<ClassroomActivity> ls = map.getValue();
            if(!Util.isEmpty(ls)){
                ls.stream().collect(Collectors.groupingBy(p->p.getContentId())).entrySet().forEach(p->{
                    List<ClassroomActivity> pls = p.getValue();
                    if(1 == pls.size()){
                        finalList.add(pls.get(0));
                    }else {
                        // Runs are ordered by begin time, and the earliest is kept with its end
                        // time taken from the last run. For example, runs 09:00–09:05 and
                        // 09:20–09:25 of contentId 7 become one 09:00–09:25 item; the kept object
                        // is changed in place.
                        pls.sort(Comparator.comparing(ClassroomActivity::getBeginTime));
                        //取课堂活动中的第一个，修改其结束时间
                        ClassroomActivity target =  pls.get(0);
                        target.setEndTime(pls.get(pls.size() -1).getEndTime());
                        finalList.add(target);
                    }
                });
            }
        });
        // Grouping loses the original order, so the combined list is sorted again by begin time.
        return finalList.stream().sorted(Comparator.comparing(p->p.getBeginTime())).collect(Collectors.toList());
    }

    @Override
    public List<PersonActivityDimensionResult> queryResXueanFileDimemnsionResult(ClassroomInfo classroomInfo, ClassroomActivity activity) {
        List<PersonActivityDimensionResult> result = new ArrayList<>();
        List<LogEntity>  teacherLogs = logBaseDao.queryTeacherLogs(classroomInfo.getId(), activity, classroomInfo.getUserId());
        // 教师有相关日志时，所有学生记为参与
        int ifParty = Util.isEmpty(teacherLogs) ? 0 :1;
        // Each student gets three results (participation, engagement, achievement), all with the
        // same 0/1 value. A class of 30 students gives 90 entries.
        classroomInfo.getStudentIds().stream().forEach(p->{
            PersonActivityDimensionResult participation = PersonDimensionUtil.create(activity.getType(), classroomInfo.getId(), activity.getContentId(), DimensionEnum.PARTICIPATION, p, ifParty);
            PersonActivityDimensionResult engagement = PersonDimensionUtil.create(activity.getType(), classroomInfo.getId(), activity.getContentId(), DimensionEnum.ENGAGEMENT, p, ifParty);
            PersonActivityDimensionResult achievement = PersonDimensionUtil.create(activity.getType(), classroomInfo.getId(), activity.getContentId(), DimensionEnum.ACHIEVEMENT, p, ifParty);
            result.add(participation);
            result.add(engagement);
            result.add(achievement);
        });
        return result;
    }

    private void computeActivityDuration(List<ClassroomActivity> list) {
        if(!list.isEmpty()) {
            // Each element writes only its own duration, so the parallel pass shares no writes
            // between items.
            list.parallelStream().forEach(p -> {
                p.setDuration(DurationUtil.getDuration(p.getBeginTime(), p.getEndTime()));
            });
        }
    }

    /**
     * Returns this teacher's logs in the classroom whose operation type is PREVIEW and whose task
     * type is a work-item answer, cut-screenshot answer or full-screenshot answer. The four
     * code-to-id lookups run again on every call.
     */
    public List<LogEntity> queryTeacherLogsForQuestionPreview(ClassroomInfo classroomInfo) {
        if(Util.isEmpty(classroomInfo)){
            return Collections.EMPTY_LIST;
        }
        Long operTypeId = logOpertiontypeBaseDao.getIdByCode(ClassroomOperateTypeEnum.PREVIEW.key());
        Long[] logTypeIds = new Long[]{logTasktypeBaseDao.getIdByCode(ClassroomLogTypeEnum.WORKITEMANSWER.key()),
                logTasktypeBaseDao.getIdByCode(ClassroomLogTypeEnum.CUTSCREENSHOTANSWER.key()),
                logTasktypeBaseDao.getIdByCode(ClassroomLogTypeEnum.FULLSCREENSHOTANSWER.key())};
        return logBaseDao.queryTeacherSpecifyLogs(classroomInfo.getId(), classroomInfo.getUserId(), logTypeIds, operTypeId);

    }
}
