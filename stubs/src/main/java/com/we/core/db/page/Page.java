/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.db.page;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Page<T> implements Serializable {

	private int currentPage = 1;
	private int pageSize = 20;
	private int pageCount;
	private long totalCount;
	private List<T> list;

	/** Takes the totals from a PageHelper list; a plain list leaves them as they are. */
	public Page<T> setList(List<T> list) {
		this.list = list;
		if (list instanceof com.github.pagehelper.Page) {
			com.github.pagehelper.Page<T> helperPage = (com.github.pagehelper.Page<T>) list;
			this.totalCount = helperPage.getTotal();
			this.pageCount = helperPage.getPages();
		}
		return this;
	}
}
