/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.redis;

public interface IRedisDao {

	void set(String key, String value);

	String get(String key);

	void expire(String key, int seconds);
}
