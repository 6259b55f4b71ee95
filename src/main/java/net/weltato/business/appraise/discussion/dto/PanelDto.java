/*
 * Serializable Lombok holder for a group's id, name, leader user id and earlier group id.
 */
package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PanelDto  implements Serializable{
	/**
	 * 小组id
	 */
	private long groupId;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 旧小组id
	 */
	private long groupIdOld;
	/**
	 * 小组组长用户id
	 */
	private long groupLeader;
}
