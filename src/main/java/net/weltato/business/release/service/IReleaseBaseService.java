/*
 * Declares a service contract for adding release channels, either one at a time returning a
 * ReleaseDto or as a batch returning an int.
 */
package net.weltato.business.release.service;

import java.util.List;

import net.weltato.business.release.dto.ReleaseDto;
import net.weltato.business.release.params.ReleaseAddParams;

public interface IReleaseBaseService {

	/**
	 * 添加发布渠道
	 */
	public ReleaseDto add(ReleaseAddParams params);


	/**
	 * 批量添加发布渠道
	 */
	public int add(List<ReleaseAddParams> releaseList);

}
