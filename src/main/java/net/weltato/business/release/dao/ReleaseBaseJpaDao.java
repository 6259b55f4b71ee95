/*
 * Long-keyed repository tying ReleaseEntity to its ReleaseDto, adding nothing beyond
 * IBaseRepository.
 */
package net.weltato.business.release.dao;

import com.we.core.db.jpa.IBaseRepository;

import net.weltato.business.release.dto.ReleaseDto;
import net.weltato.business.release.entity.ReleaseEntity;

public interface ReleaseBaseJpaDao extends IBaseRepository<ReleaseEntity, ReleaseDto, Long>{}
