/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.biz.user.service;

public interface IUserClassService {

	long[] getClassId(long userId);
}
