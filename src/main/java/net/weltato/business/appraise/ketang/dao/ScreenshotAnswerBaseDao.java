/*
 * Reads screenshot answers for a classroom, either for one screenshot at any time or limited to a
 * begin and end time, and counts objects for a list of ids.
 */
package net.weltato.business.appraise.ketang.dao;

import com.we.core.db.base.BaseMapper;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.ketang.data.ScreenShotAnswerData;
import net.weltato.business.appraise.ketang.entity.ScreenshotAnswerEntity;

import org.apache.ibatis.annotations.Param;

public interface ScreenshotAnswerBaseDao extends BaseMapper<ScreenshotAnswerEntity> {
    List<ScreenShotAnswerData> queryScreenshotAnswers(@Param("classroomInfo") ClassroomInfo classroomInfo, @Param("screenshotId")Long screenshotId);

    List<ScreenShotAnswerData> queryScreenshotAnswersWithTime(@Param("classroomInfo") ClassroomInfo classroomInfo, @Param("screenshotId")Long screenshotId,@Param("beginTime") String beginTime,@Param("endTime") String endTime);

    /**
     * Returns a primitive long, so a query that yields no value makes MyBatis throw instead of
     * returning null.
     */
    long queryScreenshotObjectNumber(@Param("ids") List<Long> ids);
}
