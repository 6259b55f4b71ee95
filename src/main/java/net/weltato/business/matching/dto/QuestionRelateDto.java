package net.weltato.business.matching.dto;

import java.io.Serializable;

/**
 * Named by IQuestionRelateBaseService only; no member is used.
 */
public class QuestionRelateDto implements Serializable {

}
