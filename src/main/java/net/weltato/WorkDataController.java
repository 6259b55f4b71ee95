/*
 * HTTP endpoint that reads work grade records and knowledge-ability records updated within a date
 * range from WorkAnalyzeBizService, one page at a time, and publishes each non-empty page as a
 * single message. collect fills in any missing range bound, then runs the grade pass and after it
 * the ability pass, both inside the request. Each page is wrapped in a MessageDto with a new id
 * from IIdGen, the current time and a fixed origin name. It is sent through IMessageSender on a
 * topic chosen by the record type.
 */
package net.weltato;

import com.we.base.message.dto.MessageDto;
import com.we.base.message.service.IMessageSender;
import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.Util;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.learing.analyze.message.KnowledgeAbilityData;
import net.weltato.learing.analyze.message.WorkGradeData;
import net.weltato.learing.analyze.util.PageUtil;
import net.weltato.learning.analyze.service.WorkAnalyzeBizService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("workData")
public class WorkDataController {

	private static final Logger log = LoggerFactory.getLogger(WorkDataController.class);

	@Autowired
	WorkAnalyzeBizService workAnalyzeBizService;

	@Autowired
	IMessageSender messageSender;

	@Autowired
	IIdGen idGen;

	@RequestMapping("collect")
	@ResponseBody
	public Object collect(String beginTime,String endTime) {
		// An empty beginTime falls back to the fixed start 2018-01-01, and an empty endTime falls
		// back to today formatted by DateTimeUtil. A call with no parameters therefore covers 2018
		// up to today.
		if(Util.isEmpty(beginTime)){
			beginTime="2018-01-01";
		}
		if(Util.isEmpty(endTime)){
			endTime=DateTimeUtil.format(DateTimeUtil.nowDate());
		}

		// Both passes run to completion before the reply is built, so a wide range keeps the
		// request open for every page of both record types.
		collectWorkGradeData(beginTime, endTime);
		collectWorkAbilityData(beginTime, endTime);
		// The Chinese reply says collection has started and echoes the resolved begin and end
		// times.
		return "开始采集数据，起始时间：".concat(beginTime).concat(",结束时间：").concat( endTime);
	}

	private void collectWorkAbilityData(String beginTime, String endTime) {
		// The first page also supplies the page count, and pages 2 through pageCount are then
		// requested in turn. For example, a pageCount of 3 leads to requests for pages 1, 2 and 3.
		Page<KnowledgeAbilityData> page = workAnalyzeBizService.queryKnowledgeAbilityMethodByUpdateRange(beginTime,endTime, PageUtil.getFirstPage());
		if(!Util.isEmpty(page)&&!Util.isEmpty(page.getList())){
			log.warn("start to collect  work Ability data page:{},pagesize:{};",page.getCurrentPage(),page.getPageSize());
			sendKnowledgeAbilityDataMessageBatch(page.getList());
			if(page.getPageCount()>1){
				// The bound is reread from the most recently fetched page, so the loop follows the
				// page count reported by the latest response.
				for (int i = 2; i <=page.getPageCount() ; i++) {
					page = workAnalyzeBizService.queryKnowledgeAbilityMethodByUpdateRange(beginTime,endTime, PageUtil.createPage(i));
					log.warn("start to collect  work Ability data page:{},pagesize:{};",page.getCurrentPage(),page.getPageSize());
					if(!Util.isEmpty(page)&&!Util.isEmpty(page.getList())){
						sendKnowledgeAbilityDataMessageBatch(page.getList());
					}
				}
			}
		}
	}

	/**
	 * Same paging pass as the ability collection, but for grade records on the grade topic. Unlike
	 * that pass, this one is public.
	 */
	public void collectWorkGradeData(String beginTime,String endTime){

		Page<WorkGradeData> page = workAnalyzeBizService.queryWorkGradeByUpdateRange(beginTime,endTime, PageUtil.getFirstPage());
		log.warn("start to collect  work grade data page:{},pagesize:{};",page.getCurrentPage(),page.getPageSize());
		if(!Util.isEmpty(page)&&!Util.isEmpty(page.getList())){
			sendWorkGradeDataMessageBatch(page.getList());
			if(page.getPageCount()>1){
				for (int i = 2; i <=page.getPageCount() ; i++) {
					page = workAnalyzeBizService.queryWorkGradeByUpdateRange(beginTime,endTime, PageUtil.createPage(i));
					log.warn("start to collect  work grade data page:{},pagesize:{};",page.getCurrentPage(),page.getPageSize());
					if(!Util.isEmpty(page)&&!Util.isEmpty(page.getList())){
						sendWorkGradeDataMessageBatch(page.getList());
					}
				}
			}
		}
	}

	private void sendKnowledgeAbilityDataMessageBatch(List<KnowledgeAbilityData>  list){
		if(!Util.isEmpty(list)) {
			sendWorkDataMessageBatch("learning-analyze-work-knowledage",list);
		}
	}

	private void sendWorkGradeDataMessageBatch(List<WorkGradeData>  list){
		if(!Util.isEmpty(list)) {
			sendWorkDataMessageBatch("learning-analyze-work-grade",list);
		}
	}

	/**
	 * The raw List lets both record types share this sender. The whole page goes out as the
	 * payload of one message, so one page always produces one message whatever its size.
	 */
	private void sendWorkDataMessageBatch(String topic, List list){
		if(!Util.isEmpty(list)) {
			// Every message gets its own id and a timestamp taken at the moment it is built.
			long id=idGen.getId();
			Long timestamp= DateTimeUtil.nowDateTime().getTime();
			String originService= "work-data-collect";
			MessageDto dto=new MessageDto(id,topic,timestamp,originService,list);
			messageSender.send(topic,dto);
		}
	}

}
