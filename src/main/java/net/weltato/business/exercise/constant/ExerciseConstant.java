/*
 * Holds the exercise module's cache key names and the static rules for adjusting question
 * difficulty and scoring answer efficiency. getNextDiff and checkDiff share the 1 to 5 difficulty
 * range and fall back to the default 3.0 outside it. getEfficiency stands alone, and none of the
 * methods keep any state.
 */
package net.weltato.business.exercise.constant;

/**
 * 练习模块常量类
 */
public class ExerciseConstant {

	/**
	 * 魔术数字
	 */
	public final static Long ZERO = 0L; // 0

	/**
	 * 练习模块缓存key
	 */
	public final static String CACHEKEY_TYPE = "exerciseGroup";

	public final static String CACHEKEY_TERMS = "cachekeyTerms"; 
	
	public final static String CACHEKEY_PREFIX_TERMSUBJECT = "cachekeyTermsubject";

	public final static String CACHEKEY_PREFIX_TERMSUBJECT_DEFAULT ="cachekeyTermsubjectdefault";
	
	public final static String CACHE_PREFIX_EDITION = "cachekey-edition"; // 版本
	
	public final static String CACHE_PREFIX_EDITION_DEFAULT="cachekey-edition-default";

	public final static String CACHE_PREFIX_BOOK = "cachekey-book-";

	public final static String CACHE_PREFIX_BOOKCONTENT = "cachekey-bookcontent-"; // 教材目录

	public final static String CACHE_TOP_KNOWLEDGE = "cachekey-topknowledge-"; // 知识点节点

	public final static String CACHE_CHILD_KNOWLEDGE = "cachekey-child-knowledge-";

	public final static String CACHEKEY_PREFIX_NAVIGATION_SUBJECT = "cachekeyPrefixNavigationSubject";
	public final static String CACHEKEY_PREFIX_BOOKINFO = "cachekeyPrefixBookInfo";
	/**
	 * 知识点信息缓存Key前缀
	 */
	public final static String CACHEKEY_PREFIX_KNOWLEDGE = "cachekeyPrefixKnowledge";

	public final static String CACHEKEY_PREFIX_NAVIGATION_HISTORY = "cachekeyPrefixNavigation";
	
	/**
	 * 基于不同合格率,或者升级,维持,或者降低试题难度值
	 */
	public static final float DEFAULT_EXERCISE_DIFF = 3.0f; // 默认试题难度值
	private static final float MAX_DIFF = 5.0f; // 最大试题难度值
	private static final float MIN_DIFF = 1.0f; // 最小试题难度值
	private static final float DIFF_STEP = 0.2f; // 试题难度渐变步骤Diff step
	private static final float DIFF_INCREMENT_LEVEL_FOR_ACCURACY = 0.8f; // 按照合格率80%以上来升级
	private static final float DIFF_DECREMENT_LEVEL_FOR_ACCURACY = 0.6f; // 按照合格率60%以下来降级

	/**
	 * 取得升级或者降级之后的难度
	 * 
	 * @param diff
	 * @param accuracy
	 * @return
	 */
	public static float getNextDiff(float diff, float accuracy) {
		// validate input: 对难度进行容错,如果难度大于最大值,小于最小值的话,那么默认则给3分的难度
		if (diff < MIN_DIFF || diff > MAX_DIFF) {
			// Out-of-range input is reset, not clamped, so a diff of 6.0 returns 3.0 rather than
			// 5.0.
			return DEFAULT_EXERCISE_DIFF;
		}

		
		// For example, diff 4.9 with accuracy 0.85 gives 5.1, which is capped to 5.0. Diff 3.0
		// with accuracy 0.5 drops to about 2.8. Accuracy 0.7 lies between the two thresholds and
		// leaves the diff unchanged.
		if (accuracy >= DIFF_INCREMENT_LEVEL_FOR_ACCURACY) { // 升级,当前难度+步骤,最高为上限5
			return diff + DIFF_STEP >= MAX_DIFF ? MAX_DIFF : diff + DIFF_STEP;
		} else if (accuracy < DIFF_DECREMENT_LEVEL_FOR_ACCURACY) { // 降级,当前难度-步骤,最低为下限1
			return diff - DIFF_STEP <= MIN_DIFF ? MIN_DIFF : diff - DIFF_STEP;
		} else { // 其他,难度不变
			return diff;
		}
	}
	
	/**
	 * Applies the same range check as getNextDiff without any step, so 0.5 becomes 3.0 while 1.0
	 * and 5.0 pass through as they are.
	 */
	public static float checkDiff(float diff) {
		if (diff < MIN_DIFF || diff > MAX_DIFF) {
			return DEFAULT_EXERCISE_DIFF;
		}
		
		return diff;
	}

	
	/**
	 * 基于答对与否,用时,建议作答时间计算效率
	 * 
	 * @param corrent 是否答对
	 * @param suggestTime 建议时间
	 * @param usedTime 用时
	 * @return
	 */
	public static float getEfficiency(int corrent, int suggestTime, float usedTime ) {
		// ZERO is a Long, so it is unboxed and compared numerically with the int. A corrent of 0
		// means a wrong answer.
		if (ExerciseConstant.ZERO == corrent) { // 答错,效率为0
			return 0.0f;
		}
		
		// Returning here keeps the division below from producing infinity or NaN.
		if (ExerciseConstant.ZERO == suggestTime) {
			return 1.0f;
		}
		
		// Float ratio of time used to time suggested. With suggestTime 10 and usedTime 16 it is
		// 1.6, which lands in the 1.5 to 2.0 band and scores 0.5. A usedTime of exactly 10 gives
		// 1.0 and still scores 1.0.
		float val = usedTime / suggestTime; 
		return val >= 2.0f ? 0.3f
				: val >= 1.5 ? 0.5f: val > 1.0f ? 0.8f: 1.0f;
	}

	/**
	 * 默认出题数量
	 */
	public static final int DEFAULT_QUESTION_NUMBER = 5;
	/**
	 * 练习类型 作业
	 */
	public static final int EXERCISE_TYPE_WORK =1;
	

	public static final int EXERCISE_DEFAUTL_SUBMITSTATUS = 0; 

}
