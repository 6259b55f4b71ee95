/*
 * Spring service for release tasks that inherits the DTO-based operations of DtoBaseServiceImpl
 * over ReleaseTaskBaseDao and adds one lookup that hands its arguments straight to the DAO.
 */
package com.we.base.release.service;

import com.we.base.release.dao.ReleaseTaskBaseDao;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.dto.ReleaseTaskInfoData;
import com.we.base.release.entity.ReleaseTaskEntity;
import com.we.core.db.service.DtoBaseServiceImpl;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class  ReleaseTaskBaseService
		extends DtoBaseServiceImpl<ReleaseTaskBaseDao, ReleaseTaskEntity, ReleaseTaskDto>{

	@Autowired
	private ReleaseTaskBaseDao releaseTaskBaseDao;

	/**
	 * The result is whatever the DAO query yields for this work, work type, user and answer time.
	 * No checks or defaults are applied here, so a null answerTime reaches the DAO as is.
	 */
	public ReleaseTaskInfoData queryReleaseTask(long workId, int workType, long userId, Date answerTime) {
		return releaseTaskBaseDao.queryReleaseTask(workId,workType,userId,answerTime);
	}
}
