/*
 * Scores the engagement dimension for a whole class and for one student, scores one student's
 * achievement, and builds full-score results for every student. Engagement adds three weighted
 * parts: 0.2 times the mean score of resource-type results, 0.6 times the mean of question and
 * discussion results blended with a behaviour bonus, and 0.2 times a student-to-student part built
 * from DiscussionService per discussion activity. The class method picks its discussion activities
 * with getClassroomActivitiesForDiscuss; the student method takes a discussion list from its
 * caller. Every non-early result goes through ScoreUtil.formatFloatValue and then enlargeFinal.
 * All methods are static and share no state.
 */
package net.weltato.business.appraise.ketang.Util;

import com.we.core.common.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ActivityDimensionResult;
import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.entity.StuToStuEngagement;
import net.weltato.business.appraise.common.enums.ClassroomLogTypeEnum;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.util.PersonDimensionUtil;
import net.weltato.business.appraise.common.util.ScoreUtil;
import net.weltato.business.appraise.discussion.service.DiscussionService;

public class ComputerHandler {

    /**获得涉及发言/讨论的活动**/
    public static List<ClassroomActivity> getClassroomActivitiesForDiscuss(List<ClassroomActivity> list){
        // A null or empty input returns the shared Collections.EMPTY_LIST, which cannot be
        // modified, so callers must not add to the result.
        if(Util.isEmpty(list)){
            return Collections.EMPTY_LIST;
        }
        // Keeps only the four discussion types, in input order, in a new list.
        return list.stream().filter(p -> ClassroomLogTypeEnum.THEMEDISCUSS.key().equals(p.getType())
                || ClassroomLogTypeEnum.PANELDISCUSS.key().equals(p.getType())
                || ClassroomLogTypeEnum.VOTEDISCUSS.key().equals(p.getType())
                || ClassroomLogTypeEnum.WORKDISCUSS.key().equals(p.getType())
        ).collect(Collectors.toList());
    }

    /** 计算班级互动维度得分 **/
    public static double computerClassroomIntegralENGAGEMENTDimensionScore(DiscussionService discussionService,ClassroomInfo info,List<ActivityDimensionResult> activityDimensionResults,List<ClassroomActivity> activityList){
        double engagement = 0.00;
        // This early exit returns a raw 0.0 that is never passed through the ScoreUtil formatting.
        if(Util.isEmpty(activityDimensionResults) || Util.isEmpty(activityList)){
            return engagement;
        }
        // Null elements are dropped before the dimension key is read, so a null entry cannot throw
        // here.
        List<ActivityDimensionResult>  engagementList = activityDimensionResults.stream()
                .filter(p -> !Util.isEmpty(p))
                .filter(p->DimensionEnum.ENGAGEMENT.key().equals(p.getDimensionKey())).collect(Collectors.toList());
        if(Util.isEmpty(engagementList)){
            return engagement;
        }

        // Each averagingDouble below gives 0.0 when no result matches its types, so a missing
        // category still counts as zero in the weighted sum.
        List<ClassroomActivity> discussList = getClassroomActivitiesForDiscuss(activityList);

        //辅助类
        double part1 =  engagementList.stream().filter(p ->
                ClassroomLogTypeEnum.XUEAN.key().equals(p.getType())
                        || ClassroomLogTypeEnum.FILE.key().equals(p.getType())
                        || ClassroomLogTypeEnum.ASSET.key().equals(p.getType())
                        || ClassroomLogTypeEnum.RESOURCE.key().equals(p.getType())
                        || ClassroomLogTypeEnum.SHAREDRES.key().equals(p.getType())
                        || ClassroomLogTypeEnum.DISTRICTRES.key().equals(p.getType())
                        || ClassroomLogTypeEnum.SCHOOLRES.key().equals(p.getType())
        ).collect(Collectors.averagingDouble(p->p.getScore()));
        //题目考题
        double part2 = engagementList.stream().filter(p ->
                ClassroomLogTypeEnum.VOTEDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.THEMEDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.PANELDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.WORKDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.RACEANSWER.key().equals(p.getType())
                        || ClassroomLogTypeEnum.CUTSCREENSHOT.key().equals(p.getType())
                        || ClassroomLogTypeEnum.FULLSCREENSHOT.key().equals(p.getType())
                        || ClassroomLogTypeEnum.WORK.key().equals(p.getType())
                        || ClassroomLogTypeEnum.TEST.key().equals(p.getType())
                        || ClassroomLogTypeEnum.MATCHING.key().equals(p.getType())
                        || ClassroomLogTypeEnum.FILLBLANK.key().equals(p.getType())
        ).collect(Collectors.averagingDouble(p->p.getScore()));



        //行为
        int size = engagementList.stream().filter(p-> {
            // Grouping by type and taking the map size counts distinct behaviour types, so ten
            // praise results still count as one; size ranges from 0 to 3.
            return ClassroomLogTypeEnum.RANDOMIZE.key().equals(p.getType()) || ClassroomLogTypeEnum.PRAISE.key().equals(p.getType()) || ClassroomLogTypeEnum.SCREENSELECTION.key().equals(p.getType());
        }).collect(Collectors.groupingBy(ActivityDimensionResult::getType)).size();
        if(size > 0){
            // One type gives 0.6, two give 0.8 and three give 1; e.g. part2 0.7 with two types
            // becomes (0.7 + 0.8) / 2 = 0.75, and with no behaviour part2 stays the plain question
            // mean.
            double behaviourScore = size > 2 ? 1 : size > 1 ? 0.8 : 0.6;
            part2 = (part2 + behaviourScore) / 2;
        }

        //生生互动
        float part3 = 0.00F;
        if(!Util.isEmpty(discussList)) {
            List<Double> scoreList = new ArrayList<>();
            discussList.stream().forEach(p -> {
                List<ClassroomActivity> singleActivityList = new ArrayList<>();
                singleActivityList.add(p);
                // The service is called with a one-element list so that each discussion activity
                // is scored on its own records.
                List<StuToStuEngagement> stuToStuEngagements = discussionService.stuToStuEngagements(singleActivityList, info);
                if (!Util.isEmpty(stuToStuEngagements)) {
                    // Counts engagement records per student within this single discussion.
                    Map<Long, Long> stuEng = stuToStuEngagements.stream().collect(Collectors.groupingBy(StuToStuEngagement::getStudentId, Collectors.counting()));

                    Double totalVal = 0.0;
                    for (Map.Entry<Long, Long> longLongEntry : stuEng.entrySet()) {
                        // Each student's count is divided by the class size and summed; e.g. a
                        // class of 20 where A has 4 records and B has 2 gives 0.2 + 0.1 = 0.3.
                        totalVal += 1.0 * longLongEntry.getValue() / info.getStudentIds().size();
                    }
                    // The sum is divided by the number of students who took part, not by the class
                    // size, so the example above scores 0.3 / 2 = 0.15.
                    scoreList.add(totalVal / stuEng.size());//计算得分
                } else {
                    // A discussion with no records still counts in the average as 0.
                    scoreList.add(0.0D);
                }
            });
            if (scoreList.size() > 0) {
                // Averages the per-discussion scores and narrows the result to float.
                part3 = scoreList.stream().collect(Collectors.averagingDouble(Double::doubleValue)).floatValue();
            }
        }
        // For example part1 0.5, part2 0.75 and part3 0.15 give 0.1 + 0.45 + 0.03 = 0.58.
        engagement = (part1 * 0.20) + (part2 * 0.60) + (part3 * 0.20);
        return ScoreUtil.enlargeFinal(ScoreUtil.formatFloatValue(engagement));
    }


    /** 计算学生互动得分 **/
    public static double computerPersonIntegralEngagement(DiscussionService discussionService,Long studentId,List<PersonActivityDimensionResult> engagementList,List<ClassroomActivity> discussList,ClassroomInfo info){
        double engagement = 0.00;
        // The list is not filtered by dimension key or user here, so every result passed in is
        // scored as it stands.
        if(Util.isEmpty(studentId) || Util.isEmpty(engagementList)){
            return engagement;
        }
        double part1 =  engagementList.stream().filter(p ->
                ClassroomLogTypeEnum.XUEAN.key().equals(p.getType())
                        || ClassroomLogTypeEnum.FILE.key().equals(p.getType())
                        || ClassroomLogTypeEnum.ASSET.key().equals(p.getType())
                        || ClassroomLogTypeEnum.RESOURCE.key().equals(p.getType())
                        || ClassroomLogTypeEnum.SHAREDRES.key().equals(p.getType())
                        || ClassroomLogTypeEnum.DISTRICTRES.key().equals(p.getType())
                        || ClassroomLogTypeEnum.SCHOOLRES.key().equals(p.getType())
        ).collect(Collectors.averagingDouble(p->p.getScore()));

        //题目考题
        double part2 = engagementList.stream().filter(p ->
                ClassroomLogTypeEnum.VOTEDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.THEMEDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.PANELDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.WORKDISCUSS.key().equals(p.getType())
                        || ClassroomLogTypeEnum.RACEANSWER.key().equals(p.getType())
                        || ClassroomLogTypeEnum.CUTSCREENSHOT.key().equals(p.getType())
                        || ClassroomLogTypeEnum.FULLSCREENSHOT.key().equals(p.getType())
                        || ClassroomLogTypeEnum.WORK.key().equals(p.getType())
                        || ClassroomLogTypeEnum.TEST.key().equals(p.getType())
                        || ClassroomLogTypeEnum.MATCHING.key().equals(p.getType())
                        || ClassroomLogTypeEnum.FILLBLANK.key().equals(p.getType())
        ).collect(Collectors.averagingDouble(p->p.getScore()));
        //行为
        int size = engagementList.stream().filter(p-> {
            // Unlike the class method, a behaviour result counts only when its score is above
            // zero.
            return p.getScore() > 0 && (ClassroomLogTypeEnum.RANDOMIZE.key().equals(p.getType()) || ClassroomLogTypeEnum.PRAISE.key().equals(p.getType()) || ClassroomLogTypeEnum.SCREENSELECTION.key().equals(p.getType()));
        }).collect(Collectors.groupingBy(PersonActivityDimensionResult::getType)).size();
        if(size > 0){
            double behaviourScore = size > 2 ? 1 : size > 1 ? 0.8 : 0.6;
            part2 = (part2 + behaviourScore) / 2;
        }

        //生生互动
        float part3 = 0.00F;
        // The discussion list is used as given; it is not narrowed to discussion types here.
        if(!Util.isEmpty(discussList)) {
            List<Integer> scoreList = new ArrayList<>();
            discussList.stream().forEach(p -> {
                List<ClassroomActivity> singleActivityList = new ArrayList<>();
                singleActivityList.add(p);
                List<StuToStuEngagement> stuToStuEngagements = discussionService.stuToStuEngagements(singleActivityList, info);

                if (!Util.isEmpty(stuToStuEngagements)) {
                    // Keeps only this student's records, comparing against the unboxed id.
                    stuToStuEngagements = stuToStuEngagements.stream().filter(s->s.getStudentId() == studentId.longValue()).collect(Collectors.toList());
                }
                if (!Util.isEmpty(stuToStuEngagements)) {
                    // The student earns 1 for any record in the discussion and 0 otherwise, so
                    // part3 is the share of discussions joined; e.g. 2 of 3 gives about 0.667.
                    scoreList.add(1);//计算得分
                } else {
                    scoreList.add(0);
                }
            });
            if (scoreList.size() > 0) {
                part3 = scoreList.stream().collect(Collectors.averagingDouble(Integer::intValue)).floatValue();
            }
        }
        // Uses the same 0.2 / 0.6 / 0.2 weighting as the class method.
        engagement = (part1 * 0.20) + (part2 * 0.60) + (part3 * 0.20);
        return ScoreUtil.enlargeFinal(ScoreUtil.formatFloatValue(engagement));
    }




    /** 计算学生达成得分 **/
    public static double computerPersonIntegralAcheievemen(Long studentId,List<PersonActivityDimensionResult> currentList,ClassroomInfo info,List<ClassroomActivity> list){
        double personAchievement = 0.00;
        double achievement = 0.00;
        // A null or empty activity list returns 0 before currentList is read; currentList itself
        // is not null-checked.
        int activitySize = Util.isEmpty(list) ? 0 : list.size();
        if(0 == activitySize){
            return 0.00;
        }
        // Collects this student's PREPARE achievement results whose score is exactly 0.
        List<PersonActivityDimensionResult> zeroPrepareList = currentList.stream().filter(p -> p.getType().equals(ClassroomLogTypeEnum.PREPARE.key())
                && p.getDimensionKey().equals(DimensionEnum.ACHIEVEMENT.key())
                && p.getUserId() == studentId.longValue()
                && p.getScore() == 0).collect(Collectors.toList());
        if(!Util.isEmpty(zeroPrepareList)){
            // This removes the matches found above and reduces activitySize by their number.
            currentList = currentList.stream().filter(p->!zeroPrepareList.contains(p)).collect(Collectors.toList());
            // Each zero-scored PREPARE result leaves both the sum and the divisor, so it does not
            // pull the mean down.
            activitySize -= zeroPrepareList.size();
        }
        achievement = currentList.stream().filter(p -> p.getDimensionKey().equals(DimensionEnum.ACHIEVEMENT.key()))
                .filter(p->!zeroPrepareList.contains(p))
                .filter(p -> p.getUserId() == studentId.longValue())
                .collect(Collectors.summingDouble(PersonActivityDimensionResult::getScore));

        // E.g. 5 activities, one zero PREPARE and a score sum of 3.2 give 3.2 / 4 = 0.8; if every
        // activity is removed the divisor is 0 and the method returns 0.
        personAchievement = activitySize > 0 ? achievement / activitySize : 0.00;
        return ScoreUtil.enlargeFinal(ScoreUtil.formatFloatValue(personAchievement));
    }

    /** 模拟所有人最大活动维度得分 **/
    public static List<PersonActivityDimensionResult> createAllUsersMaxScoreDimension(ClassroomInfo info,ClassroomActivity activity){
        List<PersonActivityDimensionResult> list = new ArrayList<>();
        // Every student gets the full score of 1.0 in each of three dimensions for the given
        // activity, so the list holds three times the number of students.
        float maxScore =  1.00F;
        info.getStudentIds().forEach(stuId -> {
            list.add(PersonDimensionUtil.create(DimensionEnum.ACHIEVEMENT, activity, info, stuId, maxScore));
            list.add(PersonDimensionUtil.create(DimensionEnum.PARTICIPATION, activity, info, stuId, maxScore));
            list.add(PersonDimensionUtil.create(DimensionEnum.ENGAGEMENT, activity, info, stuId, maxScore));
        });
        return list;
    }

}
