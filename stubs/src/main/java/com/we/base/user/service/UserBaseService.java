/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.user.service;

import java.util.List;

import com.we.base.user.dto.UserDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/** Reads users from the platform table bu_user; null for an unknown id. */
@Service
public class UserBaseService implements IUserBaseService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public UserDto get(long id) {
		List<UserDto> users = jdbcTemplate.query("SELECT id, true_name AS name FROM bu_user WHERE id = ?",
				new BeanPropertyRowMapper<>(UserDto.class), id);
		return users.isEmpty() ? null : users.get(0);
	}
}
