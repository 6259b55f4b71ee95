package net.weltato.business.appraise.common.constant;

/**
 * tip提示语汇总类
 */
public class TipConstant {
    /**
     * 学生成绩趋势图出现峰值的tip提示语
     */
    public static final String TIP_TOP="本堂课学生表现不错哦";
    /**
     * 学生成绩趋势图出现低谷的tip提示语
     */
    public static final String TIP_LOWER="学生的知识掌握水平还需进一步加强哦";
}
