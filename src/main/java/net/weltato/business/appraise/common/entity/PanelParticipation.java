/*
 * Lombok data holder pairing a panel id with a double score; unlike the other entities it does not
 * implement Serializable.
 */
package net.weltato.business.appraise.common.entity;

import lombok.Data;

@Data
public class PanelParticipation {
    private long panelId;
    private double score;
}
