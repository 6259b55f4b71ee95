package net.weltato.learing.analyze.message;

import java.io.Serializable;

import lombok.Data;

/**
 * 作业成绩消息数据
 */
@Data
public class WorkGradeData implements Serializable {
	private long id;
	private long workId;//作业ID
	private int workType;//作业类型
	private long exerciseId;//练习ID
	private long userId;//学生ID
	private String userName;
	private Long taskId;//任务ID
	private long createTime;//发布时间(毫秒)
	private long classId;//班级ID
	private long termId;//学段ID
	private long subjectId;//学科ID
	private String accuracy;//准确率
	private int correctNumber;//正确数量
	private int gainScore;//获得总分
	private int objectiveGainScore;//客观题获得分
	private String usedTime;//用时
	private int questionNumber;//题目数量
}
