/*
 * Maps positions to Android drawable resource IDs from the generated R class, with one int array
 * per drawable family, all filled in by field initializers when an instance is built. Most parts
 * come in parallel sets: a base array, a _bottom array and, for some, a _canvas array, where the
 * same position picks the same numbered item in each set. Nothing here checks ranges, so a caller
 * reading position i must keep 0 <= i < length, or Java throws ArrayIndexOutOfBoundsException. The
 * arrays are public, so any holder of an instance can change them, and each instance builds its
 * own copies.
 */
package face.jeycorp.com.res;

import android.app.Activity;

import face.jeycorp.com.fancyface.R;

/**
 * Extends Activity but declares no lifecycle methods and calls no Context method. Its whole state
 * is the arrays below, created when the constructor runs, so reading them needs only an instance
 * and not a started Activity.
 */
public class Resources extends Activity {

    /**
     * Three balloon entries at indexes 0 to 2. balloon_b and balloon_bottom have the same length,
     * so an index valid here is valid in both.
     */
    public int[] balloon = new int[]{R.drawable.balloon_1,R.drawable.balloon_2,R.drawable.balloon_3};
    /**
     * Position i holds the _b counterpart of balloon position i, so index 1 gives
     * R.drawable.balloon_2_b.
     */
    public int[] balloon_b = new int[]{R.drawable.balloon_1_b,R.drawable.balloon_2_b,R.drawable.balloon_3_b};
    /**
     * Index 0 is R.drawable.clear and index n, for n from 1 to 10, is hair_n, so here the index
     * equals the file number. The 11 entries match one to one with hair_bottom and hair_canvas.
     */
    public int[] hair =  new int[]{R.drawable.clear,R.drawable.hair_1,R.drawable.hair_2,R.drawable.hair_3,R.drawable.hair_4,R.drawable.hair_5,R.drawable.hair_6,R.drawable.hair_7,R.drawable.hair_8,R.drawable.hair_9,R.drawable.hair_10};
    /**
     * File numbers 15 and 26 are absent, so after index 13 the index no longer equals the number
     * minus one: index 14 gives eye_16, index 23 gives eye_25 and index 24 gives eye_27, ending
     * with eye_28 at index 25. eye_bottom and eye_canvas skip the same numbers, which keeps all
     * three at 26 entries and aligned. Inserting a file into one list alone would shift every
     * later index out of step with the others.
     */
    public int[] eye = new int[]{R.drawable.eye_1,R.drawable.eye_2,R.drawable.eye_3,R.drawable.eye_4,R.drawable.eye_5,R.drawable.eye_6,R.drawable.eye_7,R.drawable.eye_8,R.drawable.eye_9,R.drawable.eye_10,R.drawable.eye_11,R.drawable.eye_12,R.drawable.eye_13,R.drawable.eye_14,R.drawable.eye_16,R.drawable.eye_17,R.drawable.eye_18,R.drawable.eye_19,R.drawable.eye_20,R.drawable.eye_21,R.drawable.eye_22,R.drawable.eye_23,R.drawable.eye_24,R.drawable.eye_25,R.drawable.eye_27,R.drawable.eye_28};
    /**
     * Same layout as hair: index 0 is clear, then eyebrow_1 to eyebrow_4 at indexes 1 to 4, five
     * entries in all.
     */
    public int[] eyebrow = new int[]{R.drawable.clear,R.drawable.eyebrow_1,R.drawable.eyebrow_2,R.drawable.eyebrow_3,R.drawable.eyebrow_4};
    /**
     * The items are not in numeric order: indexes 0 to 18 hold body_1 to body_19, indexes 19 to 41
     * hold body_21 to body_43, index 42 holds body_20, and indexes 43 to 55 hold body_44 to
     * body_56, 56 entries in all. body_bottom and body_canvas use the identical order, so index 42
     * resolves to the _20 item in all three, and a reorder in one list must be mirrored in the
     * other two.
     */
    public int[] body = new int[]{R.drawable.body_1,R.drawable.body_2,R.drawable.body_3,R.drawable.body_4,R.drawable.body_5,R.drawable.body_6,R.drawable.body_7,R.drawable.body_8,R.drawable.body_9,R.drawable.body_10,R.drawable.body_11,R.drawable.body_12,R.drawable.body_13,R.drawable.body_14,R.drawable.body_15,R.drawable.body_16,R.drawable.body_17,R.drawable.body_18,R.drawable.body_19,R.drawable.body_21,R.drawable.body_22,R.drawable.body_23,R.drawable.body_24,R.drawable.body_25,R.drawable.body_26,R.drawable.body_27,R.drawable.body_28,R.drawable.body_29,R.drawable.body_30,R.drawable.body_31,R.drawable.body_32,R.drawable.body_33,R.drawable.body_34,R.drawable.body_35,R.drawable.body_36,R.drawable.body_37,R.drawable.body_38,R.drawable.body_39,R.drawable.body_40,R.drawable.body_41,R.drawable.body_42,R.drawable.body_43,R.drawable.body_20,R.drawable.body_44,R.drawable.body_45,R.drawable.body_46,R.drawable.body_47,R.drawable.body_48,R.drawable.body_49,R.drawable.body_50,R.drawable.body_51,R.drawable.body_52,R.drawable.body_53,R.drawable.body_54,R.drawable.body_55,R.drawable.body_56};
    /**
     * A single entry, so 0 is the only valid index; cheek_bottom and cheek_canvas also hold one
     * entry each.
     */
    public int[] cheek =  new int[]{R.drawable.cheek_1};
    /**
     * Index 0 is clear and indexes 1 to 5 are glasses_1 to glasses_5, six entries mirrored by
     * glasses_bottom and glasses_canvas.
     */
    public int[] glasses =  new int[]{R.drawable.clear,R.drawable.glasses_1,R.drawable.glasses_2,R.drawable.glasses_3,R.drawable.glasses_4,R.drawable.glasses_5};
    /**
     * Index 0 is clear, then accessory_1 to accessory_47 in order, 48 entries. The index equals
     * the file number for every non-zero entry, and accessory_bottom and accessory_canvas have the
     * same length.
     */
    public int[] accessory =  new int[]{R.drawable.clear,R.drawable.accessory_1,R.drawable.accessory_2,R.drawable.accessory_3,R.drawable.accessory_4,R.drawable.accessory_5,R.drawable.accessory_6,R.drawable.accessory_7,R.drawable.accessory_8,R.drawable.accessory_9,R.drawable.accessory_10,R.drawable.accessory_11,R.drawable.accessory_12,R.drawable.accessory_13,R.drawable.accessory_14,R.drawable.accessory_15,R.drawable.accessory_16,R.drawable.accessory_17,R.drawable.accessory_18,R.drawable.accessory_19,R.drawable.accessory_20,R.drawable.accessory_21,R.drawable.accessory_22,R.drawable.accessory_23,R.drawable.accessory_24,R.drawable.accessory_25,R.drawable.accessory_26,R.drawable.accessory_27,R.drawable.accessory_28,R.drawable.accessory_29,R.drawable.accessory_30,R.drawable.accessory_31,R.drawable.accessory_32,R.drawable.accessory_33,R.drawable.accessory_34,R.drawable.accessory_35,R.drawable.accessory_36,R.drawable.accessory_37,R.drawable.accessory_38,R.drawable.accessory_39,R.drawable.accessory_40,R.drawable.accessory_41,R.drawable.accessory_42,R.drawable.accessory_43,R.drawable.accessory_44,R.drawable.accessory_45,R.drawable.accessory_46,R.drawable.accessory_47};
    /**
     * Has no clear entry: index i holds face_(i+1) for i from 0 to 15, so index 0 is already a
     * numbered item. The sixteen entries are matched by face_bottom and face_canvas.
     */
    public int[] face =  new int[]{R.drawable.face_1,R.drawable.face_2,R.drawable.face_3,R.drawable.face_4,R.drawable.face_5,R.drawable.face_6,R.drawable.face_7,R.drawable.face_8,R.drawable.face_9,R.drawable.face_10,R.drawable.face_11,R.drawable.face_12,R.drawable.face_13,R.drawable.face_14,R.drawable.face_15,R.drawable.face_16};
    /**
     * Index i holds mouth_(i+1), 37 entries from index 0 to 36, with no clear slot and no gaps in
     * the numbering.
     */
    public int[] mouth =  new int[]{R.drawable.mouth_1,R.drawable.mouth_2,R.drawable.mouth_3,R.drawable.mouth_4,R.drawable.mouth_5,R.drawable.mouth_6,R.drawable.mouth_7,R.drawable.mouth_8,R.drawable.mouth_9,R.drawable.mouth_10,R.drawable.mouth_11,R.drawable.mouth_12,R.drawable.mouth_13,R.drawable.mouth_14,R.drawable.mouth_15,R.drawable.mouth_16,R.drawable.mouth_17,R.drawable.mouth_18,R.drawable.mouth_19,R.drawable.mouth_20,R.drawable.mouth_21,R.drawable.mouth_22,R.drawable.mouth_23,R.drawable.mouth_24,R.drawable.mouth_25,R.drawable.mouth_26,R.drawable.mouth_27,R.drawable.mouth_28,R.drawable.mouth_29,R.drawable.mouth_30,R.drawable.mouth_31,R.drawable.mouth_32,R.drawable.mouth_33,R.drawable.mouth_34,R.drawable.mouth_35,R.drawable.mouth_36,R.drawable.mouth_37};
    /**
     * Two entries, so only index 0 or 1 is valid. nose_bottom matches it, and no nose canvas array
     * is declared.
     */
    public int[] nose =  new int[]{R.drawable.nose_1,R.drawable.nose_2};
    /**
     * Holds balloon_b_n at index n-1, with the same three-entry range as balloon.
     */
    public int[] balloon_bottom = new int[]{R.drawable.balloon_b_1,R.drawable.balloon_b_2,R.drawable.balloon_b_3};
    /**
     * Index 0 is R.drawable.none1 where hair holds clear. The other ten positions follow hair's
     * numbering, so index 3 gives hair_b_3.
     */
    public int[] hair_bottom =  new int[]{R.drawable.none1,R.drawable.hair_b_1,R.drawable.hair_b_2,R.drawable.hair_b_3,R.drawable.hair_b_4,R.drawable.hair_b_5,R.drawable.hair_b_6,R.drawable.hair_b_7,R.drawable.hair_b_8,R.drawable.hair_b_9,R.drawable.hair_b_10};
    /**
     * Copies eye's skipped numbers, so index 14 gives eye_b_16, which keeps it aligned with eye
     * and eye_canvas.
     */
    public int[] eye_bottom = new int[]{R.drawable.eye_b_1,R.drawable.eye_b_2,R.drawable.eye_b_3,R.drawable.eye_b_4,R.drawable.eye_b_5,R.drawable.eye_b_6,R.drawable.eye_b_7,R.drawable.eye_b_8,R.drawable.eye_b_9,R.drawable.eye_b_10,R.drawable.eye_b_11,R.drawable.eye_b_12,R.drawable.eye_b_13,R.drawable.eye_b_14,R.drawable.eye_b_16,R.drawable.eye_b_17,R.drawable.eye_b_18,R.drawable.eye_b_19,R.drawable.eye_b_20,R.drawable.eye_b_21,R.drawable.eye_b_22,R.drawable.eye_b_23,R.drawable.eye_b_24,R.drawable.eye_b_25,R.drawable.eye_b_27,R.drawable.eye_b_28};
    /**
     * Has none1 at index 0 in place of clear, then eyebrow_b_1 to eyebrow_b_4.
     */
    public int[] eyebrow_bottom = new int[]{R.drawable.none1,R.drawable.eyebrow_b_1,R.drawable.eyebrow_b_2,R.drawable.eyebrow_b_3,R.drawable.eyebrow_b_4};
    /**
     * Same out-of-order layout as body, with body_b_21 at index 19 and body_b_20 at index 42.
     */
    public int[] body_bottom = new int[]{R.drawable.body_b_1,R.drawable.body_b_2,R.drawable.body_b_3,R.drawable.body_b_4,R.drawable.body_b_5,R.drawable.body_b_6,R.drawable.body_b_7,R.drawable.body_b_8,R.drawable.body_b_9,R.drawable.body_b_10,R.drawable.body_b_11,R.drawable.body_b_12,R.drawable.body_b_13,R.drawable.body_b_14,R.drawable.body_b_15,R.drawable.body_b_16,R.drawable.body_b_17,R.drawable.body_b_18,R.drawable.body_b_19,R.drawable.body_b_21,R.drawable.body_b_22,R.drawable.body_b_23,R.drawable.body_b_24,R.drawable.body_b_25,R.drawable.body_b_26,R.drawable.body_b_27,R.drawable.body_b_28,R.drawable.body_b_29,R.drawable.body_b_30,R.drawable.body_b_31,R.drawable.body_b_32,R.drawable.body_b_33,R.drawable.body_b_34,R.drawable.body_b_35,R.drawable.body_b_36,R.drawable.body_b_37,R.drawable.body_b_38,R.drawable.body_b_39,R.drawable.body_b_40,R.drawable.body_b_41,R.drawable.body_b_42,R.drawable.body_b_43,R.drawable.body_b_20,R.drawable.body_b_44,R.drawable.body_b_45,R.drawable.body_b_46,R.drawable.body_b_47,R.drawable.body_b_48,R.drawable.body_b_49,R.drawable.body_b_50,R.drawable.body_b_51,R.drawable.body_b_52,R.drawable.body_b_53,R.drawable.body_b_54,R.drawable.body_b_55,R.drawable.body_b_56};
    /**
     * A single entry, like cheek.
     */
    public int[] cheek_bottom = new int[]{R.drawable.cheek_b_1};
    /**
     * Has none1 at index 0, then glasses_b_1 to glasses_b_5, length 6 as in glasses.
     */
    public int[] glasses_bottom = new int[]{R.drawable.none1,R.drawable.glasses_b_1,R.drawable.glasses_b_2,R.drawable.glasses_b_3,R.drawable.glasses_b_4,R.drawable.glasses_b_5};
    /**
     * Has none1 at index 0, followed by accessory_b_1 to accessory_b_47, 48 entries, so index 47
     * gives accessory_b_47.
     */
    public int[] accessory_bottom =  new int[]{R.drawable.none1,R.drawable.accessory_b_1,R.drawable.accessory_b_2,R.drawable.accessory_b_3,R.drawable.accessory_b_4,R.drawable.accessory_b_5,R.drawable.accessory_b_6,R.drawable.accessory_b_7,R.drawable.accessory_b_8,R.drawable.accessory_b_9,R.drawable.accessory_b_10,R.drawable.accessory_b_11,R.drawable.accessory_b_12,R.drawable.accessory_b_13,R.drawable.accessory_b_14,R.drawable.accessory_b_15,R.drawable.accessory_b_16,R.drawable.accessory_b_17,R.drawable.accessory_b_18,R.drawable.accessory_b_19,R.drawable.accessory_b_20,R.drawable.accessory_b_21,R.drawable.accessory_b_22,R.drawable.accessory_b_23,R.drawable.accessory_b_24,R.drawable.accessory_b_25,R.drawable.accessory_b_26,R.drawable.accessory_b_27,R.drawable.accessory_b_28,R.drawable.accessory_b_29,R.drawable.accessory_b_30,R.drawable.accessory_b_31,R.drawable.accessory_b_32,R.drawable.accessory_b_33,R.drawable.accessory_b_34,R.drawable.accessory_b_35,R.drawable.accessory_b_36,R.drawable.accessory_b_37,R.drawable.accessory_b_38,R.drawable.accessory_b_39,R.drawable.accessory_b_40,R.drawable.accessory_b_41,R.drawable.accessory_b_42,R.drawable.accessory_b_43,R.drawable.accessory_b_44,R.drawable.accessory_b_45,R.drawable.accessory_b_46,R.drawable.accessory_b_47};
    /**
     * Holds face_b_(i+1) at index i, 16 entries.
     */
    public int[] face_bottom =  new int[]{R.drawable.face_b_1,R.drawable.face_b_2,R.drawable.face_b_3,R.drawable.face_b_4,R.drawable.face_b_5,R.drawable.face_b_6,R.drawable.face_b_7,R.drawable.face_b_8,R.drawable.face_b_9,R.drawable.face_b_10,R.drawable.face_b_11,R.drawable.face_b_12,R.drawable.face_b_13,R.drawable.face_b_14,R.drawable.face_b_15,R.drawable.face_b_16};
    /**
     * Holds mouth_b_(i+1) at index i, 37 entries.
     */
    public int[] mouth_bottom =  new int[]{R.drawable.mouth_b_1,R.drawable.mouth_b_2,R.drawable.mouth_b_3,R.drawable.mouth_b_4,R.drawable.mouth_b_5,R.drawable.mouth_b_6,R.drawable.mouth_b_7,R.drawable.mouth_b_8,R.drawable.mouth_b_9,R.drawable.mouth_b_10,R.drawable.mouth_b_11,R.drawable.mouth_b_12,R.drawable.mouth_b_13,R.drawable.mouth_b_14,R.drawable.mouth_b_15,R.drawable.mouth_b_16,R.drawable.mouth_b_17,R.drawable.mouth_b_18,R.drawable.mouth_b_19,R.drawable.mouth_b_20,R.drawable.mouth_b_21,R.drawable.mouth_b_22,R.drawable.mouth_b_23,R.drawable.mouth_b_24,R.drawable.mouth_b_25,R.drawable.mouth_b_26,R.drawable.mouth_b_27,R.drawable.mouth_b_28,R.drawable.mouth_b_29,R.drawable.mouth_b_30,R.drawable.mouth_b_31,R.drawable.mouth_b_32,R.drawable.mouth_b_33,R.drawable.mouth_b_34,R.drawable.mouth_b_35,R.drawable.mouth_b_36,R.drawable.mouth_b_37};
    /**
     * Two entries, aligned with nose.
     */
    public int[] nose_bottom =  new int[]{R.drawable.nose_b_1,R.drawable.nose_b_2};
    /**
     * Has no base or canvas counterpart among these arrays. Index 0 is R.drawable.none2, and the
     * numbers do not follow the positions: index 1 gives bg_b_6, indexes 2 to 7 give bg_b_0 to
     * bg_b_5, and indexes 8 to 21 give bg_b_7 to bg_b_20, 22 entries in all. The position of a
     * given numbered file must be read from this list, since it cannot be worked out from the
     * number.
     */
    public int[] bg_bottom =  new int[]{R.drawable.none2,R.drawable.bg_b_6,R.drawable.bg_b_0,R.drawable.bg_b_1,R.drawable.bg_b_2,R.drawable.bg_b_3,R.drawable.bg_b_4,R.drawable.bg_b_5,R.drawable.bg_b_7,R.drawable.bg_b_8,R.drawable.bg_b_9,R.drawable.bg_b_10,R.drawable.bg_b_11,R.drawable.bg_b_12,R.drawable.bg_b_13,R.drawable.bg_b_14,R.drawable.bg_b_15,R.drawable.bg_b_16,R.drawable.bg_b_17,R.drawable.bg_b_18,R.drawable.bg_b_19,R.drawable.bg_b_20};

    /**
     * The canvas arrays mirror the base arrays position for position. Here index 0 is clear as in
     * hair, and the length is 11.
     */
    public int[] hair_canvas =  new int[]{R.drawable.clear,R.drawable.hair_1_canvas,R.drawable.hair_2_canvas,R.drawable.hair_3_canvas,R.drawable.hair_4_canvas,R.drawable.hair_5_canvas,R.drawable.hair_6_canvas,R.drawable.hair_7_canvas,R.drawable.hair_8_canvas,R.drawable.hair_9_canvas,R.drawable.hair_10_canvas};
    /**
     * Same 26 entries and the same skipped numbers 15 and 26 as eye, so index 24 gives
     * eye_27_canvas.
     */
    public int[] eye_canvas = new int[]{R.drawable.eye_1_canvas,R.drawable.eye_2_canvas,R.drawable.eye_3_canvas,R.drawable.eye_4_canvas,R.drawable.eye_5_canvas,R.drawable.eye_6_canvas,R.drawable.eye_7_canvas,R.drawable.eye_8_canvas,R.drawable.eye_9_canvas,R.drawable.eye_10_canvas,R.drawable.eye_11_canvas,R.drawable.eye_12_canvas,R.drawable.eye_13_canvas,R.drawable.eye_14_canvas,R.drawable.eye_16_canvas,R.drawable.eye_17_canvas,R.drawable.eye_18_canvas,R.drawable.eye_19_canvas,R.drawable.eye_20_canvas,R.drawable.eye_21_canvas,R.drawable.eye_22_canvas,R.drawable.eye_23_canvas,R.drawable.eye_24_canvas,R.drawable.eye_25_canvas,R.drawable.eye_27_canvas,R.drawable.eye_28_canvas};
    /**
     * Holds clear plus eyebrow_1_canvas to eyebrow_4_canvas, five entries, matching eyebrow.
     */
    public int[] eyebrow_canvas = new int[]{R.drawable.clear,R.drawable.eyebrow_1_canvas,R.drawable.eyebrow_2_canvas,R.drawable.eyebrow_3_canvas,R.drawable.eyebrow_4_canvas};
    /**
     * Same order as body, including body_20_canvas at index 42 after body_43_canvas at index 41.
     */
    public int[] body_canvas = new int[]{R.drawable.body_1_canvas,R.drawable.body_2_canvas,R.drawable.body_3_canvas,R.drawable.body_4_canvas,R.drawable.body_5_canvas,R.drawable.body_6_canvas,R.drawable.body_7_canvas,R.drawable.body_8_canvas,R.drawable.body_9_canvas,R.drawable.body_10_canvas,R.drawable.body_11_canvas,R.drawable.body_12_canvas,R.drawable.body_13_canvas,R.drawable.body_14_canvas,R.drawable.body_15_canvas,R.drawable.body_16_canvas,R.drawable.body_17_canvas,R.drawable.body_18_canvas,R.drawable.body_19_canvas,R.drawable.body_21_canvas,R.drawable.body_22_canvas,R.drawable.body_23_canvas,R.drawable.body_24_canvas,R.drawable.body_25_canvas,R.drawable.body_26_canvas,R.drawable.body_27_canvas,R.drawable.body_28_canvas,R.drawable.body_29_canvas,R.drawable.body_30_canvas,R.drawable.body_31_canvas,R.drawable.body_32_canvas,R.drawable.body_33_canvas,R.drawable.body_34_canvas,R.drawable.body_35_canvas,R.drawable.body_36_canvas,R.drawable.body_37_canvas,R.drawable.body_38_canvas,R.drawable.body_39_canvas,R.drawable.body_40_canvas,R.drawable.body_41_canvas,R.drawable.body_42_canvas,R.drawable.body_43_canvas,R.drawable.body_20_canvas,R.drawable.body_44_canvas,R.drawable.body_45_canvas,R.drawable.body_46_canvas,R.drawable.body_47_canvas,R.drawable.body_48_canvas,R.drawable.body_49_canvas,R.drawable.body_50_canvas,R.drawable.body_51_canvas,R.drawable.body_52_canvas,R.drawable.body_53_canvas,R.drawable.body_54_canvas,R.drawable.body_55_canvas,R.drawable.body_56_canvas};
    /**
     * One entry, matching cheek.
     */
    public int[] cheek_canvas = new int[]{R.drawable.cheek_1_canvas};
    /**
     * Holds clear plus five numbered items, six entries, matching glasses.
     */
    public int[] glasses_canvas = new int[]{R.drawable.clear,R.drawable.glasses_1_canvas,R.drawable.glasses_2_canvas,R.drawable.glasses_3_canvas,R.drawable.glasses_4_canvas,R.drawable.glasses_5_canvas};
    /**
     * Holds clear plus accessory_1_canvas to accessory_47_canvas, 48 entries, matching accessory.
     */
    public int[] accessory_canvas = new int[]{R.drawable.clear,R.drawable.accessory_1_canvas,R.drawable.accessory_2_canvas,R.drawable.accessory_3_canvas,R.drawable.accessory_4_canvas,R.drawable.accessory_5_canvas,R.drawable.accessory_6_canvas,R.drawable.accessory_7_canvas,R.drawable.accessory_8_canvas,R.drawable.accessory_9_canvas,R.drawable.accessory_10_canvas,R.drawable.accessory_11_canvas,R.drawable.accessory_12_canvas,R.drawable.accessory_13_canvas,R.drawable.accessory_14_canvas,R.drawable.accessory_15_canvas,R.drawable.accessory_16_canvas,R.drawable.accessory_17_canvas,R.drawable.accessory_18_canvas,R.drawable.accessory_19_canvas,R.drawable.accessory_20_canvas,R.drawable.accessory_21_canvas,R.drawable.accessory_22_canvas,R.drawable.accessory_23_canvas,R.drawable.accessory_24_canvas,R.drawable.accessory_25_canvas,R.drawable.accessory_26_canvas,R.drawable.accessory_27_canvas,R.drawable.accessory_28_canvas,R.drawable.accessory_29_canvas,R.drawable.accessory_30_canvas,R.drawable.accessory_31_canvas,R.drawable.accessory_32_canvas,R.drawable.accessory_33_canvas,R.drawable.accessory_34_canvas,R.drawable.accessory_35_canvas,R.drawable.accessory_36_canvas,R.drawable.accessory_37_canvas,R.drawable.accessory_38_canvas,R.drawable.accessory_39_canvas,R.drawable.accessory_40_canvas,R.drawable.accessory_41_canvas,R.drawable.accessory_42_canvas,R.drawable.accessory_43_canvas,R.drawable.accessory_44_canvas,R.drawable.accessory_45_canvas,R.drawable.accessory_46_canvas,R.drawable.accessory_47_canvas};
    /**
     * Holds face_(i+1)_canvas at index i, 16 entries.
     */
    public int[] face_canvas = new int[]{R.drawable.face_1_canvas,R.drawable.face_2_canvas,R.drawable.face_3_canvas,R.drawable.face_4_canvas,R.drawable.face_5_canvas,R.drawable.face_6_canvas,R.drawable.face_7_canvas,R.drawable.face_8_canvas,R.drawable.face_9_canvas,R.drawable.face_10_canvas,R.drawable.face_11_canvas,R.drawable.face_12_canvas,R.drawable.face_13_canvas,R.drawable.face_14_canvas,R.drawable.face_15_canvas,R.drawable.face_16_canvas};
    /**
     * 37 entries matching mouth. Canvas arrays are declared only for hair, eye, eyebrow, body,
     * cheek, glasses, accessory, face and mouth, and not for nose, balloon or bg.
     */
    public int[] mouth_canvas = new int[]{R.drawable.mouth_1_canvas,R.drawable.mouth_2_canvas,R.drawable.mouth_3_canvas,R.drawable.mouth_4_canvas,R.drawable.mouth_5_canvas,R.drawable.mouth_6_canvas,R.drawable.mouth_7_canvas,R.drawable.mouth_8_canvas,R.drawable.mouth_9_canvas,R.drawable.mouth_10_canvas,R.drawable.mouth_11_canvas,R.drawable.mouth_12_canvas,R.drawable.mouth_13_canvas,R.drawable.mouth_14_canvas,R.drawable.mouth_15_canvas,R.drawable.mouth_16_canvas,R.drawable.mouth_17_canvas,R.drawable.mouth_18_canvas,R.drawable.mouth_19_canvas,R.drawable.mouth_20_canvas,R.drawable.mouth_21_canvas,R.drawable.mouth_22_canvas,R.drawable.mouth_23_canvas,R.drawable.mouth_24_canvas,R.drawable.mouth_25_canvas,R.drawable.mouth_26_canvas,R.drawable.mouth_27_canvas,R.drawable.mouth_28_canvas,R.drawable.mouth_29_canvas,R.drawable.mouth_30_canvas,R.drawable.mouth_31_canvas,R.drawable.mouth_32_canvas,R.drawable.mouth_33_canvas,R.drawable.mouth_34_canvas,R.drawable.mouth_35_canvas,R.drawable.mouth_36_canvas,R.drawable.mouth_37_canvas};

}
