/*
 * Holds fixed integer data for other code to read: a long run of int constants with small values
 * from 0 to 66, followed by int arrays whose elements, where there are any, are large positive
 * ints. Nothing here computes, checks or links the two groups, so any pairing of a small constant
 * with an array, such as using one as an index into the other, is done by the code that reads
 * them. The int constants are compile-time constants and are copied into each class that reads
 * them when that class is compiled. The arrays are built once, when the class is initialized, and
 * every reader shares them.
 */
package app.ui2;

/**
 * Because the class is abstract it cannot be created with new, and since every member is static,
 * readers reach the values through the class name and never need an instance.
 */
public abstract class ResourceIds {
    /**
     * Each int constant is initialized with a literal, so javac treats it as a constant variable
     * and writes its value straight into every class that reads it; after a number here changes,
     * those classes must be recompiled or they keep the old value.
     */
    public static final int res_A0 = 3;
    public static final int res_A1 = 4;
    public static final int res_A2 = 8;
    public static final int res_A3 = 6;
    public static final int res_A4 = 2;
    public static final int res_A5 = 9;
    /**
     * Values are not unique: res_A7 and res_A4 both hold 2, so code that sees the number 2 cannot
     * tell which constant it came from, and a switch with both as case labels would not compile.
     */
    public static final int res_A7 = 2;
    /**
     * Among constants whose names end in 8 the values climb by one per letter, from res_a8 = 28
     * through res_z8 = 53, then res_A8 = 54, res_B8 = 55 and res_C8 = 56; res_D8 jumps to 59, and
     * the run ends at res_K8 = 66, the largest small value in the class.
     */
    public static final int res_A8 = 54;
    public static final int res_B0 = 4;
    public static final int res_B1 = 5;
    public static final int res_B2 = 9;
    public static final int res_B3 = 7;
    public static final int res_B4 = 3;
    public static final int res_B5 = 10;
    /**
     * Many constants hold 0, here res_B6 and also res_D6, res_H6, res_I2, res_L4 and others; used
     * as an index, 0 picks the first element of any non-empty array but throws
     * ArrayIndexOutOfBoundsException on styleable_d or styleable_y, which have no elements.
     */
    public static final int res_B6 = 0;
    public static final int res_B7 = 3;
    public static final int res_B8 = 55;
    public static final int res_C0 = 5;
    public static final int res_C1 = 6;
    public static final int res_C2 = 10;
    public static final int res_C3 = 8;
    public static final int res_C4 = 4;
    public static final int res_C5 = 11;
    public static final int res_C7 = 4;
    public static final int res_C8 = 56;
    public static final int res_D0 = 6;
    public static final int res_D1 = 7;
    public static final int res_D2 = 11;
    public static final int res_D3 = 9;
    public static final int res_D4 = 6;
    public static final int res_D5 = 12;
    public static final int res_D6 = 0;
    public static final int res_D7 = 5;
    public static final int res_D8 = 59;
    public static final int res_E0 = 7;
    public static final int res_E1 = 8;
    public static final int res_E2 = 12;
    public static final int res_E3 = 10;
    public static final int res_E4 = 7;
    public static final int res_E5 = 13;
    public static final int res_E6 = 1;
    public static final int res_E7 = 6;
    public static final int res_E8 = 60;
    /**
     * The one-letter constants form runs that each start at 0 and rise by one: res_F through res_Q
     * give 0 to 11, res_U and res_V give 0 and 1, res_X to res_Z give 0 to 2, res_l to res_s give
     * 0 to 7, and res_v to res_x give 0 to 2.
     */
    public static final int res_F = 0;
    public static final int res_F0 = 8;
    public static final int res_F1 = 9;
    public static final int res_F2 = 15;
    public static final int res_F3 = 11;
    public static final int res_F4 = 8;
    public static final int res_F6 = 2;
    public static final int res_F7 = 7;
    public static final int res_F8 = 61;
    public static final int res_G = 1;
    public static final int res_G0 = 9;
    public static final int res_G1 = 10;
    public static final int res_G2 = 16;
    public static final int res_G3 = 12;
    public static final int res_G4 = 9;
    public static final int res_G7 = 8;
    public static final int res_G8 = 62;
    public static final int res_H = 2;
    public static final int res_H0 = 10;
    public static final int res_H1 = 11;
    public static final int res_H3 = 13;
    public static final int res_H4 = 10;
    public static final int res_H6 = 0;
    public static final int res_H7 = 9;
    public static final int res_H8 = 63;
    public static final int res_I = 3;
    public static final int res_I0 = 11;
    public static final int res_I1 = 12;
    /**
     * Constants ending in 2 restart at 0 here after res_G2 = 16; earlier, res_E2 = 12 is followed
     * by res_F2 = 15, and later res_j2 = 0 is followed by res_k2 = 2, so neighbouring names do not
     * always differ by one.
     */
    public static final int res_I2 = 0;
    public static final int res_I3 = 14;
    public static final int res_I6 = 1;
    public static final int res_I7 = 10;
    public static final int res_I8 = 64;
    public static final int res_J = 4;
    public static final int res_J0 = 12;
    public static final int res_J1 = 13;
    public static final int res_J3 = 15;
    public static final int res_J6 = 2;
    public static final int res_J7 = 11;
    public static final int res_J8 = 65;
    public static final int res_K = 5;
    public static final int res_K0 = 13;
    public static final int res_K1 = 14;
    public static final int res_K3 = 16;
    public static final int res_K6 = 3;
    public static final int res_K7 = 12;
    public static final int res_K8 = 66;
    public static final int res_L = 6;
    public static final int res_L0 = 14;
    public static final int res_L1 = 15;
    /**
     * Values do not follow the alphabetical order of names: res_K3 is 16 but res_L3 is 19, and
     * after res_R3 = 2 comes res_T3 = 1, so no value should be inferred from its neighbours; read
     * each constant directly.
     */
    public static final int res_L3 = 19;
    public static final int res_L4 = 0;
    public static final int res_L6 = 4;
    public static final int res_L7 = 13;
    public static final int res_M = 7;
    public static final int res_M0 = 15;
    public static final int res_M1 = 16;
    public static final int res_M3 = 20;
    public static final int res_M4 = 1;
    public static final int res_M6 = 5;
    public static final int res_M7 = 14;
    /**
     * A run can restart mid-alphabet: res_M8 is 0 and res_N8 and res_O8 continue with 1 and 2,
     * while the lowercase and early uppercase names ending in 8 hold 28 and above.
     */
    public static final int res_M8 = 0;
    public static final int res_N = 8;
    public static final int res_N0 = 16;
    public static final int res_N1 = 17;
    public static final int res_N2 = 0;
    public static final int res_N3 = 21;
    public static final int res_N5 = 0;
    public static final int res_N6 = 6;
    public static final int res_N7 = 15;
    public static final int res_N8 = 1;
    public static final int res_O = 9;
    public static final int res_O0 = 17;
    public static final int res_O1 = 18;
    public static final int res_O2 = 1;
    public static final int res_O4 = 0;
    public static final int res_O6 = 7;
    public static final int res_O7 = 16;
    public static final int res_O8 = 2;
    public static final int res_P = 10;
    public static final int res_P0 = 18;
    public static final int res_P1 = 19;
    public static final int res_P2 = 2;
    public static final int res_P3 = 0;
    public static final int res_P4 = 1;
    public static final int res_P6 = 8;
    public static final int res_P7 = 17;
    public static final int res_Q = 11;
    public static final int res_Q0 = 19;
    public static final int res_Q1 = 20;
    public static final int res_Q3 = 1;
    public static final int res_Q6 = 9;
    public static final int res_Q7 = 18;
    public static final int res_R0 = 20;
    public static final int res_R1 = 21;
    public static final int res_R3 = 2;
    public static final int res_R6 = 10;
    public static final int res_R7 = 19;
    public static final int res_S0 = 21;
    public static final int res_S1 = 22;
    public static final int res_S4 = 0;
    public static final int res_S6 = 11;
    public static final int res_S7 = 20;
    public static final int res_T0 = 22;
    public static final int res_T1 = 23;
    public static final int res_T3 = 1;
    public static final int res_T4 = 1;
    public static final int res_T5 = 0;
    public static final int res_T6 = 12;
    public static final int res_T7 = 21;
    public static final int res_U = 0;
    public static final int res_U0 = 23;
    public static final int res_U3 = 2;
    public static final int res_U4 = 2;
    public static final int res_U6 = 13;
    public static final int res_U7 = 22;
    public static final int res_V = 1;
    public static final int res_V0 = 24;
    public static final int res_V1 = 0;
    public static final int res_V3 = 3;
    public static final int res_V6 = 14;
    public static final int res_V7 = 23;
    public static final int res_W0 = 25;
    public static final int res_W1 = 1;
    public static final int res_W3 = 4;
    public static final int res_W4 = 0;
    public static final int res_W5 = 0;
    public static final int res_W6 = 15;
    public static final int res_W7 = 24;
    public static final int res_X = 0;
    public static final int res_X0 = 26;
    public static final int res_X3 = 6;
    public static final int res_X4 = 1;
    public static final int res_X5 = 1;
    public static final int res_X6 = 16;
    public static final int res_X7 = 25;
    public static final int res_Y = 1;
    public static final int res_Y0 = 27;
    public static final int res_Y3 = 7;
    public static final int res_Y4 = 2;
    public static final int res_Y5 = 2;
    public static final int res_Y6 = 17;
    public static final int res_Y7 = 26;
    public static final int res_Z = 2;
    public static final int res_Z0 = 28;
    public static final int res_Z3 = 8;
    public static final int res_Z5 = 3;
    public static final int res_Z6 = 18;
    public static final int res_Z7 = 27;
    public static final int res_a0 = 3;
    public static final int res_a1 = 29;
    public static final int res_a4 = 9;
    public static final int res_a6 = 4;
    /**
     * res_a7 holds 19, the same value as res_R7, and res_b7 to res_g7 repeat 20 to 25 from res_S7
     * to res_X7, so identical numbers appear under unrelated names throughout the class.
     */
    public static final int res_a7 = 19;
    public static final int res_a8 = 28;
    public static final int res_b0 = 4;
    public static final int res_b1 = 30;
    public static final int res_b6 = 5;
    public static final int res_b7 = 20;
    public static final int res_b8 = 29;
    public static final int res_c0 = 5;
    public static final int res_c1 = 31;
    public static final int res_c4 = 0;
    public static final int res_c6 = 6;
    public static final int res_c7 = 21;
    public static final int res_c8 = 30;
    public static final int res_d0 = 6;
    public static final int res_d1 = 32;
    public static final int res_d4 = 1;
    public static final int res_d6 = 7;
    public static final int res_d7 = 22;
    public static final int res_d8 = 31;
    public static final int res_e0 = 7;
    public static final int res_e1 = 33;
    public static final int res_e4 = 2;
    public static final int res_e6 = 8;
    public static final int res_e7 = 23;
    public static final int res_e8 = 32;
    public static final int res_f0 = 8;
    public static final int res_f1 = 34;
    public static final int res_f4 = 3;
    public static final int res_f6 = 9;
    public static final int res_f7 = 24;
    public static final int res_f8 = 33;
    public static final int res_g0 = 9;
    public static final int res_g1 = 35;
    public static final int res_g4 = 4;
    public static final int res_g7 = 25;
    public static final int res_g8 = 34;
    public static final int res_h0 = 10;
    public static final int res_h1 = 36;
    public static final int res_h3 = 0;
    public static final int res_h4 = 5;
    public static final int res_h8 = 35;
    public static final int res_i0 = 11;
    public static final int res_i1 = 37;
    public static final int res_i3 = 1;
    public static final int res_i4 = 6;
    public static final int res_i7 = 0;
    public static final int res_i8 = 36;
    public static final int res_j0 = 12;
    public static final int res_j1 = 39;
    public static final int res_j2 = 0;
    public static final int res_j3 = 2;
    public static final int res_j4 = 7;
    public static final int res_j7 = 1;
    public static final int res_j8 = 37;
    public static final int res_k0 = 13;
    public static final int res_k1 = 40;
    public static final int res_k2 = 2;
    public static final int res_k3 = 3;
    public static final int res_k4 = 8;
    public static final int res_k6 = 0;
    public static final int res_k7 = 2;
    public static final int res_k8 = 38;
    public static final int res_l = 0;
    public static final int res_l0 = 14;
    public static final int res_l1 = 41;
    public static final int res_l2 = 3;
    public static final int res_l4 = 9;
    public static final int res_l5 = 0;
    public static final int res_l6 = 1;
    public static final int res_l7 = 3;
    public static final int res_l8 = 39;
    public static final int res_m = 1;
    public static final int res_m0 = 15;
    public static final int res_m2 = 4;
    public static final int res_m5 = 1;
    public static final int res_m6 = 2;
    public static final int res_m7 = 4;
    public static final int res_m8 = 40;
    public static final int res_n = 2;
    public static final int res_n0 = 16;
    public static final int res_n2 = 5;
    public static final int res_n3 = 0;
    public static final int res_n4 = 0;
    public static final int res_n5 = 2;
    public static final int res_n6 = 3;
    public static final int res_n7 = 5;
    public static final int res_n8 = 41;
    public static final int res_o = 3;
    public static final int res_o0 = 17;
    public static final int res_o3 = 1;
    public static final int res_o4 = 1;
    public static final int res_o5 = 3;
    public static final int res_o6 = 4;
    public static final int res_o7 = 6;
    public static final int res_o8 = 42;
    public static final int res_p = 4;
    public static final int res_p0 = 18;
    public static final int res_p1 = 0;
    public static final int res_p2 = 0;
    public static final int res_p3 = 2;
    public static final int res_p4 = 2;
    public static final int res_p5 = 4;
    public static final int res_p6 = 5;
    public static final int res_p7 = 7;
    public static final int res_p8 = 43;
    public static final int res_q = 5;
    public static final int res_q0 = 19;
    public static final int res_q1 = 1;
    public static final int res_q2 = 1;
    public static final int res_q3 = 3;
    public static final int res_q4 = 3;
    public static final int res_q6 = 6;
    public static final int res_q7 = 8;
    public static final int res_q8 = 44;
    public static final int res_r = 6;
    public static final int res_r0 = 20;
    public static final int res_r3 = 4;
    public static final int res_r4 = 4;
    public static final int res_r5 = 0;
    public static final int res_r6 = 7;
    public static final int res_r7 = 9;
    public static final int res_r8 = 45;
    public static final int res_s = 7;
    public static final int res_s1 = 0;
    public static final int res_s2 = 0;
    public static final int res_s3 = 5;
    public static final int res_s4 = 5;
    public static final int res_s5 = 1;
    public static final int res_s6 = 8;
    public static final int res_s7 = 10;
    public static final int res_s8 = 46;
    public static final int res_t1 = 1;
    public static final int res_t2 = 1;
    public static final int res_t4 = 6;
    public static final int res_t5 = 2;
    public static final int res_t6 = 9;
    public static final int res_t7 = 12;
    public static final int res_t8 = 47;
    public static final int res_u1 = 2;
    public static final int res_u2 = 2;
    public static final int res_u3 = 0;
    public static final int res_u4 = 7;
    public static final int res_u5 = 3;
    public static final int res_u7 = 14;
    public static final int res_u8 = 48;
    public static final int res_v = 0;
    public static final int res_v0 = 3;
    public static final int res_v2 = 3;
    public static final int res_v3 = 1;
    public static final int res_v4 = 11;
    public static final int res_v5 = 4;
    public static final int res_v8 = 49;
    public static final int res_w = 1;
    public static final int res_w1 = 0;
    public static final int res_w2 = 4;
    public static final int res_w3 = 2;
    public static final int res_w4 = 12;
    public static final int res_w5 = 5;
    public static final int res_w7 = 0;
    public static final int res_w8 = 50;
    public static final int res_x = 2;
    public static final int res_x1 = 1;
    public static final int res_x2 = 5;
    public static final int res_x3 = 3;
    public static final int res_x5 = 6;
    public static final int res_x8 = 51;
    public static final int res_y0 = 0;
    public static final int res_y1 = 2;
    public static final int res_y2 = 6;
    public static final int res_y3 = 4;
    public static final int res_y4 = 0;
    public static final int res_y5 = 7;
    public static final int res_y7 = 0;
    public static final int res_y8 = 52;
    public static final int res_z0 = 1;
    public static final int res_z1 = 3;
    public static final int res_z2 = 7;
    public static final int res_z3 = 5;
    public static final int res_z4 = 1;
    public static final int res_z5 = 8;
    public static final int res_z7 = 1;
    public static final int res_z8 = 53;
    /**
     * Its 29 elements rise strictly from 2130968669 to 2130970210, so valid indexes are 0 to 28;
     * because the order is ascending, Arrays.binarySearch finds a value's position, for example
     * 2130969128 at index 13.
     */
    public static final int[] styleable_a = new int[]{2130968669, 2130968677, 2130968678, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968934, 2130968956, 2130968957, 2130968991, 2130969128, 2130969135, 2130969143, 2130969144, 2130969148, 2130969167, 2130969190, 2130969332, 2130969475, 2130969538, 2130969551, 2130969552, 2130970059, 2130970063, 2130970196, 2130970210};
    /**
     * The final modifier fixes which array the field refers to, not its contents; an element can
     * still be written, and because all readers share the one array object, such a write is seen
     * by every reader.
     */
    public static final int[] styleable_b = new int[]{16842931};
    public static final int[] styleable_c = new int[]{16843071};
    /**
     * Has length 0: any index read throws ArrayIndexOutOfBoundsException and a loop over it runs
     * zero times; styleable_y is also empty but is a separate object, so the two compare unequal
     * with == while Arrays.equals returns true.
     */
    public static final int[] styleable_d = new int[0];
    /**
     * Five of its six values also occur in styleable_a but at other positions, for example
     * 2130969128 is element 3 here and element 13 there, so an index that is right for one array
     * does not locate the same value in the other.
     */
    public static final int[] styleable_e = new int[]{2130968669, 2130968677, 2130968824, 2130969128, 2130970063, 2130970210};
    public static final int[] styleable_f = new int[]{2130969017, 2130969173};
    /**
     * Its first element, 16842994, is also element 1 of styleable_C6 and of styleable_X8; the
     * remaining seven elements are all above two billion.
     */
    public static final int[] styleable_g = new int[]{16842994, 2130968738, 2130968741, 2130969321, 2130969322, 2130969470, 2130969991, 2130970007};
    /**
     * Holds the same six values in the same order as styleable_w6, yet the two fields are separate
     * arrays: == between them is false, and writing an element of one leaves the other unchanged.
     */
    public static final int[] styleable_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The value 16843161 at index 1 is also the only element of styleable_x6 and index 0 of
     * styleable_j.
     */
    public static final int[] styleable_i = new int[]{16842960, 16843161};
    public static final int[] styleable_j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Mixes the two magnitude bands used throughout the arrays: the three values near 16.8 million
     * come first, then five values above 2.13 billion, so the whole array stays in ascending
     * order.
     */
    public static final int[] styleable_k = new int[]{16842964, 16843919, 16844096, 2130968991, 2130969018, 2130969311, 2130969312, 2130970049};
    /**
     * Holds 2130970040, 2130970041, 2130970045 and 2130970046; the two values of styleable_I4,
     * 2130970043 and 2130970044, fall between index 1 and index 2 here without appearing in this
     * array.
     */
    public static final int[] styleable_t = new int[]{2130970040, 2130970041, 2130970045, 2130970046};
    public static final int[] styleable_u = new int[]{2130969306, 2130969307, 2130969308};
    public static final int[] styleable_y = new int[0];
    public static final int[] styleable_z = new int[]{16843033, 2130970030, 2130970194, 2130970195};
    public static final int[] styleable_A = new int[]{16843074, 2130970189, 2130970190, 2130970191};
    public static final int[] styleable_B = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Its last elements 2130969092, 2130969101, 2130970107 and 2130970162 also end styleable_h7,
     * at indexes 16, 17, 20 and 21 here but 12 to 15 there, because the arrays differ in length
     * and content before them.
     */
    public static final int[] styleable_C = new int[]{16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130968995, 2130969054, 2130969092, 2130969101, 2130969218, 2130969314, 2130970107, 2130970162};
    /**
     * Begins with two values near 16.8 million and then a long ascending run, including thirteen
     * consecutive values from 2130968588 to 2130968600; with the order kept ascending, a lookup by
     * binary search takes about log2 of the length in steps.
     */
    public static final int[] styleable_D = new int[]{16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968625, 2130968632, 2130968633, 2130968634, 2130968635, 2130968656, 2130968708, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968743, 2130968744, 2130968770, 2130968781, 2130968837, 2130968838, 2130968839, 2130968841, 2130968842, 2130968843, 2130968844, 2130968862, 2130968864, 2130968875, 2130968905, 2130968953, 2130968954, 2130968955, 2130968962, 2130968967, 2130968984, 2130968985, 2130968988, 2130968989, 2130968990, 2130969143, 2130969161, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969503, 2130969504, 2130969505, 2130969537, 2130969539, 2130969884, 2130969886, 2130969887, 2130969888, 2130969940, 2130969943, 2130969944, 2130969945, 2130970017, 2130970018, 2130970072, 2130970130, 2130970132, 2130970133, 2130970134, 2130970136, 2130970137, 2130970138, 2130970139, 2130970150, 2130970151, 2130970213, 2130970214, 2130970216, 2130970217, 2130970259, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282};
    public static final int[] styleable_E = new int[]{2130968670, 2130968681, 2130968682, 2130968684, 2130968685, 2130968686, 2130969145, 2130969146, 2130969400, 2130969482, 2130970256, 2130970257};
    public static final int[] styleable_R = new int[]{16843065, 2130969133, 2130969168, 2130969414, 2130969981, 2130969983, 2130970226, 2130970229, 2130970234};
    public static final int[] styleable_S = new int[]{2130968679, 2130968991, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969136, 2130969409, 2130969474, 2130969496, 2130969498, 2130969499, 2130969898};
    public static final int[] styleable_T = new int[]{16843072, 2130969184};
    public static final int[] styleable_W = new int[]{16843039, 16843040, 16843840, 2130968679, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130969107, 2130969352, 2130969353, 2130969354, 2130969496, 2130969498, 2130969499, 2130969502, 2130969949, 2130969957};
    public static final int[] styleable_s0 = new int[]{2130968639};
    public static final int[] styleable_t0 = new int[]{2130969883, 2130969980};
    /**
     * Contains five of the first seven values of styleable_g6, skipping 2130968898 and 2130968901,
     * so those shared values sit at different indexes in the two arrays, for example 2130968899 is
     * index 4 here and index 3 in styleable_g6.
     */
    public static final int[] styleable_u0 = new int[]{16843071, 16843072, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753, 2130968896, 2130968897, 2130968899, 2130968900, 2130968902};
    public static final int[] styleable_w0 = new int[]{16843016, 2130968767, 2130968768, 2130968769};
    public static final int[] styleable_x0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968773, 2130968774, 2130968778, 2130968779, 2130968782, 2130968783, 2130968784, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968797, 2130968798, 2130968799, 2130968801, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130969005, 2130969134, 2130969149, 2130969153, 2130969905, 2130969949, 2130969957, 2130969988, 2130970152, 2130970167};
    public static final int[] styleable_m1 = new int[]{2130968772, 2130968793, 2130968794, 2130968795, 2130969946, 2130970008, 2130970009};
    public static final int[] styleable_n1 = new int[]{2130969169, 2130969171, 2130969172};
    public static final int[] styleable_o1 = new int[]{2130968813, 2130968816};
    public static final int[] styleable_r1 = new int[]{2130968814, 2130969383, 2130969947};
    public static final int[] styleable_v1 = new int[]{2130968828, 2130968829, 2130968830, 2130968903, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969034, 2130969103, 2130969404, 2130969930, 2130969932, 2130970050, 2130970196, 2130970198, 2130970199, 2130970206, 2130970209, 2130970212};
    public static final int[] styleable_U1 = new int[]{2130969229, 2130969230};
    public static final int[] styleable_X1 = new int[]{16843173, 16843551, 16844359, 2130968640, 2130969214};
    public static final int[] styleable_Y1 = new int[]{16843015, 2130968735, 2130968745, 2130968746};
    /**
     * Shares long runs of values with styleable_a2, styleable_c2 and styleable_b3, so an edit to
     * one of these lists is not reflected in the others and has to be repeated wherever the same
     * sequence is meant.
     */
    public static final int[] styleable_Z1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645, 2130968690, 2130968691, 2130968692, 2130968766, 2130968885, 2130968886, 2130968971, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969124, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969296, 2130969310, 2130969464, 2130969465, 2130969511, 2130969519, 2130969530, 2130969878, 2130969879, 2130969880, 2130970237, 2130970239, 2130970241, 2130970264};
    public static final int[] styleable_a2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968690, 2130968691, 2130968692, 2130968766, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968882, 2130968885, 2130968886, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969124, 2130969222, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969296, 2130969301, 2130969310};
    public static final int[] styleable_b2 = new int[]{2130968888, 2130969526};
    /**
     * Compared with styleable_Z1 it adds 16843189 and 16843190 and leaves out 2130969252 and
     * 2130969275, so from each such point on, the same value sits at a different index in the two
     * arrays.
     */
    public static final int[] styleable_c2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645, 2130968690, 2130968691, 2130968692, 2130968766, 2130968881, 2130968885, 2130968886, 2130968951, 2130968971, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969124, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969296, 2130969310, 2130969464, 2130969465, 2130969511, 2130969519, 2130969530, 2130969880, 2130970239, 2130970241};
    public static final int[] styleable_d2 = new int[]{2130969213, 2130970048};
    public static final int[] styleable_e2 = new int[]{16842931, 2130969226, 2130969227, 2130969228, 2130969280, 2130969294, 2130969295};
    public static final int[] styleable_f2 = new int[]{2130968654, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937, 2130969411};
    public static final int[] styleable_g2 = new int[]{2130968652, 2130968653, 2130968687, 2130968836, 2130968976, 2130969106, 2130970016, 2130970173};
    /**
     * Its single value 2130968991 also occurs in styleable_a at index 12 and in styleable_k,
     * styleable_S, styleable_i2, styleable_r2, styleable_t3, styleable_q5, styleable_G5 and
     * styleable_j6; only index 0 is valid here.
     */
    public static final int[] styleable_h2 = new int[]{2130968991};
    public static final int[] styleable_i2 = new int[]{2130968827, 2130968991, 2130969028, 2130969134, 2130969988, 2130970001};
    public static final int[] styleable_o2 = new int[]{2130968693, 2130968694};
    public static final int[] styleable_r2 = new int[]{16842766, 2130968679, 2130968680, 2130968707, 2130968991, 2130969005, 2130969042, 2130969043, 2130969134, 2130969147, 2130969402, 2130969546, 2130969905, 2130969949, 2130969957, 2130969988, 2130970250};
    /**
     * Equal to the first element of styleable_o2, which adds 2130968694 after it; reading index 1
     * works on styleable_o2 but throws on this one-element array.
     */
    public static final int[] styleable_H2 = new int[]{2130968693};
    public static final int[] styleable_J2 = new int[]{2130969201, 2130969315};
    /**
     * Holds seven consecutive values, so element i equals 2130969093 + i for i from 0 to 6; index
     * 6, the last, holds 2130969099.
     */
    public static final int[] styleable_K2 = new int[]{2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099};
    public static final int[] styleable_L2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969091, 2130969100, 2130969101, 2130969102, 2130970246};
    public static final int[] styleable_M2 = new int[]{16843017, 16843264, 2130969104};
    /**
     * styleable_R2 below is this array without its middle value, so index 1 gives 16842960 here
     * but 16842961 there, and 16842961 is index 2 here; the same index names different values in
     * the two arrays.
     */
    public static final int[] styleable_Q2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] styleable_R2 = new int[]{16842755, 16842961};
    public static final int[] styleable_S2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable_T2 = new int[]{16843173, 16844052};
    public static final int[] styleable_U2 = new int[]{2130968642, 2130968704, 2130968728, 2130968904, 2130968925, 2130969162, 2130969163, 2130969164, 2130969165, 2130969493, 2130969907, 2130969913, 2130969926, 2130970266};
    public static final int[] styleable_V2 = new int[]{2130969352, 2130969353, 2130969354, 2130969496, 2130969498, 2130969499, 2130969502};
    /**
     * Element i + 1 here equals element i of styleable_R8 for i from 0 to 10, for example 16843552
     * is index 1 here and index 0 there; the arrays part at the next element, 2130968927 here
     * against 2130970237 there.
     */
    public static final int[] styleable_W2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968927, 2130969105, 2130969464, 2130969466, 2130970237, 2130970239, 2130970241};
    /**
     * Agrees with styleable_Z2 at indexes 0 to 15; at index 16 this array holds 2130970268 while
     * styleable_Z2 holds 2130970267, and each later index here is one higher, ending at 2130970272
     * against 2130970271; index 1 also differs from styleable_W2, 16843554 here against 16843552.
     */
    public static final int[] styleable_X2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968927, 2130969105, 2130969464, 2130969466, 2130970239, 2130970241, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272};
    public static final int[] styleable_Y2 = new int[]{2130968927, 2130968971, 2130969105, 2130969211, 2130969466, 2130969511, 2130969513, 2130969514, 2130969515, 2130969516, 2130970010, 2130970239};
    public static final int[] styleable_Z2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968927, 2130969105, 2130969464, 2130969466, 2130970239, 2130970241, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271};
    public static final int[] styleable_a3 = new int[]{2130969105, 2130969466, 2130969467, 2130969468, 2130969484, 2130969486, 2130969487, 2130970243, 2130970244, 2130970245, 2130970261, 2130970262, 2130970263};
    public static final int[] styleable_b3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968690, 2130968691, 2130968692, 2130968766, 2130968885, 2130968886, 2130969124, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969296, 2130969310, 2130969401, 2130969406, 2130969413, 2130969417};
    public static final int[] styleable_c3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968957, 2130968965, 2130969407, 2130969987};
    public static final int[] styleable_d3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable_e3 = new int[]{2130969166, 2130969170};
    public static final int[] styleable_f3 = new int[]{16843436, 16843437};
    /**
     * Four consecutive values, so element i equals 2130968672 + i for i from 0 to 3.
     */
    public static final int[] styleable_g3 = new int[]{2130968672, 2130968673, 2130968674, 2130968675};
    /**
     * Six consecutive values, so element i equals 2130969355 + i for i from 0 to 5; index 3, for
     * example, holds 2130969358.
     */
    public static final int[] styleable_l3 = new int[]{2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360};
    public static final int[] styleable_m3 = new int[]{16843296, 16843916, 2130970003, 2130970004, 2130970005, 2130970006};
    public static final int[] styleable_t3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968679, 2130968680, 2130968913, 2130968991, 2130969148, 2130969150, 2130969151, 2130969152, 2130969154, 2130969155, 2130969905, 2130969949, 2130969957, 2130970051, 2130970052, 2130970211};
    public static final int[] styleable_O3 = new int[]{2130968771, 2130969946, 2130970009};
    /**
     * Its last element 2130970289, at index 9, is below Integer.MAX_VALUE (2147483647) by
     * 16513358, so adding more than that to it as an int wraps around to a negative number.
     */
    public static final int[] styleable_S3 = new int[]{16843277, 2130968940, 2130968941, 2130968942, 2130968943, 2130969480, 2130969885, 2130970287, 2130970288, 2130970289};
    public static final int[] styleable_b4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969182, 2130969194, 2130969195, 2130969202, 2130969203, 2130969207};
    public static final int[] styleable_m4 = new int[]{16843237, 2130968750, 2130968773, 2130968775, 2130968776, 2130968777, 2130968778, 2130969905, 2130969949, 2130969957, 2130970042, 2130970051, 2130970052};
    public static final int[] styleable_x4 = new int[]{16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968745, 2130968765, 2130968780, 2130969007, 2130969013, 2130970252};
    public static final int[] styleable_I4 = new int[]{2130970043, 2130970044};
    public static final int[] styleable_J4 = new int[]{2130968958, 2130968963, 2130968964, 2130968966, 2130969219};
    /**
     * Index 1, 2130970252, is the sole element of styleable_A6 and the last element of
     * styleable_x4, while index 0, 2130968745, is index 5 of styleable_x4 and index 2 of
     * styleable_Y1.
     */
    public static final int[] styleable_K4 = new int[]{2130968745, 2130970252};
    /**
     * The pair 2130969949 and 2130969957 recurs in styleable_W, styleable_x0, styleable_r2,
     * styleable_t3, styleable_m4, styleable_G5, styleable_g6, styleable_j6 and styleable_x7, each
     * time at different indexes because the surrounding values differ.
     */
    public static final int[] styleable_N4 = new int[]{2130969949, 2130969957};
    public static final int[] styleable_Q4 = new int[]{2130970177, 2130970178, 2130970179, 2130970230, 2130970231, 2130970232};
    /**
     * Differs from styleable_V4 only at index 0, 16843958 here against 16842804 there; indexes 1
     * and 2 hold the same values in both.
     */
    public static final int[] styleable_R4 = new int[]{16843958, 16844159, 2130969314};
    public static final int[] styleable_V4 = new int[]{16842804, 16844159, 2130969314};
    public static final int[] styleable_Z4 = new int[]{2130968815, 2130969212};
    public static final int[] styleable_a5 = new int[]{2130969333, 2130969335, 2130969474, 2130970060, 2130970197};
    public static final int[] styleable_b5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable_c5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968641, 2130968889, 2130969154, 2130969155, 2130969483, 2130969982, 2130970219};
    public static final int[] styleable_d5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969544, 2130970053};
    /**
     * Six consecutive values, element i being 2130969418 + i for i from 0 to 5, so the last, index
     * 5, holds 2130969423.
     */
    public static final int[] styleable_e5 = new int[]{2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423};
    public static final int[] styleable_f5 = new int[]{2130968644, 2130968645, 2130968971, 2130969463, 2130969465, 2130969511, 2130969878, 2130969879, 2130969880, 2130970239};
    public static final int[] styleable_g5 = new int[]{2130969485, 2130969488};
    public static final int[] styleable_h5 = new int[]{2130968649, 2130968926, 2130969222, 2130969424, 2130969464, 2130969989};
    public static final int[] styleable_i5 = new int[]{2130968944, 2130969223};
    /**
     * Three consecutive values, element i being 2130970104 + i for i from 0 to 2.
     */
    public static final int[] styleable_j5 = new int[]{2130970104, 2130970105, 2130970106};
    public static final int[] styleable_k5 = new int[]{16843093, 16843097, 16843173, 2130969351, 2130969949};
    public static final int[] styleable_q5 = new int[]{2130968679, 2130968991, 2130969180, 2130969181, 2130969186, 2130969187, 2130969191, 2130969192, 2130969193, 2130969205, 2130969206, 2130969207, 2130969217, 2130969408};
    public static final int[] styleable_F5 = new int[]{2130969127, 2130969189, 2130969410, 2130969496, 2130969502};
    public static final int[] styleable_G5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968710, 2130968963, 2130968964, 2130968982, 2130968991, 2130969127, 2130969181, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969204, 2130969207, 2130969208, 2130969408, 2130969949, 2130969957, 2130970054, 2130970055, 2130970056, 2130970057, 2130970220};
    public static final int[] styleable_H5 = new int[]{2130968812, 2130970102};
    public static final int[] styleable_I5 = new int[]{2130968655, 2130968968, 2130968969, 2130968970, 2130969313, 2130969397, 2130969405, 2130969469, 2130969478, 2130969490, 2130969906, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970221, 2130970222, 2130970223};
    public static final int[] styleable_J5 = new int[]{16843126, 16843465, 2130969492};
    public static final int[] styleable_K5 = new int[]{2130970039};
    public static final int[] styleable_L5 = new int[]{16842972, 16843551, 2130969268, 2130969464, 2130970264};
    public static final int[] styleable_M5 = new int[]{2130969383};
    public static final int[] styleable_O5 = new int[]{2130969415, 2130970255};
    public static final int[] styleable_P5 = new int[]{2130969495, 2130969501};
    public static final int[] styleable_Q5 = new int[]{16842948, 16842987, 16842993, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969224, 2130969904, 2130970015, 2130970031};
    public static final int[] styleable_R5 = new int[]{2130969174};
    public static final int[] styleable_S5 = new int[]{2130968700};
    public static final int[] styleable_U5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968817, 2130968880, 2130968946, 2130969108, 2130969156, 2130969221, 2130969881, 2130969882, 2130969938, 2130969939, 2130970058, 2130970067, 2130970265};
    /**
     * Ten values in which 2130968913 is skipped: element i is 2130968908 + i for i from 0 to 4 and
     * 2130968909 + i for i from 5 to 9, so index 5 holds 2130968914.
     */
    public static final int[] styleable_V5 = new int[]{2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918};
    public static final int[] styleable_g6 = new int[]{2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130969949, 2130969957, 2130970051, 2130970052};
    public static final int[] styleable_h6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969125, 2130969126, 2130969215, 2130969216, 2130970175, 2130970176, 2130970180, 2130970181, 2130970182, 2130970186, 2130970187, 2130970188, 2130970192, 2130970226, 2130970227, 2130970228, 2130970233};
    /**
     * Three consecutive values, element i being 2130970012 + i for i from 0 to 2.
     */
    public static final int[] styleable_i6 = new int[]{2130970012, 2130970013, 2130970014};
    public static final int[] styleable_j6 = new int[]{16843039, 2130968622, 2130968646, 2130968676, 2130968679, 2130968680, 2130968991, 2130969398, 2130969949, 2130969957};
    public static final int[] styleable_u6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969538};
    public static final int[] styleable_v6 = new int[]{16842960, 2130968887};
    public static final int[] styleable_w6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable_x6 = new int[]{16843161};
    public static final int[] styleable_y6 = new int[]{2130968947};
    public static final int[] styleable_z6 = new int[]{16843044, 16843045, 16843074, 2130969990, 2130970024, 2130970070, 2130970071, 2130970073, 2130970183, 2130970184, 2130970185, 2130970225, 2130970235, 2130970236};
    public static final int[] styleable_A6 = new int[]{2130970252};
    public static final int[] styleable_C6 = new int[]{16842754, 16842994, 16843087};
    /**
     * Its 26 elements follow 2130970074 + i only for indexes 0 to 21; index 22 holds 2130970097
     * and the last three hold 2130970099, 2130970100 and 2130970101, so the formula breaks after
     * index 21.
     */
    public static final int[] styleable_G6 = new int[]{2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970097, 2130970099, 2130970100, 2130970101};
    public static final int[] styleable_h7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969092, 2130969101, 2130970107, 2130970162};
    public static final int[] styleable_v7 = new int[]{2130970157};
    public static final int[] styleable_x7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969014, 2130969015, 2130969019, 2130969129, 2130969130, 2130969131, 2130969132, 2130969139, 2130969140, 2130969141, 2130969142, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969523, 2130969524, 2130969525, 2130969541, 2130969542, 2130969543, 2130969949, 2130969957, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970064, 2130970065, 2130970066};
    public static final int[] styleable_L8 = new int[]{16842804, 2130969003, 2130969004};
    public static final int[] styleable_P8 = new int[]{16842927, 16843072, 2130968736, 2130968825, 2130968826, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130969332, 2130969334, 2130969399, 2130969408, 2130969472, 2130969473, 2130969538, 2130970059, 2130970061, 2130970062, 2130970196, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205, 2130970207, 2130970208};
    public static final int[] styleable_Q8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968679};
    /**
     * Twelve elements: nine consecutive values from 16843552 to 16843560, then 16843770, 16843840
     * and 2130970237, so valid indexes are 0 to 11.
     */
    public static final int[] styleable_R8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970237};
    public static final int[] styleable_S8 = new int[]{16842960, 2130968662, 2130968883, 2130968884, 2130968986, 2130969223, 2130969461, 2130969511, 2130970032, 2130970238, 2130970240};
    public static final int[] styleable_T8 = new int[]{2130968887, 2130969894, 2130969895, 2130969896, 2130969897};
    public static final int[] styleable_U8 = new int[]{16842752, 16842970, 2130969497, 2130969500, 2130970172};
    public static final int[] styleable_V8 = new int[]{16842964, 2130968679, 2130968680};
    /**
     * Its single value 16842948 is also the first element of styleable_Z1, styleable_a2,
     * styleable_c2, styleable_b3 and styleable_Q5, and the second of styleable_c3.
     */
    public static final int[] styleable_W8 = new int[]{16842948};
    /**
     * Its first value 16842960 is also the first element of styleable_i, styleable_v6 and
     * styleable_S8, and its second, 16842994, is the first element of styleable_g.
     */
    public static final int[] styleable_X8 = new int[]{16842960, 16842994, 16842995};
}
