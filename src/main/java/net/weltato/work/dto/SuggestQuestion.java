package net.weltato.work.dto;

import java.io.Serializable;

/**
 * Named by IQuestionRelateBaseService only; no member is used.
 */
public class SuggestQuestion implements Serializable {

}
