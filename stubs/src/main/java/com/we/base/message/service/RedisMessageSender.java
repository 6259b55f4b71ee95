/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.message.service;

import com.we.base.message.dto.MessageDto;
import com.we.core.common.util.JsonUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/** Pushes each message as JSON onto the Redis list named by its topic. */
@Service
public class RedisMessageSender implements IMessageSender {

	@Autowired
	private StringRedisTemplate template;

	@Override
	public void send(String topic, MessageDto dto) {
		template.opsForList().rightPush(topic, JsonUtil.toJson(dto));
	}
}
