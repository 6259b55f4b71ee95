/*
 * Holds one user's answer row for a work item; Lombok @Data supplies its accessors.
 */
package net.weltato.business.appraise.ketang.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkAnswerData implements Serializable{
    Long workId;

    Long itemId;

    Long userId;

    int validityFlag;
}
