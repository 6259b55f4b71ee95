/*
 * Spring MVC controller that serves exercise data over HTTP under the "exercise" path and passes
 * each request to the injected ExerciseService, returning the service result as the response body.
 * Most handlers hand bound request parameters or forms straight through. The editionAndBook
 * handler is the exception: it combines two service calls so that each edition carries its book
 * list. Only the history write, next-exercise creation and answer submission are limited to POST.
 */
package net.weltato.business.exercise.web;

import com.we.core.common.util.BeanUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.weltato.business.exercise.dto.AnswerDto;
import net.weltato.business.exercise.dto.BookDto;
import net.weltato.business.exercise.dto.EditionDto;
import net.weltato.business.exercise.param.ExerciseAddForm;
import net.weltato.business.exercise.param.ExerciseQueryForm;
import net.weltato.business.exercise.param.HistoryAddForm;
import net.weltato.business.exercise.param.UserTermForm;
import net.weltato.business.exercise.service.ExerciseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("exercise")
public class QuickExerciseController {

	/**
	 * Field-injected service, the only collaborator; the controller holds no other state.
	 */
	@Autowired ExerciseService exerciseService;

	@ResponseBody
	@RequestMapping("statisticsSubject")
	public Object statisticsSubjectExercise(UserTermForm form){ 
		// When Util.isEmpty judges the bound form empty, the service is skipped and the response
		// body is empty.
		if(Util.isEmpty(form)){return null;}
		return exerciseService.statisticsSubjectExercise(form);
	}

	@ResponseBody
	@RequestMapping("terms")
	public Object getTerms(){ 
		return exerciseService.getTerms();
	}
	
	@ResponseBody
	@RequestMapping("termSubjects")
	public Object getTermSubject( long termId){ 
		return exerciseService.getTermSubject(termId);
	}

	@ResponseBody
	@RequestMapping("editionAndBook")
	public Object getEditionAndBook( long termId, long subjectId){ 
		// Stays null when there are no editions, so the client gets an empty body rather than an
		// empty list.
		List<Map> listMap = null;
		List<EditionDto> list = exerciseService.getEdition(termId, subjectId);
		if(!Util.isEmpty(list)){
			listMap = new ArrayList<Map>();
			for(Iterator<EditionDto> iterator = list.iterator(); iterator.hasNext();){
				EditionDto next = iterator.next();
				// Makes one getBook call per edition, so three editions cost four service calls in
				// all.
				List<BookDto> books = exerciseService.getBook(next.getId());
				// Turns the edition into a map so a "books" entry can sit beside its own fields in
				// the JSON.
				Map map = BeanUtil.obj2Map(next);
				map.put("books", books);
				listMap.add(map);
			}
		}
		return listMap;
	}

	@ResponseBody
	@RequestMapping("editions")
	public Object getEdition( long termId, long subjectId){ 
		return exerciseService.getEdition(termId, subjectId);
	}
	
	@ResponseBody
	@RequestMapping("books")
	public Object getBook( long editionId){ 
		return exerciseService.getBook(editionId);
	}

	@ResponseBody
	@RequestMapping("bookContents")
	public Object getBookContent( long userId, long bookId){ 
		return exerciseService.getBookContent(userId, bookId);
	}
	
	
	@ResponseBody
	@RequestMapping("diffForNext")
	public Object getDiffValForNextExercise(long userId, String navigationCode){
		return exerciseService.getDiffValForNextExercise(userId, navigationCode);
	}
	

	@ResponseBody
	@RequestMapping("userNavigationHistory")
	public Object getUserNavigationHistory( ExerciseQueryForm form){
		return exerciseService.getUserNavigationHistory(form); 
	}

	@ResponseBody
	@RequestMapping(value = "userNavigationHistory",method = RequestMethod.POST)
	public Object setUserNavigationHistory(@RequestBody HistoryAddForm form){
		exerciseService.setUserNavigationHistory(form);
		// Echoes the submitted navigation code back once the service has stored the history.
		return form.getNavigationCode(); 
	}
	
	@ResponseBody
	@RequestMapping(value = "createNextExericse",method = RequestMethod.POST)
	public Object createNextExericse(@RequestBody ExerciseAddForm form){
		return exerciseService.createNextExericse(form); 
	}

	
	/**
	 * Combined with the class mapping, this gives the path exercise/exercise/{id}. Only exerciseId
	 * comes from the path, while contentFinalFlag is still a request parameter.
	 */
	@ResponseBody
	@RequestMapping("exercise/{exerciseId}")
	public Object getExerciseByIdPath(@PathVariable("exerciseId")long exerciseId, boolean contentFinalFlag){
		return exerciseService.getExerciseById(exerciseId, contentFinalFlag); 
	}
	
	@ResponseBody
	@RequestMapping("exerciseById")
	public Object getExerciseById(long exerciseId, boolean contentFinalFlag){
		return exerciseService.getExerciseById(exerciseId, contentFinalFlag); 
	}


	@ResponseBody
	@RequestMapping(value = "subAnswer",method = RequestMethod.POST)
	public Object subAnswer(@RequestBody List<AnswerDto> answers){
		return exerciseService.subAnswer(answers); 
	}
	
	@ResponseBody
	@RequestMapping("answers")
	public Object getUserAnswers(long exerciseId, long userId){
		return exerciseService.getUserAnswers(exerciseId, userId); 
	}
	

	@ResponseBody
	@RequestMapping("userStatis")
	public Object getHistoryStatis( ExerciseQueryForm form){
		return exerciseService.getHistoryStatis(form); 
	}

	@ResponseBody
	@RequestMapping("userMonthStatis")
	public Object getHistoryMonthStatis( ExerciseQueryForm form, Page page){
		return exerciseService.getHistoryMonthStatis(form,page); 
	}

}
