package net.weltato.business.matching.service;

import com.we.base.common.service.IBaseService;

import java.util.List;
import java.util.Map;

import net.weltato.business.matching.dto.QuestionRelateDto;
import net.weltato.business.matching.dto.QuestionScoreInfoDto;
import net.weltato.business.matching.param.QuestionRelateAddForm;
import net.weltato.business.matching.param.QuestionRelateUpdateForm;
import net.weltato.work.dto.SuggestQuestion;

/**
 * 
 * 此类描述的是：练习卷小题数据关系 接口
 */
public interface IQuestionRelateBaseService extends IBaseService<QuestionRelateDto, QuestionRelateAddForm, QuestionRelateUpdateForm>{
	
	List<QuestionRelateDto> list(Map<String, Object> params);
	List<QuestionRelateDto> getAllQuestionRelateDtosByWorkId(long workId);
	/**
	 * Same result type as the uncached lookup above.
	 */
	List<QuestionRelateDto> getCacheAllQuestionRelateDtosByWorkId(long workId);
	/**
	 * Unlike the other work lookups this takes a boxed Long, so null compiles here; what happens
	 * then is left to the implementation.
	 */
	List<SuggestQuestion> selectQuestionRelateByWorkId(Long workId);
	QuestionScoreInfoDto getAllQuestionScoreInfoByWorkId(long workID);
	Integer deleteByQuestionIds(List<Long> ids);
	Integer updateByQuestionId(QuestionRelateUpdateForm form);
	
}
