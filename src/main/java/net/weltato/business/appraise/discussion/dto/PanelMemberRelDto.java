/*
 * Serializable Lombok holder tying one user id to one panel id, with a leader flag.
 */
package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PanelMemberRelDto  implements Serializable{
	/**
	 * 用户id
	 */
	private long userId;
	/**
	 * 小组id
	 */
	private long panelId;
	/**
	 * 是否是组长
	 */
	private boolean leader;
}
