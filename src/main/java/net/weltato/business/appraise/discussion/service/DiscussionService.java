/*
 * Turns a class's discussion activity records into per-student scores and interaction counts. Each
 * public entry point first resolves every activity to the release that class received through
 * releaseService. It then picks a fetcher by release type: replies, published works, conclusions
 * plus viewpoints, or vote results, each from its own service. The fetcher stamps every record
 * with the discussion id and a discussion type. Private compute methods then group those records
 * by operator or target and produce 0/1 participation, achievement and engagement rows,
 * per-student flower totals, and student-to-student and teacher-to-student interaction counts.
 * groupActivityParticipation instead scores the whole class for a group discussion by averaging
 * per-panel scores.
 */
package net.weltato.business.appraise.discussion.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ActivityDimensionResult;
import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.PanelParticipation;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.entity.PersonFlowers;
import net.weltato.business.appraise.common.entity.StuToStuEngagement;
import net.weltato.business.appraise.common.entity.TeacherToStuEngagement;
import net.weltato.business.appraise.common.enums.ClassroomLogTypeEnum;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.enums.DiscussionTypeEnum;
import net.weltato.business.appraise.common.enums.OperationTypeEnum;
import net.weltato.business.appraise.common.util.DiscussionPersonUtil;
import net.weltato.business.appraise.common.util.PersonDimensionUtil;
import net.weltato.business.appraise.discussion.dao.DiscussionBaseDao;
import net.weltato.business.appraise.discussion.entity.ConclusionEntity;
import net.weltato.business.appraise.discussion.entity.DiscussionOperationData;
import net.weltato.business.appraise.discussion.entity.ReleaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@DataSource("ds_discussion")
public class DiscussionService {
    /**
     * Only getNameById reads through this DAO directly; every scoring path goes through the
     * injected services below.
     */
    @Autowired
    private DiscussionBaseDao discussionBaseDao;
    @Autowired
    private DiscussionBaseService discussionBaseService;
    @Autowired
    private RepliesService repliesService;
    @Autowired
    private OpusService opusService;
    @Autowired
    private VoteResultService voteResultService;
    @Autowired
    private ConclusionService conclusionService;
    @Autowired
    private ViewpointService viewpointService;
    /**
     * Every scoring entry point starts with this service: it maps a discussion id plus the class's
     * grade id to the release that class received, and an activity without a release contributes
     * nothing.
     */
    @Autowired
    private ReleaseService releaseService;
    @Autowired
    private PanelService panelService;
    @Autowired
    private PanelMemberRelService panelMemberRelService;

    /**
     * Pass-through to the DAO with no existence check, so whatever the DAO returns for an unknown
     * id reaches the caller.
     */
    public String getNameById(long id) {
        return discussionBaseDao.getNameById(id);
    }


    /**
     * 单个讨论活动 的 活动维度计算
     *
     * @param classroomActivity
     * @param classroomInfo
     * @return
     */
    public List<PersonActivityDimensionResult> getDiscussionActivityPersonResult(ClassroomActivity classroomActivity, ClassroomInfo classroomInfo) {
        // Empty input yields the shared immutable Collections.EMPTY_LIST, while every later path
        // returns a fresh mutable list, so a caller that adds to the result must know which case
        // it got.
        if (Util.isEmpty(classroomActivity) || Util.isEmpty(classroomInfo))
            return Collections.EMPTY_LIST;

        List<PersonActivityDimensionResult> personActivityDimensionResults = CollectionUtil.list();
        // The activity's content id is the discussion id; together with the class's grade id it
        // selects the single release whose records are scored.
        ReleaseEntity release = releaseService.getByDiscussionIdAndClassId(classroomActivity.getContentId(), classroomInfo.getGradeId());
        // No release for this class returns the empty mutable list, not zero scores for each
        // student.
        if (Util.isEmpty(release))
            return personActivityDimensionResults;

        //主题讨论
        if (release.getType() == DiscussionTypeEnum.THEME.intKey()) {
            // Each branch fetches the records for one discussion type and passes them to that
            // type's scorer; a type that matches none of the checks leaves the list empty.
            List<DiscussionOperationData> operationDatas = getThemeData(release, classroomInfo);
            personActivityDimensionResults.addAll(computerThemeDimensionResult(operationDatas, classroomInfo, classroomActivity));
        }

        //写作发表
        if (release.getType() == DiscussionTypeEnum.WRITE.intKey()) {
            // Write releases are scored on published works (OPUS records) rather than replies.
            List<DiscussionOperationData> operationDatas = getWriteData(release, classroomInfo);
            personActivityDimensionResults.addAll(computerWriteDimensionResult(operationDatas, classroomInfo, classroomActivity));
        }

        //小组协作讨论
        if (release.getType() == DiscussionTypeEnum.GROUP.intKey()) {
            // Group releases combine conclusion and viewpoint records before scoring.
            List<DiscussionOperationData> operationDatas = getGroupData(release, classroomInfo);
            personActivityDimensionResults.addAll(computerGroupDimensionResult(operationDatas, classroomInfo, classroomActivity));
        }

        //投票讨论
        if (release.getType() == DiscussionTypeEnum.VOTE.intKey() || release.getType() == DiscussionTypeEnum.LAUNCHVOTE.intKey()) {
            // VOTE and LAUNCHVOTE share one path: both read vote results, and getVoteData stamps
            // every record as VOTE.
            List<DiscussionOperationData> operationDatas = getVoteData(release, classroomInfo);
            personActivityDimensionResults.addAll(computerVoteDimensionResult(operationDatas, classroomInfo, classroomActivity));
        }

        return personActivityDimensionResults;
    }




    /**
     * 讨论的活动维度计算，多个讨论活动，根据classroomActivityList+classroomInfo计算活动维度
     * @param classroomActivityList  多个讨论活动
     * @param classroomInfo
     * @return
     */
    public List<PersonActivityDimensionResult> getDiscussionActivityPersonResult(List<ClassroomActivity> classroomActivityList, ClassroomInfo classroomInfo) {
        // Same dispatch as the single-activity overload, run for each activity in turn with the
        // rows concatenated; rows from different activities differ only in the content id set on
        // each.
        if (Util.isEmpty(classroomActivityList) || Util.isEmpty(classroomInfo))
            return Collections.EMPTY_LIST;
        List<PersonActivityDimensionResult> personActivityDimensionResults = CollectionUtil.list();
        classroomActivityList.stream().forEach(activity -> {
            // The return inside the lambda acts as a continue: an activity with no release for
            // this class is skipped and the remaining activities are still scored.
            ReleaseEntity release = releaseService.getByDiscussionIdAndClassId(activity.getContentId(), classroomInfo.getGradeId());
            if (Util.isEmpty(release))
                return;
            //主题讨论
            if (release.getType() == DiscussionTypeEnum.THEME.intKey()) {
                List<DiscussionOperationData> operationDatas = getThemeData(release, classroomInfo);
                personActivityDimensionResults.addAll(computerThemeDimensionResult(operationDatas, classroomInfo, activity));
            }
            //写作发表
            if (release.getType() == DiscussionTypeEnum.WRITE.intKey()) {
                List<DiscussionOperationData> operationDatas = getWriteData(release, classroomInfo);
                personActivityDimensionResults.addAll(computerWriteDimensionResult(operationDatas, classroomInfo, activity));
            }

            //小组协作讨论
            if (release.getType() == DiscussionTypeEnum.GROUP.intKey()) {
                List<DiscussionOperationData> operationDatas = getGroupData(release, classroomInfo);
                personActivityDimensionResults.addAll(computerGroupDimensionResult(operationDatas, classroomInfo, activity));
            }

            //投票讨论
            if (release.getType() == DiscussionTypeEnum.VOTE.intKey() || release.getType() == DiscussionTypeEnum.LAUNCHVOTE.intKey()) {
                List<DiscussionOperationData> operationDatas = getVoteData(release, classroomInfo);
                personActivityDimensionResults.addAll(computerVoteDimensionResult(operationDatas, classroomInfo, activity));
            }
        });


        // If no activity has a release, the result is an empty mutable list rather than the
        // immutable one returned for empty input.
        return personActivityDimensionResults;
    }


    /**
     * Reads this release's vote results for the class and retags them; LAUNCHVOTE releases are
     * tagged VOTE as well, so later code cannot tell the two apart.
     */
    private List<DiscussionOperationData> getVoteData(ReleaseEntity release, ClassroomInfo info) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        //投票
        discussionOperationDatas.addAll(voteResultService.listByVoteActivity(release.getId(), info));

        //累计每一项参与度的数据 并统一讨论类型和id
        if (!Util.isEmpty(discussionOperationDatas)) {
            // Mutates the service's records in place, setting the discussion id taken from the
            // release (not the release id used for the query) and a fixed discussion type.
            discussionOperationDatas.stream().forEach(d -> {
                d.setDiscussionId(release.getDiscussionId());
                d.setDiscussionType(DiscussionTypeEnum.VOTE.intKey());
            });
        }
        return discussionOperationDatas;
    }


    /**
     * Appends the release's conclusion records first, then its viewpoint records; the conclusion
     * query takes the release id, while the viewpoint query takes the whole release.
     */
    private List<DiscussionOperationData> getGroupData(ReleaseEntity release, ClassroomInfo info) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        //发布结论
        discussionOperationDatas.addAll(conclusionService.listByConclusionActivity(release.getId(), info));
        //发布观点
        discussionOperationDatas.addAll(viewpointService.listByViewpointActivity(release, info));

        //累计每一项参与度的数据 并统一讨论类型和id
        if (!Util.isEmpty(discussionOperationDatas)) {
            // Both sources end up tagged GROUP, so the scorer can tell them apart only by
            // operation type.
            discussionOperationDatas.stream().forEach(d -> {
                d.setDiscussionId(release.getDiscussionId());
                d.setDiscussionType(DiscussionTypeEnum.GROUP.intKey());
            });
        }
        return discussionOperationDatas;
    }


    /**
     * Published-work records come from a single source, the opus service, queried by release id.
     */
    private List<DiscussionOperationData> getWriteData(ReleaseEntity release, ClassroomInfo info) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();

        //发表作品
        discussionOperationDatas.addAll(opusService.listByOpusActivity(release.getId(), info));

        //累计每一项参与度的数据 并统一讨论类型和id
        if (!Util.isEmpty(discussionOperationDatas)) {
            discussionOperationDatas.stream().forEach(d -> {
                d.setDiscussionId(release.getDiscussionId());
                d.setDiscussionType(DiscussionTypeEnum.WRITE.intKey());
            });
        }
        return discussionOperationDatas;
    }


    /**
     * Theme discussions read only the reply service, so any COMMENT or FLOWER records that the
     * theme scorer and the flower count look for must come from this one query.
     */
    private List<DiscussionOperationData> getThemeData(ReleaseEntity release, ClassroomInfo info) {
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        //回复
        discussionOperationDatas.addAll(repliesService.listByRepliesAvtivity(release.getId(), info));
        //累计每一项参与度的数据 并统一讨论类型和id
        if (!Util.isEmpty(discussionOperationDatas)) {
            discussionOperationDatas.stream().forEach(d -> {
                d.setDiscussionId(release.getDiscussionId());
                d.setDiscussionType(DiscussionTypeEnum.THEME.intKey());
            });
        }
        return discussionOperationDatas;
    }


    /**
     * 对于当前讨论活动,每个学生每个维度的积分
     *
     * @param discussionOperationDataList
     * @param classroomInfo
     * @return
     */
    private List<PersonActivityDimensionResult> computerThemeDimensionResult(List<DiscussionOperationData> discussionOperationDataList,
                                                                             ClassroomInfo classroomInfo, ClassroomActivity classroomActivity) {

        // Emits three rows per student id, in the order of the class's student list:
        // participation, achievement and engagement, each scored 0 or 1. Example: a student whose
        // only record is a COMMENT scores 1, 0, 1; one who only sent a FLOWER scores 1, 0, 0; one
        // with a REPLIES record scores 1, 1, 1.
        List<PersonActivityDimensionResult> results = CollectionUtil.list();

        // When nobody has any record for this release, the method returns no rows at all rather
        // than zero rows for each student.
        if (Util.isEmpty(discussionOperationDataList))
            return results;
        //按userId 分组
        Map<Long, List<DiscussionOperationData>> userOperationData = discussionOperationDataList.stream().collect(Collectors.groupingBy(DiscussionOperationData::getUserId));

        //参与 成就 投入 按学生循环计算
        classroomInfo.getStudentIds().stream().forEach(id -> {
            //用户操作记录
            List<DiscussionOperationData> operationDatas = userOperationData.get(id);

            // Participation counts any record this student made, of any operation type, including
            // flowers given; records by users outside the student list are grouped but never read.
            int participationScore = Util.isEmpty(operationDatas) ? 0 : 1;
            //参与 0,1
            PersonActivityDimensionResult participation = PersonDimensionUtil.create(classroomActivity.getType(), classroomInfo.getId(), classroomActivity.getContentId(), DimensionEnum.PARTICIPATION, id, participationScore);
            results.add(participation);

            // Achievement stays 0 and the filter is skipped when participation is 0, which also
            // keeps the stream off a student who has no grouped records.
            int achievementScore = 0;
            //成就 0,1  如果参与度为0则不计算学生成就
            if (participationScore != 0) {
                //发表回复操作记录
                List<DiscussionOperationData> achievementOperations = operationDatas.stream().filter(p -> p.getOperationType() == OperationTypeEnum.REPLIES.intKey()).collect(Collectors.toList());
                // In a theme discussion only a REPLIES record earns achievement.
                achievementScore = Util.isEmpty(achievementOperations) ? 0 : 1;
            }
            PersonActivityDimensionResult achievement = PersonDimensionUtil.create(classroomActivity.getType(), classroomInfo.getId(), classroomActivity.getContentId(), DimensionEnum.ACHIEVEMENT, id, achievementScore);
            results.add(achievement);

            // Engagement widens the achievement filter by COMMENT, so a student's engagement score
            // is never below their achievement score.
            int engagementScore = 0;
            //投入 0,1  如果参与度为0则不计算学生投入(只计算发表回复和评论)
            if (participationScore != 0) {
                //发表回复、评论操作记录
                List<DiscussionOperationData> engagementOperations = operationDatas.stream().filter(p -> p.getOperationType() == OperationTypeEnum.REPLIES.intKey() || p.getOperationType() == OperationTypeEnum.COMMENT.intKey()).collect(Collectors.toList());
                // A student who only commented gets engagement 1 with achievement 0.
                engagementScore = Util.isEmpty(engagementOperations) ? 0 : 1;
            }
            PersonActivityDimensionResult engagement = PersonDimensionUtil.create(classroomActivity.getType(), classroomInfo.getId(), classroomActivity.getContentId(), DimensionEnum.ENGAGEMENT, id, engagementScore);
            results.add(engagement);
        });
        return results;
    }


    /**
     * 对于当前讨论活动,每个学生每个维度的积分
     *
     * @param discussionOperationDataList
     * @param info
     * @param activity
     * @return
     */
    private List<PersonActivityDimensionResult> computerWriteDimensionResult(List<DiscussionOperationData> discussionOperationDataList, ClassroomInfo info, ClassroomActivity activity) {

        // Same three-row layout as the theme scorer, with OPUS in place of REPLIES. Example: a
        // student with only an OPUS record scores 1, 1, 1; one with only a COMMENT scores 1, 0, 1.
        List<PersonActivityDimensionResult> results = CollectionUtil.list();

        // No records for the release means no rows at all, not zeros for each student.
        if (Util.isEmpty(discussionOperationDataList))
            return results;
        //按userId 分组
        Map<Long, List<DiscussionOperationData>> userOperationData = discussionOperationDataList.stream().collect(Collectors.groupingBy(DiscussionOperationData::getUserId));
        //参与 成就 投入 按学生循环计算
        info.getStudentIds().stream().forEach(id -> {
            List<DiscussionOperationData> operationDatas = userOperationData.get(id);
            // Any record by the student, of any type, sets participation to 1.
            int participationScore = Util.isEmpty(operationDatas) ? 0 : 1;
            //参与 0,1
            PersonActivityDimensionResult participation = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.PARTICIPATION, id, participationScore);
            results.add(participation);
            // Achievement is computed only for participating students and requires an OPUS record.
            int achievementScore = 0;
            //成就 0,1  如果参与度为0则不计算学生成就
            if (participationScore != 0) {
                //发表作品操作记录
                List<DiscussionOperationData> achievementOperations = operationDatas.stream().filter(p -> p.getOperationType() == OperationTypeEnum.OPUS.intKey()).collect(Collectors.toList());
                achievementScore = Util.isEmpty(achievementOperations) ? 0 : 1;
            }
            PersonActivityDimensionResult achievement = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.ACHIEVEMENT, id, achievementScore);
            results.add(achievement);
            int engagementScore = 0;
            //投入 0,1  如果参与度为0则不计算学生投入(只计算发表作品和评论)
            if (participationScore != 0) {
                //发表作品、评论操作记录
                List<DiscussionOperationData> engagementOperations = operationDatas.stream().filter(p -> p.getOperationType() == OperationTypeEnum.OPUS.intKey() || p.getOperationType() == OperationTypeEnum.COMMENT.intKey()).collect(Collectors.toList());
                // Engagement accepts OPUS or COMMENT, so it is never below achievement.
                engagementScore = Util.isEmpty(engagementOperations) ? 0 : 1;
            }
            PersonActivityDimensionResult engagement = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.ENGAGEMENT, id, engagementScore);
            results.add(engagement);
        });
        return results;
    }


    /**
     * 对于当前讨论活动,每个学生每个维度的积分
     *
     * @param discussionOperationDataList
     * @param info
     * @param activity
     * @return
     */
    private List<PersonActivityDimensionResult> computerGroupDimensionResult(List<DiscussionOperationData> discussionOperationDataList, ClassroomInfo info, ClassroomActivity activity) {

        // Same layout with CONCLUSION as the achievement operation; records whose type is neither
        // CONCLUSION nor COMMENT count only toward participation.
        List<PersonActivityDimensionResult> results = CollectionUtil.list();

        if (Util.isEmpty(discussionOperationDataList))
            return results;
        //按userId 分组
        Map<Long, List<DiscussionOperationData>> userOperationData = discussionOperationDataList.stream().collect(Collectors.groupingBy(DiscussionOperationData::getUserId));
        //参与 成就 投入 按学生循环计算
        info.getStudentIds().stream().forEach(id -> {
            List<DiscussionOperationData> operationDatas = userOperationData.get(id);
            // Participation here uses the combined conclusion and viewpoint records grouped by the
            // acting user.
            int participationScore = Util.isEmpty(operationDatas) ? 0 : 1;
            //参与 0,1
            PersonActivityDimensionResult participation = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.PARTICIPATION, id, participationScore);
            results.add(participation);
            int achievementScore = 0;
            //成就 0,1  如果参与度为0则不计算学生成就
            if (participationScore != 0) {
                //发表结论操作记录
                List<DiscussionOperationData> achievementOperations = operationDatas.stream().filter(p -> p.getOperationType() == OperationTypeEnum.CONCLUSION.intKey()).collect(Collectors.toList());
                // Records are grouped by user id, so only the student named on a conclusion record
                // earns achievement, not the rest of that panel.
                achievementScore = Util.isEmpty(achievementOperations) ? 0 : 1;
            }
            PersonActivityDimensionResult achievement = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.ACHIEVEMENT, id, achievementScore);
            results.add(achievement);
            int engagementScore = 0;
            //投入 0,1  如果参与度为0则不计算学生投入(只计算发表结论和评论)
            if (participationScore != 0) {
                //发表结论、评论操作记录
                List<DiscussionOperationData> engagementOperations = operationDatas.stream().filter(p -> p.getOperationType() == OperationTypeEnum.CONCLUSION.intKey() || p.getOperationType() == OperationTypeEnum.COMMENT.intKey()).collect(Collectors.toList());
                // Engagement accepts CONCLUSION or COMMENT, so it is never below achievement.
                engagementScore = Util.isEmpty(engagementOperations) ? 0 : 1;
            }
            PersonActivityDimensionResult engagement = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.ENGAGEMENT, id, engagementScore);
            results.add(engagement);
        });
        return results;
    }


    /**
     * 对于当前讨论活动,每个学生每个维度的积分
     *
     * @param discussionOperationDataList
     * @param info
     * @param activity
     * @return
     */
    private List<PersonActivityDimensionResult> computerVoteDimensionResult(List<DiscussionOperationData> discussionOperationDataList,
                                                                            ClassroomInfo info, ClassroomActivity activity) {
        // Votes have no quality tiers: one flag per student is reused for all three dimensions.
        List<PersonActivityDimensionResult> results = CollectionUtil.list();
        if (Util.isEmpty(discussionOperationDataList))
            return results;

        //按userId 分组
        Map<Long, List<DiscussionOperationData>> userOperationData = discussionOperationDataList.stream().collect(Collectors.groupingBy(DiscussionOperationData::getUserId));
        //参与 成就 投入 按学生循环计算
        info.getStudentIds().stream().forEach(id -> {
            List<DiscussionOperationData> operationDatas = userOperationData.get(id);
            // Any vote record gives 1, 1, 1, and no record gives 0, 0, 0; still no rows at all
            // when the release has no vote records.
            int score = Util.isEmpty(operationDatas) ? 0 : 1;

            //参与 0,1 投票有了结果就算ok
            PersonActivityDimensionResult participation = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.PARTICIPATION, id, score);
            results.add(participation);

            //成就 0,1
            PersonActivityDimensionResult achievement = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.ACHIEVEMENT, id, score);
            results.add(achievement);

            //投入 0,1
            PersonActivityDimensionResult engagement = PersonDimensionUtil.create(activity.getType(), info.getId(), activity.getContentId(), DimensionEnum.ENGAGEMENT, id, score);
            results.add(engagement);
        });


        return results;
    }


    /**
     * 根据讨论次计算每人获得的鲜花数
     *
     * @param classroomActivityList  讨论活动列表，只统计主题和写作发表
     * @param info                   班级
     * @return
     */
    public List<PersonFlowers> personFlowers(List<ClassroomActivity> classroomActivityList, ClassroomInfo info) {
        // Only THEME and WRITE releases feed the flower count; group and vote activities in the
        // list are ignored.
        if (Util.isEmpty(classroomActivityList) || Util.isEmpty(info))
            return Collections.EMPTY_LIST;

        List<PersonFlowers> personFlowersList = CollectionUtil.list();
        // Records from all listed activities are pooled before counting, so a student's total
        // spans every discussion in the list.
        List<DiscussionOperationData> discussionOperationDatas = CollectionUtil.list();
        classroomActivityList.stream().forEach(activity -> {
            ReleaseEntity release = releaseService.getByDiscussionIdAndClassId(activity.getContentId(), info.getGradeId());
            // Acts as a continue: an activity without a release for this class adds nothing.
            if (Util.isEmpty(release))
                return;
            //主题
            if (release.getType() == DiscussionTypeEnum.THEME.intKey()) {
                discussionOperationDatas.addAll(getThemeData(release, info));
            }
            //写作
            if (release.getType() == DiscussionTypeEnum.WRITE.intKey()) {
                discussionOperationDatas.addAll(getWriteData(release, info));
            }
        });
        //分别汇总结果
        personFlowersList.addAll(computerPersonFlowers(discussionOperationDatas, info));
        return personFlowersList;
    }

    //获取每个人的鲜花数
    private List<PersonFlowers> computerPersonFlowers(List<DiscussionOperationData> discussionOperationDatas, ClassroomInfo info) {
        // Every student id gets exactly one row, 0 when they received nothing, even if the pooled
        // list is empty.
        List<PersonFlowers> personFlowersList = CollectionUtil.list();
        //筛选出鲜花操作
        List<DiscussionOperationData> flowerOperationList = CollectionUtil.list();
        // Keeps only FLOWER records; every other operation type is dropped before grouping.
        discussionOperationDatas.stream().forEach(discussionOperationData -> {
            if (discussionOperationData.getOperationType() == OperationTypeEnum.FLOWER.intKey())
                flowerOperationList.add(discussionOperationData);
        });
        //按接受鲜花的学生分组
        Map<Long, List<DiscussionOperationData>> userOperationDatas = flowerOperationList.stream().collect(Collectors.groupingBy(DiscussionOperationData::getTargetId));
        //计算每个人的鲜花数
        info.getStudentIds().stream().forEach(id -> {
            // Records are grouped by target id, so this is the tally the student received; who
            // sent the flowers does not matter.
            List<DiscussionOperationData> operationDatas = userOperationDatas.get(id);
            // Sums flowerNum rather than counting records: two flower records carrying 3 and 2
            // flowers give 5.
            int flowers = Util.isEmpty(operationDatas) ? 0 : operationDatas.stream().mapToInt(DiscussionOperationData::getFlowerNum).sum();
            PersonFlowers personFlowers = new PersonFlowers();
            personFlowers.setFlowerNum(flowers);
            personFlowers.setStudentId(id);
            personFlowersList.add(personFlowers);
        });
        return personFlowersList;
    }


    /**
     * 根据讨论活动计算多个学生间的关系(按操作者到目标学生的方向分别统计)
     *
     * @param classroomActivityList 讨论活动列表
     * @param info                  班级，教师，学生
     * @return 学生间的关系
     */
    public List<StuToStuEngagement> stuToStuEngagements(List<ClassroomActivity> classroomActivityList, ClassroomInfo info) {
        // Pools THEME, WRITE and GROUP records, with votes excluded, across all listed activities
        // before counting.
        if (Util.isEmpty(classroomActivityList) || Util.isEmpty(info))
            return Collections.EMPTY_LIST;
        List<StuToStuEngagement> stuToStuEngagementList = CollectionUtil.list();

        //学生间的互动包含 发送鲜花(鲜花) 消息(评论)
        List<DiscussionOperationData> discussionOperationDataList = CollectionUtil.list();
        classroomActivityList.stream().forEach(activity -> {
            ReleaseEntity release = releaseService.getByDiscussionIdAndClassId(activity.getContentId(), info.getGradeId());
            if (Util.isEmpty(release))
                return;
            //主题
            if (release.getType() == DiscussionTypeEnum.THEME.intKey()) {
                discussionOperationDataList.addAll(getThemeData(release, info));
            }
            //写作
            if (release.getType() == DiscussionTypeEnum.WRITE.intKey()) {
                discussionOperationDataList.addAll(getWriteData(release, info));
            }
            //小组协作讨论
            if (release.getType() == DiscussionTypeEnum.GROUP.intKey()) {
                discussionOperationDataList.addAll(getGroupData(release, info));
            }
        });

        // Pairs are counted over the pooled records, so a pair's count adds up across all the
        // discussions.
        stuToStuEngagementList.addAll(computerStuToStu(discussionOperationDataList, info));
        return stuToStuEngagementList;
    }

    //计算学生间关系
    private List<StuToStuEngagement> computerStuToStu(List<DiscussionOperationData> operationDataList, ClassroomInfo info) {
        // Emits one row per ordered sender-to-target pair that has at least one interaction.
        List<StuToStuEngagement> stuToStuEngagementList = CollectionUtil.list();
        // Only FLOWER and COMMENT records count as student-to-student interaction; replies, works
        // and conclusions do not.
        List<DiscussionOperationData> stuToStuOperationList = operationDataList.stream().filter(o -> o.getOperationType() == OperationTypeEnum.FLOWER.intKey() || o.getOperationType() == OperationTypeEnum.COMMENT.intKey()).collect(Collectors.toList());
        // Records are grouped by sender here and then by target inside the loop, giving a count
        // per direction, so (a, b) and (b, a) are separate rows.
        Map<Long, List<DiscussionOperationData>> userOperationDataMap = stuToStuOperationList.stream().collect(Collectors.groupingBy(DiscussionOperationData::getUserId));
        // Both loops run over the class's student list, so pairs involving anyone outside it are
        // dropped, and rows follow the order of that list.
        info.getStudentIds().stream().forEach(userId -> {
            List<DiscussionOperationData> operationDatas = userOperationDataMap.get(userId);
            if (!Util.isEmpty(operationDatas)) {
                Map<Long, List<DiscussionOperationData>> targetoperationDataMap = operationDatas.stream().collect(Collectors.groupingBy(DiscussionOperationData::getTargetId));
                info.getStudentIds().stream().forEach(targetId -> {
                    // Records a student aimed at themselves are skipped, so a pair (a, a) never
                    // appears.
                    if (!Util.eq(userId, targetId)) {
                        List<DiscussionOperationData> operations = targetoperationDataMap.get(targetId);
                        // The count is the number of records, not flower amounts. Example: student
                        // 3 sends student 5 two comments and one flower record carrying 4 flowers,
                        // giving the row (3, 5, 3).
                        if (!Util.isEmpty(operations))
                            stuToStuEngagementList.add(DiscussionPersonUtil.createStuToStuEngagement(userId, targetId, operations.size()));
                    }
                });
            }
        });

        return stuToStuEngagementList;
    }


    /**
     * 根据讨论活动(主题,写作,协作)计算教师与多个学生间的关系
     *
     * @param classroomActivityList 讨论活动列表
     * @param info                  班级，教师，学生
     * @return
     */
    public List<TeacherToStuEngagement> teacherToStuEngagements(List<ClassroomActivity> classroomActivityList, ClassroomInfo info) {
        // Uses the same pooling as stuToStuEngagements: THEME, WRITE and GROUP records across all
        // listed activities.
        if (Util.isEmpty(classroomActivityList) || Util.isEmpty(info))
            return Collections.EMPTY_LIST;
        List<TeacherToStuEngagement> teacherToStuEngagementList = CollectionUtil.list();
        List<DiscussionOperationData> discussionOperationDataList = CollectionUtil.list();
        classroomActivityList.stream().forEach(activity -> {
            ReleaseEntity release = releaseService.getByDiscussionIdAndClassId(activity.getContentId(), info.getGradeId());
            if (Util.isEmpty(release))
                return;
            //主题
            if (release.getType() == DiscussionTypeEnum.THEME.intKey()) {
                discussionOperationDataList.addAll(getThemeData(release, info));
            }
            //写作
            if (release.getType() == DiscussionTypeEnum.WRITE.intKey()) {
                discussionOperationDataList.addAll(getWriteData(release, info));
            }
            //小组协作讨论
            if (release.getType() == DiscussionTypeEnum.GROUP.intKey()) {
                discussionOperationDataList.addAll(getGroupData(release, info));
            }
        });
        // Pooling across activities means each count is a total over every listed discussion.
        teacherToStuEngagementList.addAll(computerTeacherToStu(discussionOperationDataList, info));
        return teacherToStuEngagementList;
    }


    private List<TeacherToStuEngagement> computerTeacherToStu(List<DiscussionOperationData> discussionOperationDataList, ClassroomInfo info) {
        List<TeacherToStuEngagement> teacherToStuEngagements = CollectionUtil.list();

        // Keeps records whose operator is the class's user id, the teacher according to the
        // javadoc, of every operation type, unlike the student count, which takes only flowers and
        // comments.
        List<DiscussionOperationData> teaToStuOperationList = discussionOperationDataList.stream().filter(d -> d.getUserId() == info.getUserId()).collect(Collectors.toList());
        // Grouping by target id gives, for each student, the records the teacher aimed at them.
        Map<Long, List<DiscussionOperationData>> operationMap = teaToStuOperationList.stream().collect(Collectors.groupingBy(DiscussionOperationData::getTargetId));

        info.getStudentIds().stream().forEach(stuId -> {
            // A student id equal to the teacher's id is skipped, so a self pair is never produced.
            if (!Util.eq(info.getUserId(), stuId)) {
                List<DiscussionOperationData> discussionOperationDatas = operationMap.get(stuId);
                // Students the teacher never addressed get no row; the count is the number of
                // records of any type, so two comments and one flower to a student give 3.
                int time = Util.isEmpty(discussionOperationDatas) ? 0 : discussionOperationDatas.size();
                if (time > 0)
                    teacherToStuEngagements.add(DiscussionPersonUtil.createTeacherToStuEngagement(info.getUserId(), stuId, time));
            }
        });


        return teacherToStuEngagements;
    }



    /**
     * 《协作讨论》中的小组参与计算整个班级的参与
     * 这是个讨论活动,但是计算出来的维度是班级的
     *
     * @param classroomActivity 有效活动记录
     * @param info              班级以及老师
     * @return 返回班级维度参与
     */
    public ActivityDimensionResult groupActivityParticipation(ClassroomActivity classroomActivity, ClassroomInfo info) {
        // Returns null rather than an empty result when either argument is empty or the class has
        // no release of the discussion, so callers must check before reading the score.
        if (Util.isEmpty(classroomActivity) || Util.isEmpty(info))
            return null;

        // The result is built before the release lookup, but a missing release still discards it
        // and returns null.
        ActivityDimensionResult activityDimensionResult = new ActivityDimensionResult();
        activityDimensionResult.setCotentId(classroomActivity.getContentId());
        activityDimensionResult.setDimensionKey(DimensionEnum.PARTICIPATION.key());
        // The type is always PANELDISCUSS and the dimension always PARTICIPATION, whatever the
        // activity's own type.
        activityDimensionResult.setType(ClassroomLogTypeEnum.PANELDISCUSS.key());

        ReleaseEntity releaseEntity = releaseService.getByDiscussionIdAndClassId(classroomActivity.getContentId(), info.getGradeId());
        if (Util.isEmpty(releaseEntity))
            return null;

        //获取release下所有小组，计算每个小组的参与度，最后所有群的参与度平均值即为班级参与度
        List<Long> panelIdList = panelService.listByGroupId(releaseEntity.getGroupId());
        // Panels come from the release's group id; with no panels the class score is set to 0,
        // which also avoids dividing by an empty list.
        if (!Util.isEmpty(panelIdList)) {
            List<PanelParticipation> panelParticipationList = DiscussionPersonUtil.createPanelParticipationList(panelIdList);
            // Each panel is scored on its own by computerPanelScore, which runs its own queries
            // per panel.
            panelParticipationList.stream().forEach(panelParticipation -> panelParticipation.setScore(computerPanelScore(panelParticipation.getPanelId(), releaseEntity, info)));
            double scoreNum = 0;
            for (PanelParticipation panelParticipation : panelParticipationList) {
                scoreNum += panelParticipation.getScore();
            }
            // The sum is cast to float before the division, and every panel weighs the same
            // whatever its size. Example: panels scoring 1, 0.5 and 0 give 1.5 / 3 = 0.5.
            float score = (float) scoreNum / panelParticipationList.size();
            activityDimensionResult.setScore(score);
        } else {
            activityDimensionResult.setScore(0);
        }
        return activityDimensionResult;
    }

    /**
     * Scores one panel between 0 and 1. A conclusion submitted for this release gives 1 outright
     * and skips the member queries; otherwise the score is the share of panel members who posted a
     * viewpoint.
     */
    private double computerPanelScore(long panelId, ReleaseEntity releaseEntity, ClassroomInfo info) {
        //如果该群组提交了conclusion,则认为参与度为1
        ConclusionEntity conclusionEntity = conclusionService.getByPanelId4ReleaseId(panelId, releaseEntity.getId());
        if (!Util.isEmpty(conclusionEntity))
            return 1;

        //获取该群组的成员
        List<Long> panelMemberIdList = panelMemberRelService.getmemberIdListByPanelId(panelId);
        //获取发布了观点的成员(只要有观点就认为是参与)
        List<Long> memberIdActivityList = viewpointService.activityMemberIdList(panelId, releaseEntity, info);
        //两个活动记录ID集合的交集即为参与的群成员id,群参与度为:参与群成员集合 / 群成员集合
        List<Long> memberList = memberIdActivityList.stream().filter(id -> panelMemberIdList.contains(id)).collect(Collectors.toList());
        // Viewpoint authors who are not members of the panel are filtered out first. The divisor
        // cannot be zero here, because a non-empty intersection implies a non-empty member list.
        // Example: a panel of 4 members in which 2 posted viewpoints scores 2 / 4 = 0.5.
        if (!Util.isEmpty(memberList))
            return (double) memberList.size() / panelMemberIdList.size();
        else
            return 0;
    }
}
