/*
 * Integration test that builds a small area tree with JdbcTemplate and checks the front-page
 * appraisal service and the classroom, lesson and praise base services against it. The PER_CLASS
 * lifecycle lets the non-static insertAreaAndClassrooms run once before every test, writing four
 * ClassroomFixture classrooms plus areas, schools, terms, subjects, grades and lessons. deleteAll
 * removes the same rows afterward. Tests share these rows, and private helpers turn service
 * results into key-to-score maps or ordered id lists so that whole results can be compared in one
 * assertion.
 */
package net.weltato.business.appraise.ketang.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.entity.DimensionBaseResult;
import net.weltato.business.appraise.common.enums.ComparativeTypeEnum;
import net.weltato.business.appraise.common.params.AddressForm;
import net.weltato.business.appraise.common.params.BaseForm;
import net.weltato.business.appraise.common.params.ComparativeForm;
import net.weltato.business.appraise.common.params.PageDT;
import net.weltato.business.appraise.common.params.SchoolForm;
import net.weltato.business.appraise.ketang.data.PraiseData;
import net.weltato.business.appraise.ketang.dto.ComparativeAnalysisDto;
import net.weltato.business.appraise.ketang.dto.IntegralAnalysisDto;
import net.weltato.business.appraise.ketang.dto.SchoolDistrictDto;
import net.weltato.business.appraise.ketang.dto.TermSubjectDto;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Area comparison and the classroom listings. Province P > city C > districts D1, D2; school S1 in
 * D1 holds classroom A (the full {@link ClassroomFixture}, term T1, subject J1) and B (no
 * activities, T2, J2) and D (still running, one screenshot, no lesson); school S2 in D2 holds C (one
 * screen broadcast, T1, J1).
 */
@SpringBootTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ClassroomAreaTest {

	/**
	 * Ids start at six million to stay apart from other rows, and each fixture gets its own block
	 * of 1000 so their ids never meet: fixture a uses base BASE + 1000, so its classroom is BASE +
	 * 1001 and its grade BASE + 1200. The area ids are ints because AddressForm takes int area
	 * ids.
	 */
	private static final long BASE = 6_000_000;
	private static final int P = 6_000_001, C = 6_000_002, D1 = 6_000_003, D2 = 6_000_004;
	private static final long S1 = BASE + 11, S2 = BASE + 12, T1 = BASE + 21, T2 = BASE + 22, J1 = BASE + 31, J2 = BASE + 32;
	private static final long LESSON_A = BASE + 41, LESSON_B = BASE + 42, LESSON_C = BASE + 43;
	/**
	 * The two perorations integralAnalysis is expected to give a classroom above and below its
	 * school's average.
	 */
	private static final String GOOD = "本堂课学生表现不错哦", WEAK = "学生的知识掌握水平还需进一步加强哦";

	@Autowired
	AppraiseFrontService service;
	@Autowired
	ClassroomrecordBaseService classrooms;
	@Autowired
	LessionPrepareBaseService lessons;
	@Autowired
	PraiseBaseService praises;
	@Autowired
	JdbcTemplate jdbc;
	@Autowired
	StringRedisTemplate redis;

	/**
	 * Set once in insertAreaAndClassrooms and read by the tests and by deleteAll.
	 */
	ClassroomFixture a, b, c, d;

	@BeforeAll
	void insertAreaAndClassrooms() {
		// Clears rows left by an earlier run that did not reach deleteAll, so the inserts below
		// don't meet duplicate ids; each insertClassroom also resets its own fixture first.
		deletePlatformRows();
		a = new ClassroomFixture(jdbc, redis, BASE + 1000).insertClassroom(true).insertActivities();
		b = new ClassroomFixture(jdbc, redis, BASE + 2000).insertClassroom(true);
		c = new ClassroomFixture(jdbc, redis, BASE + 3000).insertClassroom(true);
		// C's only activity is a screen broadcast with content id 0.
		c.log("screenbroadcast", "send", 0, "08:10:00", "08:20:00");
		d = new ClassroomFixture(jdbc, redis, BASE + 4000).insertClassroom(true);
		d.log("cutscreenshot", "send", d.screenshot, "08:05:00", "08:10:00");
		// A null endtime makes D a classroom still running; the comparison test expects
		// queryAreaIds to leave it out.
		jdbc.update("UPDATE i_classroomrecord SET endtime = NULL WHERE id = ?", d.classroomId);
		area(P, "province", 0);
		area(C, "city", P);
		area(D1, "district 1", C);
		area(D2, "district 2", C);
		// S1 sits in D1 and S2 in D2, which is what the district filters and the D2 comparison
		// depend on.
		jdbc.update("INSERT INTO bu_school (id, name, district_id) VALUES (?, ?, ?), (?, ?, ?)", S1, "school 1", D1, S2, "school 2", D2);
		jdbc.update("INSERT INTO bu_term (id, name) VALUES (?, ?), (?, ?)", T1, "term 1", T2, "term 2");
		jdbc.update("INSERT INTO bu_subject (id, name) VALUES (?, ?), (?, ?)", J1, "subject 1", J2, "subject 2");
		// A, B and C get a grade, a lesson and a school through held; D does not.
		held(a, S1, T1, LESSON_A, J1);
		held(b, S1, T2, LESSON_B, J2);
		held(c, S2, T1, LESSON_C, J1);
		// D's teacher gets a school but D has no grade row or lesson, and the listing tests expect
		// it absent, for example 3 classrooms under city C.
		jdbc.update("UPDATE bu_user SET school_id = ? WHERE id = ?", S1, d.teacherId);
	}

	/**
	 * Links each area to its parent through parent_id; the province is given parent 0.
	 */
	private void area(long id, String name, long parentId) {
		jdbc.update("INSERT INTO bu_area (id, name, parent_id) VALUES (?, ?, ?)", id, name, parentId);
	}

	/** The classroom's grade, lesson and teacher's school. */
	private void held(ClassroomFixture f, long school, long term, long lesson, long subject) {
		// The grade id is the fixture's classId, which the classroom record already uses as
		// gradeid, so this row ties the classroom to a school and a term. For A that id is BASE +
		// 1200, the number deletePlatformRows deletes.
		jdbc.update("INSERT INTO bu_grade (id, name, school_id, term_id) VALUES (?, ?, ?, ?)", f.classId, "grade " + f.classId, school, term);
		jdbc.update("INSERT INTO j_lession_prepare (id, title, subjectid) VALUES (?, ?, ?)", lesson, "lesson " + lesson, subject);
		// The lesson carries the subject, so setting prepareid is how a classroom gets its
		// subject.
		jdbc.update("UPDATE i_classroomrecord SET prepareid = ? WHERE id = ?", lesson, f.classroomId);
		jdbc.update("UPDATE bu_user SET school_id = ? WHERE id = ?", school, f.teacherId);
	}

	@AfterAll
	void deleteAll() {
		// Platform rows go first, then each fixture's own rows and Redis keys through reset.
		deletePlatformRows();
		a.reset();
		b.reset();
		c.reset();
		d.reset();
	}

	private void deletePlatformRows() {
		jdbc.update("DELETE FROM bu_area WHERE id IN (?, ?, ?, ?)", P, C, D1, D2);
		jdbc.update("DELETE FROM bu_school WHERE id IN (?, ?)", S1, S2);
		jdbc.update("DELETE FROM bu_term WHERE id IN (?, ?)", T1, T2);
		jdbc.update("DELETE FROM bu_subject WHERE id IN (?, ?)", J1, J2);
		// The grade ids are classId (base + 200) of fixtures A, B and C; D has no grade row.
		jdbc.update("DELETE FROM bu_grade WHERE id IN (?, ?, ?)", BASE + 1200, BASE + 2200, BASE + 3200);
		jdbc.update("DELETE FROM j_lession_prepare WHERE id IN (?, ?, ?)", LESSON_A, LESSON_B, LESSON_C);
	}

	/**
	 * Collectors.toMap throws IllegalStateException on a repeated dimension key, so this also
	 * requires the keys to be unique.
	 */
	private static Map<String, Double> byKey(List<DimensionBaseResult> list) {
		return list.stream().collect(Collectors.toMap(DimensionBaseResult::getDimensionKey, DimensionBaseResult::getScore));
	}

	/**
	 * Unlike byKey, put keeps the last score when a key repeats instead of throwing.
	 */
	private Map<String, Double> own(ClassroomFixture f) {
		Map<String, Double> scores = new HashMap<>();
		service.computerClassroomIntegralAnalysis(f.classroomId).getList().forEach(d -> scores.put(d.getDimensionKey(), d.getScore()));
		return scores;
	}

	/**
	 * Compares classroom A, which is in S1, but passes D2 as the district. Type 1 is expected to
	 * average A and B (school S1), type 2 to equal C's scores (the only classroom in D2), and type
	 * 3 to cover every classroom.
	 */
	private ComparativeAnalysisDto compareA(int type) {
		ComparativeForm form = new ComparativeForm();
		form.setClassroomRecordId(a.classroomId);
		form.setSchoolId(S1);
		form.setDistrictId((long) D2);
		form.setComparativeType(type);
		return service.comparativeAnalysis(form);
	}

	private IntegralAnalysisDto integralInS1(ClassroomFixture f) {
		SchoolForm form = new SchoolForm();
		form.setClassroomRecordId(f.classroomId);
		form.setSchoolId(S1);
		return service.integralAnalysis(form);
	}

	/**
	 * The listing tests treat 0 as no filter, for example address(P, 0, 0, 0, 0, 0) lists A, B and
	 * C.
	 */
	private static AddressForm address(int province, int city, int district, long school, long term, long subject) {
		return new AddressForm(province, city, district, school, term, subject, 0, 0);
	}

	/**
	 * Keeps the row order getList returns, so the tests check ordering as well as membership.
	 */
	private List<Object> listed(AddressForm form) {
		return classrooms.getList(form).stream().map(row -> row.get("classroomRecordId")).collect(Collectors.toList());
	}

	@Test
	void integralAnalysisPraisesAClassroomAboveItsSchoolsAverage() {
		IntegralAnalysisDto dto = integralInS1(a);

		assertEquals(a.classroomId, dto.getClassroomRecordId());
		// The returned list must match a direct computation for the same classroom.
		assertEquals(service.computerClassroomIntegralAnalysis(a.classroomId).getList(), dto.getList());
		assertEquals(GOOD, dto.getPeroration());
	}

	@Test
	void integralAnalysisAsksMoreOfAClassroomBelowItsSchoolsAverage() {
		// B has no activities, so it scores 0 beside A's positive scores.
		assertEquals(WEAK, integralInS1(b).getPeroration());
	}

	@Test
	void comparativeAnalysisAveragesTheSchoolTheDistrictOrAll() {
		Map<String, Double> ownA = own(a), ownB = own(b), ownC = own(c);

		// Type 1 compares against school S1.
		ComparativeAnalysisDto school = compareA(1);
		assertEquals(service.computerClassroomIntegralAnalysis(a.classroomId).getList(), school.getList());
		Map<String, Double> schoolAverage = byKey(school.getComparativeList());
		assertEquals(ownA.keySet(), schoolAverage.keySet());
		// Each school average is expected to be the mean of A and B on that key; for example A at
		// 0.6 and B at 0 gives 0.3, within 1e-9.
		ownA.forEach((key, score) -> assertEquals((score + ownB.get(key)) / 2, schoolAverage.get(key), 1e-9, key));

		// C is the only classroom in D2, so the district average equals C's own scores.
		assertEquals(ownC, byKey(compareA(2).getComparativeList()));

		// Only the keys are checked for type 3, because other classrooms in the database may enter
		// the all-classroom average.
		assertEquals(ownA.keySet(), byKey(compareA(3).getComparativeList()).keySet());
		List<Long> all = classrooms.queryAreaIds(ComparativeTypeEnum.COUNTRY, 0L);
		assertTrue(all.containsAll(List.of(a.classroomId, b.classroomId, c.classroomId)));
		// D's null endtime keeps it out of both the country list and the list for its own district
		// D1.
		assertFalse(all.contains(d.classroomId));
		assertFalse(classrooms.queryAreaIds(ComparativeTypeEnum.DISTRICT, (long) D1).contains(d.classroomId));
	}

	@Test
	void getPageInfoAndGetListPageTheClassroomsWithTheirNames() {
		// City C covers A, B and C, so the total is 3, and a page size of 2 gives 2 pages. All
		// three share one begin time and the first page is expected as C, B, that is descending
		// classroom id.
		AddressForm form = address(0, C, 0, 0, 0, 0);
		form.setPageSize(2);
		PageDT page = classrooms.getPageInfo(form);
		assertEquals(3, page.getTotalCunt());
		assertEquals(2, page.getPageCount());
		assertEquals(List.of(c.classroomId, b.classroomId), listed(form));

		// The second page holds only A, the smallest id.
		form.setCurrentPage(2);
		List<Map<String, Object>> list = classrooms.getList(form);
		Map<String, Object> expected = new HashMap<>();
		// The begin time is expected cut to minutes.
		expected.put("beginTime", "2024-03-01 08:00");
		expected.put("prepareId", LESSON_A);
		expected.put("title", "lesson " + LESSON_A);
		expected.put("gradeName", "grade " + a.classId);
		expected.put("teacherName", a.name(a.teacherId));
		expected.put("subjectName", "subject 1");
		expected.put("termName", "term 1");
		expected.put("classroomRecordId", a.classroomId);
		expected.put("schoolId", S1);
		expected.put("districtId", (long) D1);
		expected.put("schoolName", "school 1");
		assertEquals(List.of(expected), list);
	}

	@Test
	void getListFiltersByAreaTermAndSubject() {
		// Expected: province gives all three, D1 gives B and A, S2 only C, T1 gives C and A,
		// subject J2 only B, and every filter at once only A.
		assertEquals(List.of(c.classroomId, b.classroomId, a.classroomId), listed(address(P, 0, 0, 0, 0, 0)));
		assertEquals(List.of(b.classroomId, a.classroomId), listed(address(0, 0, D1, 0, 0, 0)));
		assertEquals(List.of(c.classroomId), listed(address(0, 0, 0, S2, 0, 0)));
		assertEquals(List.of(c.classroomId, a.classroomId), listed(address(0, 0, 0, 0, T1, 0)));
		assertEquals(List.of(b.classroomId), listed(address(P, 0, 0, 0, 0, J2)));
		assertEquals(List.of(a.classroomId), listed(address(0, C, D1, S1, T1, J1)));
	}

	@Test
	void limit4resultLeadsTermsAndSubjectsWithAll() {
		// A blank form still yields the term and subject lists; only the first row is read.
		Map<String, Object> result = classrooms.limit4result(new AddressForm()).get(0);
		List<Map<String, Object>> terms = (List<Map<String, Object>>) result.get("termList");
		List<Map<String, Object>> subjects = (List<Map<String, Object>>) result.get("subjectList");

		// The leading entry has an Integer id 0, while the platform rows carry Long ids.
		assertEquals(Map.of("Id", 0, "Name", "全部"), terms.get(0));
		// The very same map object leads both lists, not two equal copies.
		assertSame(terms.get(0), subjects.get(0));
		assertTrue(terms.containsAll(List.of(Map.of("Id", T1, "Name", "term 1"), Map.of("Id", T2, "Name", "term 2"))));
		assertTrue(subjects.containsAll(List.of(Map.of("Id", J1, "Name", "subject 1"), Map.of("Id", J2, "Name", "subject 2"))));
	}

	@Test
	void limit4topListsTheChildrenOfTheChosenAreas() {
		// With P, C and D1 chosen, the expected lists are the schools of D1, the districts of C
		// and the cities of P.
		Map<String, Object> top = classrooms.limit4top(address(P, C, D1, 0, 0, 0)).get(0);

		assertEquals(List.of(Map.of("Id", S1, "Name", "school 1")), top.get("schooltMaps"));
		assertEquals(List.of(Map.of("Id", (long) D1, "Name", "district 1"), Map.of("Id", (long) D2, "Name", "district 2")), top.get("districtMaps"));
		assertEquals(List.of(Map.of("Id", (long) C, "Name", "city")), top.get("cityMaps"));
		List<Map<String, Object>> provinces = (List<Map<String, Object>>) top.get("proviceMaps");
		assertEquals("全部", provinces.get(0).get("Name"));
		// Other provinces in the database may be listed too, so only containment is checked.
		assertTrue(provinces.contains(Map.of("Id", (long) P, "Name", "province")));

		// With no city chosen, no district list is built.
		assertNull(classrooms.limit4top(address(P, 0, 0, 0, 0, 0)).get(0).get("districtMaps"));
	}

	@Test
	void lessionPrepareLookupsGiveTermSubjectAndSchoolDistrict() {
		TermSubjectDto termSubject = lessons.getTermSubjectInfoById(LESSON_B);
		assertEquals(T2, termSubject.getTermId());
		assertEquals(J2, termSubject.getSubjectId());

		// C's grade points to S2, whose district is D2.
		SchoolDistrictDto schoolDistrict = lessons.getSchoolDistrictIdByGradeId(c.classId);
		assertEquals(S2, schoolDistrict.getSchoolId());
		assertEquals(D2, schoolDistrict.getDistrictId());
	}

	@Test
	void praiseDataKeepsTheTimeWindowAndAllPraiseDataDoesNot() {
		// Classroom A runs 08:00 to 08:45.
		ClassroomInfo info = classrooms.queryClassInfo(new BaseForm(a.classroomId));
		// Just after S1's praise at 08:10:30.
		Timestamp afterPraise = Timestamp.valueOf("2024-03-01 08:11:00");

		// Modular type "1" matches only S1's praise inside A's full time window.
		List<PraiseData> praised = praises.queryPraiseData(info, info.getBeginTime(), info.getEndTime(), "1");
		assertEquals(List.of(a.s1), praised.stream().map(PraiseData::getStudentId).collect(Collectors.toList()));
		// A window starting after 08:10:30 drops that praise.
		assertTrue(praises.queryPraiseData(info, afterPraise, info.getEndTime(), "1").isEmpty());

		// No time window is passed here; type "4" matches only S2's race-answer praise at
		// 08:12:30.
		List<PraiseData> raced = praises.queryAllPraiseData(info, "4");
		assertEquals(1, raced.size());
		assertEquals(a.s2, raced.get(0).getStudentId());
		assertEquals("4", raced.get(0).getModularType());
		assertEquals(a.classroomId, raced.get(0).getClassroomRecordId());
	}
}
