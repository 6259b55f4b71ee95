/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.redis.util;

import com.we.core.redis.IRedisDao;

/** Values are kept under the Redis key group + ":" + key. */
public class RedisUtil {

	public static void set(IRedisDao dao, String group, String key, String value) {
		dao.set(group + ":" + key, value);
	}

	public static String get(IRedisDao dao, String group, String key) {
		return dao.get(group + ":" + key);
	}

	public static void expire(IRedisDao dao, String group, String key, int seconds) {
		dao.expire(group + ":" + key, seconds);
	}
}
