/*
 * Serializable Lombok record of one level's key, description, float rate and the students placed
 * in it, with all-args and no-args constructors.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LevelResult implements Serializable {
    private int levelKey;
    private String levelDesc;
    private float rate;
    private List<UserInfo> students;
}
