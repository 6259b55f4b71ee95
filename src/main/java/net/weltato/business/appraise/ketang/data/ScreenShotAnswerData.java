/*
 * Holds one user's answer row for a screenshot; Lombok @Data supplies its accessors.
 */
package net.weltato.business.appraise.ketang.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class ScreenShotAnswerData implements Serializable {
    Long screenshotId;

    Long userId;

    int  validityFlag;

}
