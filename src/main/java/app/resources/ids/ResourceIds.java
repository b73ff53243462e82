/*
 * Holds fixed tables of int IDs as arrays named STYLEABLE_nn, plus int constants named
 * STYLEABLE_nn_ATTR_k that give a position inside the array with the same nn. A caller picks an
 * array and reads one entry with a matching constant, for example
 * STYLEABLE_07[STYLEABLE_07_ATTR_1], which yields 2130968792. Each index constant equals its own k
 * suffix and is smaller than its array's length, so every such read stays in bounds. The
 * declarations are interleaved by position rather than grouped by array, but no initializer refers
 * to another member, so their order in the class does not change any value.
 */
package app.resources.ids;

/**
 * All members are static, so nothing here carries per-instance state, and the final modifier keeps
 * the tables from being extended by a subclass.
 */
public final class ResourceIds {
    /**
     * Has 22 entries, so valid indexes run 0 to 21. Each array keeps its values in ascending
     * order, and the index constants depend on that layout: inserting, removing or reordering an
     * entry shifts every later position and silently changes what the existing constants read. The
     * same ID can sit at different positions in different arrays; 16843039 is index 0 here, index
     * 4 in STYLEABLE_05, index 3 in STYLEABLE_25, index 0 in STYLEABLE_30 and index 2 in
     * STYLEABLE_35. A constant therefore only has meaning for the array named in its own prefix.
     */
    public static final int[] STYLEABLE_04 = {16843039, 16843040, 16843840, 2130968654, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969108, 2130969308, 2130969309, 2130969310, 2130969430, 2130969432, 2130969433, 2130969436, 2130969522, 2130969525};
    /**
     * Every index constant is a static final int with a constant initializer, so the Java compiler
     * copies its value into each class that reads it. After a value here changes, callers must be
     * recompiled, or they keep using the old number against the new array layout.
     */
    public static final int STYLEABLE_05_ATTR_29 = 29;
    public static final int STYLEABLE_13_ATTR_0 = 0;
    public static final int STYLEABLE_19_ATTR_0 = 0;
    public static final int STYLEABLE_25_ATTR_30 = 30;
    public static final int STYLEABLE_32_ATTR_16 = 16;
    public static final int STYLEABLE_35_ATTR_25 = 25;
    /**
     * Reads the first entry of STYLEABLE_04, 16843039; the constants for this array continue
     * through STYLEABLE_04_ATTR_20, scattered among the other groups.
     */
    public static final int STYLEABLE_04_ATTR_0 = 0;
    public static final int STYLEABLE_05_ATTR_30 = 30;
    public static final int STYLEABLE_13_ATTR_1 = 1;
    public static final int STYLEABLE_19_ATTR_1 = 1;
    public static final int STYLEABLE_25_ATTR_31 = 31;
    public static final int STYLEABLE_32_ATTR_17 = 17;
    public static final int STYLEABLE_35_ATTR_26 = 26;
    public static final int STYLEABLE_04_ATTR_1 = 1;
    public static final int STYLEABLE_05_ATTR_31 = 31;
    public static final int STYLEABLE_13_ATTR_2 = 2;
    public static final int STYLEABLE_19_ATTR_2 = 2;
    public static final int STYLEABLE_25_ATTR_32 = 32;
    public static final int STYLEABLE_32_ATTR_18 = 18;
    public static final int STYLEABLE_35_ATTR_27 = 27;
    public static final int STYLEABLE_04_ATTR_2 = 2;
    public static final int STYLEABLE_05_ATTR_32 = 32;
    public static final int STYLEABLE_25_ATTR_33 = 33;
    public static final int STYLEABLE_32_ATTR_19 = 19;
    public static final int STYLEABLE_35_ATTR_28 = 28;
    public static final int STYLEABLE_04_ATTR_3 = 3;
    public static final int STYLEABLE_05_ATTR_33 = 33;
    public static final int STYLEABLE_14_ATTR_0 = 0;
    public static final int STYLEABLE_20_ATTR_0 = 0;
    public static final int STYLEABLE_25_ATTR_34 = 34;
    public static final int STYLEABLE_32_ATTR_20 = 20;
    public static final int STYLEABLE_35_ATTR_29 = 29;
    public static final int STYLEABLE_04_ATTR_4 = 4;
    public static final int STYLEABLE_05_ATTR_34 = 34;
    public static final int STYLEABLE_14_ATTR_1 = 1;
    public static final int STYLEABLE_20_ATTR_1 = 1;
    public static final int STYLEABLE_32_ATTR_21 = 21;
    public static final int STYLEABLE_35_ATTR_30 = 30;
    public static final int STYLEABLE_04_ATTR_5 = 5;
    public static final int STYLEABLE_05_ATTR_35 = 35;
    public static final int STYLEABLE_14_ATTR_2 = 2;
    public static final int STYLEABLE_26_ATTR_0 = 0;
    public static final int STYLEABLE_32_ATTR_22 = 22;
    public static final int STYLEABLE_35_ATTR_31 = 31;
    public static final int STYLEABLE_04_ATTR_6 = 6;
    public static final int STYLEABLE_05_ATTR_36 = 36;
    public static final int STYLEABLE_21_ATTR_0 = 0;
    public static final int STYLEABLE_32_ATTR_23 = 23;
    public static final int STYLEABLE_35_ATTR_32 = 32;
    public static final int STYLEABLE_04_ATTR_7 = 7;
    public static final int STYLEABLE_05_ATTR_37 = 37;
    public static final int STYLEABLE_15_ATTR_0 = 0;
    public static final int STYLEABLE_21_ATTR_1 = 1;
    public static final int STYLEABLE_27_ATTR_0 = 0;
    public static final int STYLEABLE_32_ATTR_24 = 24;
    public static final int STYLEABLE_35_ATTR_33 = 33;
    public static final int STYLEABLE_04_ATTR_8 = 8;
    public static final int STYLEABLE_05_ATTR_39 = 39;
    public static final int STYLEABLE_15_ATTR_1 = 1;
    public static final int STYLEABLE_32_ATTR_25 = 25;
    public static final int STYLEABLE_35_ATTR_34 = 34;
    public static final int STYLEABLE_04_ATTR_9 = 9;
    public static final int STYLEABLE_05_ATTR_40 = 40;
    public static final int STYLEABLE_15_ATTR_2 = 2;
    public static final int STYLEABLE_22_ATTR_0 = 0;
    public static final int STYLEABLE_28_ATTR_0 = 0;
    public static final int STYLEABLE_35_ATTR_35 = 35;
    public static final int STYLEABLE_04_ATTR_10 = 10;
    public static final int STYLEABLE_05_ATTR_41 = 41;
    public static final int STYLEABLE_15_ATTR_3 = 3;
    public static final int STYLEABLE_22_ATTR_1 = 1;
    public static final int STYLEABLE_33_ATTR_0 = 0;
    public static final int STYLEABLE_35_ATTR_36 = 36;
    public static final int STYLEABLE_04_ATTR_11 = 11;
    public static final int STYLEABLE_15_ATTR_4 = 4;
    public static final int STYLEABLE_22_ATTR_2 = 2;
    public static final int STYLEABLE_29_ATTR_0 = 0;
    public static final int STYLEABLE_33_ATTR_1 = 1;
    public static final int STYLEABLE_35_ATTR_37 = 37;
    /**
     * Seven entries, indexes 0 to 6, and STYLEABLE_06_ATTR_0 through STYLEABLE_06_ATTR_6 name each
     * of them once. Its values 2130969517 and 2130969543 also appear in STYLEABLE_16, but at
     * indexes 1 and 2 there instead of 4 and 6 here.
     */
    public static final int[] STYLEABLE_06 = {2130968750, 2130968770, 2130968771, 2130968772, 2130969517, 2130969542, 2130969543};
    public static final int STYLEABLE_04_ATTR_12 = 12;
    public static final int STYLEABLE_06_ATTR_0 = 0;
    public static final int STYLEABLE_15_ATTR_5 = 5;
    public static final int STYLEABLE_29_ATTR_1 = 1;
    public static final int STYLEABLE_33_ATTR_2 = 2;
    public static final int STYLEABLE_35_ATTR_38 = 38;
    public static final int STYLEABLE_04_ATTR_13 = 13;
    public static final int STYLEABLE_06_ATTR_1 = 1;
    public static final int STYLEABLE_15_ATTR_6 = 6;
    public static final int STYLEABLE_23_ATTR_0 = 0;
    public static final int STYLEABLE_29_ATTR_2 = 2;
    public static final int STYLEABLE_33_ATTR_3 = 3;
    public static final int STYLEABLE_35_ATTR_39 = 39;
    public static final int STYLEABLE_04_ATTR_14 = 14;
    public static final int STYLEABLE_06_ATTR_2 = 2;
    public static final int STYLEABLE_15_ATTR_7 = 7;
    public static final int STYLEABLE_23_ATTR_1 = 1;
    public static final int STYLEABLE_29_ATTR_3 = 3;
    public static final int STYLEABLE_33_ATTR_4 = 4;
    public static final int STYLEABLE_35_ATTR_40 = 40;
    public static final int STYLEABLE_04_ATTR_15 = 15;
    public static final int STYLEABLE_06_ATTR_3 = 3;
    public static final int STYLEABLE_15_ATTR_8 = 8;
    public static final int STYLEABLE_23_ATTR_2 = 2;
    public static final int STYLEABLE_29_ATTR_4 = 4;
    public static final int STYLEABLE_33_ATTR_5 = 5;
    public static final int STYLEABLE_35_ATTR_41 = 41;
    public static final int STYLEABLE_04_ATTR_16 = 16;
    public static final int STYLEABLE_06_ATTR_4 = 4;
    public static final int STYLEABLE_15_ATTR_9 = 9;
    public static final int STYLEABLE_29_ATTR_5 = 5;
    public static final int STYLEABLE_33_ATTR_6 = 6;
    public static final int STYLEABLE_35_ATTR_42 = 42;
    public static final int STYLEABLE_04_ATTR_17 = 17;
    public static final int STYLEABLE_06_ATTR_5 = 5;
    public static final int STYLEABLE_15_ATTR_10 = 10;
    public static final int STYLEABLE_24_ATTR_0 = 0;
    public static final int STYLEABLE_29_ATTR_6 = 6;
    public static final int STYLEABLE_33_ATTR_7 = 7;
    public static final int STYLEABLE_35_ATTR_43 = 43;
    public static final int STYLEABLE_04_ATTR_18 = 18;
    public static final int STYLEABLE_06_ATTR_6 = 6;
    public static final int STYLEABLE_15_ATTR_11 = 11;
    public static final int STYLEABLE_24_ATTR_1 = 1;
    public static final int STYLEABLE_29_ATTR_7 = 7;
    public static final int STYLEABLE_33_ATTR_8 = 8;
    public static final int STYLEABLE_35_ATTR_44 = 44;
    public static final int STYLEABLE_04_ATTR_19 = 19;
    public static final int STYLEABLE_15_ATTR_12 = 12;
    public static final int STYLEABLE_24_ATTR_2 = 2;
    public static final int STYLEABLE_29_ATTR_8 = 8;
    public static final int STYLEABLE_33_ATTR_9 = 9;
    public static final int STYLEABLE_35_ATTR_45 = 45;
    /**
     * Two entries: STYLEABLE_07_ATTR_0 reads 2130968789 and STYLEABLE_07_ATTR_1 reads 2130968792.
     */
    public static final int[] STYLEABLE_07 = {2130968789, 2130968792};
    public static final int STYLEABLE_04_ATTR_20 = 20;
    public static final int STYLEABLE_07_ATTR_0 = 0;
    public static final int STYLEABLE_15_ATTR_13 = 13;
    public static final int STYLEABLE_24_ATTR_3 = 3;
    public static final int STYLEABLE_29_ATTR_9 = 9;
    public static final int STYLEABLE_33_ATTR_10 = 10;
    public static final int STYLEABLE_35_ATTR_46 = 46;
    public static final int STYLEABLE_07_ATTR_1 = 1;
    public static final int STYLEABLE_15_ATTR_14 = 14;
    public static final int STYLEABLE_24_ATTR_4 = 4;
    public static final int STYLEABLE_33_ATTR_12 = 12;
    public static final int STYLEABLE_35_ATTR_47 = 47;
    /**
     * STYLEABLE_05 itself is declared near the end of the class; that ordering is harmless because
     * these index constants are plain numbers and never read the array while the class
     * initializes.
     */
    public static final int STYLEABLE_05_ATTR_0 = 0;
    public static final int STYLEABLE_15_ATTR_15 = 15;
    public static final int STYLEABLE_30_ATTR_0 = 0;
    public static final int STYLEABLE_33_ATTR_14 = 14;
    public static final int STYLEABLE_35_ATTR_48 = 48;
    /**
     * Three entries. The middle one, 2130969346, is also the only entry of STYLEABLE_26, so
     * STYLEABLE_08_ATTR_1 and STYLEABLE_26_ATTR_0 lead to the same ID through different arrays and
     * different indexes.
     */
    public static final int[] STYLEABLE_08 = {2130968790, 2130969346, 2130969518};
    public static final int STYLEABLE_05_ATTR_1 = 1;
    public static final int STYLEABLE_08_ATTR_0 = 0;
    public static final int STYLEABLE_15_ATTR_16 = 16;
    public static final int STYLEABLE_25_ATTR_0 = 0;
    public static final int STYLEABLE_30_ATTR_1 = 1;
    public static final int STYLEABLE_35_ATTR_49 = 49;
    public static final int STYLEABLE_05_ATTR_2 = 2;
    public static final int STYLEABLE_08_ATTR_1 = 1;
    public static final int STYLEABLE_15_ATTR_19 = 19;
    public static final int STYLEABLE_25_ATTR_1 = 1;
    public static final int STYLEABLE_30_ATTR_2 = 2;
    public static final int STYLEABLE_34_ATTR_0 = 0;
    public static final int STYLEABLE_35_ATTR_50 = 50;
    /**
     * Eight entries, indexes 0 to 7, each named by one of STYLEABLE_01_ATTR_0 through
     * STYLEABLE_01_ATTR_7. The value 2130968990 at index 3 recurs at index 4 of STYLEABLE_10,
     * index 9 of STYLEABLE_15, index 8 of STYLEABLE_25 and index 6 of STYLEABLE_30, which is why a
     * lookup must pair each array with its own constants.
     */
    public static final int[] STYLEABLE_01 = {16842964, 16843919, 16844096, 2130968990, 2130969014, 2130969279, 2130969280, 2130969574};
    public static final int STYLEABLE_05_ATTR_3 = 3;
    public static final int STYLEABLE_08_ATTR_2 = 2;
    public static final int STYLEABLE_15_ATTR_20 = 20;
    public static final int STYLEABLE_25_ATTR_2 = 2;
    public static final int STYLEABLE_30_ATTR_3 = 3;
    public static final int STYLEABLE_35_ATTR_51 = 51;
    public static final int STYLEABLE_01_ATTR_0 = 0;
    public static final int STYLEABLE_05_ATTR_4 = 4;
    public static final int STYLEABLE_25_ATTR_3 = 3;
    public static final int STYLEABLE_30_ATTR_4 = 4;
    /**
     * First of the many constants for STYLEABLE_35, the largest array; its index constants run
     * from 0 up to 66 and are spread across the whole class.
     */
    public static final int STYLEABLE_35_ATTR_0 = 0;
    public static final int STYLEABLE_35_ATTR_52 = 52;
    /**
     * Two entries; the first, 2130968666, is also the single entry of STYLEABLE_11, so
     * STYLEABLE_09_ATTR_0 and STYLEABLE_11_ATTR_0 both reach it, each through its own array.
     */
    public static final int[] STYLEABLE_09 = {2130968666, 2130968667};
    public static final int STYLEABLE_01_ATTR_1 = 1;
    public static final int STYLEABLE_05_ATTR_5 = 5;
    public static final int STYLEABLE_09_ATTR_0 = 0;
    public static final int STYLEABLE_16_ATTR_0 = 0;
    public static final int STYLEABLE_25_ATTR_4 = 4;
    public static final int STYLEABLE_30_ATTR_5 = 5;
    public static final int STYLEABLE_35_ATTR_1 = 1;
    public static final int STYLEABLE_35_ATTR_53 = 53;
    public static final int STYLEABLE_01_ATTR_2 = 2;
    public static final int STYLEABLE_05_ATTR_6 = 6;
    public static final int STYLEABLE_09_ATTR_1 = 1;
    public static final int STYLEABLE_16_ATTR_1 = 1;
    public static final int STYLEABLE_25_ATTR_5 = 5;
    public static final int STYLEABLE_30_ATTR_6 = 6;
    public static final int STYLEABLE_35_ATTR_2 = 2;
    public static final int STYLEABLE_35_ATTR_54 = 54;
    public static final int STYLEABLE_01_ATTR_3 = 3;
    public static final int STYLEABLE_05_ATTR_7 = 7;
    public static final int STYLEABLE_16_ATTR_2 = 2;
    public static final int STYLEABLE_25_ATTR_6 = 6;
    public static final int STYLEABLE_30_ATTR_7 = 7;
    public static final int STYLEABLE_35_ATTR_3 = 3;
    public static final int STYLEABLE_35_ATTR_55 = 55;
    /**
     * Has 24 entries, so valid indexes are 0 to 23, and STYLEABLE_10_ATTR_23 reads the last one,
     * 2130969829. Positions 20 and 21 hold 2130969522 and 2130969525, a pair that also sits side
     * by side in STYLEABLE_04, 15, 05, 21, 25 and 35, each time at different indexes.
     */
    public static final int[] STYLEABLE_10 = {16842766, 2130968654, 2130968655, 2130968680, 2130968990, 2130969004, 2130969036, 2130969037, 2130969043, 2130969044, 2130969045, 2130969047, 2130969051, 2130969052, 2130969053, 2130969121, 2130969132, 2130969360, 2130969466, 2130969499, 2130969522, 2130969525, 2130969532, 2130969829};
    public static final int STYLEABLE_01_ATTR_4 = 4;
    public static final int STYLEABLE_05_ATTR_8 = 8;
    public static final int STYLEABLE_10_ATTR_0 = 0;
    public static final int STYLEABLE_25_ATTR_7 = 7;
    public static final int STYLEABLE_35_ATTR_4 = 4;
    public static final int STYLEABLE_35_ATTR_56 = 56;
    public static final int STYLEABLE_01_ATTR_5 = 5;
    public static final int STYLEABLE_05_ATTR_9 = 9;
    public static final int STYLEABLE_10_ATTR_1 = 1;
    /**
     * Reads the second entry of STYLEABLE_17, 2130968945.
     */
    public static final int STYLEABLE_17_ATTR_1 = 1;
    public static final int STYLEABLE_25_ATTR_8 = 8;
    /**
     * Reads 16842754, the first of the three entries in STYLEABLE_31.
     */
    public static final int STYLEABLE_31_ATTR_0 = 0;
    public static final int STYLEABLE_35_ATTR_5 = 5;
    public static final int STYLEABLE_35_ATTR_59 = 59;
    public static final int STYLEABLE_01_ATTR_6 = 6;
    public static final int STYLEABLE_05_ATTR_10 = 10;
    public static final int STYLEABLE_10_ATTR_2 = 2;
    public static final int STYLEABLE_17_ATTR_2 = 2;
    public static final int STYLEABLE_25_ATTR_9 = 9;
    public static final int STYLEABLE_31_ATTR_1 = 1;
    public static final int STYLEABLE_35_ATTR_6 = 6;
    public static final int STYLEABLE_35_ATTR_60 = 60;
    public static final int STYLEABLE_01_ATTR_7 = 7;
    public static final int STYLEABLE_05_ATTR_11 = 11;
    public static final int STYLEABLE_10_ATTR_3 = 3;
    public static final int STYLEABLE_17_ATTR_3 = 3;
    public static final int STYLEABLE_25_ATTR_10 = 10;
    public static final int STYLEABLE_31_ATTR_2 = 2;
    public static final int STYLEABLE_35_ATTR_7 = 7;
    public static final int STYLEABLE_35_ATTR_61 = 61;
    /**
     * Three consecutive IDs, 2130969275 to 2130969277, placed at indexes 0 to 2 and read by
     * STYLEABLE_02_ATTR_0 to STYLEABLE_02_ATTR_2 in the same order.
     */
    public static final int[] STYLEABLE_02 = {2130969275, 2130969276, 2130969277};
    public static final int STYLEABLE_05_ATTR_12 = 12;
    public static final int STYLEABLE_10_ATTR_4 = 4;
    public static final int STYLEABLE_17_ATTR_4 = 4;
    public static final int STYLEABLE_25_ATTR_11 = 11;
    public static final int STYLEABLE_35_ATTR_8 = 8;
    public static final int STYLEABLE_35_ATTR_62 = 62;
    public static final int STYLEABLE_02_ATTR_0 = 0;
    public static final int STYLEABLE_05_ATTR_13 = 13;
    public static final int STYLEABLE_10_ATTR_5 = 5;
    public static final int STYLEABLE_17_ATTR_6 = 6;
    public static final int STYLEABLE_25_ATTR_12 = 12;
    public static final int STYLEABLE_32_ATTR_0 = 0;
    public static final int STYLEABLE_35_ATTR_9 = 9;
    public static final int STYLEABLE_35_ATTR_63 = 63;
    public static final int STYLEABLE_02_ATTR_1 = 1;
    public static final int STYLEABLE_05_ATTR_14 = 14;
    public static final int STYLEABLE_10_ATTR_6 = 6;
    public static final int STYLEABLE_17_ATTR_7 = 7;
    public static final int STYLEABLE_25_ATTR_13 = 13;
    public static final int STYLEABLE_32_ATTR_1 = 1;
    public static final int STYLEABLE_35_ATTR_10 = 10;
    public static final int STYLEABLE_35_ATTR_64 = 64;
    public static final int STYLEABLE_02_ATTR_2 = 2;
    public static final int STYLEABLE_05_ATTR_15 = 15;
    public static final int STYLEABLE_10_ATTR_7 = 7;
    public static final int STYLEABLE_17_ATTR_8 = 8;
    public static final int STYLEABLE_25_ATTR_14 = 14;
    public static final int STYLEABLE_32_ATTR_2 = 2;
    public static final int STYLEABLE_35_ATTR_11 = 11;
    public static final int STYLEABLE_35_ATTR_65 = 65;
    public static final int STYLEABLE_05_ATTR_16 = 16;
    public static final int STYLEABLE_10_ATTR_15 = 15;
    public static final int STYLEABLE_17_ATTR_9 = 9;
    public static final int STYLEABLE_25_ATTR_15 = 15;
    public static final int STYLEABLE_32_ATTR_3 = 3;
    public static final int STYLEABLE_35_ATTR_12 = 12;
    public static final int STYLEABLE_35_ATTR_66 = 66;
    /**
     * Twelve entries, indexes 0 to 11, each named by one constant from STYLEABLE_03_ATTR_0 to
     * STYLEABLE_03_ATTR_11; for example STYLEABLE_03_ATTR_11 reads 2130969834.
     */
    public static final int[] STYLEABLE_03 = {2130968646, 2130968656, 2130968657, 2130968659, 2130968660, 2130968661, 2130969130, 2130969131, 2130969358, 2130969418, 2130969833, 2130969834};
    public static final int STYLEABLE_03_ATTR_0 = 0;
    public static final int STYLEABLE_05_ATTR_17 = 17;
    public static final int STYLEABLE_10_ATTR_16 = 16;
    public static final int STYLEABLE_25_ATTR_16 = 16;
    public static final int STYLEABLE_32_ATTR_4 = 4;
    public static final int STYLEABLE_35_ATTR_13 = 13;
    public static final int STYLEABLE_03_ATTR_1 = 1;
    public static final int STYLEABLE_05_ATTR_18 = 18;
    public static final int STYLEABLE_10_ATTR_17 = 17;
    public static final int STYLEABLE_18_ATTR_0 = 0;
    public static final int STYLEABLE_25_ATTR_17 = 17;
    public static final int STYLEABLE_32_ATTR_5 = 5;
    public static final int STYLEABLE_35_ATTR_14 = 14;
    /**
     * STYLEABLE_36 is declared last in the class; its index 0 holds 16842804, which is also index
     * 0 of STYLEABLE_05 and of STYLEABLE_23.
     */
    public static final int STYLEABLE_36_ATTR_0 = 0;
    public static final int STYLEABLE_03_ATTR_2 = 2;
    public static final int STYLEABLE_05_ATTR_19 = 19;
    public static final int STYLEABLE_10_ATTR_18 = 18;
    public static final int STYLEABLE_18_ATTR_1 = 1;
    public static final int STYLEABLE_25_ATTR_18 = 18;
    public static final int STYLEABLE_32_ATTR_6 = 6;
    public static final int STYLEABLE_35_ATTR_15 = 15;
    public static final int STYLEABLE_36_ATTR_1 = 1;
    public static final int STYLEABLE_03_ATTR_3 = 3;
    public static final int STYLEABLE_05_ATTR_20 = 20;
    public static final int STYLEABLE_10_ATTR_19 = 19;
    public static final int STYLEABLE_18_ATTR_2 = 2;
    public static final int STYLEABLE_25_ATTR_19 = 19;
    public static final int STYLEABLE_32_ATTR_7 = 7;
    public static final int STYLEABLE_35_ATTR_16 = 16;
    public static final int STYLEABLE_36_ATTR_2 = 2;
    public static final int STYLEABLE_03_ATTR_4 = 4;
    public static final int STYLEABLE_05_ATTR_21 = 21;
    public static final int STYLEABLE_10_ATTR_22 = 22;
    public static final int STYLEABLE_18_ATTR_3 = 3;
    public static final int STYLEABLE_25_ATTR_20 = 20;
    public static final int STYLEABLE_32_ATTR_8 = 8;
    public static final int STYLEABLE_35_ATTR_17 = 17;
    public static final int STYLEABLE_03_ATTR_5 = 5;
    public static final int STYLEABLE_05_ATTR_22 = 22;
    public static final int STYLEABLE_10_ATTR_23 = 23;
    public static final int STYLEABLE_18_ATTR_4 = 4;
    public static final int STYLEABLE_25_ATTR_21 = 21;
    public static final int STYLEABLE_32_ATTR_9 = 9;
    public static final int STYLEABLE_35_ATTR_18 = 18;
    public static final int STYLEABLE_03_ATTR_6 = 6;
    public static final int STYLEABLE_05_ATTR_23 = 23;
    public static final int STYLEABLE_18_ATTR_5 = 5;
    public static final int STYLEABLE_25_ATTR_22 = 22;
    public static final int STYLEABLE_32_ATTR_10 = 10;
    public static final int STYLEABLE_35_ATTR_19 = 19;
    /**
     * A single entry, so only index 0 is valid; any other index would throw
     * ArrayIndexOutOfBoundsException at run time.
     */
    public static final int[] STYLEABLE_11 = {2130968666};
    public static final int STYLEABLE_03_ATTR_7 = 7;
    public static final int STYLEABLE_05_ATTR_24 = 24;
    public static final int STYLEABLE_11_ATTR_0 = 0;
    public static final int STYLEABLE_18_ATTR_6 = 6;
    public static final int STYLEABLE_25_ATTR_23 = 23;
    public static final int STYLEABLE_32_ATTR_11 = 11;
    public static final int STYLEABLE_35_ATTR_20 = 20;
    /**
     * Two entries, read by STYLEABLE_12_ATTR_0 and STYLEABLE_12_ATTR_1.
     */
    public static final int[] STYLEABLE_12 = {2130969185, 2130969283};
    public static final int STYLEABLE_03_ATTR_8 = 8;
    public static final int STYLEABLE_05_ATTR_25 = 25;
    public static final int STYLEABLE_18_ATTR_7 = 7;
    public static final int STYLEABLE_25_ATTR_24 = 24;
    public static final int STYLEABLE_32_ATTR_12 = 12;
    public static final int STYLEABLE_35_ATTR_21 = 21;
    public static final int STYLEABLE_03_ATTR_9 = 9;
    public static final int STYLEABLE_05_ATTR_26 = 26;
    public static final int STYLEABLE_12_ATTR_0 = 0;
    public static final int STYLEABLE_18_ATTR_8 = 8;
    public static final int STYLEABLE_25_ATTR_25 = 25;
    public static final int STYLEABLE_32_ATTR_13 = 13;
    public static final int STYLEABLE_35_ATTR_22 = 22;
    public static final int STYLEABLE_03_ATTR_10 = 10;
    public static final int STYLEABLE_05_ATTR_27 = 27;
    public static final int STYLEABLE_12_ATTR_1 = 1;
    public static final int STYLEABLE_18_ATTR_9 = 9;
    public static final int STYLEABLE_25_ATTR_26 = 26;
    public static final int STYLEABLE_32_ATTR_14 = 14;
    public static final int STYLEABLE_35_ATTR_23 = 23;
    /**
     * Three entries; its index constants, STYLEABLE_13_ATTR_0 to STYLEABLE_13_ATTR_2, are declared
     * near the top of the class.
     */
    public static final int[] STYLEABLE_13 = {16843017, 16843264, 2130969103};
    public static final int STYLEABLE_03_ATTR_11 = 11;
    public static final int STYLEABLE_05_ATTR_28 = 28;
    public static final int STYLEABLE_25_ATTR_27 = 27;
    public static final int STYLEABLE_32_ATTR_15 = 15;
    public static final int STYLEABLE_35_ATTR_24 = 24;
    /**
     * Shares its first and last values with STYLEABLE_20, but the extra middle entry shifts
     * 2130969830 to index 2 here, while it is index 1 there, so the two arrays cannot use each
     * other's index constants.
     */
    public static final int[] STYLEABLE_19 = {2130968711, 2130968743, 2130969830};
    /**
     * Three entries at indexes 0 to 2, each named by a STYLEABLE_14 constant.
     */
    public static final int[] STYLEABLE_14 = {16843296, 2130969539, 2130969540};
    /**
     * Has 21 entries, indexes 0 to 20; STYLEABLE_15_ATTR_20 reads the last value, 2130969578. Its
     * indexes 1 to 4 hold the same four values as indexes 0 to 3 of STYLEABLE_18, one position
     * later.
     */
    public static final int[] STYLEABLE_15 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968886, 2130968990, 2130969133, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969499, 2130969522, 2130969525, 2130969577, 2130969578};
    /**
     * Three entries; the last two repeat values from STYLEABLE_06 at different positions.
     */
    public static final int[] STYLEABLE_16 = {2130968749, 2130969517, 2130969543};
    /**
     * Ten entries, so its constants must stay between 0 and 9.
     */
    public static final int[] STYLEABLE_17 = {16843277, 2130968945, 2130968946, 2130968947, 2130968948, 2130969417, 2130969477, 2130969860, 2130969861, 2130969862};
    /**
     * Ten entries, indexes 0 to 9. Because its first four values match indexes 1 to 4 of
     * STYLEABLE_15, STYLEABLE_18_ATTR_0 and STYLEABLE_15_ATTR_1 read the same ID, 16843191.
     */
    public static final int[] STYLEABLE_18 = {16843191, 16843192, 16843193, 16843194, 2130969166, 2130969178, 2130969179, 2130969186, 2130969187, 2130969191};
    /**
     * Has 42 entries, indexes 0 to 41, making it the second largest table after STYLEABLE_35;
     * STYLEABLE_05_ATTR_41 reads the last value, 2130969748.
     */
    public static final int[] STYLEABLE_05 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968751, 2130968752, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776, 2130968778, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130969004, 2130969121, 2130969134, 2130969138, 2130969499, 2130969522, 2130969525, 2130969532, 2130969733, 2130969748};
    /**
     * Two entries; see STYLEABLE_19 for how its positions differ from that array's.
     */
    public static final int[] STYLEABLE_20 = {2130968711, 2130969830};
    /**
     * Holds only the pair 2130969522 and 2130969525 at indexes 0 and 1.
     */
    public static final int[] STYLEABLE_21 = {2130969522, 2130969525};
    /**
     * Differs from STYLEABLE_23 only at index 0; indexes 1 and 2 hold the same values in both
     * arrays, so those two positions read alike whichever array is used.
     */
    public static final int[] STYLEABLE_22 = {16843958, 16844159, 2130969282};
    /**
     * Three entries; index 0, 16842804, is the value that also opens STYLEABLE_05 and
     * STYLEABLE_36.
     */
    public static final int[] STYLEABLE_23 = {16842804, 16844159, 2130969282};
    /**
     * Five entries, indexes 0 to 4, each named by one STYLEABLE_24 constant.
     */
    public static final int[] STYLEABLE_24 = {2130969302, 2130969304, 2130969411, 2130969586, 2130969774};
    /**
     * Has 35 entries, indexes 0 to 34; STYLEABLE_25_ATTR_34 reads the last value, 2130969796.
     */
    public static final int[] STYLEABLE_25 = {16842931, 16842964, 16842973, 16843039, 2130968683, 2130968962, 2130968963, 2130968981, 2130968990, 2130969114, 2130969165, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969188, 2130969191, 2130969192, 2130969365, 2130969522, 2130969525, 2130969580, 2130969581, 2130969582, 2130969583, 2130969796};
    /**
     * Each of these single-entry arrays accepts only index 0, which its one constant supplies.
     */
    public static final int[] STYLEABLE_26 = {2130969346};
    public static final int[] STYLEABLE_27 = {2130969159};
    public static final int[] STYLEABLE_28 = {2130968673};
    /**
     * Ten entries, indexes 0 to 9, each named once by STYLEABLE_29_ATTR_0 through
     * STYLEABLE_29_ATTR_9.
     */
    public static final int[] STYLEABLE_29 = {2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891};
    /**
     * Eight entries, indexes 0 to 7, all named by STYLEABLE_30 constants.
     */
    public static final int[] STYLEABLE_30 = {16843039, 2130968612, 2130968629, 2130968651, 2130968654, 2130968655, 2130968990, 2130969356};
    /**
     * Three entries; the last, 16843087, also sits at index 5 of STYLEABLE_05.
     */
    public static final int[] STYLEABLE_31 = {16842754, 16842994, 16843087};
    /**
     * Has 26 entries, indexes 0 to 25. The first 22 values are consecutive, 2130969655 to
     * 2130969676, so there the index equals the value minus 2130969655; after that the values step
     * by 2, 2, 1 and 1, so STYLEABLE_32_ATTR_22 reads 2130969678, and that subtraction no longer
     * gives the index.
     */
    public static final int[] STYLEABLE_32 = {2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969678, 2130969680, 2130969681, 2130969682};
    /**
     * Has 16 entries, indexes 0 to 15; STYLEABLE_33_ATTR_14 reads 2130969688.
     */
    public static final int[] STYLEABLE_33 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969090, 2130969100, 2130969688, 2130969743};
    /**
     * Single entry, read through STYLEABLE_34_ATTR_0.
     */
    public static final int[] STYLEABLE_34 = {2130969738};
    /**
     * The largest table, with 67 entries and indexes 0 to 66; STYLEABLE_35_ATTR_66 reads the last
     * value, 2130969592. The largest value in this class, 2130969862, is still below the int
     * maximum of 2147483647, so every entry fits the int element type.
     */
    public static final int[] STYLEABLE_35 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969015, 2130969116, 2130969117, 2130969118, 2130969119, 2130969124, 2130969125, 2130969126, 2130969127, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969453, 2130969454, 2130969455, 2130969462, 2130969463, 2130969464, 2130969522, 2130969525, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969590, 2130969591, 2130969592};
    /**
     * Three entries, indexes 0 to 2, each named by one of STYLEABLE_36_ATTR_0 through
     * STYLEABLE_36_ATTR_2.
     */
    public static final int[] STYLEABLE_36 = {16842804, 2130969002, 2130969003};
}
