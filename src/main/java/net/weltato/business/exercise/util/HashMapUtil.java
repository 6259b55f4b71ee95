package net.weltato.business.exercise.util;

import java.util.Map;
import java.util.TreeMap;

public class HashMapUtil {

    /**
     * sort map by key Alphabetically (a new map; the given one is left as it is)
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        return new TreeMap<String, String>(map);
    }
}
