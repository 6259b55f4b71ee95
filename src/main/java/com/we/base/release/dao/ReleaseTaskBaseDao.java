/*
 * MyBatis mapper for ReleaseTaskEntity that adds one lookup returning a ReleaseTaskInfoData
 * summary instead of a full entity.
 */
package com.we.base.release.dao;

import com.we.base.release.dto.ReleaseTaskInfoData;
import com.we.base.release.entity.ReleaseTaskEntity;
import com.we.core.db.base.BaseMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Param;

public interface ReleaseTaskBaseDao extends BaseMapper<ReleaseTaskEntity>{

	ReleaseTaskInfoData queryReleaseTask(@Param("workId")long workId,@Param("workType")int workType,@Param("userId")long userId,@Param("answerTime")Date answerTime);
}
