/*
 * Reads work and question answers for a classroom's students: the item ids of a work, each
 * student's answers per work item or per question, and a count of items for one user within a
 * work.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.ketang.data.QuestionAnswerData;
import net.weltato.business.appraise.ketang.data.WorkAnswerData;
import net.weltato.business.appraise.ketang.entity.PrepareContentEntity;

import org.apache.ibatis.annotations.Param;

public interface PrepareContentBaseDao extends BaseMapper<PrepareContentEntity> {
    List<Long> queryTestItemIdForObjectives(@Param("workId") Long workId);

    List<WorkAnswerData> queryStudentTestAnswers(@Param("classroomInfo") ClassroomInfo classroomInfo,@Param("workId")Long workId);

    List<QuestionAnswerData> queryStudentAnswersForQuestion(@Param("classroomInfo") ClassroomInfo classroomInfo,@Param("questionId")Long questionId);

    /**
     * Takes primitive work and user ids, so null cannot be passed; the subjective item ids are
     * bound as a list under subjectiveItemIds.
     */
    Long queryCurrentItemNums(@Param("workId")long workId,@Param("subjectiveItemIds") List<Long> subjectiveItemIds,@Param("userId") long userId);
}
