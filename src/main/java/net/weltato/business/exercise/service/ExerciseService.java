/*
 * Runs the small exercise feature: catalogue lists and question data come as JSON from signed GET
 * requests to a resource API, and catalogue answers are cached in Redis for an hour.
 * createNextExericse picks a difficulty from the user's last result at the node, fetches questions
 * and inserts one exercise row plus one answer row per question. subAnswer later scores those
 * answer rows, inserts a result, marks the exercise submitted and adds its totals to the user's
 * statistics row for the term and subject. The calls must come in that order, because subAnswer
 * only fills answer rows that already exist.
 */
package net.weltato.business.exercise.service;

import com.github.pagehelper.PageHelper;
import com.we.base.common.enums.WorkTypeEnum;
import com.we.core.common.util.BeanUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.redis.RedisDao;

import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.weltato.business.exercise.constant.ExerciseConstant;
import net.weltato.business.exercise.dao.AnswerBaseDao;
import net.weltato.business.exercise.dao.QuickExerciseBaseDao;
import net.weltato.business.exercise.dao.ResultBaseDao;
import net.weltato.business.exercise.dao.StatisBaseDao;
import net.weltato.business.exercise.dto.AnswerDto;
import net.weltato.business.exercise.dto.BookDto;
import net.weltato.business.exercise.dto.EditionDto;
import net.weltato.business.exercise.dto.MonthStatisDto;
import net.weltato.business.exercise.dto.QuestionDto;
import net.weltato.business.exercise.entity.AnswerEntity;
import net.weltato.business.exercise.entity.ExerciseEntity;
import net.weltato.business.exercise.entity.ResultEntity;
import net.weltato.business.exercise.entity.StatisEntity;
import net.weltato.business.exercise.param.ExerciseAddForm;
import net.weltato.business.exercise.param.ExerciseQueryForm;
import net.weltato.business.exercise.param.HistoryAddForm;
import net.weltato.business.exercise.param.UserTermForm;
import net.weltato.business.exercise.util.ExerciseCacheUtil;
import net.weltato.business.exercise.util.SignUtil;
import net.weltato.common.question.param.ThirdpartySummaryQueryForm;

import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

import tk.mybatis.mapper.entity.Example;

/**
 * 小练习: 目录和试题来自基础数据资源接口 (signed with SignUtil, catalogue cached in Redis);
 * 练习, 作答, 结果, 统计 in be_exercise, be_answer, be_result, be_statis.
 */
@Service
public class ExerciseService {

	/**
	 * 提交状态: 已提交 (未提交 = EXERCISE_DEFAUTL_SUBMITSTATUS)
	 */
	private static final int SUBMITTED_STATUS = 1;

	/**
	 * 目录缓存时间(秒)
	 */
	private static final int CACHE_SECONDS = 3600;

	/**
	 * Shared with ExerciseCacheUtil for both the catalogue cache and the per-user navigation
	 * history.
	 */
	@Autowired
	private RedisDao redisDao;

	@Autowired
	private QuickExerciseBaseDao exerciseDao;

	@Autowired
	private AnswerBaseDao answerDao;

	@Autowired
	private ResultBaseDao resultDao;

	@Autowired
	private StatisBaseDao statisDao;

	/**
	 * resource.url is read at each call: it may name the port the server got at start.
	 */
	@Autowired
	private Environment environment;

	@Value("${resource.app-key}")
	private String appKey;

	/**
	 * One RestTemplate with default settings, created here and used for every resource call.
	 */
	private final RestTemplate restTemplate = new RestTemplate();

	/**
	 * No request params, so all users share one fixed cache entry.
	 */
	public List<Map> getTerms() {
		return getCatalogue(ExerciseConstant.CACHEKEY_TERMS, "terms", params(), Map.class);
	}

	/**
	 * termId is part of the cache key, so each term's subjects are cached apart; termId 3 gives
	 * the prefix followed by "_3".
	 */
	public List<Map> getTermSubject(long termId) {
		return getCatalogue(ExerciseConstant.CACHEKEY_PREFIX_TERMSUBJECT + "_" + termId, "subjects",
				params("termId", termId), Map.class);
	}

	/**
	 * Both ids go into the key: termId 3 and subjectId 5 give the prefix followed by "_3_5".
	 */
	public List<EditionDto> getEdition(long termId, long subjectId) {
		return getCatalogue(ExerciseConstant.CACHE_PREFIX_EDITION + "_" + termId + "_" + subjectId, "editions",
				params("termId", termId, "subjectId", subjectId), EditionDto.class);
	}

	/**
	 * Here editionId follows the prefix directly, with no underscore in between as in the term and
	 * subject keys.
	 */
	public List<BookDto> getBook(long editionId) {
		return getCatalogue(ExerciseConstant.CACHE_PREFIX_BOOK + editionId, "books", params("editionId", editionId), BookDto.class);
	}

	/**
	 * 教材目录; each node also carries exerciseNumber, the exercises this user has made at its navigationCode.
	 */
	public List<Map> getBookContent(long userId, long bookId) {
		// The list may come from Redis, but the counts below are added to the freshly parsed maps
		// on each call and so are never cached.
		List<Map> contents = getCatalogue(ExerciseConstant.CACHE_PREFIX_BOOKCONTENT + bookId, "bookContents",
				params("bookId", bookId), Map.class);
		// Keys are plain Objects: a node gets its count only if the mapper's navigationCode equals
		// the catalogue's value by equals().
		Map<Object, Object> counts = new HashMap<Object, Object>();
		for (Map<String, Object> row : exerciseDao.countByNavigationCode(userId)) {
			counts.put(row.get("navigationCode"), row.get("exerciseNumber"));
		}
		for (Map content : contents) {
			Object count = counts.get(content.get("navigationCode"));
			// Nodes where this user has no exercises get 0 rather than null.
			content.put("exerciseNumber", count == null ? 0 : count);
		}
		return contents;
	}

	/**
	 * From the user's latest submitted exercise at the node: its difficulty raised, kept or lowered by its accuracy.
	 */
	public float getDiffValForNextExercise(long userId, String navigationCode) {
		ExerciseEntity exercise = exerciseDao.getLatestSubmitted(userId, navigationCode);
		// A missing exercise and an exercise with no stored result both lead to the default
		// difficulty.
		ResultEntity result = exercise == null ? null : resultDao.getByExerciseId(exercise.getId());
		if (result == null) {
			return ExerciseConstant.DEFAULT_EXERCISE_DIFF;
		}
		// avgDifficulty is stored as text; a null or unparsable value falls back to the default
		// before it goes through checkDiff and getNextDiff.
		float diff = NumberUtils.toFloat(exercise.getAvgDifficulty(), ExerciseConstant.DEFAULT_EXERCISE_DIFF);
		return ExerciseConstant.getNextDiff(ExerciseConstant.checkDiff(diff), result.getAccuracy());
	}

	/**
	 * History lives only in Redis through ExerciseCacheUtil, keyed by user, term and subject; no
	 * table is read or written.
	 */
	public String getUserNavigationHistory(ExerciseQueryForm form) {
		return ExerciseCacheUtil.getUserNavigationHistory(redisDao, form.getUserId(), form.getTermId(), form.getSubjectId());
	}

	public void setUserNavigationHistory(HistoryAddForm form) {
		ExerciseCacheUtil.setUserNavigationHistory(redisDao, form.getUserId(), form.getTermId(), form.getSubjectId(),
				form.getNavigationCode());
	}

	/**
	 * 生成下一次练习: questions at the node and the next difficulty; one be_answer row per question.
	 */
	@Transactional
	public Map<String, Object> createNextExericse(ExerciseAddForm form) {
		// Taken before the insert below, so the exercise being created here cannot be its source.
		float diff = getDiffValForNextExercise(form.getUserId(), form.getNavigationCode());
		// diff and DEFAULT_QUESTION_NUMBER go to the resource API as request params; the list it
		// returns decides what is stored.
		List<QuestionDto> questions = JsonUtil.fromJsonAsList(QuestionDto.class, getResource("questions",
				params("navigationCode", form.getNavigationCode(), "diff", diff, "number", ExerciseConstant.DEFAULT_QUESTION_NUMBER)));
		Date now = new Date();
		ExerciseEntity exercise = new ExerciseEntity();
		exercise.setCreaterId(form.getUserId());
		exercise.setTermId(form.getTermId());
		exercise.setSubjectId(form.getSubjectId());
		exercise.setNavigationCode(form.getNavigationCode());
		// The number actually returned is stored, so a shorter list gives a smaller
		// questionNumber, and subAnswer's accuracy divides by this value.
		exercise.setQuestionNumber(questions.size());
		// Kept as text; getDiffValForNextExercise parses it back when the next exercise at this
		// node is made.
		exercise.setAvgDifficulty(String.valueOf(diff));
		exercise.setSubmitStatus(ExerciseConstant.EXERCISE_DEFAUTL_SUBMITSTATUS);
		exercise.setWorkType(WorkTypeEnum.SMALL_EXERCISES.intKey());
		exercise.setCreateTime(now);
		exercise.setUpdateTime(now);
		// Each answer row below takes exercise.getId(), so this insert must come first and fill in
		// the generated id.
		exerciseDao.insert(exercise);
		for (QuestionDto question : questions) {
			AnswerEntity answer = new AnswerEntity();
			answer.setExerciseId(exercise.getId());
			answer.setQuestionId(question.getId());
			answer.setCreaterId(form.getUserId());
			// Copying the difficulty lets getExerciseById return id and difficulty later without
			// calling the resource API.
			answer.setDiff(question.getDifficulty());
			answer.setCreateTime(now);
			answer.setUpdateTime(now);
			answerDao.insert(answer);
		}
		// The map holds the exercise fields and the full questions as the API returned them.
		return toExerciseMap(exercise, questions);
	}

	/**
	 * The exercise and its questions; with contentFinalFlag each question in full from the resource API,
	 * otherwise only its id and difficulty.
	 */
	public Map<String, Object> getExerciseById(long exerciseId, boolean contentFinalFlag) {
		ExerciseEntity exercise = exerciseDao.selectByPrimaryKey(exerciseId);
		if (exercise == null) {
			return null;
		}
		// Rows are read for the exercise's own creator, so no user id is needed from the caller.
		List<AnswerEntity> answers = answerDao.queryByExercise(exerciseId, exercise.getCreaterId());
		List<QuestionDto> questions = new ArrayList<QuestionDto>();
		if (contentFinalFlag) {
			// One resource call covers all question ids; questions the API does not return are
			// left out.
			questions = getQuestions(answers);
		} else {
			for (AnswerEntity answer : answers) {
				QuestionDto question = new QuestionDto();
				question.setId(answer.getQuestionId());
				question.setDifficulty(answer.getDiff());
				questions.add(question);
			}
		}
		return toExerciseMap(exercise, questions);
	}

	/**
	 * 提交作答: scores each answer of the exercise against the question's answer, stores the answers and the
	 * result, marks the exercise submitted and adds it to the user's statistics of its term and subject.
	 */
	@Transactional
	public ResultEntity subAnswer(List<AnswerDto> answers) {
		// An empty list returns null and writes nothing.
		if (Util.isEmpty(answers)) {
			return null;
		}
		// The first answer's exerciseId selects the exercise; the other answers are matched only
		// by questionId against its rows.
		ExerciseEntity exercise = exerciseDao.selectByPrimaryKey(answers.get(0).getExerciseId());
		if (exercise == null) {
			return null;
		}
		List<AnswerEntity> rows = answerDao.queryByExercise(exercise.getId(), exercise.getCreaterId());
		// The right answers come from the resource API; the correct field of the incoming
		// AnswerDto is never read.
		Map<Long, QuestionDto> questions = new HashMap<Long, QuestionDto>();
		for (QuestionDto question : getQuestions(rows)) {
			questions.put(question.getId(), question);
		}
		// If a question id appears twice in the input, the later answer replaces the earlier one.
		Map<Long, AnswerDto> given = new HashMap<Long, AnswerDto>();
		for (AnswerDto answer : answers) {
			given.put(answer.getQuestionId(), answer);
		}
		Date now = new Date();
		int correctNumber = 0;
		float usedTime = 0;
		for (AnswerEntity row : rows) {
			AnswerDto answer = given.get(row.getQuestionId());
			if (answer == null) {
				// Unanswered questions keep their row as it is and add nothing to the totals, but
				// they still count in questionNumber.
				continue;
			}
			QuestionDto question = questions.get(row.getQuestionId());
			// Right only when both texts are equal after trimming, ignoring case: " b " matches
			// "B" and scores 1. A null on either side, or a question the API did not return,
			// scores 0.
			int correct = question != null && question.getAnswer() != null && answer.getAnswer() != null
					&& question.getAnswer().trim().equalsIgnoreCase(answer.getAnswer().trim()) ? 1 : 0;
			row.setAnswer(answer.getAnswer());
			row.setCorrect(correct);
			row.setUseTime(answer.getUseTime());
			// A question missing from the API result is passed with suggestTime 0.
			row.setEfficiency(ExerciseConstant.getEfficiency(correct, question == null ? 0 : question.getSuggestTime(), answer.getUseTime()));
			row.setUpdateTime(now);
			answerDao.updateByPrimaryKey(row);
			correctNumber += correct;
			usedTime += answer.getUseTime();
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		ResultEntity result = new ResultEntity();
		result.setCreaterId(exercise.getCreaterId());
		result.setExerciseId(exercise.getId());
		result.setQuestionNumber(exercise.getQuestionNumber());
		result.setCorrectNumber(correctNumber);
		// Divides by every question of the exercise, not just the answered ones: 3 right out of 5
		// gives 0.6 even when only 3 were answered, and 0 questions give 0.
		result.setAccuracy(exercise.getQuestionNumber() == 0 ? 0f : (float) correctNumber / exercise.getQuestionNumber());
		result.setUsedTime(usedTime);
		// Week, year and month follow the server's default calendar at submit time; Calendar.MONTH
		// counts from 0, hence the +1.
		result.setWeek(calendar.get(Calendar.WEEK_OF_YEAR));
		result.setYear(calendar.get(Calendar.YEAR));
		result.setMonth(calendar.get(Calendar.MONTH) + 1);
		result.setTermId(exercise.getTermId());
		result.setSubjectId(exercise.getSubjectId());
		result.setCreateTime(now);
		result.setUpdateTime(now);
		resultDao.insert(result);

		exercise.setSubmitStatus(SUBMITTED_STATUS);
		// The cast cuts off the fraction, so 12.7 is stored as 12, while the result and statistics
		// keep the float.
		exercise.setUseTime((int) usedTime);
		exercise.setUpdateTime(now);
		exerciseDao.updateByPrimaryKey(exercise);

		// Finds the single statistics row for this user, term and subject; when none exists, a new
		// one is built in memory below.
		Example example = new Example(StatisEntity.class);
		example.createCriteria().andEqualTo("createrId", exercise.getCreaterId()).andEqualTo("termId", exercise.getTermId())
				.andEqualTo("subjectId", exercise.getSubjectId());
		StatisEntity statis = statisDao.selectOneByExample(example);
		if (statis == null) {
			statis = new StatisEntity();
			statis.setCreaterId(exercise.getCreaterId());
			statis.setTermId(exercise.getTermId());
			statis.setSubjectId(exercise.getSubjectId());
			statis.setCreateTime(now);
		}
		// Each call adds one exercise, its correct count and its time to the running totals.
		statis.setExerciseNumber(statis.getExerciseNumber() + 1);
		statis.setCorrectNumber(statis.getCorrectNumber() + correctNumber);
		// usedTime is stored as text: the old value is parsed, as 0 when null or unparsable, and
		// the sum is written back, so "10.5" plus 4.0 gives "14.5".
		statis.setUsedTime(String.valueOf(NumberUtils.toFloat(statis.getUsedTime()) + usedTime));
		statis.setUpdateTime(now);
		// An id of 0 marks the row just built above, which is inserted; an existing row is updated
		// in place.
		if (statis.getId() == 0) {
			statisDao.insert(statis);
		} else {
			statisDao.updateByPrimaryKey(statis);
		}
		return result;
	}

	public List<AnswerDto> getUserAnswers(long exerciseId, long userId) {
		// That user's answer rows for the exercise, converted to AnswerDto with BeanTransferUtil.
		return BeanTransferUtil.toList(answerDao.queryByExercise(exerciseId, userId), AnswerDto.class);
	}

	/**
	 * The user's statistics of the term, one row per subject.
	 */
	public List<StatisEntity> statisticsSubjectExercise(UserTermForm form) {
		// subjectId 0 asks for every subject, giving one row per subject of the term.
		return statisDao.query(form.getUserId(), form.getTermId(), 0);
	}

	public List<StatisEntity> getHistoryStatis(ExerciseQueryForm form) {
		return statisDao.query(form.getUserId(), form.getTermId(), form.getSubjectId());
	}

	/**
	 * The user's results added up per year and month, newest first.
	 */
	public Page<MonthStatisDto> getHistoryMonthStatis(ExerciseQueryForm form, Page page) {
		// PageHelper pages the next mapper query run on this thread, so startPage must come
		// directly before queryMonthStatis.
		PageHelper.startPage(page.getCurrentPage(), page.getPageSize());
		return page.setList(resultDao.queryMonthStatis(form.getUserId(), form.getTermId(), form.getSubjectId()));
	}

	/**
	 * 测评结果: the stored result of the exercise.
	 */
	public ResultEntity getEvaluateResult(ThirdpartySummaryQueryForm form) {
		// Only the form's exerciseId is read.
		return resultDao.getByExerciseId(form.getExerciseId());
	}

	private Map<String, Object> toExerciseMap(ExerciseEntity exercise, List<QuestionDto> questions) {
		// The exercise's fields become map entries, and the question list is added under
		// "questions".
		Map<String, Object> map = BeanUtil.obj2Map(exercise);
		map.put("questions", questions);
		return map;
	}

	private List<QuestionDto> getQuestions(List<AnswerEntity> answers) {
		if (Util.isEmpty(answers)) {
			return new ArrayList<QuestionDto>();
		}
		StringBuilder ids = new StringBuilder();
		for (AnswerEntity answer : answers) {
			// Ids are joined with commas, so questions 11, 12 and 13 give "11,12,13".
			ids.append(ids.length() == 0 ? "" : ",").append(answer.getQuestionId());
		}
		Map<Long, QuestionDto> byId = new HashMap<Long, QuestionDto>();
		// ids is a StringBuilder; params turns it into text with String.valueOf.
		for (QuestionDto question : JsonUtil.fromJsonAsList(QuestionDto.class, getResource("questions", params("ids", ids)))) {
			byId.put(question.getId(), question);
		}
		List<QuestionDto> questions = new ArrayList<QuestionDto>();
		for (AnswerEntity answer : answers) { // in the exercise's order
			// Ids the API did not return are skipped, so the result can be shorter than the answer
			// list.
			if (byId.containsKey(answer.getQuestionId())) {
				questions.add(byId.get(answer.getQuestionId()));
			}
		}
		return questions;
	}

	private <T> List<T> getCatalogue(String cacheKey, String path, Map<String, String> params, Class<T> clazz) {
		// On a hit the cached JSON is parsed directly; on a miss or an empty value the API is
		// called and its answer is stored for CACHE_SECONDS.
		String json = ExerciseCacheUtil.get(redisDao, cacheKey);
		if (Util.isEmpty(json)) {
			json = getResource(path, params);
			ExerciseCacheUtil.set(redisDao, cacheKey, json, CACHE_SECONDS);
		}
		return JsonUtil.fromJsonAsList(clazz, json);
	}

	/**
	 * GET resource.url/path with the params signed by SignUtil; the JSON answer as text.
	 */
	private String getResource(String path, Map<String, String> params) {
		// resource.url is read on each call, the path follows a slash, and SignUtil adds the
		// params and a signature made with appKey.
		String url = SignUtil.appendParamAndSignToEmptyURL(appKey, environment.getProperty("resource.url") + "/" + path, params);
		// URI.create passes the signed URL as it was built, so RestTemplate does not expand or
		// encode it again.
		return restTemplate.getForObject(URI.create(url), String.class);
	}

	/**
	 * Takes keys and values in turn, in order, because LinkedHashMap keeps insertion order:
	 * params("termId", 3L) gives {termId="3"}. Keys must be Strings, and an odd count of arguments
	 * fails on the last key.
	 */
	private static Map<String, String> params(Object... keyValues) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
		}
		return params;
	}
}
