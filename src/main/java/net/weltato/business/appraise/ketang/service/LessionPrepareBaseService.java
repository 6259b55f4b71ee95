/*
 * Spring service for lesson-preparation records, bound to the ketang_master data source with
 * transactional methods. Beyond what DtoBaseService supplies, its two lookups pass their argument
 * straight to LessionPrepareBaseDao and return the DAO's result unchanged.
 */
package net.weltato.business.appraise.ketang.service;

import com.we.core.db.ds.DataSource;
import com.we.core.db.service.DtoBaseService;

import net.weltato.business.appraise.ketang.dao.LessionPrepareBaseDao;
import net.weltato.business.appraise.ketang.dto.LessionPrepareDto;
import net.weltato.business.appraise.ketang.dto.SchoolDistrictDto;
import net.weltato.business.appraise.ketang.dto.TermSubjectDto;
import net.weltato.business.appraise.ketang.entity.LessionPrepareEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 描述:课程的备课信息 实现层
*/
@Service
@Transactional
@DataSource("ketang_master")
public class LessionPrepareBaseService extends DtoBaseService<LessionPrepareBaseDao, LessionPrepareEntity,LessionPrepareDto> implements ILessionPrepareBaseService{


    @Autowired
    private LessionPrepareBaseDao lessionPrepareBaseDao;

    /**
     * Resolves term and subject details for a lesson id. No check for a null or unknown id happens
     * here, so that case is up to the DAO.
     */
    public TermSubjectDto getTermSubjectInfoById(Long lessionId) {
        return lessionPrepareBaseDao.getTermSubjectInfoById(lessionId);
    }

    /**
     * Finds the school district for a grade id by a single DAO call.
     */
    public SchoolDistrictDto getSchoolDistrictIdByGradeId(Long gradeId) {
        return lessionPrepareBaseDao.getSchoolDistrictIdByGradeId(gradeId);
    }
}
