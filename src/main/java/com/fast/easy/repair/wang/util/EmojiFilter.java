package com.fast.easy.repair.wang.util;

public class EmojiFilter {

    /**
     * Whether the text holds an emoji: a character outside the basic multilingual plane (as emoji are,
     * written as surrogate pairs), or a symbol of the dingbat and misc-symbol blocks.
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27bf) || c == 0xfe0f) {
                return true;
            }
        }
        return false;
    }
}
