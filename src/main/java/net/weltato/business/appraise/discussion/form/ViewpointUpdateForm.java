/*
 * Carries the editable fields of a viewpoint as a Lombok @Data bean, which generates its getters
 * and setters, and turns itself into a new ViewpointEntity on request.
 */
package net.weltato.business.appraise.discussion.form;

import com.we.core.common.util.BeanUtil;

import java.util.Date;

import lombok.Data;
import net.weltato.business.appraise.discussion.entity.ViewpointEntity;

@Data
public class ViewpointUpdateForm {
	
	private long id;
	private long contentId;
	private long releaseId;
	private long panelId;
	private long userId;
	private int floor;
	private String content;
	private int commentCount;
	private boolean editPhone;
	private Date updateTime;
	private long createrId;
	private Date createTime;
	private boolean delete;

	/**
	 * Builds a fresh entity on each call and passes this form as source to
	 * BeanUtil.copyProperties; primitive fields such as id or floor read 0 or false when never
	 * set, so they look the same as deliberate zeros.
	 */
	public ViewpointEntity toEntity() {
		ViewpointEntity viewpointEntity = new ViewpointEntity();
		BeanUtil.copyProperties(this, viewpointEntity);
		return viewpointEntity;
	}
}
