package util;

/**
 * Writes a colour int as the text Color.parseColor reads back.
 */
public class ColorHexUtil {

    /**
     * For example 0x80FF0000 gives "#80FF0000".
     */
    public static String toHexString(int color) {
        // %08X keeps leading zeros, so 0x0000FF00 gives "#0000FF00", not "#FF00".
        return String.format("#%08X", color);
    }
}
