/*
 * Starts the application on a random port, with resource.url pointing back at that port, and
 * drives the /exercise routes through MockMvc, checking JSON responses and the be_* rows and Redis
 * keys behind them. clean deletes the test users' rows before each test, so each test starts from
 * no exercises. create posts a next-exercise request for term 1, subject 2 and NODE; submit
 * answers the returned questions; text and json run a request, require status 200 and read the
 * body. The expected catalogue names come from the resource API reached at that URL.
 */
package net.weltato.business.exercise.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import net.weltato.business.exercise.sync.ExerciseAsyncService;
import net.weltato.common.question.param.ThirdpartySummaryQueryForm;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The /exercise routes on the real servers; the program calls the resource API stand-in over HTTP.
 * Users 3003000-3003099 belong to these tests.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = "resource.url=http://localhost:${local.server.port}/baseData/resource/v1.0")
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class QuickExerciseControllerTest {

	/**
	 * clean covers USER through USER + 99.
	 */
	private static final long USER = 3003000;
	private static final String NODE = "1-01-01";

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbc;
	@Autowired
	private StringRedisTemplate redis;
	@Autowired
	private ExerciseAsyncService exerciseAsyncService;

	private final ObjectMapper mapper = new ObjectMapper();

	@BeforeEach
	void clean() {
		// Deletes by creater_id in that range from the answer, result and statistics tables before
		// the exercises.
		for (String table : new String[] {"be_answer", "be_result", "be_statis", "be_exercise"}) {
			jdbc.update("DELETE FROM " + table + " WHERE creater_id BETWEEN ? AND ?", USER, USER + 99);
		}
	}

	@Test
	void catalogue() throws Exception {
		// Dropping the cached terms key makes the request rebuild it, so the hasKey check shows
		// the route wrote it.
		redis.delete("exerciseGroup:cachekeyTerms");
		assertThat(json(get("/exercise/terms")).findValuesAsText("name")).containsExactly("小学", "初中");
		assertThat(redis.hasKey("exerciseGroup:cachekeyTerms")).isTrue();
		assertThat(json(get("/exercise/termSubjects?termId=2")).findValuesAsText("name")).containsExactly("数学", "英语");
		assertThat(json(get("/exercise/editions?termId=1&subjectId=2")).findValuesAsText("name")).containsExactly("人教版", "北师大版");
		assertThat(json(get("/exercise/books?editionId=1")).findValuesAsText("name")).containsExactly("三年级上册", "三年级下册");
		JsonNode editions = json(get("/exercise/editionAndBook?termId=1&subjectId=2"));
		assertThat(editions.get(0).get("books").size()).isEqualTo(2);
		assertThat(editions.get(1).get("books").get(0).get("id").asLong()).isEqualTo(3);

		// One exercise on node 1-02 is expected to raise that node's exerciseNumber to 1 while
		// 1-01 and NODE stay at 0.
		jdbc.update("INSERT INTO be_exercise (creater_id, navigation_code) VALUES (?, '1-02')", USER);
		JsonNode contents = json(get("/exercise/bookContents?userId=" + USER + "&bookId=1"));
		assertThat(contents.findValuesAsText("navigationCode")).containsExactly("1-01", NODE, "1-02");
		assertThat(contents.findValues("exerciseNumber")).extracting(JsonNode::asInt).containsExactly(0, 0, 1);
	}

	@Test
	void navigationHistory() throws Exception {
		// Stores the history, then reads the navigation code back as plain text.
		mvc.perform(post("/exercise/userNavigationHistory").contentType(MediaType.APPLICATION_JSON)
				.content("{\"userId\":" + USER + ",\"termId\":1,\"subjectId\":2,\"navigationCode\":\"1-02\"}")).andExpect(status().isOk());
		assertThat(text(get("/exercise/userNavigationHistory?termId=1&subjectId=2&userId=" + USER))).isEqualTo("1-02");
	}

	@Test
	void createNextExercise() throws Exception {
		JsonNode exercise = create(USER);
		assertThat(exercise.get("questions").size()).isEqualTo(5);
		// The avg_difficulty column is expected as "3.0", the value diffForNext returns for a node
		// with no submitted exercises.
		assertThat(exercise.get("questions").findValues("difficulty")).extracting(JsonNode::asInt).containsExactly(3, 3, 2, 2, 4);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM be_exercise WHERE id = ?", exercise.get("id").asLong());
		assertThat(row).containsEntry("creater_id", USER).containsEntry("term_id", 1L).containsEntry("subject_id", 2L)
				.containsEntry("navigation_code", NODE).containsEntry("question_number", 5).containsEntry("avg_difficulty", "3.0")
				.containsEntry("submit_status", 0).containsEntry("work_type", 2);
		// One be_answer row per question.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM be_answer WHERE exercise_id = ?", Integer.class, row.get("id"))).isEqualTo(5);
	}

	@Test
	void exerciseById() throws Exception {
		long id = create(USER).get("id").asLong();
		JsonNode plain = json(get("/exercise/exercise/" + id));
		// Questions come back in the order they were created; this route leaves content null,
		// while contentFinalFlag=true fills it in.
		assertThat(plain.get("questions").findValues("id")).extracting(JsonNode::asLong).containsExactly(104L, 105L, 102L, 103L, 106L);
		assertThat(plain.get("questions").get(0).get("content").isNull()).isTrue();
		JsonNode full = json(get("/exercise/exerciseById?contentFinalFlag=true&exerciseId=" + id));
		assertThat(full.get("navigationCode").asText()).isEqualTo(NODE);
		assertThat(full.get("questions").get(0).get("content").asText()).isEqualTo("120秒 = (  ) 分");
	}

	@Test
	void subAnswer() throws Exception {
		JsonNode exercise = create(USER);
		// Four of five right gives accuracy 4 / 5 = 0.8, and the times add up to 4 × 30 + 40 =
		// 160.
		JsonNode result = submit(exercise, 4, 30, 30, 30, 30, 40);
		assertThat(result.get("correctNumber").asInt()).isEqualTo(4);
		assertThat(result.get("accuracy").floatValue()).isEqualTo(0.8f);
		assertThat(result.get("usedTime").floatValue()).isEqualTo(160f);
		assertThat(result.get("termId").asLong()).isEqualTo(1);
		Map<String, Object> row = jdbc.queryForMap("SELECT submit_status, use_time FROM be_exercise WHERE id = ?", exercise.get("id").asLong());
		assertThat(row).containsEntry("submit_status", 1).containsEntry("use_time", 160);
		// One submission counts as one exercise in be_statis.
		assertThat(jdbc.queryForObject("SELECT exercise_number FROM be_statis WHERE creater_id = ? AND term_id = 1 AND subject_id = 2",
				Integer.class, USER)).isEqualTo(1);
	}

	/** Suggested time 60 s: within it 1.0, over it 0.8, 1.5 times 0.5, twice 0.3, a wrong answer 0. */
	@Test
	void answersCarryEfficiencyBands() throws Exception {
		JsonNode exercise = create(USER);
		// Against a 60 s suggestion: 60 is within it (1.0), 70 over it (0.8), 90 is 1.5 times
		// (0.5), 120 twice (0.3), and the wrong fifth answer gives 0 despite its 10 s.
		submit(exercise, 4, 60, 70, 90, 120, 10);
		JsonNode answers = json(get("/exercise/answers?exerciseId=" + exercise.get("id").asLong() + "&userId=" + USER));
		assertThat(answers.findValues("efficiency")).extracting(JsonNode::floatValue).containsExactly(1.0f, 0.8f, 0.5f, 0.3f, 0f);
		assertThat(answers.findValues("correct")).extracting(JsonNode::asInt).containsExactly(1, 1, 1, 1, 0);
	}

	/** Difficulty 3.0 goes up at accuracy 0.8 and over, stays from 0.6, goes down below; none gives 3.0. */
	@Test
	void diffForNextFollowsAccuracy() throws Exception {
		// Node 4-01 has no submitted exercise yet, so the starting 3.0 comes back.
		assertThat(diffForNext("4-01")).isEqualTo(3.0f);
		addSubmitted("4-01", "3.0", 0.8f);
		addSubmitted("4-02", "3.0", 0.6f);
		addSubmitted("1-02", "3.0", 0.4f);
		// Accuracy 0.8 gives 3.0 + 0.2 = 3.2, 0.6 keeps 3.0, 0.4 gives 3.0 - 0.2 = 2.8.
		assertThat(diffForNext("4-01")).isEqualTo(3.2f);
		assertThat(diffForNext("4-02")).isEqualTo(3.0f);
		assertThat(diffForNext("1-02")).isEqualTo(2.8f);
	}

	@Test
	void statisticsAddUpOverTwoSubmissions() throws Exception {
		// Five and three right make 8; 5 × 20 + 5 × 30 = 250 seconds; 10 questions give accuracy 8
		// / 10 = 0.8.
		submit(create(USER), 5, 20, 20, 20, 20, 20);
		submit(create(USER), 3, 30, 30, 30, 30, 30);
		JsonNode subjects = json(get("/exercise/statisticsSubject?termId=1&userId=" + USER));
		assertThat(subjects.size()).isEqualTo(1);
		assertThat(subjects.get(0).get("exerciseNumber").asInt()).isEqualTo(2);
		assertThat(subjects.get(0).get("correctNumber").asInt()).isEqualTo(8);
		assertThat(subjects.get(0).get("usedTime").asDouble()).isEqualTo(250.0);
		// With one subject, the per-subject route is expected to return the same JSON array.
		assertThat(json(get("/exercise/userStatis?termId=1&subjectId=2&userId=" + USER))).isEqualTo(subjects);
		JsonNode month = json(get("/exercise/userMonthStatis?currentPage=1&pageSize=10&userId=" + USER));
		// Both submissions land in a single month row.
		assertThat(month.get("totalCount").asLong()).isEqualTo(1);
		JsonNode totals = month.get("list").get(0);
		assertThat(totals.get("exerciseNumber").asInt()).isEqualTo(2);
		assertThat(totals.get("questionNumber").asInt()).isEqualTo(10);
		assertThat(totals.get("accuracy").floatValue()).isEqualTo(0.8f);
	}

	@Test
	void updateSummaryLogsTheStoredResult(CapturedOutput output) throws Exception {
		JsonNode exercise = create(USER);
		// Two of five right gives accuracy 0.4, which the log line must show.
		submit(exercise, 2, 10, 10, 10, 10, 10);
		ThirdpartySummaryQueryForm form = new ThirdpartySummaryQueryForm();
		form.setExerciseId(exercise.get("id").asLong());
		exerciseAsyncService.updateSummary(form);
		String line = "exerciseId=" + form.getExerciseId() + ", accuracy=0.4, correctNumber=2";
		// it runs in the background
		for (int i = 0; i < 100 && !output.getOut().contains(line); i++) {
			Thread.sleep(100);
		}
		assertThat(output.getOut()).contains(line);
	}

	private JsonNode create(long userId) throws Exception {
		// Every exercise is created for term 1, subject 2 and NODE.
		return json(post("/exercise/createNextExericse").contentType(MediaType.APPLICATION_JSON)
				.content("{\"userId\":" + userId + ",\"termId\":1,\"subjectId\":2,\"navigationCode\":\"" + NODE + "\"}"));
	}

	/** Answers the first correctNumber questions right, the others wrong, with the given use times. */
	private JsonNode submit(JsonNode exercise, int correctNumber, float... useTimes) throws Exception {
		// Wrong answers are sent as "?"; useTimes needs one entry per question, or the loop throws
		// ArrayIndexOutOfBoundsException.
		ArrayNode answers = mapper.createArrayNode();
		JsonNode questions = exercise.get("questions");
		for (int i = 0; i < questions.size(); i++) {
			answers.addObject().put("exerciseId", exercise.get("id").asLong()).put("questionId", questions.get(i).get("id").asLong())
					.put("answer", i < correctNumber ? questions.get(i).get("answer").asText() : "?").put("useTime", useTimes[i]);
		}
		return json(post("/exercise/subAnswer").contentType(MediaType.APPLICATION_JSON).content(answers.toString()));
	}

	private void addSubmitted(String node, String avgDifficulty, float accuracy) {
		// Inserts an already submitted exercise, then takes the user's largest id as its id, which
		// holds only while ids increase and no other insert for USER runs in between.
		jdbc.update("INSERT INTO be_exercise (creater_id, navigation_code, avg_difficulty, submit_status) VALUES (?, ?, ?, 1)",
				USER, node, avgDifficulty);
		long id = jdbc.queryForObject("SELECT MAX(id) FROM be_exercise WHERE creater_id = ?", Long.class, USER);
		// Stores the accuracy that diffForNext reads for this node.
		jdbc.update("INSERT INTO be_result (creater_id, exercise_id, accuracy) VALUES (?, ?, ?)", USER, id, accuracy);
	}

	private float diffForNext(String node) throws Exception {
		// The route answers with a bare number as text.
		return Float.parseFloat(text(get("/exercise/diffForNext?userId=" + USER + "&navigationCode=" + node)));
	}

	private String text(RequestBuilder request) throws Exception {
		// Decodes as UTF-8 because the responses carry non-ASCII names.
		return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private JsonNode json(RequestBuilder request) throws Exception {
		return mapper.readTree(text(request));
	}
}
