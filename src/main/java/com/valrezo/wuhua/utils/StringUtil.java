/*
 * String helpers for cutting a prefix and splitting on a separator.
 */
package com.valrezo.wuhua.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {
    /**
     * 截取前index个字符
     */
    public static String getIndexInSymbol(String str, int index) {
        // Throws if index is negative or greater than the string's length.
        return str.substring(0, index);
    }

    /**
     * 按symbol分割，去掉空项
     */
    public static List<String> getAllInSymbol(String str, String symbol) {
        List<String> list = new ArrayList<>();
        // symbol is a regular expression; "a,, ,b" split on "," gives [a, b], and kept items are
        // not trimmed.
        for (String item : str.split(symbol)) {
            if (item.trim().length() > 0) {
                list.add(item);
            }
        }
        return list;
    }
}
