package com.lorriro.discussionModule;

/**
 * Discussion text as the server stores it: characters outside ASCII (emoji, other scripts) travel
 * as Java escapes (\\uXXXX per UTF-16 unit); encode/encodeText make that form, the other methods
 * turn it back into the text shown in lists, details and notifications.
 */
public class DiscussionText {

    public static String encode(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128) {
                out.append(c);
            } else {
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        return out.toString();
    }

    public static String encodeText(String text) {
        return encode(text);
    }

    public static String decode(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 6 <= text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String text, int from) {
        for (int j = from; j < from + 4; j++) {
            if (Character.digit(text.charAt(j), 16) < 0) return false;
        }
        return true;
    }

    public static String format(String text) {
        return decode(text);
    }

    public static String formatText(String text) {
        return decode(text);
    }

    public static String formatBody(String text) {
        return decode(text);
    }

    public static String formatLine(String text) {
        return decode(text);
    }

    public static String parse(String text) {
        return decode(text);
    }
}
