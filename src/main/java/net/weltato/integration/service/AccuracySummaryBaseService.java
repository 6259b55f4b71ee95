/*
 * Spring service over accuracy summary rows adding one paged query for generated analysis report
 * rows updated within a string time range.
 */
package net.weltato.integration.service;

import com.github.pagehelper.PageHelper;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import net.weltato.integration.dao.AccuracySummaryBaseDao;
import net.weltato.integration.dto.AccuracySummaryDto;
import net.weltato.integration.entity.AccuracySummaryEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * <p>Title: AccuracySummaryBaseService</p>
 *
 */
@Service
public class AccuracySummaryBaseService extends DtoBaseService<AccuracySummaryBaseDao, AccuracySummaryEntity,AccuracySummaryDto>{

	@Autowired
	private AccuracySummaryBaseDao accuracySummaryBaseDao;
	
	/**
	 * 获取生成好的分析报表数据
	 *
	 * @param beginTime
	 * @param endTime
	 * @param page
	 * @return
	 */
	public Page<AccuracySummaryEntity> queryByUpdateRange(String beginTime,String endTime,Page page)
	{
		// This must directly precede the DAO call: PageHelper keeps the page number and size on
		// the current thread and applies them to the next MyBatis query only.
		PageHelper.startPage(page.getCurrentPage(),page.getPageSize()); 
 		return page.setList(accuracySummaryBaseDao.queryByUpdateRange(beginTime, endTime, page));
	}
}
