/*
 * Scheduled job that gathers the previous day's work grades and knowledge-ability records and
 * publishes them as messages. On each cron tick it runs the grade collection and then the
 * knowledge collection. Each collection pages through the analysis service 20 rows at a time.
 * Every non-empty page is wrapped in one MessageDto with a fresh id and timestamp and sent to its
 * topic.
 */
package net.weltato.task;

import com.we.base.message.dto.MessageDto;
import com.we.base.message.service.IMessageSender;
import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.Util;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.page.Page;

import java.util.List;

import net.weltato.learing.analyze.message.KnowledgeAbilityData;
import net.weltato.learing.analyze.message.WorkGradeData;
import net.weltato.learning.analyze.service.WorkAnalyzeBizService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * 凌晨收集前一天的数据
 */
@Service
public class WeeHoursTask {
    private static final Logger log = LoggerFactory.getLogger(WeeHoursTask.class);

    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 20;

    public static final String WORK_DATA_COLLECT_SERVICE_NAME = "work-data-collect";

    @Autowired
    WorkAnalyzeBizService workAnalyzeBizService;

    @Autowired
    IMessageSender messageSender;

    @Autowired
    IIdGen idGen;

    /**
     * The cron expression comes from the work-data.collect-cron property; the two collections run
     * one after the other, so knowledge data is collected only after all grade pages are sent.
     */
    @Scheduled(cron = "${work-data.collect-cron}")
    public void collectDaily() {
        collectWorkGradeData();
        collectKnowledgeAbilityData();
    }

    public void collectWorkGradeData() {
        log.warn("start to collect yesterday work grade data");
        // Page 1 also supplies the page count, and further pages are fetched only when it is above
        // 1, e.g. a count of 3 leads to queries for pages 2 and 3.
        Page<WorkGradeData> page = workAnalyzeBizService.queryYesterdayWorkGrade(getFirstPage());
        if (!Util.isEmpty(page) && !Util.isEmpty(page.getList())) {
            sendWorkGradeDataMessageBatch(page.getList());
            if (page.getPageCount() > FIRST_PAGE) {
                // The bound is re-read from the latest page on each pass, so a later page
                // reporting fewer pages ends the loop early; an empty page is skipped without
                // stopping the loop.
                for (int i = 2; i <= page.getPageCount(); i++) {
                    page = workAnalyzeBizService.queryYesterdayWorkGrade(createPage(i));
                    if (!Util.isEmpty(page) && !Util.isEmpty(page.getList())) {
                        sendWorkGradeDataMessageBatch(page.getList());
                    }
                }
            }
        }
        // The total logged is the one reported by the last page fetched.
        log.warn("end to collect yesterday work grade data ,共计" + page.getTotalCount());
    }

    public void collectKnowledgeAbilityData() {
        log.warn("start to collect yesterday knowledge ability data");
        Page<KnowledgeAbilityData> page = workAnalyzeBizService.queryYesterdayKnowledgeAbilityMethod(getFirstPage());
        if (!Util.isEmpty(page) && !Util.isEmpty(page.getList())) {
            sendKnowledgeAbilityDataMessageBatch(page.getList());
            if (page.getPageCount() > FIRST_PAGE) {
                for (int i = 2; i <= page.getPageCount(); i++) {
                    page = workAnalyzeBizService.queryYesterdayKnowledgeAbilityMethod(createPage(i));
                    if (!Util.isEmpty(page) && !Util.isEmpty(page.getList())) {
                        sendKnowledgeAbilityDataMessageBatch(page.getList());
                    }
                }
            }
        }
        log.warn("end to collect yesterday knowledge ability data,共计" + page.getTotalCount());
    }

    /**
     * 输入的参数必须是item，示例 KnowledgeAbilityData
     *
     * @param list
     */
    private void sendKnowledgeAbilityDataMessageBatch(List<KnowledgeAbilityData> list) {
        if (!Util.isEmpty(list)) {
            sendWorkDataMessageBatch("learning-analyze-work-knowledage", list);
        }
    }

    /**
     * 输入的参数必须是item，示例 WorkGradeData
     *
     * @param list
     */
    private void sendWorkGradeDataMessageBatch(List<WorkGradeData> list) {
        if (!Util.isEmpty(list)) {
            sendWorkDataMessageBatch("learning-analyze-work-grade", list);
        }
    }

    private void sendWorkDataMessageBatch(String topic, List list) {
        if (!Util.isEmpty(list)) {
            // Each batch gets its own generated id and send time, and the whole list travels as
            // one payload, so one page becomes one message.
            long id = idGen.getId();
            Long timestamp = DateTimeUtil.nowDateTime().getTime();
            MessageDto dto = new MessageDto(id, topic, timestamp, WORK_DATA_COLLECT_SERVICE_NAME, list);
            messageSender.send(topic, dto);
        }
    }

    /**
     * getFirstPage and createPage differ only in the page number; both fix the size at PAGE_SIZE.
     */
    private Page getFirstPage() {
        Page page = new Page();
        page.setCurrentPage(FIRST_PAGE);
        page.setPageSize(PAGE_SIZE);
        return page;
    }

    private Page createPage(int currentPage) {
        Page page = new Page();
        page.setCurrentPage(currentPage);
        page.setPageSize(PAGE_SIZE);
        return page;
    }
}
