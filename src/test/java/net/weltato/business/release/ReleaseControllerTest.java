/*
 * Runs the release add path against the full Spring context and the real database. It posts JSON
 * to /release/add through MockMvc, or calls IReleaseBaseService directly, and then counts
 * br_release rows with JdbcTemplate. Each test starts by deleting the rows for the two object ids
 * used here, so every count starts from zero. Together the tests show three things: a repeated
 * HTTP add keeps one row, a senderId of 0 is refused before any insert, and the service's list add
 * inserts every element, duplicates included.
 */
package net.weltato.business.release;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.List;

import net.weltato.business.release.params.ReleaseAddParams;
import net.weltato.business.release.service.IReleaseBaseService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
public class ReleaseControllerTest {

	/**
	 * Only senderId varies, through %d. Two posts with the same number therefore send identical
	 * JSON, and objectId 2001001 is the id that clean() and rows() target.
	 */
	static final String BODY = "{\"senderId\":%d,\"senderType\":1,\"objectId\":2001001,\"objectType\":1,\"receiverId\":3,\"receiverType\":1,\"productType\":1,\"releaseTime\":\"2024-01-01T08:00:00\",\"appId\":7}";

	@Autowired
	MockMvc mvc;
	@Autowired
	JdbcTemplate jdbc;
	@Autowired
	IReleaseBaseService releaseBaseService;

	@BeforeEach
	void clean() {
		// The delete is limited to these two object ids so other br_release rows survive. It must
		// run before each test because every test asserts exact row counts.
		jdbc.update("DELETE FROM br_release WHERE object_id IN (2001001, 2001002)");
	}

	int rows(long objectId) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM br_release WHERE object_id = ?", Integer.class, objectId);
	}

	@Test
	void addInsertsOnceAndAnswersTheExistingRowAgain() throws Exception {
		// Both responses must carry objectId 2001001 and appId 7. The single row asserted
		// afterwards shows that the second post answers the existing row instead of inserting a
		// new one.
		for (int i = 0; i < 2; i++) {
			mvc.perform(post("/release/add").contentType(MediaType.APPLICATION_JSON).content(String.format(BODY, 1)))
					.andExpect(status().isOk())
					.andExpect(jsonPath("$.objectId").value(2001001))
					.andExpect(jsonPath("$.appId").value(7));
		}
		assertThat(rows(2001001)).isEqualTo(1);
	}

	@Test
	void addRefusesASenderIdBelowOne() throws Exception {
		// The expected 400 and zero rows mean the sender check rejects the request before anything
		// is written.
		mvc.perform(post("/release/add").contentType(MediaType.APPLICATION_JSON).content(String.format(BODY, 0)))
				.andExpect(status().isBadRequest());
		assertThat(rows(2001001)).isZero();
	}

	@Test
	void addListInsertsEachAndCountsThem() {
		ReleaseAddParams params = new ReleaseAddParams(1, 1, 2001002, 1, 3, 1, 7, 1);
		// The same params object is passed twice and both copies are inserted, giving 2. This list
		// path does not skip an existing row the way the HTTP add does.
		assertThat(releaseBaseService.add(List.of(params, params))).isEqualTo(2);
		assertThat(rows(2001002)).isEqualTo(2);
	}
}
