/*
 * Converts between the sex codes 1, 2 and 0 and their text labels.
 */
package com.telnerex.common.entities;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SexUtil {

    public static final String MAN_STR = "男";
    public static final String FEMALE_STR = "女";
    public static final String UNKNOWN_STR = "未知";

    public static final int MAN = 1;
    public static final int FEMALE = 2;
    public static final int UNKNOWN = 0;

    /**
     * Matches the label exactly by calling equals on the constant, so null or any other text,
     * UNKNOWN_STR included, yields UNKNOWN (0).
     */
    public static int getCode(String value) {
        if (MAN_STR.equals(value)) {
            return MAN;
        } else if (FEMALE_STR.equals(value)) {
            return FEMALE;
        } else {
            return UNKNOWN;
        }
    }

    /**
     * Codes other than MAN and FEMALE, such as -1, fall through to default and yield UNKNOWN_STR.
     */
    public static String getAlias(@Sex int sex) {
        switch (sex) {
            case MAN:
                return MAN_STR;
            case FEMALE:
                return FEMALE_STR;
            default:
                return UNKNOWN_STR;
        }
    }

    /**
     * Source retention means the IntDef only drives compile-time lint checks and is gone at
     * runtime.
     */
    @IntDef(value = {MAN, FEMALE, UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sex {
    }
}
