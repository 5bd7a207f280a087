/*
 * Robolectric tests of MakeActivity, the character editor, each run on a fresh activity launched
 * with boxIndex 3. Tests drive it in two ways. Some use the real views: the category buttons in
 * viewItem, the thumbnails in subViewItem and touch events on the frame. Others call
 * SubItemChange(category) and then MainItemChange(item) directly. They then read back the
 * activity's public state, meaning its index arrays, colour indexes and the drawables in
 * mImageArray. Two helpers reduce a drawable to the resource it came from or to one bitmap pixel,
 * so both the resource chosen and the colour fill can be checked.
 */
package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import face.jeycorp.com.dialog.PopUpActivity;

import java.time.Duration;

public class MakeActivityTest extends AppTestCase {

    /**
     * Rebuilt before every test, so no selection or lock carries over from one test to the next.
     */
    MakeActivity make;

    @Before
    public void open() {
        // setup() runs create, start and resume, so the initial drawing already exists when a test
        // starts reading views.
        make = Robolectric.buildActivity(MakeActivity.class, new Intent().putExtra("boxIndex", 3)).setup().get();
    }

    /**
     * Only works on parts drawn as a BitmapDrawable, which is how the colour-filled layers are
     * shown; any other drawable makes the cast throw ClassCastException.
     */
    static int colourAt(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /**
     * Robolectric's shadow records the resource id a drawable was inflated from, so a layer can be
     * compared directly with R.drawable constants.
     */
    static int resourceOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Only a down at the start point and an up at the end point 100 ms later reach the frame, with
     * no ACTION_MOVE events between them.
     */
    void swipe(float fromX, float fromY, float toX, float toY) {
        View frame = make.findViewById(R.id.frm_layout);
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void drawsTheCharacterFromItsInitialIndexesWithFilledColours() {
        assertEquals(3, make.BoxIndex);
        // Body index 0 shows body_1, and the hair, face and cheek layers start filled with palette
        // colour 0.
        assertEquals(R.drawable.body_1, resourceOf(make.mImageArray[0]));
        assertEquals(make.mHairColor[0], colourAt(make.mImageArray[1], 180, 60));
        assertEquals(make.mFaceColor[0], colourAt(make.mImageArray[2], 180, 165));
        assertEquals(make.mCheekColor[0], colourAt(make.mImageArray[10], 180, 196));
        assertEquals(R.drawable.balloon_3, resourceOf(make.mImageArray[8]));
        assertEquals(make.mBgColor[3], ((ColorDrawable) make.mImageArray[9].getBackground()).getColor());
        assertEquals(R.drawable.nose_1, resourceOf((ImageView) make.findViewById(R.id.img_nose)));
    }

    @Test
    public void aCategoryShowsItsThumbnailsAndAThumbnailDrawsItsItem() {
        // A category click must select that button alone and fill subViewItem with one thumbnail
        // per hair_bottom entry.
        make.viewItem.mButton[1].performClick();
        assertEquals(1, make.SubIndex);
        assertTrue(make.viewItem.mButton[1].isSelected());
        assertFalse(make.viewItem.mButton[0].isSelected());
        assertEquals(make.res.hair_bottom.length, make.subViewItem.mImage.length);

        make.viewItem.mButton[0].performClick();
        make.subViewItem.mImage[4].performClick();
        // Thumbnail 4 sets body index 4, which shows body_5 because resource names count from 1
        // while indexes count from 0.
        assertEquals(4, make.mImageIndexArray[0]);
        assertEquals(R.drawable.body_5, resourceOf(make.mImageArray[0]));
    }

    @Test
    public void aLockedSlotPlaysTheLockPathAndKeepsTheCategory() {
        make.viewItem.mButton[2].performClick();
        make.subViewItem.mImage[10].performClick();
        // face 10 with hair locks the eyebrow slot
        make.viewItem.mButton[5].performClick();
        // A locked category gives a toast rather than a dialog, and SubIndex, the selected button
        // and the face thumbnails all stay on category 2.
        assertEquals(make.getString(R.string.str_error_face), ShadowToast.getTextOfLatestToast());
        assertEquals(2, make.SubIndex);
        assertTrue(make.viewItem.mButton[2].isSelected());
        assertEquals(make.res.face_bottom.length, make.subViewItem.mImage.length);
    }

    @Test
    public void aFaceOfItsOwnHidesTheFeaturesAndRefusesGlassesAndHairZeroRefusesAnAccessory() {
        // Face 6 hides layer 4 and swaps in mouth_32. Asking for glasses item 2 while that face is
        // on raises an alert dialog instead of a toast, and layer 4 keeps clear.
        make.SubItemChange(2);
        make.MainItemChange(6);
        assertEquals(View.INVISIBLE, make.mImageArray[4].getVisibility());
        assertEquals(R.drawable.mouth_32, resourceOf(make.mImageArray[7]));
        make.SubItemChange(4);
        make.MainItemChange(2);
        assertEquals(make.getString(R.string.str_error_face),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(R.drawable.clear, resourceOf(make.mImageArray[4]));

        // Hair 0 puts accessory index 0 in place. With hair 0 still on, accessory item 5 is
        // refused by toast and layer 3 stays clear.
        make.SubItemChange(1);
        make.MainItemChange(0);
        assertEquals(0, make.mImageIndexArray[3]);
        make.SubItemChange(3);
        make.MainItemChange(5);
        assertEquals(make.getString(R.string.str_error_face), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.clear, resourceOf(make.mImageArray[3]));
    }

    @Test
    public void aModeMovesTheSelectionOffTheSlotsItLocksAndKeepsAnOpenOne() {
        // America with hair 0 or 9 locks the accessory and eyebrow slots, the eye slot stays open
        make.viewItem.mButton[5].performClick();
        make.viewItem.changeMode(6);
        // Leaving locked category 5 moves the selection to 2. From open category 6, the same mode
        // leaves it at 6.
        assertEquals(2, make.SubIndex);
        make.viewItem.mButton[6].performClick();
        make.viewItem.changeMode(6);
        assertEquals(6, make.SubIndex);
        // Mickey with hair 0 or 9 locks slots 3 to 7, as face and hair modes do
        make.viewItem.changeMode(12);
        assertEquals(2, make.SubIndex);
        assertTrue(make.viewItem.mButton[2].isSelected());
        // Mickey alone locks slots 4 to 7 and keeps the accessory, as faces 6 to 8 do
        make.viewItem.changeMode(0);
        make.viewItem.mButton[7].performClick();
        make.viewItem.changeMode(13);
        assertEquals(3, make.SubIndex);
        assertTrue(make.viewItem.mButton[3].isSelected());
    }

    @Test
    public void swipesStepItemsAndColoursAndWrapRound() {
        // a tap-sized move is no swipe
        swipe(100, 100, 105, 100);
        assertEquals(0, make.mImageIndexArray[0]);
        // A 200-pixel leftward swipe steps the current item forward, from 0 to 1, giving body_2.
        // Two rightward swipes step back to 0 and then wrap to the last body. Since body_56 is
        // index res.body.length - 1, res.body holds 56 entries.
        swipe(250, 100, 50, 100);
        assertEquals(1, make.mImageIndexArray[0]);
        assertEquals(R.drawable.body_2, resourceOf(make.mImageArray[0]));
        swipe(50, 100, 250, 100);
        swipe(50, 100, 250, 100);
        assertEquals(make.res.body.length - 1, make.mImageIndexArray[0]);
        assertEquals(R.drawable.body_56, resourceOf(make.mImageArray[0]));

        make.viewItem.mButton[1].performClick();
        // In the hair category, a downward swipe steps the hair colour back from 0 and wraps to
        // the last colour, and an upward swipe wraps forward to 0. The sampled pixel changes with
        // each step, so the bitmap is refilled every time.
        swipe(150, 50, 150, 250);
        assertEquals(make.mHairColor.length - 1, make.HeirColorIndex);
        assertEquals(make.mHairColor[make.mHairColor.length - 1], colourAt(make.mImageArray[1], 180, 60));
        swipe(150, 250, 150, 50);
        assertEquals(0, make.HeirColorIndex);
        assertEquals(make.mHairColor[0], colourAt(make.mImageArray[1], 180, 60));
    }

    @Test
    public void backgroundZeroShowsNoneAndBackgroundTwoTakesTheOtherBalloons() {
        // Background 2 gives the layer background colour 2 and swaps balloon_3 for balloon_3_b.
        // Background 0 puts none_bg behind the layer and restores the plain balloon.
        make.viewItem.mButton[9].performClick();
        make.subViewItem.mImage[2].performClick();
        assertEquals(make.mBgColor[2], ((ColorDrawable) make.mImageArray[9].getBackground()).getColor());
        assertEquals(R.drawable.balloon_3_b, resourceOf(make.mImageArray[8]));
        make.subViewItem.mImage[0].performClick();
        assertEquals(R.drawable.none_bg, shadowOf(make.mImageArray[9].getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.balloon_3, resourceOf(make.mImageArray[8]));
        // an item swipe leaves the background to the colour swipes
        swipe(250, 100, 50, 100);
        swipe(50, 100, 250, 100);
        assertEquals(0, make.mImageIndexArray[9]);
        assertEquals(R.drawable.none_bg, shadowOf(make.mImageArray[9].getBackground()).getCreatedFromResId());
    }

    @Test
    public void randomDisablesTheButtonsForOneAndAHalfSecondsAndPicksIndexesInRange() {
        // Back, random and save are disabled right after the click. They are enabled again only
        // once the main looper has run past 1.5 s; here it runs 1.6 s of simulated time.
        make.findViewById(R.id.btn_random).performClick();
        assertFalse(make.ui_btn_save.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(make.ui_btn_back.isEnabled());
        assertTrue(make.ui_btn_randeom.isEnabled());
        assertTrue(make.ui_btn_save.isEnabled());
        int[][] parts = {make.res.body, make.res.hair, make.res.face, make.res.accessory, make.res.glasses,
                make.res.eyebrow, make.res.eye, make.res.mouth, make.res.balloon, make.res.bg_bottom};
        // Each index must fall inside its part's resource array. Index 8 is checked against
        // balloon and index 9 against bg_bottom.
        for (int i = 0; i < parts.length; i++) {
            assertTrue(make.mImageIndexArray[i] >= 0 && make.mImageIndexArray[i] < parts[i].length);
        }
        assertTrue(make.HeirColorIndex < make.mHairColor.length && make.FaceColorIndex < make.mFaceColor.length);
    }

    @Test
    public void helpOpensThePictureThatATapCloses() {
        ((ViewGroup) make.ui_btn_back.getParent()).getChildAt(1).performClick();
        // The click just above, on child 1 of the back button's parent, must start PopUpActivity.
        // That intent is then replayed into a real PopUpActivity, where a tap on its first content
        // view finishes it.
        Intent help = shadowOf(make).getNextStartedActivity();
        assertEquals(PopUpActivity.class.getName(), help.getComponent().getClassName());

        PopUpActivity popup = Robolectric.buildActivity(PopUpActivity.class, help).setup().get();
        ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(popup.isFinishing());
    }
}
