/*
 * Holds one user's answer row for a question; Lombok @Data supplies its accessors.
 */
package net.weltato.business.appraise.ketang.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class QuestionAnswerData implements Serializable {
    Long questionId;

    Long userId;

    String validityFlagArray;
}
