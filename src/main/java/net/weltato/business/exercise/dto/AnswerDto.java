package net.weltato.business.exercise.dto;

import com.we.base.enclosure.param.EnclosureMarkingAddParam;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 学生作答, one question of an exercise (be_answer)
 */
@Data
public class AnswerDto implements Serializable {

	private long id;

	private long exerciseId;

	private long questionId;

	private String answer;

	/**
	 * 0 is wrong, any other value right; set when the answer is scored.
	 */
	private int correct;

	private float efficiency; // 效率

	private float useTime; // 用时

	private long workId;

	private long releaseId;

	private long createrId;

	private int diff;

	private float gainScore;

	private long classId;

	private List<EnclosureMarkingAddParam> answerEnclosures;
}
