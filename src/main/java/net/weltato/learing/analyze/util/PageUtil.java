/*
 * Builds page requests of a fixed size of 20; getFirstPage is createPage(1), so pages count from
 * one.
 */
package net.weltato.learing.analyze.util;

import com.we.core.db.page.Page;

public class PageUtil {

	public static final int PAGE_SIZE = 20;

	public static Page getFirstPage() {
		return createPage(1);
	}

	public static Page createPage(int currentPage) {
		Page page = new Page();
		page.setCurrentPage(currentPage);
		page.setPageSize(PAGE_SIZE);
		return page;
	}
}
