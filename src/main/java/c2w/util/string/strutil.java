package c2w.util.string;

import java.io.UnsupportedEncodingException;

/**
 * String utilities.
 */
public class strutil {

    /**
     * Encodes a value for an application/x-www-form-urlencoded request: letters, digits and "-_.*" stay,
     * a space becomes '+', every other byte of the UTF-8 text becomes %XX.
     */
    public static String urlEncode(String s) {
        byte[] bytes;
        try {
            bytes = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = s.getBytes();
        }
        StringBuffer sb = new StringBuffer();
        for (int n = 0; n < bytes.length; n++) {
            int b = bytes[n] & 0xFF;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '-' || b == '_' || b == '.' || b == '*') {
                sb.append((char) b);
            } else if (b == ' ') {
                sb.append('+');
            } else {
                sb.append('%');
                sb.append(NumFormat.IntToHex(b, 2));
            }
        }
        return sb.toString();
    }
}
