package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class OpusDto  implements Serializable{
	/**
	 * 帖子id
	 */
	private long discussionId;
	/**
	 * 发帖老师id
	 */
	private long releaseId;
	/**
	 * 学生id，模拟老师id
	 */
	private long studentId;
	/**
	 * 班级id
	 */
	private long classId;
	/**
	 * 是否互动老师点评
	 */
	private boolean teach;
	/**
	 * 是否已投票
	 */
	private boolean vote;
	/**
	 * 上一个历史草稿，学生端 使用
	 */
	private long historyDraftId;
	/**
	 * 作品题材
	 */
	private String genreId;
	/**
	 * 文字总数，学生端 使用
	 */
	private int wordCount;
	/**
	 * 学生作品点评星数 1-5颗星，学生端 使用
	 */
	private int starCount;
	/**
	 * 学生作品评论数，学生端 使用
	 */
	private int commentCount;
	/**
	 * 学生作品浏览次数，学生端 使用
	 */
	private int viewCount;
	/**
	 * 赠送小红花数量，学生端 使用
	 */
	private int flowerCount;
	/**
	 * 该学生作品的历史草稿数量
	 */
	private int historyCount;
	/**
	 * 该学生作品的总阅卷数量，教师端 使用
	 */
	private int markCount;
	/**
	 * 该学生作品是否修改手机拍照，学生端 使用
	 */
	private boolean editPhone;
}
