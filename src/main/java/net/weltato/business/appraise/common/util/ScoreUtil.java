/*
 * Score helpers: one stretches a score with a square root, and one converts a fraction to a
 * percent rounded to two decimals.
 */
package net.weltato.business.appraise.common.util;

import java.text.DecimalFormat;

public class ScoreUtil {
	/**
	 * Returns sqrt(score) * 10, so 0.64 becomes 8 and 100 stays 100; a negative score gives NaN.
	 */
	public static final float enlargeFinal(float score) {
		return new Double(Math.sqrt((score)) * 10).floatValue();
	}
	
	public static final float enlargeFinal(double score) {
		return new Double(Math.sqrt((score)) * 10).floatValue();
	}
	
	/**
	 * Multiplies by 100 and then rounds to two decimals, so 0.1234 gives 12.34.
	 */
	public static float formatFloatValue(float floatV) {
		floatV=floatV*100;
		DecimalFormat decimalFormat=new DecimalFormat();
		decimalFormat.applyPattern("0.00");
		return new Float(decimalFormat.format(floatV));
	}
	
	public static double formatFloatValue(double floatV) {
		floatV=floatV*100;
		DecimalFormat decimalFormat=new DecimalFormat();
		decimalFormat.applyPattern("0.00");
		return new Double(decimalFormat.format(floatV));
	}
	
	public static void main(String[] args) {
		System.out.println(new Float(0.80));
	}
}
