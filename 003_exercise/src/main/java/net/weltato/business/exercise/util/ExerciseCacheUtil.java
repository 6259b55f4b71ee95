package net.weltato.business.exercise.util;

import com.we.core.common.util.Util;
import com.we.core.redis.RedisDao;
import com.we.core.redis.util.RedisUtil;

public class ExerciseCacheUtil  {

    public static void set(RedisDao redisDao, String key, String value) {
        RedisUtil.set(redisDao,"exerciseGroup",  key, value);
    }
    public static void set(RedisDao redisDao, String key, String value ,Integer second) {
        RedisUtil.set(redisDao,"exerciseGroup",  key, value);
        if(!Util.isEmpty(second)&&second>0){
            RedisUtil.expire(redisDao, "exerciseGroup", key, second);
        }
    }

    public static String get(RedisDao redisDao, String key) {
        return RedisUtil.get(redisDao,"exerciseGroup", key);
    }


    private static String getCacheForUserNavigationHistory(long userId, long termId, long subjectId) {
        String cacheKey = "cachekeyPrefixNavigationSubject_" + userId + "_" + termId + "_" + subjectId;
        return cacheKey;
    }
    public static void setUserNavigationHistory(RedisDao redisDao,long userId, long termId, long subjectId, String navigationCode){
        String cacheKey= getCacheForUserNavigationHistory(userId, termId,subjectId);
        set(redisDao,cacheKey,  navigationCode);
    }
    public static String getUserNavigationHistory(RedisDao redisDao,long userId , long termId, long subjectId){
        String cacheKey =getCacheForUserNavigationHistory(userId, termId, subjectId);
        String navigationCode=get(redisDao,cacheKey);
        return  navigationCode;
    }


}
