/*
 * Spring service bean whose methods run in transactions on the "ketang_master" data source. All of
 * its behaviour comes from DtoBaseService, typed with the drawing DAO, entity and DTO. It adds no
 * methods of its own.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.ketang.dao.ClassroomDrawingBaseDao;
import net.weltato.business.appraise.ketang.dto.ClassroomDrawingDto;
import net.weltato.business.appraise.ketang.entity.ClassroomDrawingEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@DataSource("ketang_master")
public class ClassroomDrawingBaseService
		extends DtoBaseService<ClassroomDrawingBaseDao, ClassroomDrawingEntity, ClassroomDrawingDto>
		implements IClassroomDrawingBaseService {

	@Autowired
	private ClassroomDrawingBaseDao classroomDrawingBaseDao;
}
