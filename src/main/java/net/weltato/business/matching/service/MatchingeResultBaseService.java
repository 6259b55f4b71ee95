/*
 * Spring service over matching results adding one paged query for work grades updated within a
 * string time range.
 */
package net.weltato.business.matching.service;

import com.github.pagehelper.PageHelper;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import net.weltato.business.matching.dao.MatchingeResultBaseDao;
import net.weltato.business.matching.dto.MatchingReusltData;
import net.weltato.business.matching.dto.MatchingeResultDto;
import net.weltato.business.matching.entity.MatchingeResultEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * <p>Title: MatchingeResultBaseService</p>
 *
 */
@Service
public class MatchingeResultBaseService extends DtoBaseService<MatchingeResultBaseDao, MatchingeResultEntity, MatchingeResultDto>{

	@Autowired
	private MatchingeResultBaseDao matchingeResultBaseDao;
	
	public Page<MatchingReusltData> queryWorkGradeByUpdateRange(String beginTime,String endTime,Page page)
	{
		// PageHelper holds the page number and size on the current thread and applies them to the
		// next MyBatis query, so nothing may run between this call and the DAO query.
		PageHelper.startPage(page.getCurrentPage(),page.getPageSize()); 
 		return page.setList(matchingeResultBaseDao.queryWorkGradeByUpdateRange(beginTime, endTime, page));
	}
}
