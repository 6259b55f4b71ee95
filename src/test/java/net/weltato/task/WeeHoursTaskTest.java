/*
 * Checks that WeeHoursTask is registered as a cron job and that collectDaily publishes only
 * yesterday's rows to Redis. The test clears earlier rows through
 * WorkDataControllerTest.cleanRows. It then seeds an exercise, a matching result and an accuracy
 * summary dated yesterday at noon, plus a second matching result dated now. collectDaily is called
 * directly instead of waiting for the schedule, and the GRADE and ABILITY lists must each then
 * hold exactly one message.
 */
package net.weltato.task;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDate;

import net.weltato.WorkDataControllerTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

@SpringBootTest
public class WeeHoursTaskTest {

	@Autowired
	WeeHoursTask weeHoursTask;
	@Autowired
	ScheduledTaskHolder scheduled;
	@Autowired
	JdbcTemplate jdbc;
	@Autowired
	StringRedisTemplate redis;

	@Test
	void cronCollectsYesterdaysRows() {
		// In Spring's six-field cron, "0 0 2 * * ?" means second 0, minute 0, hour 2, every day,
		// which is 02:00:00 daily. The test passes if any registered CronTask has that expression.
		assertThat(scheduled.getScheduledTasks()).anyMatch(t -> t.getTask() instanceof CronTask
				&& ((CronTask) t.getTask()).getExpression().equals("0 0 2 * * ?"));

		WorkDataControllerTest.cleanRows(jdbc, redis);
		// LocalDate prints as yyyy-MM-dd, so this gives yesterday's date followed by 12:00:00,
		// well inside yesterday.
		String yesterday = LocalDate.now().minusDays(1) + " 12:00:00";
		jdbc.update("INSERT INTO be_exercise(id, work_id, work_type, create_time) VALUES (2000001, 2000101, 2, ?)", yesterday);
		jdbc.update("INSERT INTO be_matchinge_result(id, work_id, exercise_id, creater_id, create_time, update_time) VALUES (2000600, 2000101, 2000001, 2000500, ?, ?)", yesterday, yesterday);
		jdbc.update("INSERT INTO be_accuracy_summary(id, exercise_id, student_id, create_time, update_time) VALUES (2000400, 2000001, 2000500, ?, ?)", yesterday, yesterday);
		// This row is dated today and serves as the control: the GRADE message must not mention
		// 2000601.
		jdbc.update("INSERT INTO be_matchinge_result(id, work_id, exercise_id, creater_id, create_time, update_time) VALUES (2000601, 2000101, 2000001, 2000500, NOW(), NOW())");

		weeHoursTask.collectDaily();

		assertThat(redis.opsForList().range(WorkDataControllerTest.GRADE, 0, -1)).singleElement().asString().contains("\"id\":2000600").doesNotContain("2000601");
		assertThat(redis.opsForList().range(WorkDataControllerTest.ABILITY, 0, -1)).singleElement().asString().contains("\"exerciseId\":2000001");
	}
}
