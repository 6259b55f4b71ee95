package net.weltato.integration.dao;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.integration.entity.AccuracySummaryEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <p>Title: AccuracySummaryBaseDao</p>
 *
 */
public interface AccuracySummaryBaseDao extends BaseMapper<AccuracySummaryEntity>{

	/**
	 * 获取生成好的分析报表数据
	 *
	 * @param beginTime
	 * @param endTime
	 * @param page
	 * @return
	 */
	List<AccuracySummaryEntity> queryByUpdateRange(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("page") Page page);
}
