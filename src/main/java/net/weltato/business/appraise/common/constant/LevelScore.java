/*
 * Maps the numeric levels 1–4 to display labels for the achievement and engagement dimensions,
 * with level 1 the best ("优秀" or "非常活跃") and level 4 the lowest. It also holds percentage caps for
 * each level. getLevelDesc picks the label set from the dimension's key and delegates to one of
 * the two per-dimension lookups.
 */
package net.weltato.business.appraise.common.constant;

import net.weltato.business.appraise.common.enums.DimensionEnum;

public class LevelScore {
    /**
     * 等级4质量最多不超过50%
     */
    public static final int MAX_LEVEL4 = 50;
    /**
     * 等级3质量最多不超过70%
     */
    public static final int MAX_LEVEL3 = 70;
    /**
     * 等级2质量最多不超过90%
     */
    public static final int MAX_LEVEL2 = 90;
    /**
     * 等级1质量最多不超过100%
     */
    public final static int MAX_LEVEL1 = 100;

    /**
     * Level keys used by the switches below; any value outside 1–4 matches no case.
     */
    public final static int KEY_LEVEL4 = 4;
    public final static int KEY_LEVEL3 = 3;
    public final static int KEY_LEVEL2 = 2;
    public final static int KEY_LEVEL1 = 1;

    public static String getLevelDescForAchievement(int levelKey) {
        String desc = "";
        // An unmatched level key leaves desc empty, so getLevelDescForAchievement(5) returns "".
        switch (levelKey) {
            case KEY_LEVEL1:
                desc = "优秀";
                break;
            case KEY_LEVEL2:
                desc = "良好";
                break;
            case KEY_LEVEL3:
                desc = "及格";
                break;
            case KEY_LEVEL4:
                desc = "后进生";
                break;
        }
        return desc;
    }

    public static String getLevelDescForInteraction(int levelKey) {
        String desc = "";
        switch (levelKey) {
            case KEY_LEVEL1:
                desc = "非常活跃";
                break;
            case KEY_LEVEL2:
                desc = "比较活跃";
                break;
            case KEY_LEVEL3:
                desc = "一般活跃";
                break;
            case KEY_LEVEL4:
                desc = "较不活跃";
                break;
        }
        return desc;
    }

    public static String getLevelDesc(DimensionEnum dimensionEnum, int levelKey) {
        String desc = "";
        // The switch compares strings, so a dimension whose key() is neither "achievement" nor
        // "engagement" gets "". A null dimensionEnum, or a null key(), throws
        // NullPointerException.
        switch (dimensionEnum.key()) {
            case "achievement":
                desc = getLevelDescForAchievement(levelKey);
                break;
            case "engagement":
                desc = getLevelDescForInteraction(levelKey);
                break;
        }
        return desc;
    }
}
