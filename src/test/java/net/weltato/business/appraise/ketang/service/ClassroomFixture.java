/*
 * Writes one self-contained classroom, its users, class membership, online rows and activity logs
 * with answers, all under ids derived from a single base. The constructor only computes ids;
 * insertClassroom resets and then inserts the record, the users and the class, and
 * insertActivities adds the logs, answers and praise. log and praise are public so tests can add
 * single activities after insertClassroom. reset deletes both the database rows and the Redis keys
 * for these ids and also runs first inside insertClassroom, so a fixture can be inserted again.
 */
package net.weltato.business.appraise.ketang.service;

import java.util.HashSet;
import java.util.Set;

import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.common.params.PersonalForm;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * One classroom of 2024-03-01 08:00-08:45, written with JdbcTemplate under ids counted from a
 * base (use a base of your own). The teacher started nine activities; three of the class's four
 * students are on line:
 * <pre>
 * activity         content     S1            S2              S3
 * cutscreenshot    SCREENSHOT  right         wrong           -
 * praise           0           praised       -               -
 * raceanswer       0           -             took part (4)   won (2)
 * randomize        0           -             -               picked (3)
 * work             WORK        I1, I2 right  I1 right        -      (I3 is subjective)
 * fillblank        QUESTION    ["1","1"]     ["1","0"]       -
 * resource         RESOURCE    two runs, 08:30-08:32 and 08:35-08:38, merged into one
 * screenbroadcast  0
 * screenselection  0
 * </pre>
 * The teacher also previewed S1's work-item answers twice and S2's screenshot answer once.
 * {@link #reset()} removes the rows and the cache keys of these ids, so tests may run again.
 */
public class ClassroomFixture {

	/**
	 * Ids are fixed offsets from the base: classroom +1, teacher +100, students +101 to +104,
	 * class +200, screenshot +300, work +400 with items +401 to +403, question +500, resource
	 * +600. With base 6001000 the classroom is 6001001, so bases 1000 apart never overlap.
	 */
	public final long classroomId, teacherId, classId, screenshot, work, question, resource;
	public final long s1, s2, s3, s4;
	/**
	 * The first two items get answertype 1 and the third answertype 2 in insertActivities.
	 */
	public final long[] items;

	private final JdbcTemplate jdbc;
	private final StringRedisTemplate redis;

	public ClassroomFixture(JdbcTemplate jdbc, StringRedisTemplate redis, long base) {
		this.jdbc = jdbc;
		this.redis = redis;
		classroomId = base + 1;
		teacherId = base + 100;
		s1 = base + 101;
		s2 = base + 102;
		s3 = base + 103;
		s4 = base + 104;
		classId = base + 200;
		screenshot = base + 300;
		work = base + 400;
		items = new long[] {base + 401, base + 402, base + 403};
		question = base + 500;
		resource = base + 600;
	}

	public BaseForm form() {
		return new BaseForm(classroomId);
	}

	public PersonalForm personal(long studentId) {
		PersonalForm form = new PersonalForm();
		form.setClassroomRecordId(classroomId);
		form.setStudentId(studentId);
		return form;
	}

	/**
	 * Stored as true_name, so tests can rebuild the expected teacher name from an id.
	 */
	public String name(long userId) {
		return "user" + userId;
	}

	/**
	 * Deletes only by this fixture's ids, so it can run before anything was inserted.
	 */
	public void reset() {
		jdbc.update("DELETE FROM i_log WHERE classroomrecordid = ?", classroomId);
		jdbc.update("DELETE FROM i_praise WHERE classroomrecordid = ?", classroomId);
		jdbc.update("DELETE FROM i_line_user WHERE classroomrecordid = ?", classroomId);
		jdbc.update("DELETE FROM i_classroomrecord WHERE id = ?", classroomId);
		jdbc.update("DELETE FROM i_screenshot_answer WHERE screenshotid = ?", screenshot);
		jdbc.update("DELETE FROM i_work_item WHERE workid = ?", work);
		jdbc.update("DELETE FROM i_work_answer WHERE workid = ?", work);
		jdbc.update("DELETE FROM i_question_answer WHERE questionid = ?", question);
		jdbc.update("DELETE FROM bu_class_student WHERE class_id = ?", classId);
		jdbc.update("DELETE FROM bu_user WHERE id IN (?, ?, ?, ?, ?)", teacherId, s1, s2, s3, s4);
		// KEYS pattern matching collects every APPRAISE key ending in this classroom id; copying
		// into a HashSet lets the per-user info keys be added before one delete.
		Set<String> keys = new HashSet<>(redis.keys("APPRAISE:*_" + classroomId));
		for (long user : new long[] {teacherId, s1, s2, s3, s4}) {
			keys.add("APPRAISE:userinfo_" + user);
		}
		redis.delete(keys);
		// Also takes the classroom id out of the activity_querying_list set.
		redis.opsForSet().remove("activity_querying_list", String.valueOf(classroomId));
	}

	/** The record, the users and the class; with online, S1-S3 are on line. */
	public ClassroomFixture insertClassroom(boolean online) {
		// Resetting first lets the same base be inserted again.
		reset();
		jdbc.update("INSERT INTO i_classroomrecord (id, userid, gradeid, begintime, endtime) VALUES (?, ?, ?, ?, ?)",
				classroomId, teacherId, classId, "2024-03-01 08:00:00", "2024-03-01 08:45:00");
		for (long user : new long[] {teacherId, s1, s2, s3, s4}) {
			jdbc.update("INSERT INTO bu_user (id, true_name) VALUES (?, ?)", user, name(user));
		}
		for (long student : new long[] {s1, s2, s3, s4}) {
			jdbc.update("INSERT INTO bu_class_student (class_id, student_id) VALUES (?, ?)", classId, student);
			// S4 is never online; with online false no one is.
			if (online && student != s4) {
				jdbc.update("INSERT INTO i_line_user (classroomrecordid, classid, userid) VALUES (?, ?, ?)", classroomId, classId, student);
			}
		}
		return this;
	}

	/** The activities of the table above, with their answers and praise. */
	public ClassroomFixture insertActivities() {
		// S1's screenshot answer gets validity 1, S2's gets 0, and S3 does not answer.
		log("cutscreenshot", "send", screenshot, "08:05:00", "08:10:00");
		screenshotAnswer(s1, 1);
		screenshotAnswer(s2, 0);
		// Each praise time falls inside its activity's log window: modular type 1 for the praise,
		// 4 and 2 for the race answer, 3 for randomize.
		log("praise", "send", 0, "08:10:00", "08:11:00");
		praise(s1, 1, "08:10:30");
		log("raceanswer", "send", 0, "08:12:00", "08:13:00");
		praise(s2, 4, "08:12:30");
		praise(s3, 2, "08:12:40");
		log("randomize", "send", 0, "08:14:00", "08:14:30");
		praise(s3, 3, "08:14:10");
		log("work", "send", work, "08:15:00", "08:25:00");
		for (int i = 0; i < items.length; i++) {
			// i < 2 gives answertype 1 to I1 and I2 and answertype 2 to I3.
			jdbc.update("INSERT INTO i_work_item (workid, itemid, answertype) VALUES (?, ?, ?)", work, items[i], i < 2 ? 1 : 2);
		}
		workAnswer(s1, items[0], 1);
		workAnswer(s1, items[1], 1);
		// S1 also answers the subjective I3, with validity 1.
		workAnswer(s1, items[2], 1);
		workAnswer(s2, items[0], 1);
		workAnswer(s2, items[1], 0);
		log("fillblank", "send", question, "08:26:00", "08:29:00");
		questionAnswer(s1, "[\"1\",\"1\"]", "08:27:00");
		// S2 answers twice, a minute apart; the table lists the 08:27 flags.
		questionAnswer(s2, "[\"1\",\"0\"]", "08:27:00");
		questionAnswer(s2, "[\"1\",\"1\"]", "08:28:00");
		// Two opens of the same resource content id, the table's two runs.
		log("resource", "open", resource, "08:30:00", "08:32:00");
		log("resource", "open", resource, "08:35:00", "08:38:00");
		log("screenbroadcast", "send", 0, "08:39:00", "08:40:00");
		log("screenselection", "send", 0, "08:41:00", "08:42:00");
		// Preview logs store the previewed student's id as their content id.
		log("workitemanswer", "preview", s1, "08:20:00", "08:20:10");
		log("workitemanswer", "preview", s1, "08:21:00", "08:21:10");
		log("cutscreenshotanswer", "preview", s2, "08:09:00", "08:09:10");
		return this;
	}

	/**
	 * Every log is written as the teacher's, with the given times of day prefixed with the
	 * fixture's fixed day.
	 */
	public void log(String taskCode, String operationCode, long contentId, String begin, String end) {
		jdbc.update("INSERT INTO i_log (tasktypeid, operationtypeid, userid, contentid, classroomrecordid, begintime, endtime)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?)", typeId("i_log_tasktype", taskCode), typeId("i_log_opertiontype", operationCode),
				teacherId, contentId, classroomId, "2024-03-01 " + begin, "2024-03-01 " + end);
	}

	/**
	 * INSERT IGNORE leaves an existing row for the code alone, so repeated calls reuse one id as
	 * long as code is unique in the table; the id is then read back by code.
	 */
	private long typeId(String table, String code) {
		jdbc.update("INSERT IGNORE INTO " + table + " (code) VALUES (?)", code);
		return jdbc.queryForObject("SELECT id FROM " + table + " WHERE code = ?", Long.class, code);
	}

	private void screenshotAnswer(long student, int validity) {
		// Answer type and submit time are the same for every screenshot answer.
		jdbc.update("INSERT INTO i_screenshot_answer (screenshotid, userid, validityflag, answertype, submittime) VALUES (?, ?, ?, 1, ?)",
				screenshot, student, validity, "2024-03-01 08:07:00");
	}

	public void praise(long student, int modularType, String time) {
		jdbc.update("INSERT INTO i_praise (studentid, teacherid, classroomrecordid, modulartype, createtime) VALUES (?, ?, ?, ?, ?)",
				student, teacherId, classroomId, modularType, "2024-03-01 " + time);
	}

	private void workAnswer(long student, long item, int validity) {
		jdbc.update("INSERT INTO i_work_answer (classroomrecordid, workid, itemid, userid, validityflag) VALUES (?, ?, ?, ?, ?)",
				classroomId, work, item, student, validity);
	}

	private void questionAnswer(long student, String flags, String time) {
		jdbc.update("INSERT INTO i_question_answer (classroomrecordid, questionid, userid, validityflagarray, createtime) VALUES (?, ?, ?, ?, ?)",
				classroomId, question, student, flags, "2024-03-01 " + time);
	}
}
