/*
 * Grade data extended with the answer time, returned by the matching-result range query.
 */
package net.weltato.business.matching.dto;

import java.util.Date;

import lombok.Data;
import net.weltato.learing.analyze.message.WorkGradeData;

@Data
public class MatchingReusltData extends WorkGradeData {
    Date answerTime;
}
