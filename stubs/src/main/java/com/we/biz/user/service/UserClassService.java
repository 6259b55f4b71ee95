/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.biz.user.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/** Reads a student's classes from the platform table bu_class_student. */
@Service
public class UserClassService implements IUserClassService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public long[] getClassId(long userId) {
		return jdbcTemplate.queryForList("SELECT class_id FROM bu_class_student WHERE student_id = ? ORDER BY class_id",
				Long.class, userId).stream().mapToLong(Long::longValue).toArray();
	}
}
