package net.weltato.business.exercise.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class MD5 {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits
     */
    public static String getMD5Str(String str) {
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }
}
