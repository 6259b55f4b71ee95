package net.weltato.business.appraise.discussion.service;

import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.we.core.redis.RedisDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.weltato.business.appraise.common.constant.CacheKey;
import net.weltato.business.appraise.common.entity.ClassroomActivity;
import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.DimensionResult;
import net.weltato.business.appraise.common.entity.InteractionInfo;
import net.weltato.business.appraise.common.entity.PersonActivityDimensionResult;
import net.weltato.business.appraise.common.entity.PersonActivityStatis;
import net.weltato.business.appraise.common.entity.StudentInteractionRate;
import net.weltato.business.appraise.common.util.AppraiseCacheUtil;
import net.weltato.business.appraise.ketang.service.AppraiseFrontService;
import net.weltato.business.appraise.ketang.service.ClassroomFixture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The discussion activities of a classroom of {@link ClassroomFixture} (S1-S3 on line, S4 not), through
 * AppraiseFrontService and DiscussionService. The teacher T starts six discussions:
 * <pre>
 * theme   THEME       S1 replies (taught, starred, appraised twice); S2 gives the reply 3 flowers; S3 comments
 *                     on it and S1 gives that comment 2 flowers; S1 comments on his own reply. S2's reply
 *                     before the class and S3's reply to another class's release do not count.
 * write   WRITE       S2 publishes a work (voted by T); S1 gives it 1 flower and S3 4; S1 comments on it
 *                     and S2 gives that comment 5 flowers.
 * panel   GROUP       panel A (S1, S2) concludes, starred and with 6 flowers from T (and, with no time, a
 *                     second conclusion and 1 more flower); in panel B (S3, S4, S5) S3 posts a viewpoint
 *                     and S4 comments on it.
 * vote    VOTE        S3 votes; released twice to the class.
 * launch  LAUNCHVOTE  S1 votes.
 * none    THEME       released to another class only.
 * </pre>
 */
@SpringBootTest
class DiscussionServiceTest {

	private static final long BASE = 5_000_000;
	private static final String[] TABLES = {"bd_discussion", "bd_release", "bd_replies", "bd_opus", "bd_vote_result",
			"bd_panel", "bd_panel_member_rel", "bd_conclusion", "bd_viewpoint", "bd_comment", "bd_flower", "bd_appraise"};

	@Autowired
	AppraiseFrontService front;
	@Autowired
	DiscussionService service;
	@Autowired
	JdbcTemplate jdbc;
	@Autowired
	StringRedisTemplate redis;
	@Autowired
	RedisDao redisDao;

	ClassroomFixture f;
	long next, theme, write, panel, vote, launch, none;

	@BeforeEach
	void insertDiscussions() {
		f = new ClassroomFixture(jdbc, redis, BASE).insertClassroom(true);
		deleteRows();
		next = BASE + 700;
		long t = f.teacherId;

		theme = discussion("themediscuss", "Spring poems", "08:05:00", "08:14:00");
		long themeRelease = release(theme, f.classId, 1, 0);
		long reply = insert("bd_replies", "08:10", "release_id, student_id, teach, star_count", themeRelease, f.s1, true, 2);
		insert("bd_appraise", null, "object_id, teacher_id", reply, t);
		insert("bd_appraise", null, "object_id, teacher_id", reply, f.s2);
		insert("bd_flower", "08:11", "source_id, user_id, count", reply, f.s2, 3);
		long comment = insert("bd_comment", "08:12", "source_id, creater_id", reply, f.s3);
		insert("bd_flower", "08:13", "source_id, user_id, count", comment, f.s1, 2);
		insert("bd_comment", "08:13", "source_id, creater_id", reply, f.s1);
		insert("bd_replies", "07:50", "release_id, student_id", themeRelease, f.s2);

		write = discussion("workdiscuss", "My town", "08:15:00", "08:24:00");
		long work = insert("bd_opus", "08:20", "release_id, student_id, vote", release(write, f.classId, 2, 0), f.s2, true);
		insert("bd_flower", "08:21", "source_id, user_id, count", work, f.s1, 1);
		insert("bd_flower", "08:21", "source_id, user_id, count", work, f.s3, 4);
		comment = insert("bd_comment", "08:22", "source_id, creater_id", work, f.s1);
		insert("bd_flower", "08:23", "source_id, user_id, count", comment, f.s2, 5);

		panel = discussion("paneldiscuss", "Rivers", "08:25:00", "08:34:00");
		long group = BASE + 900;
		long panelRelease = release(panel, f.classId, 3, group);
		long a = insert("bd_panel", null, "group_id", group);
		long b = insert("bd_panel", null, "group_id", group);
		for (long[] member : new long[][] {{a, f.s1}, {a, f.s2}, {b, f.s3}, {b, f.s4}, {b, BASE + 105}}) {
			insert("bd_panel_member_rel", null, "panel_id, user_id", member[0], member[1]);
		}
		long conclusion = insert("bd_conclusion", "08:30", "release_id, panel_id, star_count", panelRelease, a, 1);
		insert("bd_flower", "08:31", "source_id, user_id, count", conclusion, t, 6);
		insert("bd_flower", null, "source_id, user_id, count", conclusion, t, 1);
		insert("bd_conclusion", null, "release_id, panel_id", panelRelease, a);
		long viewpoint = insert("bd_viewpoint", "08:30", "release_id, panel_id, user_id", panelRelease, b, f.s3);
		insert("bd_comment", "08:32", "source_id, creater_id", viewpoint, f.s4);

		vote = discussion("votediscuss", "Trip", "08:35:00", "08:37:00");
		insert("bd_vote_result", "08:36", "release_id, user_id", release(vote, f.classId, 4, 0), f.s3);
		release(vote, f.classId, 4, 0);
		launch = discussion("votediscuss", "Class name", "08:38:00", "08:40:00");
		insert("bd_vote_result", "08:39", "release_id, user_id", release(launch, f.classId, 5, 0), f.s1);
		none = discussion("themediscuss", "Elsewhere", "08:41:00", "08:44:00");
		insert("bd_replies", "08:42", "release_id, student_id", release(none, f.classId + 1, 1, 0), f.s3);
	}

	@AfterEach
	void removeDiscussions() {
		deleteRows();
		f.reset();
	}

	private void deleteRows() {
		for (String table : TABLES) {
			jdbc.update("DELETE FROM " + table + " WHERE id BETWEEN ? AND ?", BASE + 700, BASE + 899);
		}
	}

	/** A row with the next id, made at the time given (hh:mm of the classroom's day) or at none. */
	private long insert(String table, String time, String columns, Object... values) {
		long id = next++;
		Object createTime = time == null ? null : "2024-03-01 " + time + ":00";
		jdbc.update("INSERT INTO " + table + " (id, create_time, " + columns + ") VALUES (?, ?" + ", ?".repeat(values.length) + ")",
				Stream.concat(Stream.of(id, createTime), Stream.of(values)).toArray());
		return id;
	}

	/** A discussion and the teacher's activity of it. */
	private long discussion(String activity, String title, String begin, String end) {
		long id = insert("bd_discussion", null, "title", title);
		f.log(activity, "send", id, begin, end);
		return id;
	}

	private long release(long discussionId, long classId, int type, long groupId) {
		return insert("bd_release", null, "discussion_id, class_id, type, group_id", discussionId, classId, type, groupId);
	}

	@Test
	void queryClassroonActivitiesScoresEveryDiscussionWithARelease() {
		List<ClassroomActivity> list = front.queryClassroonActivities(f.form());

		assertEquals(List.of(theme, write, panel, vote, launch, none), list.stream().map(ClassroomActivity::getContentId).collect(toList()));
		assertEquals(List.of(3, 3, 3, 1, 1, 0), list.stream().map(ClassroomActivity::getStuNum).collect(toList()));
		List<PersonActivityDimensionResult> records = AppraiseCacheUtil.getCacheObjectList(
				CacheKey.getEveryPersonEveryActivityDimensionResult(f.classroomId), PersonActivityDimensionResult.class, redisDao);
		// three dimensions of three students for five discussions; none for the one without a release
		assertEquals(5 * 9, records.size());
		assertTrue(records.stream().noneMatch(r -> r.getCotentId() == none));
	}

	@Test
	void eachReleaseTypeScoresItsStudents() {
		ClassroomInfo info = front.queryClassInfo(f.form());
		List<PersonActivityDimensionResult> records = service.getDiscussionActivityPersonResult(front.queryClassroonActivities(f.form()), info);

		Map<String, Float> score = new HashMap<>();
		records.forEach(r -> score.put(r.getCotentId() + " " + r.getUserId() + " " + r.getDimensionKey(), r.getScore()));
		// participation, achievement, engagement of S1, S2, S3: achievement needs a reply, a work, a
		// conclusion or a vote; engagement also a comment
		Map<Long, String> expected = Map.of(theme, "111 100 101", write, "101 111 100", panel, "111 111 100",
				vote, "000 000 111", launch, "111 000 000");
		long[] students = {f.s1, f.s2, f.s3};
		String[] dimensions = {"participation", "achievement", "engagement"};
		expected.forEach((discussion, values) -> {
			for (int s = 0; s < 3; s++) {
				for (int d = 0; d < 3; d++) {
					String key = discussion + " " + students[s] + " " + dimensions[d];
					assertEquals((float) (values.charAt(4 * s + d) - '0'), score.get(key), key);
				}
			}
		});
		assertEquals(5 * 9, records.size());
	}

	@Test
	void personFlowersSumsTheFlowersEachStudentReceived() {
		// S1: 3 on the reply + 5 on the comment on the work; S2: 1 + 4 on the work; S3: 2 on the
		// comment on the reply; T's flowers on the conclusion do not count
		long[][] flowersAndPairs = {{f.s1, 8, 3}, {f.s2, 5, 2}, {f.s3, 2, 2}};
		front.queryClassroonActivities(f.form());

		for (long[] expected : flowersAndPairs) {
			PersonActivityStatis statis = (PersonActivityStatis) front.queryPersonalActivitiesWeb(f.personal(expected[0]));
			assertEquals(expected[1], statis.getFlowerTime());
			assertEquals(expected[2], statis.getStudentInteractionTime());
		}
	}

	@Test
	void interactionDetailPairsTeacherAndStudentsButNoStudentWithHimself() {
		Map<Long, Map<Long, Integer>> times = new HashMap<>();
		front.interactionDetail(f.form()).forEach(d ->
				times.put(d.getUserId(), d.getInteractions().stream().collect(toMap(InteractionInfo::getUserId, InteractionInfo::getTime))));

		long t = f.teacherId;
		// T taught, starred and appraised S1's reply, voted S2's work, starred panel A's conclusion and gave it flowers
		assertEquals(Map.of(f.s1, 5, f.s2, 3, f.s3, 0), times.get(t));
		// a student's entry for T counts the discussions he took part in; flowers and comments
		// count once each, S1's comment on his own reply and S4's comment not at all
		assertEquals(Map.of(t, 4, f.s2, 2, f.s3, 1), times.get(f.s1));
		assertEquals(Map.of(t, 3, f.s1, 2), times.get(f.s2));
		assertEquals(Map.of(t, 4, f.s1, 1, f.s2, 1), times.get(f.s3));
	}

	@Test
	void studentInteractionGivesEachClassmatesShare() {
		Map<Long, Float> rates = front.studentInteraction(f.personal(f.s1)).stream()
				.collect(toMap(StudentInteractionRate::getUserId, StudentInteractionRate::getRate));

		assertEquals(Map.of(f.s2, 66.67f, f.s3, 33.33f), rates);
	}

	@Test
	void groupActivityParticipationAveragesThePanels() {
		ClassroomActivity panelActivity = front.queryClassroonActivities(f.form()).get(2);

		// panel A concluded: 1; in panel B S3 posted and S4 commented: 2 of 3 members
		assertEquals(5 / 6.0, service.groupActivityParticipation(panelActivity, front.queryClassInfo(f.form())).getScore(), 0.001);
		DimensionResult participation = front.computerClassroomIntegralAnalysis(f.classroomId).getList().get(1);
		// theme 3/3, write 3/3, panel 5/6, vote 1/3, launch 1/3 and none 0, over six activities
		assertEquals(Math.sqrt(100 * (1 + 1 + 5 / 6.0 + 1 / 3.0 + 1 / 3.0) / 6) * 10, participation.getScore(), 0.05);
		// a discussion with no release to this class has no class participation
		panelActivity.setContentId(none);
		assertNull(service.groupActivityParticipation(panelActivity, front.queryClassInfo(f.form())));
	}

	@Test
	void getNameByIdGivesTheTitle() {
		assertEquals("Spring poems", service.getNameById(theme));
	}
}
