/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.user.service;

import com.we.base.user.dto.UserDto;

public interface IUserBaseService {

	UserDto get(long id);
}
