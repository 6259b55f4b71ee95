/*
 * Turns a time range's work grades and knowledge-ability summaries into flat, enriched message
 * records. Each query fetches a page of raw rows through the matching-result or accuracy-summary
 * service. For every row it looks up the release task to attach task id and release time, and
 * resolves the student's name through a Redis-cached user lookup. Knowledge rows also read the
 * exercise record and take a class id from the student's classes or the release record. The
 * yesterday methods only build the range and delegate.
 */
package net.weltato.learning.analyze.service;

import com.we.base.common.enums.WorkTypeEnum;
import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.dto.ReleaseTaskInfoData;
import com.we.base.release.enums.ReceiverTypeEnum;
import com.we.base.release.service.ReleaseBaseService;
import com.we.base.release.service.ReleaseTaskBaseService;
import com.we.base.user.dto.UserDto;
import com.we.base.user.service.IUserBaseService;
import com.we.biz.user.service.IUserClassService;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.redis.IRedisDao;
import com.we.core.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import net.weltato.business.matching.dto.ExerciseDto;
import net.weltato.business.matching.dto.MatchingReusltData;
import net.weltato.business.matching.service.ExerciseBaseService;
import net.weltato.business.matching.service.MatchingeResultBaseService;
import net.weltato.integration.entity.AccuracySummaryEntity;
import net.weltato.integration.service.AccuracySummaryBaseService;
import net.weltato.learing.analyze.constant.LearningAnalyzeConstant;
import net.weltato.learing.analyze.message.KnowledgeAbilityData;
import net.weltato.learing.analyze.message.WorkGradeData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * <p>Title: WorkAnalyzeBizService</p>
 *
 */
@Service
public class WorkAnalyzeBizService {

    @Autowired
    private ExerciseBaseService exerciseBaseService;
    @Autowired
    private AccuracySummaryBaseService accuracySummaryBaseService;
    @Autowired
    private MatchingeResultBaseService matchingeResultBaseService;
    @Autowired
    private ReleaseTaskBaseService releaseTaskBaseService;
    @Autowired
    private ReleaseBaseService releaseBaseService;
    @Autowired
    private IUserBaseService userBaseService;
    @Autowired
    private IUserClassService userClassService;
    @Autowired
    private IRedisDao redisDao;


    /**
     * 获取昨天的的成绩
     *
     * @param page
     * @return
     */
    public Page<WorkGradeData> queryYesterdayWorkGrade(Page page) {
        // Yesterday is taken in the JVM's default time zone; formatting it as a date and appending
        // fixed times gives a whole-day range, e.g. day D yields 'D 00:00:00' to 'D 23:59:59'.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        String day = DateUtil.format(calendar, "yyyy-MM-dd");
        String beginTime = day.concat(" 00:00:00");
        String endTime = day.concat(" 23:59:59");
        return queryWorkGradeByUpdateRange(beginTime, endTime, page);
    }

    /**
     * 获取昨天的的知识点能力
     *
     * @param page
     * @return
     */
    public Page<KnowledgeAbilityData> queryYesterdayKnowledgeAbilityMethod(Page page) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        String day = DateUtil.format(calendar, "yyyy-MM-dd");
        String beginTime = day.concat(" 00:00:00");
        String endTime = day.concat(" 23:59:59");
        return queryKnowledgeAbilityMethodByUpdateRange(beginTime, endTime, page);
    }

    /**
     * 根据日期获取知识点能力
     *
     * @param beginTime
     * @param endTime
     * @return
     */
    public Page<KnowledgeAbilityData> queryKnowledgeAbilityMethodByUpdateRange(String beginTime, String endTime, Page page) {
        //这个结果需要平级的返回值
        List<KnowledgeAbilityData> result = new ArrayList<>();
        // The caller's Page is replaced by the one the summary service returns. Its list holds
        // summary entities until it is overwritten with the flattened result, so the returned page
        // can hold more records than the page size when a student is in several classes.
        page = accuracySummaryBaseService.queryByUpdateRange(beginTime, endTime, page);
        if (!Util.isEmpty(page) && !Util.isEmpty(page.getList())) {
            Iterator<AccuracySummaryEntity> iterator = page.getList().iterator();
            while (iterator.hasNext()) {
                AccuracySummaryEntity entity = iterator.next();
                // The exercise record supplies the subject, term, work id and work type that
                // decide how the rest of this record is built.
                ExerciseDto exerciseDto = exerciseBaseService.get(entity.getExerciseId());
                KnowledgeAbilityData knowledgeAbilityData = new KnowledgeAbilityData();
                knowledgeAbilityData.setExerciseId(exerciseDto.getId());
                knowledgeAbilityData.setJson(entity.getResultJson());
                knowledgeAbilityData.setSubjectId(exerciseDto.getSubjectId());
                knowledgeAbilityData.setTermId(exerciseDto.getTermId());
                knowledgeAbilityData.setWorkId(exerciseDto.getWorkId());
                knowledgeAbilityData.setUserName(getUserName(entity.getStudentId()));
                knowledgeAbilityData.setUserId(entity.getStudentId());
                // Small exercises take their time from the exercise itself and emit one record per
                // class of the student, e.g. classes 3 and 7 yield two clones differing only in
                // classId; with no classes, one record without a class id is added.
                if (exerciseDto.getWorkType() == WorkTypeEnum.SMALL_EXERCISES.intKey()) {
                    //小练习题
                    knowledgeAbilityData.setCreateTime(exerciseDto.getCreateTime().getTime());
                    //获取classIds
                    long[] classIds = getUserClassIds(entity.getStudentId());
                    if (!Util.isEmpty(classIds)) {
                        for (long classId : classIds) {
                            KnowledgeAbilityData data = knowledgeAbilityData.clone();
                            data.setClassId(classId);
                            result.add(data);
                        }
                    } else {
                        result.add(knowledgeAbilityData);
                    }
                } else {
                    //获取发布信息
                    ReleaseTaskInfoData releaseInfo = releaseTaskBaseService.queryReleaseTask(exerciseDto.getWorkId(), exerciseDto.getWorkType(), entity.getStudentId(), entity.getCreateTime());
                    if (!Util.isEmpty(releaseInfo)) {
                        knowledgeAbilityData.setCreateTime(releaseInfo.getReleaseTime().getTime());
                        knowledgeAbilityData.setTaskId(releaseInfo.getTaskId());
                        //获取classId
                        ReleaseDto releaseDto = releaseBaseService.get(releaseInfo.getReleaseId());
                        if (!Util.isEmpty(releaseDto)) {
                            if (ReceiverTypeEnum.CLASS.intKey() == releaseDto.getReceiverType()) {
                                knowledgeAbilityData.setClassId(releaseDto.getReceiverId());
                            } else {
                                //接收者不是班级时，班级id取自extend1
                                String extend1 = releaseDto.getExtend1();
                                if (!Util.isEmpty(extend1)) {
                                    // A failed parse leaves classId at 0, which the positive check
                                    // treats as no class, e.g. extend1 'abc' or '0' sets nothing.
                                    long classId = 0L;
                                    try {
                                        classId = Long.parseLong(extend1);
                                    } catch (Exception e) {

                                    }
                                    if (classId > 0)
                                        knowledgeAbilityData.setClassId(classId);
                                }
                            }
                        }
                    }
                    result.add(knowledgeAbilityData);
                }
            }
        }
        // The list now holds KnowledgeAbilityData instead of summary entities; when the query
        // found nothing, it becomes an empty list.
        page.setList(result);
        return page;
    }

    /**
     * 获取成绩
     *
     * @param beginTime
     * @param endTime
     * @return
     */
    public Page<WorkGradeData> queryWorkGradeByUpdateRange(String beginTime, String endTime, Page page) {
        // Grade rows are enriched in place and converted only afterwards, so the conversion sees
        // the task id, release time and user name set below.
        page = matchingeResultBaseService.queryWorkGradeByUpdateRange(beginTime, endTime, page);
        if (!Util.isEmpty(page) && !Util.isEmpty(page.getList())) {
            Iterator<MatchingReusltData> iterator = page.getList().iterator();
            while (iterator.hasNext()) {
                MatchingReusltData data = iterator.next();
                // This lookup uses the answer time; when none is found, the row keeps the task id
                // and create time the query returned.
                ReleaseTaskInfoData releaseinfo = releaseTaskBaseService.queryReleaseTask(data.getWorkId(), data.getWorkType(),
                        data.getUserId(), data.getAnswerTime());
                if (!Util.isEmpty(releaseinfo)) {
                    data.setTaskId(releaseinfo.getTaskId());
                    data.setCreateTime(releaseinfo.getReleaseTime().getTime());
                }
                data.setUserName(getUserName(data.getUserId()));
            }
            // Runs only for a non-empty page; an empty page is returned with its list untouched.
            page.setList(BeanTransferUtil.toList(page.getList(), WorkGradeData.class));
        }
        return page;
    }

    private long[] getUserClassIds(long userId) {
        return userClassService.getClassId(userId);
    }

    /**
     * Names are cached in Redis under the userInfo group; a hit skips the user service.
     */
    private String getUserName(long userId) {
        String key = LearningAnalyzeConstant.createUserNameKey(userId);
        String name = RedisUtil.get(redisDao, "userInfo", key);
        if (!Util.isEmpty(name)) return name;
        UserDto userDto = userBaseService.get(userId);
        // Unknown users yield an empty name and nothing is cached, so every later call for them
        // queries the user service again; an empty cached name also counts as a miss.
        if (Util.isEmpty(userDto)) return "";
        RedisUtil.set(redisDao, "userInfo", key, userDto.getName());
        // The 3600 expiry bounds how long a renamed user's old name is served from the cache.
        RedisUtil.expire(redisDao, "userInfo", key, 3600);
        return userDto.getName();
    }

}
