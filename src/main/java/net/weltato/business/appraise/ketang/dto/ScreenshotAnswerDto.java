/*
 * Serializable screenshot answer record; Lombok @Data supplies accessors, equals, hashCode and
 * toString.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 截图表
 *
 */
@Data
public class ScreenshotAnswerDto implements Serializable{
	
	private long screenshotid;
	private long userid;
	private String answer;
	private int validityflag;
	private String filepath;
	private String remark;
	private int qutstanding;
	private Date createtime;
	/**
	 * Both dates stay null until set.
	 */
	private Date submittime;
	private boolean flag;
	private int answertype;
	private int usetime;
	private long errortypeid;
	/**
	 * deltag and flag default to false.
	 */
	private boolean deltag;
	private int knowlageid;
}
