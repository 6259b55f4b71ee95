/*
 * Integration tests of the /workData/collect endpoint against the real database and Redis. Each
 * test seeds rows with ids 2000000 to 2000999, dated on one day, calls the endpoint for that day
 * and reads the JSON messages pushed onto two Redis lists. The tests check that grade rows go out
 * 20 per message with user name, task and work ids, that ability rows get their class ids from the
 * student's classes or from the release, and that user names are served from a one-hour cache.
 */
package net.weltato;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.we.core.common.util.JsonUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /workData/collect on rows of the ids 2_000_000.. updated on 2001-02-03, a day no other data uses.
 */
@SpringBootTest
@AutoConfigureMockMvc
public class WorkDataControllerTest {

	/**
	 * Redis list keys that receive the grade and ability messages; cleanRows deletes both, so each
	 * test reads only its own messages.
	 */
	public static final String GRADE = "learning-analyze-work-grade";
	public static final String ABILITY = "learning-analyze-work-knowledage";
	/**
	 * Create and update time of every seeded result row; the collect requests span exactly this
	 * day.
	 */
	static final String DAY = "2001-02-03 10:00:00";

	@Autowired
	MockMvc mvc;
	@Autowired
	JdbcTemplate jdbc;
	@Autowired
	StringRedisTemplate redis;

	@BeforeEach
	void clean() {
		cleanRows(jdbc, redis);
	}

	/**
	 * Clears the seeded id range in each table, both message lists and every userInfo: key, so a
	 * name cached by one test cannot show up in the next.
	 */
	public static void cleanRows(JdbcTemplate jdbc, StringRedisTemplate redis) {
		for (String table : new String[] {"be_exercise", "be_matchinge_result", "be_accuracy_summary", "br_release", "br_release_task", "bu_user"}) {
			jdbc.update("DELETE FROM " + table + " WHERE id BETWEEN 2000000 AND 2000999");
		}
		// bu_class_student rows are inserted without an id, so they are deleted by student id
		// instead.
		jdbc.update("DELETE FROM bu_class_student WHERE student_id BETWEEN 2000000 AND 2000999");
		redis.delete(List.of(GRADE, ABILITY));
		redis.delete(redis.keys("userInfo:*"));
	}

	/** A homework exercise with a release of it to the student (task id 2000300) and a grade row. */
	static void homework(JdbcTemplate jdbc, long exerciseId, long releaseId, int receiverType, String extend1, long student) {
		// work_id is exerciseId + 100: exercise 2000001 gives work 2000101, which the grade rows
		// and the release's object_id refer to.
		jdbc.update("INSERT INTO be_exercise(id, work_id, work_type, term_id, subject_id, create_time) VALUES (?, ?, 1, 3, 4, '2001-01-01')",
				exerciseId, exerciseId + 100);
		// Receiver 2000088 is the class when receiverType is 1; with type 2 the ability test
		// expects the class id from extend1 instead.
		jdbc.update("INSERT INTO br_release(id, object_id, object_type, receiver_id, receiver_type, extend1, release_time) VALUES (?, ?, 1, 2000088, ?, ?, '2001-02-01 08:00:00')",
				releaseId, exerciseId + 100, receiverType, extend1);
		// Task id is releaseId + 200, so release 2000011 gives task 2000211, the taskId the grade
		// test expects.
		jdbc.update("INSERT INTO br_release_task(id, release_id, user_id) VALUES (?, ?, ?)", releaseId + 200, releaseId, student);
	}

	static void user(JdbcTemplate jdbc, long id, String name) {
		jdbc.update("INSERT INTO bu_user(id, true_name) VALUES (?, ?)", id, name);
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> messages(String topic) {
		// Reads the whole list (range 0 to -1) in list order and parses each JSON string into a
		// map.
		return redis.opsForList().range(topic, 0, -1).stream().map(s -> (Map<String, Object>) JsonUtil.fromJson(s, Map.class))
				.collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> data(Map<String, Object> message) {
		return (List<Map<String, Object>>) message.get("data");
	}

	@Test
	void collectSendsOneGradeMessagePerPageWithReleaseTask() throws Exception {
		// Exercise 2000001 is released to class 2000088, with a task for student 2000500.
		homework(jdbc, 2000001, 2000011, 1, null, 2000500);
		user(jdbc, 2000500, "张三");
		// 21 rows make one full page of 20 plus a page of 1, so two messages are expected.
		for (int i = 0; i < 21; i++) {
			jdbc.update("INSERT INTO be_matchinge_result(id, work_id, exercise_id, creater_id, accuracy, create_time, update_time) VALUES (?, 2000101, 2000001, 2000500, '0.5', ?, ?)",
					2000600 + i, DAY, DAY);
		}
		// The response body only echoes the requested range; the real checks are on the Redis
		// lists.
		mvc.perform(get("/workData/collect").param("beginTime", "2001-02-03 00:00:00").param("endTime", "2001-02-03 23:59:59"))
				.andExpect(content().string("开始采集数据，起始时间：2001-02-03 00:00:00,结束时间：2001-02-03 23:59:59"));

		List<Map<String, Object>> sent = messages(GRADE);
		assertThat(sent).hasSize(2);
		assertThat(data(sent.get(0))).hasSize(20);
		assertThat(data(sent.get(1))).hasSize(1);
		Map<String, Object> row = data(sent.get(0)).get(0);
		// userName comes from bu_user, taskId 2000211 from the release task and workId 2000101
		// from the exercise.
		assertThat(row).containsEntry("userName", "张三").containsEntry("taskId", 2000211).containsEntry("workId", 2000101);
		assertThat(sent.get(0)).containsEntry("topic", GRADE).containsEntry("originService", "work-data-collect");
		// Grade rows alone produce no ability message.
		assertThat(messages(ABILITY)).isEmpty();
	}

	@Test
	void abilityRowsTakeClassIdsFromStudentClassesOrRelease() throws Exception {
		// small exercise: one row per class of the student
		jdbc.update("INSERT INTO be_exercise(id, work_id, work_type, term_id, subject_id, create_time) VALUES (2000001, 2000101, 2, 3, 4, '2001-01-01')");
		// Two classes for student 2000501, so the unreleased work_type 2 exercise yields one row
		// per class.
		jdbc.update("INSERT INTO bu_class_student(class_id, student_id) VALUES (2000071, 2000501), (2000072, 2000501)");
		// homework released to a class, and released to someone else with the class in extend1
		homework(jdbc, 2000002, 2000012, 1, null, 2000502);
		homework(jdbc, 2000003, 2000013, 2, "2000077", 2000503);
		long summary = 2000400;
		// One summary per exercise and student pair, with ids counting up from 2000400.
		for (long[] pair : new long[][] {{2000001, 2000501}, {2000002, 2000502}, {2000003, 2000503}}) {
			jdbc.update("INSERT INTO be_accuracy_summary(id, exercise_id, student_id, result_json, create_time, update_time) VALUES (?, ?, ?, '{}', ?, ?)",
					summary++, pair[0], pair[1], DAY, DAY);
		}
		mvc.perform(get("/workData/collect").param("beginTime", "2001-02-03 00:00:00").param("endTime", "2001-02-03 23:59:59"));

		List<Map<String, Object>> sent = messages(ABILITY);
		assertThat(sent).hasSize(1);
		// Rows follow the summaries' order and, for one student, the class order: 2000501 gives
		// 2000071 and then 2000072.
		assertThat(data(sent.get(0))).extracting(r -> r.get("userId") + "/" + r.get("classId"))
				.containsExactly("2000501/2000071", "2000501/2000072", "2000502/2000088", "2000503/2000077");
		// The third row, for student 2000502, carries task 2000212 of release 2000012 and subject
		// 4 from the exercise.
		assertThat(data(sent.get(0)).get(2)).containsEntry("taskId", 2000212).containsEntry("subjectId", 4);
	}

	@Test
	void userNamesAreCachedForAnHour() throws Exception {
		homework(jdbc, 2000001, 2000011, 1, null, 2000500);
		user(jdbc, 2000500, "张三");
		// No accuracy is set here; only the user name matters.
		jdbc.update("INSERT INTO be_matchinge_result(id, work_id, exercise_id, creater_id, create_time, update_time) VALUES (2000600, 2000101, 2000001, 2000500, ?, ?)", DAY, DAY);
		mvc.perform(get("/workData/collect").param("beginTime", "2001-02-03 00:00:00").param("endTime", "2001-02-03 23:59:59"));
		// Renaming between the two runs means an unchanged name in the second message can only
		// come from the cache.
		jdbc.update("UPDATE bu_user SET true_name = '李四' WHERE id = 2000500");
		mvc.perform(get("/workData/collect").param("beginTime", "2001-02-03 00:00:00").param("endTime", "2001-02-03 23:59:59"));

		assertThat(messages(GRADE)).extracting(m -> data(m).get(0).get("userName")).containsExactly("张三", "张三");
		// The cache key is userInfo: plus createUserNameKey(2000500); its remaining life of at
		// most 3600 seconds shows a one-hour expiry.
		assertThat(redis.getExpire("userInfo:userName_2000500")).isBetween(3500L, 3600L);
	}
}
