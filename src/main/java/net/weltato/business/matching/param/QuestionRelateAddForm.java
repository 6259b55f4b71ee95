package net.weltato.business.matching.param;

import java.io.Serializable;

/**
 * Named by IQuestionRelateBaseService only; no member is used.
 */
public class QuestionRelateAddForm implements Serializable {

}
