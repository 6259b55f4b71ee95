/*
 * Contract for loading a classroom's info with student ids, and a grade's student ids.
 * ClassroomrecordBaseService implements it.
 */
package net.weltato.business.appraise.ketang.service;

import java.util.List;

import net.weltato.business.appraise.common.entity.ClassroomInfo;
import net.weltato.business.appraise.common.params.BaseForm;

/**
 * 
 * <br>
 * <b>功能：</b>课堂评价接口<br>
 */
public interface IClassroomrecordBaseService  {
    public ClassroomInfo queryClassInfo(BaseForm baseForm);

	public List<Long> queryGradeStudentsId(Long gradeId);
   
}
