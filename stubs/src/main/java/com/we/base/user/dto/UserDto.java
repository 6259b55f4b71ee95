/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.user.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserDto implements Serializable {

	private long id;
	private String name;
}
