/*
 * Serializable holder linking a panel id, content id and discussion id.
 */
package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PanelContentRelDto  implements Serializable{
	private long panelId;
	private long contentId;
	private long discussionId;
}
