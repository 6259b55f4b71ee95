/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RedisDao implements IRedisDao {

	@Autowired
	private StringRedisTemplate template;

	@Override
	public void set(String key, String value) {
		template.opsForValue().set(key, value);
	}

	@Override
	public String get(String key) {
		return template.opsForValue().get(key);
	}

	@Override
	public void expire(String key, int seconds) {
		template.expire(key, seconds, TimeUnit.SECONDS);
	}

	public boolean sismember(String key, String member) {
		return Boolean.TRUE.equals(template.opsForSet().isMember(key, member));
	}

	public void sadd(String key, String member) {
		template.opsForSet().add(key, member);
	}

	public void srem(String key, String member) {
		template.opsForSet().remove(key, member);
	}
}
