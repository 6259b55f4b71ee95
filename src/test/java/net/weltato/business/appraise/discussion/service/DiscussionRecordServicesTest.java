/*
 * Integration test of the save, list, get and delete calls shared by the discussion services, run
 * against the real database on the comment and conclusion services. Rows use source and release
 * ids 7000000 to 7000999 and are cleared before each test. The test saves a new comment, lists it
 * through a probe entity, updates it by saving again with its id set, deletes it, and then saves
 * and lists a conclusion.
 */
package net.weltato.business.appraise.discussion.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.we.core.db.page.Page;

import net.weltato.business.appraise.discussion.dto.CommentDto;
import net.weltato.business.appraise.discussion.dto.ConclusionDto;
import net.weltato.business.appraise.discussion.entity.CommentEntity;
import net.weltato.business.appraise.discussion.entity.ConclusionEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The list/get/save/delete that the twelve discussion services share, on rows of source and release
 * ids 7_000_000 and up.
 */
@SpringBootTest
public class DiscussionRecordServicesTest {

	@Autowired
	CommentService commentService;
	@Autowired
	ConclusionService conclusionService;
	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void clean() {
		jdbc.update("DELETE FROM bd_comment WHERE source_id BETWEEN 7000000 AND 7000999");
		jdbc.update("DELETE FROM bd_conclusion WHERE release_id BETWEEN 7000000 AND 7000999");
	}

	/**
	 * Builds a page request whose size the caller chooses, unlike PageUtil's fixed 20.
	 */
	static Page page(int currentPage, int pageSize) {
		Page page = new Page();
		page.setCurrentPage(currentPage);
		page.setPageSize(pageSize);
		return page;
	}

	@Test
	@SuppressWarnings("unchecked")
	void saveNewListGetSaveChangedDelete() {
		CommentEntity comment = new CommentEntity();
		comment.setSourceId(7000001);
		comment.setContent("好");
		commentService.save(comment);

		// Entity used as the list filter, with only the source id set.
		CommentEntity probe = new CommentEntity();
		probe.setSourceId(7000001);
		Page<CommentDto> listed = (Page<CommentDto>) commentService.list(probe, page(1, 10));
		assertThat(listed.getList()).extracting(CommentDto::getContent).containsExactly("好");
		// The generated id is read back from the table by source id.
		long id = jdbc.queryForObject("SELECT id FROM bd_comment WHERE source_id = 7000001", Long.class);
		assertThat(((CommentDto) commentService.get(id)).getContent()).isEqualTo("好");

		// With the id set, the second save must update the row: the count check below expects one
		// row, not two.
		comment.setId(id);
		comment.setContent("很好");
		commentService.save(comment);
		assertThat(((CommentDto) commentService.get(id)).getContent()).isEqualTo("很好");
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM bd_comment WHERE source_id = 7000001", Integer.class)).isEqualTo(1);

		commentService.delete(id);
		// After delete, get returns null rather than throwing.
		assertThat(commentService.get(id)).isNull();

		ConclusionEntity conclusion = new ConclusionEntity();
		conclusion.setReleaseId(7000001);
		conclusion.setPanelId(7000002);
		conclusionService.save(conclusion);
		// The saved conclusion itself serves as the filter for its list.
		Page<ConclusionDto> conclusions = (Page<ConclusionDto>) conclusionService.list(conclusion, page(1, 10));
		assertThat(conclusions.getList().get(0).getPanelId()).isEqualTo(7000002L);
	}
}
