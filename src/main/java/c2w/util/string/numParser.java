package c2w.util.string;

/**
 * Number parsing with a default value for text that is not a number.
 */
public class numParser {

    public static int asInteger(String s, int defaultValue) {
        return asIntegerR(s, defaultValue, 10);
    }

    public static int asIntegerR(String s, int defaultValue, int radix) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim(), radix);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double asDouble(String s, double defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
