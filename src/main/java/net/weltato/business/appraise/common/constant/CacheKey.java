/*
 * Builds the Redis key strings for an appraisal classroom's cached results and coordinates waiting
 * on a classroom's activity query. Each getter joins a fixed prefix, SEPARATE and an id, so every
 * key is prefix_id. The set under ACTIVITY_QUERYING_LIST_KEY marks classrooms whose activity query
 * is in progress. addToActivityQueryList puts a classroom into it and removeFromActivityQueryList
 * takes it out. sleepForQuerying polls it so readers wait until the classroom leaves the set or
 * the time budget runs out. A classroom that is never removed makes each waiter stall for the full
 * budget.
 */
package net.weltato.business.appraise.common.constant;

import com.we.core.redis.RedisDao;

import net.weltato.business.appraise.common.params.BaseForm;

/**
 * 缓存KEY设计
 *
 */
public class CacheKey {
    /**
     * One hour expressed in seconds (60 × 60).
     */
    public final static int ONE_HOUR_SECONDS = 3600;
    public final static String TYPE = "APPRAISE";
    /**
     * Joins prefix and id in every key, so getClassroomInfoKey(42L) returns "classroominfo_42".
     */
    private final static String SEPARATE = "_";
    /**
     * 堂课信息
     */
    private final static String CLASSROOMINFO = "classroominfo";
    /**
     * 活动数量统计
     */
    private final static String CLASSROOM_ACTIVITIES = "classroom_activities";
    /**
     * 所有学生的维度统计结果
     */
    private final static String ALL_PERSPON_DIMENSION_RESULT = "person_dimension_result";
    /**
     * 所有学生的各个活动的维度统计结果
     */
    private final static String ALL_PERSPON_ACTIVITIES_STATIS_RESULT = "person_all_activities_statis_result";
    /**
     * 每个学生每个活动的维度评价结果
     */
    private final static String CLASSROOM_EVERYPERSONEVERYACTIVITY_DEMISIONRESULT = "classroom_everypersoneveryactivity_demisionresult";
    /**
     * 学生成绩最优排行
     */
    private final static String ACHIEVEMENT_TOP = "achievement_top";
    /**
     * 活跃度页面总体分布柱状图
     */
    private final static String INTEGRAL_INTERACTION = "integral_interaction";
    /**
     * 班级情况页面总体和个人柱状分布图
     */
    private final static String INTEGRAL_ACHIEVEMENT = "integral_achievement";
    /**
     * 活跃度统计明细和互动点评页面柱状统计
     */
    private final static String INTEGRAL_INTERACTION_DETAIL = "integral_interaction_detail";
    /**
     * 课堂整体情况中所有维度的评价结果
     */
    private final static String CLASSROOM_INTEGRAL_DEMISIONRESULT = "classroom_integral_demisionresult";

    /**
     * Unlike the other prefixes, this one is combined with a user id rather than a classroom
     * record id.
     */
    private final static String USERINFO = "userinfo";
    /**
     * 活动实时获取审核辅助[在获取/计算/统计的时候需要等待]
     */
    private final static String ACTIVITY_QUERYING_LIST_KEY = "activity_querying_list";
    /**
     * 学生间互动统计-缓存key
     */
    private static String INTEGRAL_STUTOSTUENGAGEMENTS = "integral_stutostuengagements";
    /**
     * 等待的时间
     */
    private final static Integer TIMER = 100;
    /**
     * 超时时间
     */
    private final static Integer TIME_OUT = 60000;

    /**
     * 获取堂课信息缓存key
     *
     * @param classroomRecordId
     * @return
     */
    public static String getClassroomInfoKey(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        // StringBuffer.append on a null Long appends the text "null", so a null id gives the key
        // "classroominfo_null" instead of throwing; the other key getters behave the same way.
        sb.append(CLASSROOMINFO).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * 获取各个维度，各个活动，的分布数量统计结果
     *
     * @param classroomRecordId
     * @return
     */
    public static String getClassroomActivitiesKey(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(CLASSROOM_ACTIVITIES).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * redisKey
     *
     * @param classroomRecordId
     * @return
     */
    public static String getAllPersonDimensionResult(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(ALL_PERSPON_DIMENSION_RESULT).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * redisKey
     *
     * @param classroomRecordId
     * @return
     */
    public static String getAllPersonActivitiesResultKey(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(ALL_PERSPON_ACTIVITIES_STATIS_RESULT).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * redisKey
     *
     * @param classroomRecordId
     * @return
     */
    public static String getClassroomIntegralDemisionResultKey(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(CLASSROOM_INTEGRAL_DEMISIONRESULT).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * redisKey
     *
     * @param classroomRecordId
     * @return
     */
    public static String getEveryPersonEveryActivityDimensionResult(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(CLASSROOM_EVERYPERSONEVERYACTIVITY_DEMISIONRESULT).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * 获取成绩排行
     *
     * @param classroomRecordId
     * @return
     */
    public static String getAchievementTopKey(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(ACHIEVEMENT_TOP).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * 获取用户信息缓存
     *
     * @param userId
     * @return
     */
    public static String getUserInfoKey(Long userId) {
        StringBuffer sb = new StringBuffer();
        sb.append(USERINFO).append(SEPARATE).append(userId);
        return sb.toString();
    }

    /**
     * 等待该堂课的活动查询结束，超时后不再等待
     *
     * @param form
     */
    public static void sleepForQuerying(BaseForm form, RedisDao redisDao) throws InterruptedException {
        // The first membership check decides whether to wait at all; a classroom not in the set
        // returns at once. A null classroom record id in the form throws NullPointerException from
        // toString().
        boolean inList = redisDao.sismember(CacheKey.ACTIVITY_QUERYING_LIST_KEY, form.getClassroomRecordId().toString());
        // The budget is in milliseconds and is reduced by TIMER after each sleep.
        int total_time = TIME_OUT;
        if (inList) {
            // Membership is re-read on every round, so waiting ends as soon as the classroom is
            // removed. Otherwise it ends after 60000 / 100 = 600 sleeps, about 60 seconds, and
            // returns normally without signalling the timeout.
            while (total_time > 0 && redisDao.sismember(CacheKey.ACTIVITY_QUERYING_LIST_KEY, form.getClassroomRecordId().toString())) {
                // An interrupt while sleeping surfaces as the declared InterruptedException and
                // ends the wait early.
                Thread.sleep(TIMER);
                total_time = total_time - TIMER;
                System.out.println("-----sleeping--for----querying-------" + form.getClassroomRecordId());
            }
        }
    }

    public static boolean addToActivityQueryList(RedisDao redisDao, Long classroomRecordId) {
        redisDao.sadd(CacheKey.ACTIVITY_QUERYING_LIST_KEY, classroomRecordId.toString());
        // The result is a fresh membership check made after the add, not the add's own return
        // value, so true means the classroom is now marked as querying.
        return redisDao.sismember(CacheKey.ACTIVITY_QUERYING_LIST_KEY, classroomRecordId.toString());
    }

    public static boolean removeFromActivityQueryList(RedisDao redisDao, Long classroomRecordId) {
        redisDao.srem(CacheKey.ACTIVITY_QUERYING_LIST_KEY, classroomRecordId.toString());
        // Negated membership check: true means the classroom is no longer marked, so
        // sleepForQuerying callers stop waiting on their next poll.
        return !redisDao.sismember(CacheKey.ACTIVITY_QUERYING_LIST_KEY, classroomRecordId.toString());
    }

    /**
     * 获取hash字段名
     *
     * @param classroomRecordId
     * @return
     */
    public static String getKeyForIntegralAchievement(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(CacheKey.INTEGRAL_ACHIEVEMENT).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * 获取hash字段名
     *
     * @param classroomRecordId
     * @return
     */
    public static String getKeyForIntegralInteraction(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(CacheKey.INTEGRAL_INTERACTION).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * 获取hash字段名
     *
     * @param classroomRecordId
     * @return
     */
    public static String getKeyForIntegralInteractionDetail(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        sb.append(CacheKey.INTEGRAL_INTERACTION_DETAIL).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }

    /**
     * 获取hash 字段名
     *
     * @param classroomRecordId
     * @return
     */
    public static String getKeyForIntegralStuToStuEngagements(Long classroomRecordId) {
        StringBuffer sb = new StringBuffer();
        // Same prefix_id pattern as the other hash field names, for example
        // "integral_stutostuengagements_7".
        sb.append(CacheKey.INTEGRAL_STUTOSTUENGAGEMENTS).append(SEPARATE).append(classroomRecordId);
        return sb.toString();
    }
}
