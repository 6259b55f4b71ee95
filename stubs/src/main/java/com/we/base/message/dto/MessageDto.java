/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.message.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageDto implements Serializable {

	private long id;
	private String topic;
	private Long timestamp;
	private String originService;
	private List data;
}
