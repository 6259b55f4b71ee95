/*
 * Paging holder for page size, current page, total count and page count; Lombok generates
 * accessors while both constructors are written out.
 */
package net.weltato.business.appraise.common.params;

import lombok.Data;

/**
 * 分页信息
 */
@Data
public class PageDT {
	
	public PageDT(){}
	
	public PageDT(int pageSize,int currentPage,int totalCunt,int pageCount){
		this.pageSize = pageSize;
		this.currentPage = currentPage;
		this.totalCunt = totalCunt;
		this.pageCount = pageCount;
	}
	
    private int pageSize;

    private int currentPage;

    private int totalCunt;

    private int pageCount;
}
