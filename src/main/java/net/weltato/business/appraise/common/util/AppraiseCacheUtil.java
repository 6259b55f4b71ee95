/*
 * Stores values in Redis as JSON text under the CacheKey.TYPE type, and reads them back as one
 * object or as a list of a given class. Writes serialize with JsonUtil. Reads return null when the
 * key holds no text.
 */
package net.weltato.business.appraise.common.util;

import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.redis.IRedisDao;
import com.we.core.redis.util.RedisUtil;

import java.util.List;

import net.weltato.business.appraise.common.constant.CacheKey;

/**
 * 功能：缓存操作工具类
 */
public class AppraiseCacheUtil {

	public static <T> void setCache(String cacheKey, T cacheValue,IRedisDao  redisDao) {
        RedisUtil.set(redisDao, CacheKey.TYPE, cacheKey, JsonUtil.toJson(cacheValue));
    }
	/**
	 * Writes the value first and then sets its expiry to second seconds in a separate call.
	 */
	public static <T> void setCache(String cacheKey, T cacheValue,IRedisDao  redisDao,int second) {
        RedisUtil.set(redisDao, CacheKey.TYPE, cacheKey, JsonUtil.toJson(cacheValue));
        RedisUtil.expire(redisDao, CacheKey.TYPE, cacheKey,second);
    }
	
	/**
	 * Only resets the expiry; the stored value is left as it is.
	 */
	public static void  expire(String cacheKey, IRedisDao  redisDao,int second) {
        RedisUtil.expire(redisDao, CacheKey.TYPE, cacheKey,second);
    }

	
    /**
     * Returns null, not an empty list, when the key is missing or holds empty text, so callers
     * must check for null.
     */
    public static <T> List<T> getCacheObjectList(String cacheKey, Class<T> clazz,IRedisDao  redisDao) {
        String cacheString = RedisUtil.get(redisDao, CacheKey.TYPE, cacheKey);
        if(!Util.isEmpty(cacheString)){
            return JsonUtil.fromJsonAsList(clazz, cacheString);
        }
        return null;
    }
    public static <T> T getCacheObject(String cacheKey, Class<T> clazz,IRedisDao  redisDao) {
        String cacheString = RedisUtil.get(redisDao, CacheKey.TYPE, cacheKey);
        if(!Util.isEmpty(cacheString)){
        	// Standard JSON has no NaN literal, so every NaN value in the cached text becomes 0
        	// before parsing; NaN inside a text stays.
        	if(cacheString.contains("NaN")) {
        		// For example {"a":NaN,"b":["NaN"]} becomes {"a":0,"b":[0]}, because a quoted
        		// "NaN" that forms a whole value is replaced along with its quotes. A NaN preceded
        		// by a space, as in "a": NaN, is not matched and is left in place.
        		cacheString=cacheString.replaceAll("(?<=[:,\\[])\"?NaN\"?(?=[,}\\]])", "0");
        	}
            return JsonUtil.fromJson(cacheString, clazz);
        }
        return null;
    }

}
