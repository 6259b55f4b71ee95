/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.message.service;

import com.we.base.message.dto.MessageDto;

public interface IMessageSender {

	void send(String topic, MessageDto dto);
}
