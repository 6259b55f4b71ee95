/*
 * Spring service that exposes the DTO-based operations inherited from DtoBaseServiceImpl for
 * release entities through ReleaseBaseDao, annotated with @DataSource naming releaseDataSource.
 */
package com.we.base.release.service;

import com.we.base.release.dao.ReleaseBaseDao;
import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.entity.ReleaseEntity;
import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@DataSource("releaseDataSource")
public class  ReleaseBaseService
		extends DtoBaseServiceImpl<ReleaseBaseDao, ReleaseEntity, ReleaseDto>{

	@Autowired
	private ReleaseBaseDao releaseBaseDao;

}
