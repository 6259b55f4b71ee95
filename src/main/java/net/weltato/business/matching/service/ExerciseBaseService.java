/*
 * Spring-managed transactional service binding DtoBaseService to the exercise DAO, entity and DTO;
 * it declares no methods itself, so callers use inherited lookups such as get by id.
 */
package net.weltato.business.matching.service;

import com.we.core.db.service.DtoBaseService;

import net.weltato.business.matching.dao.ExerciseBaseDao;
import net.weltato.business.matching.dto.ExerciseDto;
import net.weltato.business.matching.entity.ExerciseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <p>Title: ExerciseBaseService</p>
 *
 */
@Service
@Transactional
public class ExerciseBaseService extends DtoBaseService<ExerciseBaseDao, ExerciseEntity, ExerciseDto>{
	
	@Autowired
	private ExerciseBaseDao exerciseBaseDao;
	
	
}
