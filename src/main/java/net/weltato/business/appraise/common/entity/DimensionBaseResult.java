/*
 * Serializable Lombok pair of a dimension key and its double score, with all-args and no-args
 * constructors and a default score of 0.
 */
package net.weltato.business.appraise.common.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DimensionBaseResult implements Serializable {
    private String dimensionKey;
    private double score = 0.0;
}
