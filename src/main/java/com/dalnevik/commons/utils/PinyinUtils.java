/*
 * Maps characters to pinyin initials with pinyin4j. getFirstLetter gives an uppercase initial for
 * the first character, passing ASCII letters through and sending everything else to
 * getPinyin(Character). getPinyin(String, String) joins the initials of all characters with a
 * separator. Every lookup uses the one shared lowercase, toneless output format.
 */
package com.dalnevik.commons.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 中文转换拼音工具类
 */
public class PinyinUtils {

    /**
     * Shared by all calls; it is configured once in the static block below and never changed.
     */
    private static final HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

    static {
        // 设置拼音为小写 例如: zhongguo
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);

        // 设置拼音不带音调 例如: zhongguo
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * str must be non-empty, or charAt(0) throws. ASCII letters are uppercased directly; other
     * characters use their pinyin; null if there is none. Example: "abc" gives 'A'.
     */
    public static Character getFirstLetter(String str) {
        char c = str.charAt(0);
        if (isLetter(c)) {
            return Character.toUpperCase(c);
        }

        // The char is boxed to Character here; the pinyin that comes back is already lowercase
        // because of defaultFormat, hence the uppercase below.
        String pinyin = getPinyin(c);
        if (pinyin == null) {
            return null;
        }
        return Character.toUpperCase(pinyin.charAt(0));
    }

    /**
     * Only the first reading of a character with several readings is used, and the result is one
     * letter long.
     */
    public static String getPinyin(Character c) {
        String[] result = null;
        try {
            result = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Rethrown unchecked so callers need no throws clause; only the message is kept, not
            // the original exception.
            throw new RuntimeException(e.getMessage());
        }

        if (result == null) {
            // 不是汉字返回null
            return null;
        } else {
            // 只返回拼音首字母
            return String.valueOf(result[0].charAt(0));
        }
    }

    /**
     * A separator is added only after something has been appended. Chinese, non-Chinese, Chinese
     * with "-" gives "x--y", where x and y are the first letters.
     */
    public static String getPinyin(String str, String split) {
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();
        for (char c : chars) {
            // ASCII letters and digits also give null here, so they add no letter: with "-", "a中"
            // gives "z" because the separator waits for content, but "中a" gives "z-".
            String pinyin = getPinyin(c);
            if (sb.length() > 0) {
                sb.append(split);
            }
            if (pinyin != null) {
                sb.append(pinyin);
            }
        }
        return sb.toString();
    }

    /**
     * Only ASCII a-z and A-Z count; accented or full-width letters return false.
     */
    public static boolean isLetter(char c) {
        if (c >= 'a' && c <= 'z') {
            return true;
        }
        if (c >= 'A' && c <= 'Z') {
            return true;
        }
        return false;
    }
}
