/*
 * Per-user activity counters held as package-private long fields; Lombok @Data generates the
 * accessors, and unset counters stay zero.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonActivityStatis  implements Serializable{
    long userId;
    long topicSum;
    long topicNum;
    long teacherInteractionTime;
    long studentInteractionTime;
    long responderTime;
    long praiseTime;
    long flowerTime;
    long activitySum;
    long activityNum;

}
