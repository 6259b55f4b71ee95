/*
 * Serializable pair of a student id and that student's flower count, with Lombok accessors.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonFlowers implements Serializable{
    private long studentId;
    private int flowerNum;
}
