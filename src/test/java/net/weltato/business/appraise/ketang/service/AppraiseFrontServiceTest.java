/*
 * Integration tests of AppraiseFrontService's classroom jobs on a classroom that ClassroomFixture
 * builds at id base 4000000: a teacher, a class, students S1 to S4 and a set of logged activities.
 * Each test builds a fresh classroom and resets it afterwards. Scores are compared through
 * enlarged, which turns a fraction into a percent and then into its square root times ten. The
 * tests cover class info, the activity list and participant counts, rankings, level distributions,
 * per-student dimension scores, interaction counts, paging by time range and the Redis caching
 * under APPRAISE:-prefixed keys.
 */
package net.weltato.business.appraise.ketang.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.we.core.db.page.Page;
import com.we.core.redis.RedisDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.constant.CacheKey;
import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.DimensionResult;
import net.weltato.business.appraise.common.entity.InteractionInfo;
import net.weltato.business.appraise.common.entity.LevelResult;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.entity.PersonActivityStatis;
import net.weltato.business.appraise.common.entity.PersonDimensionResult;
import net.weltato.business.appraise.common.entity.UserInfo;
import net.weltato.business.appraise.common.entity.UserInteractionDetail;
import net.weltato.business.appraise.common.enums.DimensionEnum;
import net.weltato.business.appraise.common.exception.ClassroomRecordNotExistException;
import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.common.util.AppraiseCacheUtil;
import net.weltato.business.appraise.common.util.PersonDimensionUtil;
import net.weltato.business.appraise.ketang.Util.ComputerHandler;
import net.weltato.business.appraise.ketang.dto.IntegralAnalysisDto;
import net.weltato.learing.analyze.message.DimensionResultData;
import net.weltato.learing.analyze.message.StudentDimensionResultData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/** The classroom jobs of AppraiseFrontService on the classroom of {@link ClassroomFixture}. */
@SpringBootTest
class AppraiseFrontServiceTest {

	/**
	 * Id base of the fixture rows; the second classroom uses BASE + 10000 and the time-range test
	 * BASE + 20001 onward, so their rows do not collide.
	 */
	private static final long BASE = 4_000_000;
	/**
	 * Tolerance for comparing the service's scores with the formulas written here.
	 */
	private static final double DELTA = 0.05;

	@Autowired
	AppraiseFrontService service;
	@Autowired
	JdbcTemplate jdbc;
	@Autowired
	StringRedisTemplate redis;
	@Autowired
	RedisDao redisDao;

	ClassroomFixture f;

	@BeforeEach
	void insertClassroom() {
		// insertClassroom(true) puts S1 to S3 on line; insertActivities adds the logged activities
		// that the tests score.
		f = new ClassroomFixture(jdbc, redis, BASE).insertClassroom(true).insertActivities();
	}

	@AfterEach
	void removeClassroom() {
		f.reset();
	}

	/** A fraction as the program shows it: percent, then square root times ten. */
	private static double enlarged(double fraction) {
		// Example: 6/9 gives 66.67 percent, sqrt 8.165, times ten 81.6.
		return Math.sqrt(100 * fraction) * 10;
	}

	private static Map<String, Double> scoresByKey(List<PersonDimensionResult> list) {
		// toMap throws on a duplicate dimension key, so each key must appear only once.
		return list.stream().collect(Collectors.toMap(PersonDimensionResult::getDimensionKey, PersonDimensionResult::getScore));
	}

	@Test
	void queryClassInfoGivesTeacherClassTimesAndStudentsOnLine() {
		ClassroomInfo info = service.queryClassInfo(f.form());
		assertEquals(f.classroomId, info.getId());
		assertEquals(f.teacherId, info.getUserId());
		assertEquals(f.classId, info.getGradeId());
		assertNotNull(info.getEndTime());
		assertEquals(45, info.getDuration());
		// With students on line, only S1 to S3 are listed and S4 is not.
		assertEquals(List.of(f.s1, f.s2, f.s3), info.getStudentIds());

		// A second classroom with nobody on line falls back to all four students of the class.
		ClassroomFixture nobodyOnLine = new ClassroomFixture(jdbc, redis, BASE + 10_000).insertClassroom(false);
		try {
			ClassroomInfo other = service.queryClassInfo(new BaseForm(nobodyOnLine.classroomId));
			assertEquals(List.of(nobodyOnLine.s1, nobodyOnLine.s2, nobodyOnLine.s3, nobodyOnLine.s4), other.getStudentIds());
		} finally {
			nobodyOnLine.reset();
		}
	}

	@Test
	void queryClassroonActivitiesMergesRunsAndCountsParticipants() {
		// An extra test activity on the work's content, logged after the others, shows up as the
		// last entry.
		f.log("test", "send", f.work, "08:43:00", "08:44:00");
		List<ClassroomActivity> list = service.queryClassroonActivities(f.form());

		assertEquals(List.of("cutscreenshot", "praise", "raceanswer", "randomize", "work", "fillblank", "resource",
				"screenbroadcast", "screenselection", "test"), list.stream().map(ClassroomActivity::getType).collect(Collectors.toList()));
		// Participant counts per entry in the same order; screenselection has nobody.
		assertEquals(List.of(2, 1, 2, 1, 2, 2, 3, 3, 0, 2), list.stream().map(ClassroomActivity::getStuNum).collect(Collectors.toList()));
		ClassroomActivity resource = list.get(6);
		assertEquals(f.resource, resource.getContentId());
		// The resource entry carries the resource id and a duration of 8.
		assertEquals(8, resource.getDuration());
	}

	@Test
	void queryAchievementTopRanksByAchievementThenParticipation() {
		List<UserInfo> top = service.queryAchievementTop(f.form());

		// S2 and S3 have the same achievement; S2 took part in more activities.
		assertEquals(List.of(f.s1, f.s2, f.s3), top.stream().map(UserInfo::getUserId).collect(Collectors.toList()));
	}

	@Test
	void queryPersonalAnalysisGivesTheStudentsThreeDimensions() {
		Map<String, Double> scores = scoresByKey(service.queryPersonalAnalysis(f.personal(f.s1)));

		assertEquals(3, scores.size());
		// S1 took part in 6 of the 9 activities, so enlarged(6/9) is about 81.6.
		assertEquals(enlarged(6 / 9.0), scores.get("participation"), DELTA);
		assertEquals(enlarged(6 / 9.0), scores.get("achievement"), DELTA);
		// resources 1 * 0.2 + ((3 of 4 questions + 0.6 for being praised) / 2) * 0.6
		assertEquals(enlarged(0.2 + 0.675 * 0.6), scores.get("engagement"), DELTA);
	}

	@Test
	void queryPersonalActivitiesWebGivesTheStudentsStatistics() {
		// a test of the work's items, and a second praise, of S2 alone
		f.log("test", "send", f.work, "08:43:00", "08:44:00");
		f.log("praise", "send", 0, "08:44:00", "08:44:30");
		// S2 is praised once more in the second praise activity.
		f.praise(f.s2, 1, "08:44:10");
		PersonActivityStatis statis = (PersonActivityStatis) service.queryPersonalActivitiesWeb(f.personal(f.s1));

		assertEquals(f.s1, statis.getUserId());
		// The activity sum includes the test and the second praise logged above.
		assertEquals(11, statis.getActivitySum());
		// all but the race answer, the random pick and the screen selection
		assertEquals(7, statis.getActivityNum());
		assertEquals(7, statis.getTeacherInteractionTime());
		assertEquals(1, statis.getPraiseTime());
		assertEquals(0, statis.getResponderTime());
		// 2 objective work items, the same 2 in the test and 1 fill-blank right, of 2 + 2 + 1 + 1 objective screenshot
		assertEquals(5, statis.getTopicNum());
		assertEquals(6, statis.getTopicSum());

		PersonActivityStatis s2 = (PersonActivityStatis) service.queryPersonalActivitiesWeb(f.personal(f.s2));
		// the first praise does not count S2's later one
		assertEquals(1, s2.getPraiseTime());
		assertEquals(1, s2.getResponderTime());
		// 1 work item and 1 test item; half the fill-blank
		assertEquals(2, s2.getTopicNum());

		// S4 is not on line: the statistics carry user id 0 but still the class's activity sum of
		// 11.
		PersonActivityStatis offLine = (PersonActivityStatis) service.queryPersonalActivitiesWeb(f.personal(f.s4));
		assertEquals(0, offLine.getUserId());
		assertEquals(11, offLine.getActivitySum());
	}

	@Test
	void personalAchievementLeavesOutOnlyTheStudentsZeroPreparations() {
		ClassroomActivity activity = new ClassroomActivity();
		// Two prepare results of S1 on different contents, one scored 0 and one 0.64.
		PersonActivityDimensionResult zero = PersonDimensionUtil.create("prepare", f.classroomId, 1L, DimensionEnum.ACHIEVEMENT, f.s1, 0);
		PersonActivityDimensionResult scored = PersonDimensionUtil.create("prepare", f.classroomId, 2L, DimensionEnum.ACHIEVEMENT, f.s1, 0.64f);

		// enlarged(0.64) = sqrt(64) * 10 = 80, so the zero result is left out of the average even
		// though two activities are passed.
		assertEquals(80, ComputerHandler.computerPersonIntegralAcheievemen(f.s1, List.of(zero, scored), null, List.of(activity, activity)), DELTA);
		// With only a zero result the score is 0.
		assertEquals(0, ComputerHandler.computerPersonIntegralAcheievemen(f.s1, List.of(zero), null, List.of(activity)));
	}

	@Test
	void queryInteractionDistributeSplitsStudentsByEngagement() {
		List<LevelResult> levels = service.queryInteractionDistribute(f.form());

		// S3's engagement 67.5 is level 3 (50 to 70), S1's 77.8 and S2's 89.4 level 2 (70 to 90)
		assertEquals(List.of(3, 2), levels.stream().map(LevelResult::getLevelKey).collect(Collectors.toList()));
		// The lower level 3 comes first in the list, with its own description.
		assertEquals("一般活跃", levels.get(0).getLevelDesc());
		assertEquals(List.of(f.s3), levels.get(0).getStudents().stream().map(UserInfo::getUserId).collect(Collectors.toList()));
		assertEquals("比较活跃", levels.get(1).getLevelDesc());
		// Rate is a percent of the three students: 2 of 3 gives 66.67, kept to two decimals.
		assertEquals(66.67f, levels.get(1).getRate());
	}

	@Test
	void queryAchievementDistributeSplitsStudentsIntoLevels() {
		List<LevelResult> levels = service.queryAchievementDistribute(f.form());

		// 81.6 is level 2 (70 to 90), 66.7 level 3 (50 to 70); empty levels are left out.
		assertEquals(List.of(3, 2), levels.stream().map(LevelResult::getLevelKey).collect(Collectors.toList()));
		assertEquals("及格", levels.get(0).getLevelDesc());
		assertEquals(66.67f, levels.get(0).getRate());
		// Compared as a set, so the order of S2 and S3 within the level is not tested.
		assertEquals(Set.of(f.name(f.s2), f.name(f.s3)), levels.get(0).getStudents().stream().map(UserInfo::getTrueName).collect(Collectors.toSet()));
		assertEquals("良好", levels.get(1).getLevelDesc());
		assertEquals(33.33f, levels.get(1).getRate());
		assertEquals(List.of(f.s1), levels.get(1).getStudents().stream().map(UserInfo::getUserId).collect(Collectors.toList()));
	}

	@Test
	void computerClassroomIntegralAnalysisScoresTheClassAndNamesTheTop() {
		IntegralAnalysisDto dto = service.computerClassroomIntegralAnalysis(f.classroomId);

		List<DimensionResult> list = dto.getList();
		assertEquals(List.of("achievement", "participation", "engagement"), list.stream().map(DimensionResult::getDimensionKey).collect(Collectors.toList()));
		// Seven non-praise contents: per-content means 1/3, 2/3, 1/3, 1/2, 1/2, 1, 1 over 8
		// activities; the one praised student of three adds a 100 activity.
		double achievement = (1 / 3.0 + 2 / 3.0 + 1 / 3.0 + 0.5 + 0.5 + 1 + 1) / 8 * 100;
		// Example: A = 4.333 / 8 * 100 = 54.17, blended to (108.33 + 59.90) / 3 = 56.08 and shown
		// as sqrt(56.08) * 10, about 74.9.
		achievement = (achievement * 2 + (achievement * 7 + 100) / 8) / 3;
		assertEquals(Math.sqrt(achievement) * 10, list.get(0).getScore(), DELTA);
		// Participant counts 2, 1, 2, 1, 2, 2, 3, 3 sum to 16, over 3 students and 9 activities
		// (screenselection adds 0): 0.593, enlarged to about 77.0.
		assertEquals(enlarged((2 + 1 + 2 + 1 + 2 + 2 + 3 + 3) / 3.0 / 9), list.get(1).getScore(), DELTA);
		// Engagement 0.2 + (0.667 + 0.8) / 2 * 0.6 = 0.64, enlarged to 80.
		assertEquals(enlarged(0.2 + (2 / 3.0 + 0.8) / 2 * 0.6), list.get(2).getScore(), DELTA);
		assertEquals(3, list.get(0).getTopList().size());
		assertEquals(f.name(f.s1), list.get(0).getTopList().get(0));
		// S2 tops engagement, matching S2's highest engagement of 89.4 in the distribution test.
		assertEquals(f.name(f.s2), service.getPersonalDimensionTop(f.form(), DimensionEnum.ENGAGEMENT).get(0));
	}

	@Test
	void studentInteractionIsEmptyWithoutDiscussions() {
		// No discussion rows exist for this classroom, so there is nothing between students to
		// share out.
		assertTrue(service.studentInteraction(f.personal(f.s1)).isEmpty());
	}

	@Test
	void interactionDetailCountsTeacherActivitiesAndAnswerPreviews() {
		// the second time, the details and the students' results have expired
		for (int call = 0; call < 2; call++) {
			// Cache keys carry the APPRAISE: prefix in Redis; deleting them makes each pass
			// rebuild from the database.
			redis.delete(List.of("APPRAISE:" + CacheKey.getKeyForIntegralInteractionDetail(f.classroomId),
					"APPRAISE:" + CacheKey.getEveryPersonEveryActivityDimensionResult(f.classroomId)));
			List<UserInteractionDetail> details = service.interactionDetail(f.form());

			// The teacher comes first, followed by the three students on line.
			assertEquals(4, details.size());
			UserInteractionDetail teacher = details.get(0);
			assertEquals(f.teacherId, teacher.getUserId());
			Map<Long, Integer> times = new HashMap<>();
			teacher.getInteractions().forEach(i -> times.put(i.getUserId(), i.getTime()));
			// teacher-started activities with participation (S1 praise and resource, S2 resource, S3
			// random pick and resource) plus the teacher's answer previews (2, 1, 0)
			assertEquals(Map.of(f.s1, 4, f.s2, 2, f.s3, 2), times);
			// The last detail's first interaction points back at the teacher.
			InteractionInfo s3ToTeacher = details.get(3).getInteractions().get(0);
			assertEquals(f.teacherId, s3ToTeacher.getUserId());
			assertEquals(4, s3ToTeacher.getTime());
		}
	}

	@Test
	void queryClassroomByTimeRangeGivesPagedIds() {
		long[] ids = {BASE + 20_001, BASE + 20_002, BASE + 20_003};
		// Deleting before inserting avoids duplicate-key failures from rows that an earlier run
		// left behind.
		jdbc.update("DELETE FROM i_classroomrecord WHERE id BETWEEN ? AND ?", ids[0], ids[2]);
		for (int i = 0; i < ids.length; i++) {
			// Begin times fall on three consecutive days, all inside the queried range.
			jdbc.update("INSERT INTO i_classroomrecord (id, begintime) VALUES (?, ?)", ids[i], "2031-04-0" + (i + 1) + " 09:00:00");
		}
		try {
			Page<Long> page = new Page<>();
			// Only the size is set, and the ids returned show that the first page is served.
			page.setPageSize(2);
			page = service.queryClassroomByTimeRange("2031-04-01 00:00:00", "2031-04-30 23:59:59", page);

			assertEquals(List.of(ids[0], ids[1]), page.getList());
			// 3 rows at 2 per page make 2 pages.
			assertEquals(3, page.getTotalCount());
			assertEquals(2, page.getPageCount());
		} finally {
			jdbc.update("DELETE FROM i_classroomrecord WHERE id BETWEEN ? AND ?", ids[0], ids[2]);
		}
	}

	@Test
	void computerStudentAnalysisGivesEachStudentsDimensions() {
		List<ClassroomActivity> activities = service.queryClassroonActivities(f.form());

		List<StudentDimensionResultData> list = service.computerStudentAnalysis(f.classroomId, service.queryClassInfo(f.form()), activities);

		assertEquals(Set.of(f.s1, f.s2, f.s3), list.stream().map(StudentDimensionResultData::getStudentId).collect(Collectors.toSet()));
		StudentDimensionResultData s3 = list.stream().filter(d -> d.getStudentId() == f.s3).findFirst().get();
		Map<String, Double> scores = s3.getStudentDimensions().stream().collect(Collectors.toMap(DimensionResultData::getDimensionKey, DimensionResultData::getScore));
		// S3 took part in 4 of 9 activities: enlarged(4/9) = sqrt(44.4) * 10, about 66.7.
		assertEquals(enlarged(4 / 9.0), scores.get("participation"), DELTA);
		assertEquals(enlarged(4 / 9.0), scores.get("achievement"), DELTA);
	}

	@Test
	void anUnknownClassroomIsRefused() {
		long unknown = BASE + 999;
		// Clearing any cached info sends the lookup to the database, where this id has no
		// classroom row.
		redis.delete("APPRAISE:" + CacheKey.getClassroomInfoKey(unknown));
		assertThrows(ClassroomRecordNotExistException.class, () -> service.queryClassInfo(new BaseForm(unknown)));
	}

	@Test
	void eachActivityTypeScoresItsStudents() {
		service.queryClassroonActivities(f.form());
		List<PersonActivityDimensionResult> records = AppraiseCacheUtil.getCacheObjectList(
				CacheKey.getEveryPersonEveryActivityDimensionResult(f.classroomId), PersonActivityDimensionResult.class, redisDao);
		Map<String, Float> score = new HashMap<>();
		// Keyed by type, user and dimension; a duplicate would overwrite an entry, but the size
		// check at the end rules that out.
		records.forEach(r -> score.put(r.getType() + " " + r.getUserId() + " " + r.getDimensionKey(), r.getScore()));

		// participation, engagement, achievement of S1, S2, S3; screenselection gives none
		String[][] expected = {
				{"cutscreenshot", "1 1 1", "1 1 0", "0 0 0"},
				{"praise", "1 1 1", "0 0 0", "0 0 0"},
				{"raceanswer", "0 0 0", "1 1 1", "1 1 1"},
				{"randomize", "0 0 0", "0 0 0", "1 1 1"},
				{"work", "1 1 1", "1 1 0.5", "0 0 0"},
				{"fillblank", "1 1 1", "1 1 0.5", "0 0 0"},
				{"resource", "1 1 1", "1 1 1", "1 1 1"},
				{"screenbroadcast", "1 1 1", "1 1 1", "1 1 1"}};
		long[] students = {f.s1, f.s2, f.s3};
		// Each value triple above follows this order: participation, engagement, achievement.
		String[] dimensions = {"participation", "engagement", "achievement"};
		for (String[] row : expected) {
			for (int s = 0; s < 3; s++) {
				String[] values = row[s + 1].split(" ");
				for (int d = 0; d < 3; d++) {
					String key = row[0] + " " + students[s] + " " + dimensions[d];
					// A missing key gives null and fails the comparison, with the key as the
					// message.
					assertEquals(Float.parseFloat(values[d]), score.get(key), key);
				}
			}
		}
		// 8 scored types times 3 students times 3 dimensions make 72 records; screenselection adds
		// none.
		assertEquals(expected.length * 9, records.size());
	}

	@Test
	void theSecondCallIsAnsweredFromTheCache() {
		List<ClassroomActivity> first = service.queryClassroonActivities(f.form());
		// With the logs and praises deleted after the first call, an equal second result can only
		// come from the cache.
		jdbc.update("DELETE FROM i_log WHERE classroomrecordid = ?", f.classroomId);
		jdbc.update("DELETE FROM i_praise WHERE classroomrecordid = ?", f.classroomId);

		assertEquals(first, service.queryClassroonActivities(f.form()));
		assertTrue(redis.hasKey("APPRAISE:" + CacheKey.getClassroomActivitiesKey(f.classroomId)));
	}

	@Test
	void aClassroomWithoutActivitiesLeavesTheQueryingSet() {
		// With no log rows the classroom has no activities.
		jdbc.update("DELETE FROM i_log WHERE classroomrecordid = ?", f.classroomId);

		assertTrue(service.queryClassroonActivities(f.form()).isEmpty());
		// activity_querying_list is a Redis set of classroom ids as strings; this classroom's id
		// must not remain in it.
		assertFalse(redis.opsForSet().isMember("activity_querying_list", String.valueOf(f.classroomId)));
	}
}
