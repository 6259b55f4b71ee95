/*
 * Computes and caches classroom appraisal results for one recorded lesson, identified by its
 * classroom record id. queryClassroonActivities is the hub: it loads the lesson's activities,
 * scores every student in every activity, then writes per-student activity statistics and
 * per-student participation, engagement and achievement scores to Redis before caching the
 * activity list itself. Most public methods call it first for that side effect and then read those
 * Redis entries back to build rankings, level distributions, personal views and interaction
 * details. Class-level scores are averaged over other classroom records of a school or district
 * for comparison. All shared state lives in Redis through redisDao, under keys built by CacheKey
 * from the record id.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.common.exception.impl.ParamException;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.redis.RedisDao;
import com.we.core.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.constant.CacheKey;
import net.weltato.business.appraise.common.constant.LevelScore;
import net.weltato.business.appraise.common.constant.TipConstant;
import net.weltato.business.appraise.common.entity.ActivityDimensionResult;
import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.DimensionBaseResult;
import net.weltato.business.appraise.common.entity.DimensionResult;
import net.weltato.business.appraise.common.entity.InteractionInfo;
import net.weltato.business.appraise.common.entity.LevelResult;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.entity.PersonActivityStatis;
import net.weltato.business.appraise.common.entity.PersonDimensionResult;
import net.weltato.business.appraise.common.entity.PersonFlowers;
import net.weltato.business.appraise.common.entity.StuToStuEngagement;
import net.weltato.business.appraise.common.entity.StudentInteractionRate;
import net.weltato.business.appraise.common.entity.TeacherToStuEngagement;
import net.weltato.business.appraise.common.entity.UserInfo;
import net.weltato.business.appraise.common.entity.UserInteractionDetail;
import net.weltato.business.appraise.common.enums.ClassroomLogTypeEnum;
import net.weltato.business.appraise.common.enums.ComparativeTypeEnum;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.exception.ClassroomActivityEmptyException;
import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.common.params.ComparativeForm;
import net.weltato.business.appraise.common.params.PersonalForm;
import net.weltato.business.appraise.common.params.SchoolForm;
import net.weltato.business.appraise.common.util.AppraiseCacheUtil;
import net.weltato.business.appraise.common.util.ScoreUtil;
import net.weltato.business.appraise.discussion.service.DiscussionService;
import net.weltato.business.appraise.ketang.Util.ComputerHandler;
import net.weltato.business.appraise.ketang.dto.ComparativeAnalysisDto;
import net.weltato.business.appraise.ketang.dto.IntegralAnalysisDto;
import net.weltato.business.appraise.ketang.entity.LogEntity;
import net.weltato.learing.analyze.message.DimensionResultData;
import net.weltato.learing.analyze.message.StudentDimensionResultData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no mutable fields of its own; every intermediate and final result is kept in Redis, so
 * repeated calls for the same classroom record mostly read cached JSON instead of recomputing.
 */
@Service
public class AppraiseFrontService {

    /**
     * Supplies class info, user info lookups, the classroom record ids of an area and time-range
     * paging.
     */
    @Autowired
    ClassroomrecordBaseService classroomrecordBaseService;

    /**
     * Loads the raw activity list, the resource, xuean and file activity results, and the
     * teacher's question preview logs.
     */
    @Autowired
    LogBaseService logBaseService;

    /**
     * Scores screenshot activities and counts their objective items for the topic total.
     */
    @Autowired
    ScreenshotAnswerBaseService screenshotAnswerBaseService;

    @Autowired
    LessionPrepareBaseService lessionPrepareBaseService;


    /**
     * Scores praise, race-answer and randomize activities.
     */
    @Autowired
    PraiseBaseService praiseBaseService;



    /**
     * Scores test, work, matching and fill-blank activities and answers the item-count queries
     * used for topic totals.
     */
    @Autowired
    PrepareContentBaseService prepareContentBaseService;

    /**
     * Supplies discussion results, flower counts, student-to-student and teacher-to-student
     * engagement, and group participation for panel discussions.
     */
    @Autowired
    DiscussionService discussionService;

    /**
     * Every cache read and write in this service goes through this connection.
     */
    @Autowired
    RedisDao redisDao;

    /***
     *  1\根据课堂记录,查询课堂基本信息,班级的id
     *
     *
     *
     * @param form
     * @return
     */

    public ClassroomInfo queryClassInfo(BaseForm form){

        // Cache-aside lookup keyed by the classroom record id; the database is hit only when Redis
        // has no usable entry.
        String key = CacheKey.getClassroomInfoKey(form.getClassroomRecordId());

        ClassroomInfo info = AppraiseCacheUtil.getCacheObject(key, ClassroomInfo.class, redisDao);

        // Util.isEmpty decides whether the cached object counts as a hit, so an absent key and an
        // empty object both fall through to the database.
        if(!Util.isEmpty(info)){
            return info;
        }

        info = classroomrecordBaseService.queryClassInfo(form);

        // No expiry argument is passed here, unlike the one-hour entries written for per-activity
        // results and student-to-student engagement.
        AppraiseCacheUtil.setCache(key,info,redisDao);

        return info;
    }



    /***
     * 1\课堂活动
     *  2/学生参与度
     *   3/学生成就:听课成就这个，每个学生都不一样
     *   4/学生投入度  包括与老师交互课堂的，包括与同学交互的
     *
     * @param form
     * @return
     */
    public List<ClassroomActivity> queryClassroonActivities(BaseForm form){
        try {
            // Runs before the cache read, so a caller arriving while another computation for the
            // same record is in progress waits for it, as the exception message below describes,
            // and then normally finds the list already cached.
            CacheKey.sleepForQuerying(form, redisDao);
        } catch (InterruptedException e) {
            throw new ParamException("等待其他线程查询活动时，出现异常！！！");
        }
        String key = CacheKey.getClassroomActivitiesKey(form.getClassroomRecordId());

        // On a cache hit the derived per-student entries are not rebuilt; callers that read them
        // rely on their having been written during the first computation.
        List<ClassroomActivity> list  = AppraiseCacheUtil.getCacheObjectList(key, ClassroomActivity.class, redisDao);

        if(!Util.isEmpty(list)){
            return list;
        }

        // The class info provides the teacher's user id for the loader and the student ids that
        // every later per-student step iterates over.
        ClassroomInfo info =  queryClassInfo(form);

        // The classroom is registered before the computation starts. It is removed after the
        // result is cached, when the activity list is empty, and when the loader throws
        // ClassroomActivityEmptyException, which is rethrown to the caller.
        CacheKey.addToActivityQueryList(redisDao,form.getClassroomRecordId());


        try {
            // The teacher's user id is handed to the loader as a Long.
            list = logBaseService.queryClassroonActivities(form,Long.valueOf(info.getUserId()));
        }catch (ClassroomActivityEmptyException e){
            CacheKey.removeFromActivityQueryList(redisDao,form.getClassroomRecordId());
            throw e;
        }
        // An empty activity list is neither cached nor followed by the per-student steps, so the
        // next call loads it again.
        if(Util.isEmpty(list)){
            CacheKey.removeFromActivityQueryList(redisDao,form.getClassroomRecordId());
            return Collections.EMPTY_LIST;
        }

        //查询每一个课堂活动每一个人的成绩
        List<PersonActivityDimensionResult> activityDimensionResultList = queryActivitiesDimensionResult(info,list);

        //修改课堂活动的参与人数
        updateActivityParticipants(info,list,activityDimensionResultList);

        //存缓存,这是学生每一个活动的统计结果
        computerPersonActivities(info,list,activityDimensionResultList);

        //个人维度的计算
        computerPersonDimension(info,list,activityDimensionResultList);


        // The list is cached only after the per-student results, participant counts, activity
        // statistics and dimension scores are done, so the stuNum values it carries already
        // include the participation counts added by updateActivityParticipants.
        AppraiseCacheUtil.setCache(key,list,redisDao);

        // Deregistering after the cache write means a waiting caller can only resume once the list
        // it needs is present.
        CacheKey.removeFromActivityQueryList(redisDao,form.getClassroomRecordId());

        return  list;

    }


    //排序
    public List<UserInfo> queryAchievementTop(BaseForm form){
        // The final ranking has its own cache entry, so later calls skip both the activity
        // computation and the sort.
        String topKey = CacheKey.getAchievementTopKey(form.getClassroomRecordId());

        List<UserInfo> result = AppraiseCacheUtil.getCacheObjectList(topKey, UserInfo.class, redisDao);
        if(!Util.isEmpty(result)){
            return result;
        }
        // Called only so that the per-student dimension cache read next has been filled.
        queryClassroonActivities(form);

        String key = CacheKey.getAllPersonDimensionResult(form.getClassroomRecordId());

        List<PersonDimensionResult> personDimensionResults = AppraiseCacheUtil.getCacheObjectList(key, PersonDimensionResult.class, redisDao);

        if(!Util.isEmpty(personDimensionResults)){
           // Each student's entries are grouped so the comparator can reach that student's
           // achievement, participation and engagement scores together.
           Map<Long, List<PersonDimensionResult>> personList = personDimensionResults.stream().collect(Collectors.groupingBy(p->p.getUserId()));

           if(!Util.isEmpty(personList)){
               // Orders students by achievement, then participation, then engagement, each
               // compared by the first entry of that dimension; a student missing a dimension
               // compares lower, and reversed() puts the highest first. Example: A and B both have
               // achievement 80, A participation 50 and B 70, so the participation step returns
               // negative for A versus B and after reversal B is listed first.
               List<Long> sortIds =    personList.entrySet().stream().sorted(new Comparator<Map.Entry<Long, List<PersonDimensionResult>>>() {
                    @Override
                    public int compare(Map.Entry<Long, List<PersonDimensionResult>> o1, Map.Entry<Long, List<PersonDimensionResult>> o2) {
                        Map<String, List<PersonDimensionResult>> dimensionResult1 =  o1.getValue().stream().collect(Collectors.groupingBy(p->p.getDimensionKey()));

                        Map<String, List<PersonDimensionResult>> dimensionResult2 =  o2.getValue().stream().collect(Collectors.groupingBy(p->p.getDimensionKey()));

                        List<PersonDimensionResult> leftA =  dimensionResult1.get(DimensionEnum.ACHIEVEMENT.key());

                        List<PersonDimensionResult> rigthA =  dimensionResult2.get(DimensionEnum.ACHIEVEMENT.key());

                        List<PersonDimensionResult> leftP =  dimensionResult1.get(DimensionEnum.PARTICIPATION.key());

                        List<PersonDimensionResult> rigthP =  dimensionResult2.get(DimensionEnum.PARTICIPATION.key());

                        List<PersonDimensionResult> leftE =  dimensionResult1.get(DimensionEnum.ENGAGEMENT.key());

                        List<PersonDimensionResult> rigthE =  dimensionResult2.get(DimensionEnum.ENGAGEMENT.key());


                        if(Util.isEmpty(leftA)){
                            return -1;
                        }

                        if(Util.isEmpty(rigthA)){
                            return 1;
                        }


                        // Only the first entry of each dimension list is consulted;
                        // computerPersonDimension writes one entry per dimension per student.
                        if(leftA.get(0).getScore() != rigthA.get(0).getScore()){  //如果左边成就多，对排序便有好处
                            return Double.compare(leftA.get(0).getScore(),rigthA.get(0).getScore());
                        }




                        if(Util.isEmpty(leftP)){
                            return -1;
                        }

                        if(Util.isEmpty(rigthP)){
                            return 1;
                        }


                        if(leftP.get(0).getScore()  != rigthP.get(0).getScore()){  //如果左边参与度多，对排序便有好处
                            return Double.compare(leftP.get(0).getScore(), rigthP.get(0).getScore());
                        }


                        if(Util.isEmpty(leftE)){
                            return -1;
                        }

                        if(Util.isEmpty(rigthE)){
                            return 1;
                        }


                        return Double.compare(leftE.get(0).getScore(), rigthE.get(0).getScore());
                    }
                }.reversed())
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());

               // Only the user id is filled in each UserInfo; names are not looked up for this
               // ranking.
               List<UserInfo> finalResult = new ArrayList<>();

                sortIds.stream().forEach(p->{
                    UserInfo info = new UserInfo();
                    info.setUserId(p);
                    finalResult.add(info);
                });

               // Only a non-empty ranking reaches this write; the empty paths below return without
               // caching.
               AppraiseCacheUtil.setCache(topKey,finalResult,redisDao);

               return finalResult;


           }



        }
        return Collections.emptyList();

    }

    //个人各个维度的结果
    public List<PersonDimensionResult>  queryPersonalAnalysis(PersonalForm form){

        // Ensures the per-student dimension cache exists before it is read.
        queryClassroonActivities(form);

        String key = CacheKey.getAllPersonDimensionResult(form.getClassroomRecordId());

        List<PersonDimensionResult> personDimensionResults = AppraiseCacheUtil.getCacheObjectList(key, PersonDimensionResult.class, redisDao);

        if(!Util.isEmpty(personDimensionResults)){

           // Keeps the entries of the requested student, compared by long value because the two
           // ids may be boxed.
           personDimensionResults = personDimensionResults.stream().filter(p->p.getUserId().longValue() == form.getStudentId().longValue()).collect(Collectors.toList());
            return personDimensionResults;
        }

        return Collections.emptyList();



    }

    //计算个人活动统计结果
    private void computerPersonActivities(ClassroomInfo info, List<ClassroomActivity> list, List<PersonActivityDimensionResult> activityDimensionResultList) {
        if(Util.isEmpty(activityDimensionResultList) || Util.isEmpty(info) || Util.isEmpty(info.getStudentIds())){
            return;
        }

        // Synchronized because the parallel per-student loop below adds to it from several
        // threads.
        List<PersonActivityStatis> targetList = Collections.synchronizedList(new ArrayList<>());

        // Only participation and engagement entries with a positive score count as the student
        // having taken part or interacted; achievement entries are all kept, including zero
        // scores, for the exact-score counts further down.
        List<PersonActivityDimensionResult> participationList = activityDimensionResultList.stream().filter(p->DimensionEnum.PARTICIPATION.key().equals(p.getDimensionKey())).filter(p->p.getScore()>0).collect(Collectors.toList());

        List<PersonActivityDimensionResult> engagementList = activityDimensionResultList.stream().filter(p->DimensionEnum.ENGAGEMENT.key().equals(p.getDimensionKey())).filter(p->p.getScore()>0).collect(Collectors.toList());

        List<PersonActivityDimensionResult> achievementList = activityDimensionResultList.stream().filter(p->DimensionEnum.ACHIEVEMENT.key().equals(p.getDimensionKey())).collect(Collectors.toList());

        Map<Long, List<PersonActivityDimensionResult>> stuActivityParticipation = participationList.stream().collect(Collectors.groupingBy(p->p.getUserId()));


        Map<Long, List<PersonActivityDimensionResult>> stuActivityEngagement = engagementList.stream().collect(Collectors.groupingBy(p->p.getUserId()));

        // activitySum and topicSum describe the whole lesson and are written unchanged into every
        // student's statistics.
        long activitySum = list.size();

        long topicSum = getWorkTotalItemNums(list);//试题总数

        List<ClassroomActivity> discussList = ComputerHandler.getClassroomActivitiesForDiscuss(list);

        List<PersonFlowers>  personFlowers = null;

        List<StuToStuEngagement> stuToStuEngagements = null;

        // Flowers and student-to-student engagement exist only for discussion activities; without
        // any, both stay null and each student's flower and student-interaction counts remain
        // zero.
        if(!Util.isEmpty(discussList)){
             personFlowers = discussionService.personFlowers(discussList,info);

             stuToStuEngagements = discussionService.stuToStuEngagements(discussList,info);
        }

        // Effectively final copies so the lambda below can read the values assigned inside the if.
        List<PersonFlowers> finalPersonFlowers = personFlowers;

        List<StuToStuEngagement> finalStuToStuEngagements = stuToStuEngagements;

        // Students are processed in parallel; each iteration only reads the shared maps and lists
        // and appends one record to the synchronized target list.
        info.getStudentIds().parallelStream().forEach(stuId->{

            List<PersonActivityDimensionResult> stuList = stuActivityParticipation.get(stuId);  //这个学生做过的活动

            List<PersonActivityDimensionResult> stuEngagementList = stuActivityEngagement.get(stuId);


            // Counts entries rather than distinct activities: each positive participation entry of
            // this student adds one.
            long activityNum = Util.isEmpty(stuList)?0: stuList.size();


            // Counts positive engagement entries, not their durations, as the number of
            // interactions with the teacher.
            long teacherInteractionTime = Util.isEmpty(stuEngagementList)?0: stuEngagementList.size();  //与老师的互动


            long praiseTime = 0;

            long responderTime = 0;  //抢答

            long topicNum  = 0; //答对的题数

            long studentInteractionTime = 0;

            long flowerTime = 0;

            if(!Util.isEmpty(finalPersonFlowers)){

               // Only the first flowers record matching the student is used.
               PersonFlowers currentFlowers =  finalPersonFlowers.stream().filter(f->f.getStudentId()==stuId.longValue()).findFirst().orElse(null);
               if(!Util.isEmpty(currentFlowers)){
                   flowerTime = currentFlowers.getFlowerNum(); //鲜花数
               }
            }


            if(!Util.isEmpty(finalStuToStuEngagements)){
                // Sums the interaction counts of every record in which this student is the source,
                // across all discussion partners.
                studentInteractionTime = finalStuToStuEngagements.stream().filter(f->f.getStudentId()==stuId.longValue()).collect(Collectors.summingLong(StuToStuEngagement::getTimeNum));


            }





           // Groups the student's participated activities by type so each kind of activity can be
           // counted separately.
           Map<String, List<PersonActivityDimensionResult>> typeListMap =  Util.isEmpty(stuList) ? Collections.emptyMap() : stuList.stream().collect(Collectors.groupingBy(p->p.getType()));

           if(!Util.isEmpty(typeListMap)){

               List<PersonActivityDimensionResult> pariseList = typeListMap.get(ClassroomLogTypeEnum.PRAISE.key());

               List<PersonActivityDimensionResult> raceList = typeListMap.get(ClassroomLogTypeEnum.RACEANSWER.key());

               List<PersonActivityDimensionResult> workList = typeListMap.get(ClassroomLogTypeEnum.WORK.key());

               List<PersonActivityDimensionResult> testList = typeListMap.get(ClassroomLogTypeEnum.TEST.key());

               List<PersonActivityDimensionResult> fillBlankList = typeListMap.get(ClassroomLogTypeEnum.FILLBLANK.key());

               List<PersonActivityDimensionResult> mathcingList = typeListMap.get(ClassroomLogTypeEnum.MATCHING.key());

               // Praise and race-answer counts are the numbers of positive participation entries
               // of those two types.
               praiseTime = Util.isEmpty(pariseList)?0:pariseList.size();
               responderTime =  Util.isEmpty(raceList)?0:raceList.size();


               // Correct items for work and test come from the item service, one query per
               // participation entry.
               if(!Util.isEmpty(workList)){
                   topicNum+=getWorkCurrentItemNums(workList);
               }


               if(!Util.isEmpty(testList)){
                   topicNum+=getWorkCurrentItemNums(testList);
               }

               if(!Util.isEmpty(fillBlankList)){
                   // A fill-blank or matching item counts as correct only when its achievement
                   // score is exactly 1, and only if the student also has a positive participation
                   // entry of that type. Example: two fill-blank achievements scoring 1 and 0.5
                   // add 1 to topicNum.
                   topicNum+= achievementList.stream().filter(p->p.getUserId()==stuId.longValue()).filter(p->ClassroomLogTypeEnum.FILLBLANK.key().equals(p.getType())).filter(p->DimensionEnum.ACHIEVEMENT.key().equals(p.getDimensionKey())).filter(p->p.getScore() == 1).count();
               }


               if(!Util.isEmpty(mathcingList)){
                   topicNum+= achievementList.stream().filter(p->p.getUserId()==stuId.longValue()).filter(p->ClassroomLogTypeEnum.MATCHING.key().equals(p.getType())).filter(p->DimensionEnum.ACHIEVEMENT.key().equals(p.getDimensionKey())).filter(p->p.getScore() == 1).count();
               }


           }



            PersonActivityStatis statis = new PersonActivityStatis();
            statis.setUserId(stuId);
            statis.setActivitySum(activitySum);
            statis.setActivityNum(activityNum);
            statis.setFlowerTime(flowerTime);
            statis.setPraiseTime(praiseTime);
            statis.setResponderTime(responderTime);
            statis.setStudentInteractionTime(studentInteractionTime);
            statis.setTeacherInteractionTime(teacherInteractionTime);
            statis.setTopicNum(topicNum);
            statis.setTopicSum(topicSum);

            targetList.add(statis);

        });

        // The entry is keyed by info.getId(), while readers such as queryPersonalActivitiesWeb
        // build the key from the form's classroom record id, so the two ids have to match for the
        // entry to be found.
        String key = CacheKey.getAllPersonActivitiesResultKey(info.getId());

        AppraiseCacheUtil.setCache(key,targetList,redisDao);
    }

    //老师发布问题/答对次数
    private long getWorkCurrentItemNums(List<PersonActivityDimensionResult> testList) {
        // Sums, per entry, the number of correct items the service reports for that user and
        // content; an empty list yields 0.
        if(!Util.isEmpty(testList)){
            long total = 0l;
           Iterator<PersonActivityDimensionResult> iterator =  testList.iterator();
           while (iterator.hasNext()){
               PersonActivityDimensionResult activity = iterator.next();
               total+=prepareContentBaseService.queryCurrentItemNums(activity.getUserId(),activity.getCotentId());
           }
           return total;
        }
        return 0l;
    }

    //课堂所有的试题数
    private long getWorkTotalItemNums(List<ClassroomActivity> list) {

        // Total items in the lesson: matching and fill-blank activities count one item each, test
        // and work count their objective item ids, and screenshot activities add the service's
        // objective count. Example: two matching, one fill-blank and one test with five objective
        // ids give 8.
        if(!Util.isEmpty(list)){

             long total =0l;

            List<ClassroomActivity> works = list.stream().filter(p->ClassroomLogTypeEnum.WORK.key().equals(p.getType())).collect(Collectors.toList());

            List<ClassroomActivity> tests = list.stream().filter(p->ClassroomLogTypeEnum.TEST.key().equals(p.getType())).collect(Collectors.toList());

            List<ClassroomActivity> fillBlanks = list.stream().filter(p->ClassroomLogTypeEnum.FILLBLANK.key().equals(p.getType())).collect(Collectors.toList());

            List<ClassroomActivity> matchings = list.stream().filter(p->ClassroomLogTypeEnum.MATCHING.key().equals(p.getType())).collect(Collectors.toList());

            List<ClassroomActivity> screenShoot = list.stream().filter(p->ClassroomLogTypeEnum.FULLSCREENSHOT.key().equals(p.getType())||ClassroomLogTypeEnum.CUTSCREENSHOT.key().equals(p.getType())).collect(Collectors.toList());

            if(!Util.isEmpty(matchings)){
                total +=matchings.size();
            }

            if(!Util.isEmpty(fillBlanks)){
                total +=fillBlanks.size();
            }

            if(!Util.isEmpty(tests)){
               Iterator<ClassroomActivity> iterator =  tests.iterator();
               while (iterator.hasNext()){
                   ClassroomActivity next = iterator.next();
                   // One database query per test or work activity; an empty id list adds nothing.
                   List<Long> objectives = prepareContentBaseService.queryTestItemIdForObjectives(next.getContentId());
                   total +=Util.isEmpty(objectives)?0:objectives.size();
               }

            }

            if(!Util.isEmpty(works)){
                Iterator<ClassroomActivity> iterator =  works.iterator();
                while (iterator.hasNext()){
                    ClassroomActivity next = iterator.next();
                    List<Long> objectives = prepareContentBaseService.queryTestItemIdForObjectives(next.getContentId());
                    total +=Util.isEmpty(objectives)?0:objectives.size();
                }

            }

            if(!Util.isEmpty(screenShoot)){

               List<Long> ids = screenShoot.stream().map(p->p.getContentId()).collect(Collectors.toList());

               total += screenshotAnswerBaseService.queryScreenshotObjectNumber(ids);
            }

            return total;

        }

        return 0l;
    }



    //计算每一个人的总体结果维度
    private void computerPersonDimension(ClassroomInfo info, List<ClassroomActivity> list, List<PersonActivityDimensionResult> activityDimensionResultList) {
        // Synchronized because students are processed in parallel below.
        List<PersonDimensionResult> personDimensionResultList = Collections.synchronizedList(new ArrayList<>());
        List<ClassroomActivity> discussList = ComputerHandler.getClassroomActivitiesForDiscuss(list);

        info.getStudentIds().parallelStream().forEach(studentId->{

            // distinct() relies on the result class's equals to drop repeated entries for this
            // student.
            List<PersonActivityDimensionResult> currentList=activityDimensionResultList.stream().filter(p->p.getUserId() == studentId.longValue()).distinct().collect(Collectors.toList());

            //个人每一个个体的参与度
            double participation = currentList.stream().filter(p->p.getDimensionKey().equals(DimensionEnum.PARTICIPATION.key())).collect(Collectors.summingDouble(PersonActivityDimensionResult::getScore));

            // Participation is the student's summed participation scores divided by the number of
            // activities in the lesson, then formatted and enlarged. Example: scores 1, 1 and 0 in
            // a four-activity lesson give 0.5 before formatting; the list is never empty here
            // because the caller returns early on an empty list.
            participation =  ScoreUtil.enlargeFinal(ScoreUtil.formatFloatValue(participation/list.size()));


            List<PersonActivityDimensionResult> engagementList = currentList.stream().filter(p->p.getDimensionKey().equals(DimensionEnum.ENGAGEMENT.key())).collect(Collectors.toList());


            // Engagement and achievement are delegated to ComputerHandler, which also takes the
            // discussion activities and the lesson's activity list.
            double engagement = ComputerHandler.computerPersonIntegralEngagement(discussionService,studentId,engagementList,discussList,info);


            double achievement = ComputerHandler.computerPersonIntegralAcheievemen(studentId,currentList,info,list);

           // Three entries are written per student, one per dimension; readers group them by user
           // id and dimension key.
           personDimensionResultList.add(new PersonDimensionResult(participation,info.getId(),studentId,DimensionEnum.PARTICIPATION.key()));
           personDimensionResultList.add(new PersonDimensionResult(achievement,info.getId(),studentId,DimensionEnum.ACHIEVEMENT.key()));
           personDimensionResultList.add(new PersonDimensionResult(engagement,info.getId(),studentId,DimensionEnum.ENGAGEMENT.key()));

       });

        // Written directly as JSON through RedisUtil under CacheKey.TYPE, while readers use
        // AppraiseCacheUtil.getCacheObjectList on the same key, so both must agree on the key
        // prefix and JSON layout.
        RedisUtil.set(redisDao,CacheKey.TYPE, CacheKey.getAllPersonDimensionResult(info.getId()), JsonUtil.toJson(personDimensionResultList));

    }



    //修改课堂活动的参与人数
    private void updateActivityParticipants(ClassroomInfo info, List<ClassroomActivity> list, List<PersonActivityDimensionResult> activityDimensionResultList) {
        if(!Util.isEmpty(list) && !Util.isEmpty(activityDimensionResultList)){

            // Activities are processed in parallel; each thread increments only its own activity's
            // counter.
            list.parallelStream().forEach(activity->{
                // Matches results to the activity by both content id and type, since different
                // activity types could share a content id.
                activityDimensionResultList.stream()
                        .filter(p->p.getCotentId() == activity.getContentId() && p.getType().equals(activity.getType()))
                        .filter(p->p.getDimensionKey().equals(DimensionEnum.PARTICIPATION.key())).distinct().forEach(p->{
                            if(!Util.isEmpty(p)){

                                // stuNum is incremented from whatever value the loader set, once
                                // per distinct positive participation entry. Example: three
                                // students with positive participation raise it by 3.
                                if(p.getScore()>0){
                                    activity.setStuNum(activity.getStuNum()+1);
                                }

                            }
                        });
            });
        }
    }


/*
课堂活动个人得分
 */
    private List<PersonActivityDimensionResult> queryActivitiesDimensionResult(ClassroomInfo info, List<ClassroomActivity> activityList){
        if(!Util.isEmpty(info) && !Util.isEmpty(activityList)){

            // Raw per-person per-activity results are cached per record for one hour and reused by
            // the integral and interaction computations.
            String cacheKey = CacheKey.getEveryPersonEveryActivityDimensionResult(info.getId());

            List<PersonActivityDimensionResult> result = AppraiseCacheUtil.getCacheObjectList(cacheKey, PersonActivityDimensionResult.class, redisDao);

            if(!Util.isEmpty(result)){
                return  result;
            }


            // Synchronized because activities are scored in parallel below.
            List<PersonActivityDimensionResult> finalResult = Collections.synchronizedList(new ArrayList<>());

            // Each activity's type string selects the service that scores it; types without a
            // scorer contribute no entries.
            activityList.parallelStream().forEach(activity->{
                List<PersonActivityDimensionResult> currentList = null;
                //每一个活动的每一个个体都得到结果了吗？还是只是参与的人的结果？
                switch (activity.getType()){
                    case "themediscuss":
                    case "paneldiscuss":
                    case "workdiscuss":
                    case "votediscuss":
                        currentList = discussionService.getDiscussionActivityPersonResult(activity,info);
                        break;



                    case "cutscreenshot":
                    case "fullscreenshot":
                        currentList = screenshotAnswerBaseService.queryDimemnsionResult(info,activity);
                        break;
                    case "praise":
                    case "raceanswer":
                    case "randomize":
                        currentList = praiseBaseService.queryDimemnsionResult(info,activity);
                        break;

                    // The work scorer receives only the content id, so the activity type is
                    // stamped on each result afterwards; grouping by type in
                    // computerPersonActivities and computerClassroomIntegralDimensionScore depends
                    // on it.
                    case "test":
                    case "work":
                        currentList = prepareContentBaseService.queryWorkDimensionResult(info,activity.getContentId());
                        currentList.forEach(p->p.setType(activity.getType()));
                        break;
                    case "matching":
                    case "fillblank":
                        currentList = prepareContentBaseService.queryQuestionDimensionResult(info,activity);
                        break;

                    case "asset":
                    case "resource":
                    case "sharedres":
                    case "schoolres":
                    case "districtres":
                    case "xuean":
                    case "file":
                        currentList = logBaseService.queryResXueanFileDimemnsionResult(info,activity);
                        break;
                    // Screen selection produces no results, so it never contributes to any
                    // dimension.
                    case "screenselection":
                        break;

                    // Broadcast results are built by ComputerHandler from the class info rather
                    // than loaded from a service.
                    case "screenbroadcast":
                        currentList = ComputerHandler.createAllUsersMaxScoreDimension(info,activity);
                        break;




                    // Unrecognised types are only printed to standard output and otherwise
                    // ignored.
                    default:
                        System.out.println("活动缺少对应的分析程序"+JsonUtil.toJson(activity));
                        break;

                }

                if(!Util.isEmpty(currentList)){
                    finalResult.addAll(currentList);
                }
            });

            // An empty result is returned without caching, so it is recomputed on every call.
            if(Util.isEmpty(finalResult)){
                return Collections.EMPTY_LIST;
            }
            // Entries with a negative score are dropped before caching, so no caller of this
            // method ever sees one.
            List<PersonActivityDimensionResult> pResult = finalResult.stream().filter(p->p.getScore()>=0).collect(Collectors.toList());

            AppraiseCacheUtil.setCache(cacheKey,pResult,redisDao,CacheKey.ONE_HOUR_SECONDS);

            return pResult;


        }

        return Collections.EMPTY_LIST;
    }


        //个人活动统计

        public Object queryPersonalActivitiesWeb (PersonalForm form){

            // Run first so that the per-student statistics entry exists; its activity count is
            // also the fallback total below.
            List<ClassroomActivity> activityList = queryClassroonActivities(form);

          String key = CacheKey.getAllPersonActivitiesResultKey(form.getClassroomRecordId());

         List<PersonActivityStatis> list =   AppraiseCacheUtil.getCacheObjectList(key, PersonActivityStatis.class, redisDao);

        if(!Util.isEmpty(list)){

            // Skips null entries and keeps only the requested student's record.
            list = list.stream().filter(p->!Util.isEmpty(p)).filter(p->p.getUserId() == form.getStudentId().longValue()).collect(Collectors.toList());

            if(!Util.isEmpty(list)){
                return list.get(0);
            }

        }

        // When the student has no record, only the lesson's activity total is filled in and every
        // other count keeps its default.
        PersonActivityStatis statis = new PersonActivityStatis();

        statis.setActivitySum(Util.isEmpty(activityList)?0:activityList.size());

        return statis;

    }


    //课堂互动分布
    public List<LevelResult>  queryInteractionDistribute(BaseForm form) {

        // The interaction distribution is the level breakdown of the engagement dimension, cached
        // per record.
        String interactionKey = CacheKey.getKeyForIntegralInteraction(form.getClassroomRecordId());

        List<LevelResult> levelResultList = AppraiseCacheUtil.getCacheObjectList(interactionKey, LevelResult.class, redisDao);

        if(!Util.isEmpty(levelResultList)){

            return levelResultList;
        }

        levelResultList = computerLevenResult(form,DimensionEnum.ENGAGEMENT);


        AppraiseCacheUtil.setCache(interactionKey,levelResultList,redisDao);

        return levelResultList;



    }


    //课堂中等级分布
    public List<LevelResult> queryAchievementDistribute (BaseForm form){

        // The achievement distribution is cached per record and built the same way from the
        // achievement dimension.
        String achievementKey = CacheKey.getKeyForIntegralAchievement(form.getClassroomRecordId());

        List<LevelResult> levelResultList = AppraiseCacheUtil.getCacheObjectList(achievementKey, LevelResult.class, redisDao);

        if(!Util.isEmpty(levelResultList)){

          return levelResultList;
        }

        levelResultList = computerLevenResult(form,DimensionEnum.ACHIEVEMENT);


        AppraiseCacheUtil.setCache(achievementKey,levelResultList,redisDao);

        return levelResultList;

    }

    //按分数段把某一维度的学生分为四个等级
    private List<LevelResult> computerLevenResult(BaseForm form, DimensionEnum dimensionEnum) {
        // Ensures the per-student dimension cache exists before reading it.
        queryClassroonActivities(form);

        String key = CacheKey.getAllPersonDimensionResult(form.getClassroomRecordId());

        List<PersonDimensionResult> list = AppraiseCacheUtil.getCacheObjectList(key, PersonDimensionResult.class, redisDao);

        if(Util.isEmpty(list)){
            return Collections.emptyList();
        }
        list = list.stream().filter(p->dimensionEnum.key().equals(p.getDimensionKey())).collect(Collectors.toList());
        List<LevelResult> resultList = new ArrayList<>();

        // Bands: level 4 is below MAX_LEVEL4, level 3 from MAX_LEVEL4 up to MAX_LEVEL3, level 2
        // from MAX_LEVEL3 up to MAX_LEVEL2, level 1 from MAX_LEVEL2 through MAX_LEVEL1 inclusive;
        // a score above MAX_LEVEL1 falls in no band.
        List<Long> level4 = list.stream().filter(p-> LevelScore.MAX_LEVEL4 > p.getScore()).map(p->p.getUserId()).collect(Collectors.toList());

        List<Long> level3 = list.stream().filter(p-> LevelScore.MAX_LEVEL4 <= p.getScore() && LevelScore.MAX_LEVEL3 > p.getScore()).map(p->p.getUserId()).collect(Collectors.toList());

        List<Long> level2 = list.stream().filter(p-> LevelScore.MAX_LEVEL3 <= p.getScore() && LevelScore.MAX_LEVEL2 > p.getScore()).map(p->p.getUserId()).collect(Collectors.toList());

        List<Long> level1 = list.stream().filter(p-> LevelScore.MAX_LEVEL2<= p.getScore() && LevelScore.MAX_LEVEL1 >= p.getScore()).map(p->p.getUserId()).collect(Collectors.toList());

        if(!Util.isEmpty(level4)){
            List<UserInfo> students =  getUserInfo(level4);
            // Each band's rate is its share of all students with this dimension, formatted; empty
            // bands are omitted and the result runs from level 4 to level 1. Example: 3 of 12
            // students gives 0.25.
            resultList.add(new LevelResult(LevelScore.KEY_LEVEL4,LevelScore.getLevelDesc(dimensionEnum,LevelScore.KEY_LEVEL4),ScoreUtil.formatFloatValue(1.0f*level4.size()/list.size()),students));
        }

        if(!Util.isEmpty(level3)){
            List<UserInfo> students =  getUserInfo(level3);
            resultList.add(new LevelResult(LevelScore.KEY_LEVEL3,LevelScore.getLevelDesc(dimensionEnum,LevelScore.KEY_LEVEL3),ScoreUtil.formatFloatValue(1.0f*level3.size()/list.size()),students));
        }

        if(!Util.isEmpty(level2)){
            List<UserInfo> students =  getUserInfo(level2);
            resultList.add(new LevelResult(LevelScore.KEY_LEVEL2,LevelScore.getLevelDesc(dimensionEnum,LevelScore.KEY_LEVEL2),ScoreUtil.formatFloatValue(1.0f*level2.size()/list.size()),students));
        }


        if(!Util.isEmpty(level1)){
            List<UserInfo> students =  getUserInfo(level1);
            resultList.add(new LevelResult(LevelScore.KEY_LEVEL1,LevelScore.getLevelDesc(dimensionEnum,LevelScore.KEY_LEVEL1),ScoreUtil.formatFloatValue(1.0f*level1.size()/list.size()),students));
        }

        return resultList;
    }

    /**
     * One user lookup per id, returned in the same order as the ids.
     */
    private List<UserInfo> getUserInfo(List<Long> userIds) {
        if(!Util.isEmpty(userIds)){

           List<UserInfo> result = new ArrayList<>();

            Iterator<Long> iterator = userIds.iterator();

            while (iterator.hasNext()){
                 Long next =  iterator.next();
               UserInfo info =   classroomrecordBaseService.queryUserInfo(next);
               result.add(info);
            }
           return result;
        }
        return Collections.emptyList();

    }

    //学科课堂评价:学科维度看在学校的水平

    public IntegralAnalysisDto integralAnalysis(SchoolForm form) {


        // Ensures this lesson's caches exist before its integral result is built.
        queryClassroonActivities(form);


        IntegralAnalysisDto dto =  computerClassroomIntegralAnalysis(form.getClassroomRecordId());

        List<Long> classroomRecordIdList =   classroomrecordBaseService.queryAreaIds(ComparativeTypeEnum.SCHOOL,form.getSchoolId());

        List<DimensionBaseResult> avgDimensionResult = null;

        if(!Util.isEmpty(classroomRecordIdList)){
            // Each classroom record of the school is computed or read from cache in turn, so the
            // first call for a school can be expensive.
            avgDimensionResult =  computerAvgDimensionIntegralResultForRangeClassroomRecordIds(classroomRecordIdList);
        }

        dto.setClassroomRecordId(form.getClassroomRecordId());

        // Sets the summary tip by comparing this lesson's dimension scores with the school
        // averages.
        getPerorationWithComparativeData(dto, avgDimensionResult);

       return dto;
    }


    private void getPerorationWithComparativeData(IntegralAnalysisDto dto, List<DimensionBaseResult> avgDimensionResult) {

        // Without this lesson's scores or any averages there is nothing to compare, and the top
        // tip is used.
        if(!Util.isEmpty(dto) && !Util.isEmpty(dto.getList()) && !Util.isEmpty(avgDimensionResult)){
            // Cleared first so the empty check after the loop shows whether any dimension fell
            // short.
            dto.setPeroration(null);

            dto.getList().parallelStream().forEach(dimensionResult->{
                DimensionBaseResult avg = null;
                List<DimensionBaseResult> tempList = avgDimensionResult.stream().filter(p->p.getDimensionKey().equals(dimensionResult.getDimensionKey())).collect(Collectors.toList());
                if(!Util.isEmpty(tempList)){
                    avg = tempList.get(0);
                }

                // A dimension fails when no average exists for its key or its score is below the
                // average. Example: achievement 70 against an average of 75 sets the lower tip.
                boolean allTopFlag = !Util.isEmpty(avg) && ( dimensionResult.getScore() >= avg.getScore());//某一个维度没有达到平均线就不是都好

                if(!allTopFlag){
                    dto.setPeroration(TipConstant.TIP_LOWER);  //每一个维度都达到比较标准的平均线才算表现不错
                }


            });

            if(Util.isEmpty(dto.getPeroration())){
                dto.setPeroration(TipConstant.TIP_TOP);
            }
        }else{
            dto.setPeroration(TipConstant.TIP_TOP);
        }
    }

    //课堂评价：一个课堂与学校、区县、全国范围的各个维度的水平对比

    public ComparativeAnalysisDto comparativeAnalysis(ComparativeForm form) {

        // Ensures this lesson's caches exist before its integral result is built.
        queryClassroonActivities(form);

        IntegralAnalysisDto dto =  computerClassroomIntegralAnalysis(form.getClassroomRecordId());

        ComparativeTypeEnum target = ComparativeTypeEnum.SCHOOL;

        long areaId = form.getSchoolId();

        // Type 1 compares within the school, 2 within the district, 3 nationwide with the school
        // id passed as the area; any other value keeps the school default.
        switch (form.getComparativeType()){
            case 1:
                target = ComparativeTypeEnum.SCHOOL;
                areaId = form.getSchoolId();
                break;
            case 2:
                target = ComparativeTypeEnum.DISTRICT;
                areaId = form.getDistrictId();

                break;
            case 3:
                target = ComparativeTypeEnum.COUNTRY;
                areaId = form.getSchoolId();

                break;

            default:

                break;
        }

        List<Long> classroomRecordIdList =   classroomrecordBaseService.queryAreaIds(target,areaId);

        List<DimensionBaseResult> avgDimensionResult =  computerAvgDimensionIntegralResultForRangeClassroomRecordIds(classroomRecordIdList);

        ComparativeAnalysisDto result = new ComparativeAnalysisDto();

        result.setList(dto.getList());

        // When no averages are available the lesson's own scores are returned as the comparison,
        // so the comparative list is empty only when the lesson has no scores.
        result.setComparativeList(Util.isEmpty(avgDimensionResult)?convertListToDimensionBaseResult(dto.getList()):avgDimensionResult);

        return result;

    }

    private List<DimensionBaseResult> convertListToDimensionBaseResult(List<DimensionResult> list) {
        if(Util.isEmpty(list)){
            return Collections.EMPTY_LIST;
        }
        // Copies each DimensionResult into a DimensionBaseResult by matching bean properties.
        return  BeanTransferUtil.toList(list, DimensionBaseResult.class);
    }

    //计算学校、区县等范围的各个维度的平均值
    private List<DimensionBaseResult> computerAvgDimensionIntegralResultForRangeClassroomRecordIds(List<Long> classroomRecordIdList) {
        if(Util.isEmpty(classroomRecordIdList)){
            return Collections.EMPTY_LIST;
        }

        List<DimensionResult> dimensionResults =  Collections.synchronizedList(new ArrayList<>());

        // Records are processed in parallel; each call may compute and cache that classroom's full
        // results if they are not cached yet.
        classroomRecordIdList.parallelStream().forEach(classroomRecordId->{
            IntegralAnalysisDto dto =   computerClassroomIntegralAnalysis(classroomRecordId);

            if(!Util.isEmpty(dto) && !Util.isEmpty(dto.getList())){
                dimensionResults.addAll(dto.getList());
            }
        });

        // Duplicate results are removed by equals, then scores are averaged per dimension key.
        // Example: achievement 60 and 80 from two classrooms average to 70.
        Map<String,Double>dimensionMap = dimensionResults.stream().distinct().collect(Collectors.groupingBy(p->p.getDimensionKey(),Collectors.averagingDouble(p->p.getScore())));

        return dimensionMap.entrySet().stream().map(p->new DimensionBaseResult(p.getKey(),p.getValue())).distinct().collect(Collectors.toList());


    }

    //计算单堂课的三个维度
    public IntegralAnalysisDto computerClassroomIntegralAnalysis(Long classroomRecordId){

        // The integral result is cached per record, so averages over many classrooms reuse it.
        String cacheKey = CacheKey.getClassroomIntegralDemisionResultKey(classroomRecordId);

        IntegralAnalysisDto dto =   AppraiseCacheUtil.getCacheObject(cacheKey, IntegralAnalysisDto.class, redisDao);

        if(!Util.isEmpty(dto)){
            return  dto;
        }

        dto = new IntegralAnalysisDto();

        List<DimensionResult> list = new ArrayList<>();

      BaseForm baseForm =  new BaseForm(classroomRecordId);

      ClassroomInfo info = queryClassInfo(baseForm);

      // Ensures the per-student dimension cache exists before the top-three lists read it.
      List<ClassroomActivity> activityList =   queryClassroonActivities(baseForm);

      // The names of the three highest-scoring students per dimension are attached to that
      // dimension's result.
      List<String> achievementTop = getPersonalDimensionTop(baseForm,DimensionEnum.ACHIEVEMENT);

      List<String> participationTop = getPersonalDimensionTop(baseForm,DimensionEnum.PARTICIPATION);

      List<String> engagementTop = getPersonalDimensionTop(baseForm,DimensionEnum.ENGAGEMENT);

      // Class-level scores are derived from the cached per-person per-activity results, one
      // dimension at a time.
      double participationScore =  computerClassroomIntegralDimensionScore(info,activityList,DimensionEnum.PARTICIPATION);
      double engagementScore =  computerClassroomIntegralDimensionScore(info,activityList,DimensionEnum.ENGAGEMENT);
      double achievementScore =  computerClassroomIntegralDimensionScore(info,activityList,DimensionEnum.ACHIEVEMENT);

     // Results are listed as achievement, participation, engagement.
     list.add(new DimensionResult(DimensionEnum.ACHIEVEMENT.key(),achievementScore,achievementTop,info.getId()));
     list.add(new DimensionResult(DimensionEnum.PARTICIPATION.key(),participationScore,participationTop,info.getId()));
     list.add(new DimensionResult(DimensionEnum.ENGAGEMENT.key(),engagementScore,engagementTop,info.getId()));

     dto.setList(list);
     dto.setClassroomRecordId(classroomRecordId);

     AppraiseCacheUtil.setCache(cacheKey,dto,redisDao);

      return dto;
    }

    //计算课堂三个维度
    private double computerClassroomIntegralDimensionScore(ClassroomInfo info, List<ClassroomActivity> activityList,DimensionEnum dimensionEnum) {

        // A lesson with no activities or no scored results gets 0 for every dimension.
        double value = 0.0f;
        if(Util.isEmpty(activityList)){
            return value;
        }

        List<PersonActivityDimensionResult> activityDimensionResultList = queryActivitiesDimensionResult(info,activityList);

        if(Util.isEmpty(activityDimensionResultList)){
            return value;
        }

        List<ActivityDimensionResult> activityDimensionResults = Collections.synchronizedList(new ArrayList<>());

        // Only the requested dimension is kept, grouped by activity type.
        Map<String, List<PersonActivityDimensionResult> >statis = activityDimensionResultList.stream()
                .filter(p->p.getDimensionKey().equals(dimensionEnum.key()))
                .collect(Collectors.groupingBy(PersonActivityDimensionResult::getType));

        if(Util.isEmpty(statis)){
            return value;
        }

        // Types are processed in parallel and add to the synchronized list.
        statis.entrySet().parallelStream().forEach(e->{

            String type = e.getKey();

            List<PersonActivityDimensionResult> typeList = e.getValue();

            //type下的每个活动统计下
           Map<Long, Double> idMap =  typeList.stream().distinct().collect(Collectors.groupingBy(PersonActivityDimensionResult::getCotentId,Collectors.summingDouble(PersonActivityDimensionResult::getScore)));


           // Within a type, each content id's summed person scores divided by the class size give
           // the activity's score. Example: 30 students whose scores sum to 24 give 0.8.
           idMap.entrySet().stream().forEach(ee->{
               ActivityDimensionResult activityDimensionResult = new ActivityDimensionResult();


               // Panel discussion participation is taken from the discussion service's group
               // calculation instead of the per-person sum.
               if(ClassroomLogTypeEnum.PANELDISCUSS.key().equals(type) && dimensionEnum.equals(DimensionEnum.PARTICIPATION)){
                   // The matching activity is located by type and content id; get() requires it to
                   // be present in the activity list.
                   ClassroomActivity currentActivity =   activityList.stream().filter(p->p.getType().equals(type)).filter(p->p.getContentId() == ee.getKey().longValue()).distinct().findFirst().get();
                   activityDimensionResult =   discussionService.groupActivityParticipation(currentActivity,info);
               }else{
                   activityDimensionResult.setType(type);
                   activityDimensionResult.setCotentId(ee.getKey());
                   activityDimensionResult.setDimensionKey(dimensionEnum.key());
                   activityDimensionResult.setScore((float) (ee.getValue()/info.getStudentIds().size()));
               }



               activityDimensionResults.add(activityDimensionResult);
           });


        });

        // Participation is the sum of non-negative activity scores divided by the number of
        // activities, then formatted and enlarged. Example: four activities scoring 0.8, 0.6, 1.0
        // and 0.6 give 0.75.
        if(DimensionEnum.PARTICIPATION.equals(dimensionEnum)){  //参与

            value = activityDimensionResults.stream().filter(p->
                    !Util.isEmpty(p) && !Util.isEmpty(p.getScore()) && p.getScore()>=0
            ).collect(Collectors.summingDouble(ActivityDimensionResult::getScore))/activityList.size();

            value = ScoreUtil.enlargeFinal(ScoreUtil.formatFloatValue(value));


        }else if(DimensionEnum.ENGAGEMENT.equals(dimensionEnum)){// 投入度
            value = ComputerHandler.computerClassroomIntegralENGAGEMENTDimensionScore(discussionService,info,activityDimensionResults,activityList);

        }else if(DimensionEnum.ACHIEVEMENT.equals(dimensionEnum)){//成就

                // Praise activities are kept apart because they raise achievement as a bonus
                // rather than count as scored work.
                List<ActivityDimensionResult> sourceList = activityDimensionResults.stream().filter(p->!p.getType().equals(ClassroomLogTypeEnum.PRAISE.key())).collect(Collectors.toList());

                List<ActivityDimensionResult> praiseList = activityDimensionResults.stream().filter(p->p.getType().equals(ClassroomLogTypeEnum.PRAISE.key())).collect(Collectors.toList());

                //平均值
            value = sourceList.stream().collect(Collectors.summingDouble(ActivityDimensionResult::getScore))/(activityList.size()-praiseList.size());

                // The average over non-praise activities, whose divisor is the lesson's activity
                // count minus the praise activities, scaled to 100. Example: five activities with
                // one praise and non-praise scores summing to 3.2 give 3.2 / 4 = 0.8, so 80.
                value = 100*value;

            if(!Util.isEmpty(praiseList)){

                // Multiplying each praise activity's class average back by the class size recovers
                // the summed praise scores over all students.
                float totalPraiseTimes  = praiseList.stream().collect(Collectors.summingDouble(ActivityDimensionResult::getScore)).floatValue()*info.getStudentIds().size();

                // Students without praise keep the base value; praised ones are treated as having
                // one extra score of 100 among the n non-praise results, weighted by count over
                // the class size. Example: value 80, n 4, class 30, three praises give (80*27 +
                // 420*3/5)/30 = 80.4; enlargeFinal is applied only in this branch.
                value = (value*(info.getStudentIds().size()-totalPraiseTimes)+(value*sourceList.size()+100)*totalPraiseTimes/(sourceList.size()+1))/info.getStudentIds().size();

                value = ScoreUtil.enlargeFinal(value);


            }

        }


        return value;

    }


    //个人得分前3

    public List<String>  getPersonalDimensionTop(BaseForm baseForm,DimensionEnum dimensionEnum){

        // Reads the cached per-student scores only; callers must have run the activity computation
        // first, otherwise an empty list is returned.
        String cacheKey = CacheKey.getAllPersonDimensionResult(baseForm.getClassroomRecordId());

        List<PersonDimensionResult> targetList =  AppraiseCacheUtil.getCacheObjectList(cacheKey, PersonDimensionResult.class,redisDao);

        if(Util.isEmpty(targetList)){
            return Collections.EMPTY_LIST;
        }

        List<PersonDimensionResult> personDimensionResultList = targetList.stream()
                .filter(p->!Util.isEmpty(p) && !Util.isEmpty(p.getDimensionKey()))
                .filter(p->dimensionEnum.key().equals(p.getDimensionKey())).collect(Collectors.toList());


        if(Util.isEmpty(personDimensionResultList)){
            return Collections.EMPTY_LIST;
        }

      // Sorted descending by score with ties kept in cached order, limited to the first three ids.
      List<Long> topIdList =   personDimensionResultList.stream().sorted(new Comparator<PersonDimensionResult>() {
           @Override
           public int compare(PersonDimensionResult o1, PersonDimensionResult o2) {
               return Double.compare(o1.getScore(),o2.getScore());
           }
       }.reversed()).limit(3).map(p -> p.getUserId()).collect(Collectors.toList());

        return getTopListName(topIdList);

    }

    //根据学生id,得到姓名列表
    private List<String> getTopListName(List<Long> topIdList) {
        if(Util.isEmpty(topIdList)){
            return Collections.EMPTY_LIST;
        }

       List<UserInfo> infos =  getUserInfo(topIdList);

       if(!Util.isEmpty(infos)){

           // The true names come back in ranking order.
           return infos.stream().map(p->p.getTrueName()).collect(Collectors.toList());

       }

        return Collections.EMPTY_LIST;
    }


    //学生与同学交互集合
    public List<StudentInteractionRate> studentInteraction(PersonalForm form) {

        // Synchronized because rates are added in parallel, so their order is not fixed.
        List<StudentInteractionRate> result = Collections.synchronizedList(new ArrayList<>());

        ClassroomInfo info =  queryClassInfo(form);

        List<ClassroomActivity> list = queryClassroonActivities(form);

        List<ClassroomActivity> discussList = ComputerHandler.getClassroomActivitiesForDiscuss(list);

        if(Util.isEmpty(discussList)){
            return result;
        }

        // Student-to-student engagement for the lesson is cached for one hour.
        List<StuToStuEngagement> stsList  = getStuToStuEngagementsWithDiscussList(info,discussList);

        if(Util.isEmpty(stsList)){
            return result;
        }

        // Only records where the requested student is the source are kept.
        stsList = stsList.stream().filter(p->p.getStudentId() ==form.getStudentId().longValue()).collect(Collectors.toList());

        // Each partner's rate is its share of this student's total interactions. Example: 3
        // interactions with one classmate and 1 with another give 0.75 and 0.25.
        int totalTimes = stsList.stream().collect(Collectors.summingInt(p->p.getTimeNum()));

        stsList.parallelStream().forEach(p->{

            StudentInteractionRate entity = new StudentInteractionRate();
            entity.setUserId(p.getTargetId());
            entity.setRate(ScoreUtil.formatFloatValue((float)p.getTimeNum()/totalTimes));
            result.add(entity);
        });


        return result;
    }

    private List<StuToStuEngagement> getStuToStuEngagementsWithDiscussList(ClassroomInfo info, List<ClassroomActivity> discussList) {

        // Keyed by info.getId() with a one-hour expiry.
        String cacheKey = CacheKey.getKeyForIntegralStuToStuEngagements(info.getId());
        List<StuToStuEngagement> result =  AppraiseCacheUtil.getCacheObjectList(cacheKey, StuToStuEngagement.class, redisDao);
        if(!Util.isEmpty(result)){
            return  result;
        }
        result = discussionService.stuToStuEngagements(discussList,info);

        AppraiseCacheUtil.setCache(cacheKey,result,redisDao,CacheKey.ONE_HOUR_SECONDS);

        return result;
    }

    //互动明细:每一个人与其他人的互动
    public List<UserInteractionDetail> interactionDetail (BaseForm form) {

        // The combined teacher and student interaction detail is cached per record without an
        // expiry argument.
        String cacheKey = CacheKey.getKeyForIntegralInteractionDetail(form.getClassroomRecordId());

        List<UserInteractionDetail> result = AppraiseCacheUtil.getCacheObjectList(cacheKey, UserInteractionDetail.class, redisDao);

        if(!Util.isEmpty(result)){
            return result;
        }

        ClassroomInfo info = queryClassInfo(form);

        List<ClassroomActivity> list = queryClassroonActivities(form);


        if(Util.isEmpty(info)){
            return Collections.EMPTY_LIST;
        }

        // The result starts with the teacher's single row, followed by one row per student.
        result = new ArrayList<>();
        //老师到学生的互动时间：老师发起的互动到每一个学生的次数
        List<UserInteractionDetail> teacherList = queryTeacherInteraction(info, list);
        //学生到学生  学生到老师的次数
        List<UserInteractionDetail> studentList = queryStudentInteraction(info, list);

        if(!Util.isEmpty(teacherList)){
            result.addAll(teacherList);
        }



        if(!Util.isEmpty(studentList)){

            result.addAll(studentList);
        }
        AppraiseCacheUtil.setCache(cacheKey,result,redisDao);

        return result;
    }

    private List<UserInteractionDetail> queryStudentInteraction(ClassroomInfo info, List<ClassroomActivity> list) {
        if(Util.isEmpty(list) || Util.isEmpty(info) || Util.isEmpty(info.getStudentIds())){
            return Collections.EMPTY_LIST;
        }

        List<ClassroomActivity>  discussList = ComputerHandler.getClassroomActivitiesForDiscuss(list);

        List<StuToStuEngagement> stuToStuEngagementList = Collections.EMPTY_LIST;

        // Stays empty when the lesson has no discussion, so students then get only their teacher
        // interaction.
        Map<Long,List<StuToStuEngagement>> stuToStuMap = new HashMap<>();

        if(!Util.isEmpty(discussList)){
            stuToStuEngagementList = discussionService.stuToStuEngagements(discussList,info);

            //学生到学生的互动
            stuToStuMap =  stuToStuEngagementList.stream().collect(Collectors.groupingBy(StuToStuEngagement::getStudentId));

        }

        //学生到老师
        Map<Long,Long>stuToTeacherMap =   queryStudentTeacherInteractionFromActivity(info,list);

        // Every student gets a row, even with no interactions, in which case its list is empty.
        List<UserInteractionDetail> resultList = new ArrayList<>();

        Map<Long, List<StuToStuEngagement>> finalStuToStuMap = stuToStuMap;
        info.getStudentIds().forEach(stuId->{
            List<InteractionInfo> interactions = new ArrayList<>();

             InteractionInfo interactionInfo = null;

          // The teacher entry counts all of the student's positive participation entries, with the
          // teacher as the target.
          if(!Util.isEmpty(stuToTeacherMap) && stuToTeacherMap.containsKey(stuId)){
              interactionInfo = new InteractionInfo();
              interactionInfo.setUserId(info.getUserId());
              interactionInfo.setTime(stuToTeacherMap.get(stuId).intValue());
              interactions.add(interactionInfo);
          }
          //学生到学生的
          if(!Util.isEmpty(finalStuToStuMap) && finalStuToStuMap.containsKey(stuId)){
              List<StuToStuEngagement> engagements =finalStuToStuMap.get(stuId);
                // One interaction per student-to-student record, keyed by the partner's id.
                for (StuToStuEngagement engagement : engagements) {
                    interactionInfo = new InteractionInfo();
                    interactionInfo.setUserId(engagement.getTargetId());
                    interactionInfo.setTime(engagement.getTimeNum());
                    interactions.add(interactionInfo);

                }
          }
           UserInteractionDetail detail = new UserInteractionDetail();
               detail.setUserId(stuId);
               detail.setInteractions(interactions);
           resultList.add(detail);
        });

        return resultList;

    }

    private List<UserInteractionDetail> queryTeacherInteraction(ClassroomInfo info, List<ClassroomActivity> list) {


        if(Util.isEmpty(list) || Util.isEmpty(info)){
            return Collections.EMPTY_LIST;
        }

        Map<Long,Long> userTimeMapForTestQuestion = null;

        Map<Long,Long> userTimeMapForDiscussion = null;

        // Counts from teacher-initiated activity types, keyed by student id.
        Map<Long,Long> userTimeMapForActivity = queryTeacherStudentInteractionFromActivity(info,list); //从活动里获取的

        List<LogEntity> logList =  logBaseService.queryTeacherLogsForQuestionPreview(info);  //从试题批改和预览里得到的
        if(!Util.isEmpty(logList)){
            // Logs are counted per content id, and those counts are looked up by student id below.
            userTimeMapForTestQuestion =  logList.stream().collect(Collectors.groupingBy(LogEntity::getContentid,Collectors.counting()));
        }


        List<ClassroomActivity> discussList = ComputerHandler.getClassroomActivitiesForDiscuss(list);


        if(!Util.isEmpty(discussList)){
            List<TeacherToStuEngagement>  ttsList = discussionService.teacherToStuEngagements(discussList,info);
            if(!Util.isEmpty(ttsList)){
                //每一个学生作为一个个体与老师的交互时间，而我们需要把每一个学生作为一个发起者与老师交互的时间，所以需要转化一下
                userTimeMapForDiscussion =  ttsList.stream().collect(Collectors.groupingBy(TeacherToStuEngagement::getTargetId,Collectors.summingLong(TeacherToStuEngagement::getTimeNum)));

            }

        }


        List<UserInteractionDetail> resultList = new ArrayList<>();

        // A single row whose subject is the teacher and whose targets are the class's students.
        UserInteractionDetail interactionDetail = new UserInteractionDetail();
        interactionDetail.setUserId(info.getUserId()); //主体是老师，其他的是班级里的学生id

        List<InteractionInfo> interactions = new ArrayList<>();

        // Each student's count is the sum of the activity, question-log and discussion counts; a
        // source without the student adds 0. Example: 2 + 1 + 3 gives 6.
        for (Long stuId: info.getStudentIds()) {

            int time = 0;

            if(!Util.isEmpty(userTimeMapForActivity) && userTimeMapForActivity.containsKey(stuId)){

                time = (int)(time+userTimeMapForActivity.get(stuId).longValue());


            }

            if(!Util.isEmpty(userTimeMapForTestQuestion)&&userTimeMapForTestQuestion.containsKey(stuId)){

                time = (int)(time+userTimeMapForTestQuestion.get(stuId).longValue());

            }

            if(!Util.isEmpty(userTimeMapForDiscussion) && userTimeMapForDiscussion.containsKey(stuId)){

                time =(int)(time+userTimeMapForDiscussion.get(stuId).longValue());

            }

            InteractionInfo interactionInfo = new InteractionInfo();
            interactionInfo.setUserId(stuId);
            interactionInfo.setTime(time);
            interactions.add(interactionInfo);
            interactionDetail.setInteractions(interactions);

        }
        resultList.add(interactionDetail);

        return resultList;
    }

 //某一个学生到老师的互动次数
 private Map<Long, Long> queryStudentTeacherInteractionFromActivity(ClassroomInfo info, List<ClassroomActivity> list) {

     // Counts, per student, the positive participation entries across all activity types; stays
     // empty when there are none.
     Map<Long,Long> userTimeMapForActivity = new HashMap<>();
     List<PersonActivityDimensionResult> activityDimensionResultList = queryActivitiesDimensionResult(info,list);

     if(!Util.isEmpty(activityDimensionResultList)){
         userTimeMapForActivity = activityDimensionResultList.stream().filter(p->p.getDimensionKey().equals(DimensionEnum.PARTICIPATION.key())).filter(p->p.getScore()>0).collect(Collectors.groupingBy(PersonActivityDimensionResult::getUserId,Collectors.counting()));

  }

  return userTimeMapForActivity;

 }

//老师到某一个学生的互动次数
    private Map<Long, Long> queryTeacherStudentInteractionFromActivity(ClassroomInfo info, List<ClassroomActivity> list) {

        Map<Long,Long> userTimeMapForActivity = new HashMap<>();


        // Only types the teacher directs at students are kept: resources of every kind, xuean,
        // file, praise, randomize and screen selection.
        List<ClassroomActivity> teacherToStudentActivityList =  list.stream().filter(p->   ClassroomLogTypeEnum.XUEAN.key().equals(p.getType())
                || ClassroomLogTypeEnum.FILE.key().equals(p.getType())
                || ClassroomLogTypeEnum.ASSET.key().equals(p.getType())
                || ClassroomLogTypeEnum.RESOURCE.key().equals(p.getType())
                || ClassroomLogTypeEnum.SHAREDRES.key().equals(p.getType())
                || ClassroomLogTypeEnum.DISTRICTRES.key().equals(p.getType())
                || ClassroomLogTypeEnum.SCHOOLRES.key().equals(p.getType())
                || ClassroomLogTypeEnum.PRAISE.key().equals(p.getType())
                || ClassroomLogTypeEnum.RANDOMIZE.key().equals(p.getType())
                || ClassroomLogTypeEnum.SCREENSELECTION.key().equals(p.getType())).collect(Collectors.toList());

        List<String> teacherToStudentTypes = teacherToStudentActivityList.stream().map(ClassroomActivity::getType).collect(Collectors.toList());
        // Screen selection never produces results in queryActivitiesDimensionResult, so it adds
        // nothing here.
        List<PersonActivityDimensionResult> activityDimensionResultList = queryActivitiesDimensionResult(info,list).stream().filter(p->teacherToStudentTypes.contains(p.getType())).collect(Collectors.toList());

        if(!Util.isEmpty(activityDimensionResultList)){
            // Each positive participation entry of these types counts one teacher-to-student
            // interaction.
            userTimeMapForActivity = activityDimensionResultList.stream().filter(p->p.getDimensionKey().equals(DimensionEnum.PARTICIPATION.key())).filter(p->p.getScore()>0).collect(Collectors.groupingBy(PersonActivityDimensionResult::getUserId,Collectors.counting()));

        }

        return userTimeMapForActivity;

    }


    public Page<Long> queryClassroomByTimeRange(String beginTime, String endTime,Page page) {

        // Pages through classroom record ids whose time falls between the two bounds, delegated
        // directly to the record service.
        return classroomrecordBaseService.queryClassroomByTimeRange(beginTime,endTime,page);
    }


    /*
    计算返回每一个学生各个维度的分析结果
     */
    public List<StudentDimensionResultData> computerStudentAnalysis(Long classroomId, ClassroomInfo classroomInfo, List<ClassroomActivity> activityList) {

        // Reads only the cached per-student dimension scores; nothing is recomputed, so an empty
        // cache gives an empty list.
        String cacheKey = CacheKey.getAllPersonDimensionResult(classroomId);

        List<PersonDimensionResult> targetList =  AppraiseCacheUtil.getCacheObjectList(cacheKey, PersonDimensionResult.class,redisDao);

        System.out.println("computerStudentAnalysis:classroomId--------------:"+classroomId);

        List<StudentDimensionResultData> list = new ArrayList<>();

        if(!Util.isEmpty(targetList)){
           // Null entries are skipped and the rest grouped into one result per student.
           Map<Long,List<PersonDimensionResult>> studentMap =  targetList.stream().filter(p->!Util.isEmpty(p)).collect(Collectors.groupingBy(PersonDimensionResult::getUserId));

           studentMap.entrySet().forEach(entry->{
               StudentDimensionResultData studentDimensionResult = new StudentDimensionResultData();
               List<DimensionResultData> stuDimensions = new ArrayList<>();

               studentDimensionResult.setStudentId(entry.getKey());
               // Each cached dimension entry becomes a key and score pair in the student's result.
               entry.getValue().forEach(p->{
                   stuDimensions.add(new DimensionResultData(p.getDimensionKey(), p.getScore()));
               });
               studentDimensionResult.setStudentDimensions(stuDimensions);
               list.add(studentDimensionResult);
           });
        }
        return list;
    }
}
