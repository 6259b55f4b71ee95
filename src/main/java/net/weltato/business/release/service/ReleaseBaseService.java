/*
 * Release service bound to the releaseDataSource data source, wrapping the inherited DTO base
 * operations. A single add first looks up a matching record with the base get and inserts only
 * when none is found, so repeated calls return the stored record. A batch add has no such check;
 * it delegates to batchAdd and reports how many DTOs came back.
 */
package net.weltato.business.release.service;

import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import java.util.List;

import net.weltato.business.release.dao.ReleaseBaseDao;
import net.weltato.business.release.dto.ReleaseDto;
import net.weltato.business.release.entity.ReleaseEntity;
import net.weltato.business.release.params.ReleaseAddParams;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@DataSource("releaseDataSource")
public class ReleaseBaseService extends DtoBaseService<ReleaseBaseDao, ReleaseEntity, ReleaseDto> implements IReleaseBaseService {

	@Autowired
	private ReleaseBaseDao releaseBaseDao;

	/**
	 * 添加分发信息,已存在则直接返回已有记录
	 */
	@Override
	public ReleaseDto add(ReleaseAddParams releaseAddParams){
		ReleaseDto releaseDto = super.get(releaseAddParams);
		if (!Util.isEmpty(releaseDto)){
			return releaseDto;
		}
		return super.add(releaseAddParams);
	}

	@Override
	public int add(List<ReleaseAddParams> releaseAddList) {
		List<ReleaseDto> releaseList = super.batchAdd(releaseAddList);
		// A null or empty batch result is reported as zero records added.
		return Util.isEmpty(releaseList) ? 0 : releaseList.size();
	}

}
