/*
 * Converts the span between two dates into whole minutes, rounding half up.
 */
package net.weltato.business.appraise.common.util;

import com.we.core.common.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 计算时间差，单位为分钟
 */
public class DurationUtil {

    public static int getDuration(Date beginTime, Date endTime) {
        long millis = DateUtil.millisBetween(beginTime, endTime);
        // For example 90,000 ms is 1.5 minutes and rounds to 2, while 89,999 ms rounds to 1.
        return BigDecimal.valueOf(millis / 60000.0).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
     }
}
