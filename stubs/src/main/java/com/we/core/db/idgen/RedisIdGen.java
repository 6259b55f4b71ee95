/* Stand-in for the maker's framework (outside code that cannot be had): the id generator bean. */
package com.we.core.db.idgen;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/** Unique, increasing ids from a Redis counter. */
@Component
public class RedisIdGen implements IIdGen {

	@Autowired
	private StringRedisTemplate template;

	@Override
	public long getId() {
		return template.opsForValue().increment("idGen:id");
	}
}
