/*
 * Signs request parameters and checks signatures: values are ordered by key, each is followed by a
 * fixed separator, the app key is appended, and the whole string is MD5-hashed. The URL helper
 * appends the encoded parameters plus that hash, and the check compares a received sign with a
 * locally computed one.
 */
package net.weltato.business.exercise.util;

import com.we.core.common.util.Util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SignUtil {

    public static final   String separator="[weltato]";
    /**
     *  sort map by key  Alphabetically
     */
    public static String createSign(Map<String, String> sortParas, String app_key) {
        if(sortParas == null || sortParas.isEmpty()){
            return null;
        }
        // Sorting by key makes the hash independent of map iteration order; only values, not keys,
        // enter the hashed text.
        sortParas=HashMapUtil.sortMapByKey(sortParas);

        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : sortParas.entrySet()) {
            // Example: {subjectId=1, termId=1} with key K hashes 1[weltato]1[weltato]K.
            sb.append(entry.getValue()).append(separator);
        }
        sb.append(app_key);
        return MD5.getMD5Str(sb.toString());// MD5加密
    }


    public static boolean signParams(String sign, String signLocal) {
        if(StringUtils.isNotEmpty(sign)&& StringUtils.isNotEmpty(signLocal)){
            // Lowercasing lets hex digests in either case match; MessageDigest.isEqual compares
            // the bytes without stopping at the first difference.
            return MessageDigest.isEqual(sign.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8),
                    signLocal.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        }

        return false;
    }

    /**
     * 根据参数和密钥创建签名
     */
    public static String appendParamAndSignToEmptyURL(String appKey, String url, Map<String, String> paramMap){
          if(Util.isEmpty(url)||Util.isEmpty(paramMap)){
              return url;
          }
        // Each pair is followed by '&', so sign always comes last.
        if(!url.contains("?")){
            url+="?";
        }
        Iterator<String> iterator= paramMap.keySet().iterator();
        while ( iterator.hasNext()){
            String key= iterator.next();
            url+=key+"="+URLEncoder.encode(paramMap.get(key), StandardCharsets.UTF_8)+"&";
        }
        // The sign covers the raw, unencoded values, so a verifier must hash the decoded values.
        url+="sign="+SignUtil.createSign(paramMap,appKey);
        return url;
    }

    public static void main(String[] args) {
        Map map=new HashMap();
        map.put("subjectId","1");
        map.put("termId","1");
        System.out.println( SignUtil.appendParamAndSignToEmptyURL("APP_KEY_PLACEHOLDER","http://203.0.113.10:8080/baseData/resource/v1.0/editions?",map));
    }
}
