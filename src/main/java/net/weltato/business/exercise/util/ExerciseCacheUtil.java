/*
 * Wraps Redis string reads and writes under the exercise cache-key type, and builds keys that
 * remember a user's last navigation code per term and subject. The navigation setter and getter
 * share one key builder, so both must get the same three ids.
 */
package net.weltato.business.exercise.util;

import com.we.core.common.util.Util;
import com.we.core.redis.RedisDao;
import com.we.core.redis.util.RedisUtil;

import net.weltato.business.exercise.constant.ExerciseConstant;

public class ExerciseCacheUtil  {

    public static void set(RedisDao redisDao, String key, String value) {
        RedisUtil.set(redisDao,ExerciseConstant.CACHEKEY_TYPE,  key, value);
    }
    public static void set(RedisDao redisDao, String key, String value ,Integer second) {
        // The value is written first; expiry is added only when second passes the non-empty check
        // and is above zero, so null or zero adds none.
        RedisUtil.set(redisDao,ExerciseConstant.CACHEKEY_TYPE,  key, value);
        if(!Util.isEmpty(second)&&second>0){
            RedisUtil.expire(redisDao, ExerciseConstant.CACHEKEY_TYPE, key, second);
        }
    }

    public static String get(RedisDao redisDao, String key) {
        return RedisUtil.get(redisDao,ExerciseConstant.CACHEKEY_TYPE, key);
    }


    /**
     * Example: userId 7, termId 2, subjectId 5 give the prefix followed by _7_2_5.
     */
    private static String getCacheKeyForUserNavigationHistory(long userId, long termId, long subjectId) {
        return ExerciseConstant.CACHEKEY_PREFIX_NAVIGATION_SUBJECT + "_" + userId + "_" + termId + "_" + subjectId;
    }
    public static void setUserNavigationHistory(RedisDao redisDao,long userId, long termId, long subjectId, String navigationCode){
        // No expiry is set here, unlike the four-argument set.
        String cacheKey= getCacheKeyForUserNavigationHistory(userId, termId,subjectId);
        set(redisDao,cacheKey,  navigationCode);
    }
    public static String getUserNavigationHistory(RedisDao redisDao,long userId , long termId, long subjectId){
        String cacheKey =getCacheKeyForUserNavigationHistory(userId, termId, subjectId);
        return get(redisDao,cacheKey);
    }


}
