/*
 * Holds static lookup tables shared across the app: three int code arrays, a palette of category
 * colors, the locale's decimal separator, and an ordered array of icon resource ids. All are built
 * once when the class loads. Every array is referenced only by index or membership, so the order
 * of entries matters.
 */
package org.fennora.justexpenses.app;

import android.graphics.Color;

import java.text.DecimalFormatSymbols;

public final class AppConstants {

    /**
     * firstCodes has 12 entries and secondCodes has 18. They match in positions 0–4 and 6–8, and
     * both contain 55 and 90. thirdCodes has 9 entries and shares 105 and 125 with firstCodes, so
     * one value can appear in more than one list.
     */
    public static final int[] firstCodes = new int[] {24, 18, 45, 73, 26, 105, 51, 5, 31, 55, 90, 125};
    public static final int[] secondCodes = new int[] {24, 18, 45, 73, 26, 29, 51, 5, 31, 4, 0, 43, 62, 2, 95, 55, 8, 90};
    public static final int[] thirdCodes = new int[] {125, 126, 129, 38 ,132, 67, 49, 105, 101};


    /**
     * Holds forty opaque ARGB ints made with Color.rgb, so valid indices run from 0 to 39. For
     * example, Color.rgb(217, 80, 138) packs to 0xFFD9508A.
     */
    public static final int[] categoryColors = new int[]{
            Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(106, 167, 134), Color.rgb(53, 194, 209),
            Color.rgb(235, 188, 120), Color.rgb(255, 140, 157), Color.rgb(141, 78, 133), Color.rgb(62, 70, 119),
            Color.rgb(180, 180, 140), Color.rgb(173, 125, 89), Color.rgb(86, 119, 252), Color.rgb(120, 120, 120),
            Color.rgb(207, 147, 217), Color.rgb(139, 194, 74), Color.rgb(0, 151, 136), Color.rgb(70, 70, 70),
            Color.rgb(255, 151, 0), Color.rgb(158, 158, 36), Color.rgb(229, 28, 36), Color.rgb(156, 40, 177),
            Color.rgb(3, 169, 245), Color.rgb(103, 59, 183), Color.rgb(37, 155, 35), Color.rgb(205, 220, 57),
            Color.rgb(158, 158, 158), Color.rgb(139, 69, 18), Color.rgb(96, 125, 139), Color.rgb(254, 87, 34),
            Color.rgb(234, 30, 99), Color.rgb(250, 192, 46), Color.rgb(64, 81, 181), Color.rgb(0, 188, 213),
            Color.rgb(238, 154, 154), Color.rgb(67, 67, 67), Color.rgb(182, 28, 28), Color.rgb(240, 98, 146),
            Color.rgb(173, 20, 87), Color.rgb(225, 196, 184), Color.rgb(51, 105, 30), Color.rgb(205, 149, 12)
    };
    /**
     * Read once at class load from the default locale, so a locale change while the process runs
     * is not picked up. For example, it is "," under a German locale and "." under US English.
     */
    public static final String decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());

    /**
     * Holds 140 ids in a fixed order. Each entry is reached by its position, so inserting or
     * removing one shifts the index of every later entry.
     */
    public static final int[] iconResIds = new int[] {
            2131230933,
            2131230982,
            2131230943,
            2131230953,
            2131230969,
            2131230970,
            2131230975,
            2131230977,
            2131230979,
            2131231037,
            2131230989,
            2131231021,
            2131231024,
            2131230984,
            2131231004,
            2131231022,
            2131230931,
            2131230927,
            2131231015,
            2131231003,
            2131230936,
            2131230971,
            2131230912,
            2131230965,
            2131230980,
            2131231027,
            2131230950,
            2131230915,
            2131230955,
            2131231031,
            2131230983,
            2131230916,
            2131230914,
            2131230917,
            2131231009,
            2131230925,
            2131230911,
            2131230966,
            2131231000,
            2131230951,
            2131230928,
            2131230918,
            2131230992,
            2131231017,
            2131231020,
            2131231026,
            2131231047,
            2131230949,
            2131230964,
            2131231029,
            2131230978,
            2131230930,
            2131230988,
            2131230998,
            2131231035,
            2131230986,
            2131230961,
            2131230909,
            2131230926,
            2131230929,
            2131230934,
            2131230937,
            2131230939,
            2131230940,
            2131230944,
            2131230945,
            2131230946,
            2131230952,
            2131230954,
            2131230956,
            2131230957,
            2131230959,
            2131230960,
            2131230962,
            2131230963,
            2131230967,
            2131230972,
            2131230973,
            2131230974,
            2131230976,
            2131230981,
            2131230993,
            2131230994,
            2131230995,
            2131230996,
            2131230997,
            2131230999,
            2131231005,
            2131231006,
            2131231012,
            2131231013,
            2131231016,
            2131231018,
            2131231023,
            2131231028,
            2131231030,
            2131231032,
            2131231033,
            2131231036,
            2131231041,
            2131231042,
            2131231044,
            2131230908,
            2131230910,
            2131230919,
            2131230921,
            2131230922,
            2131230923,
            2131230924,
            2131230932,
            2131230941,
            2131230942,
            2131230958,
            2131230985,
            2131230987,
            2131231001,
            2131231008,
            2131231010,
            2131231011,
            2131231034,
            2131231038,
            2131231040,
            2131230935,
            2131231039,
            2131231046,
            2131231019,
            2131230947,
            2131230991,
            2131231014,
            2131230990,
            2131231043,
            2131230968,
            2131230948,
            2131230920,
            2131231002,
            2131231007,
            2131230913,
            2131231025,
            2131230938,
            2131231045
    };
}
