/*
 * Runs the character-building screen, where a picture is stacked from ImageView layers for body,
 * hair, face, accessory, glasses, eyebrow, eye, mouth, balloon and background, plus a cheek layer.
 * The picture is described by the slots of mImageIndexArray and by the hair, face and background
 * colour indices. SubIndex picks the slot that is being edited. Swipes on the main frame
 * (listener), taps on an item (MainItemChange) and the Random timer all write those slots and
 * redraw the matching views. Hair and ordinary faces are recoloured through JniBitmap, while faces
 * 6–15 hide or show other face layers. Save writes a scaled PNG of the box and fills the
 * CharacterModel. It then queues SaveView to render the full image and inserts a row into the
 * fancy table.
 */
package face.jeycorp.com.fancyface;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import face.jeycorp.com.JniBitmap;
import face.jeycorp.com.adapter.HorizentalScrollviewItem;
import face.jeycorp.com.adapter.HorizentalScrollviewSubItem;
import face.jeycorp.com.base.BaseActivity;
import face.jeycorp.com.commons.DataBaseHelper;
import face.jeycorp.com.commons.JCConst;
import face.jeycorp.com.custom.CustomFramLayout;
import face.jeycorp.com.dialog.PopUpActivity;
import face.jeycorp.com.model.CharacterModel;
import face.jeycorp.com.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class MakeActivity extends BaseActivity {
    /**
     * Created by CreateDB during onCreate and created again on the worker thread of each Save,
     * which then opens, uses and closes it.
     */
    private DataBaseHelper _DbHelper;
    private SQLiteDatabase _SqliteDb;
    Button ui_btn_back, ui_btn_randeom, ui_btn_save;
    CustomFramLayout ui_frm_Main;
    FrameLayout ui_frm_box;
    ImageView ui_img_nose;
    LinearLayout ui_lly_Cate, ui_lly_Sub;
    /**
     * Colour tables loaded from array resources in initActivity. The colour indices below are
     * positions in these tables, not colour values.
     */
    int[] mBgColor, mFaceColor, mHairColor,mCheekColor;
    HorizentalScrollviewItem viewItem;
    MediaPlayer swipeUpDwonSound, btn_player, btn_help_sound, btn_save_sound, swipeLeftRightSound, randomSound;
    HorizentalScrollviewSubItem subViewItem;
    /**
     * SubIndex is the slot being edited: 0 body, 1 hair, 2 face, 3 accessory, 4 glasses, 5
     * eyebrow, 6 eye, 7 mouth, 8 balloon, 9 background. BoxIndex comes from the launching intent
     * and is saved as room_number.
     */
    int SubIndex = 0, BoxIndex = 0,HeirColorIndex=0,FaceColorIndex=0,CheekColorIndex=0;
    /**
     * Most of these values are read only once, by the array initializer below and by LoadLayout.
     * BgColorIndex is the position that the background colour swipes step from.
     */
    int BgColorIndex=3,BalloonIndex=2,AccessoryIndex=1,HairIndex =1,FaceIndex=0,CheekIndex=0,GlassesIndex=0,EyebrowIndex=0,EyeIndex=0,NoseIndex=0,MouthIndex=0,BodyIndex=0,BGIndex=3;
    /**
     * Field initializers run in textual order, so this copies the values above and yields
     * {0,1,0,1,0,0,0,0,2,3}. Later writes to HairIndex and the others do not reach this array, and
     * every change to the picture is made here.
     */
    int []mImageIndexArray = { BodyIndex,HairIndex,FaceIndex,AccessoryIndex,GlassesIndex,EyebrowIndex,EyeIndex,MouthIndex,BalloonIndex,BGIndex};
    Context _context;
    /**
     * Slots 0–10 are filled in initActivity in the same order as mImageIndexArray; slot 9 is the
     * background view and slot 10 the cheek view.
     */
    ImageView[] mImageArray = new ImageView[12];
    CharacterModel model;
    /**
     * Set on the worker thread in Save just before SaveView is queued. SaveView writes the two
     * full-size PNGs to them, and GoPopUpActivity passes path2 on.
     */
    String path2, path3;
    Resources res;
    /**
     * Holds nine resource lists in slot order 0–8. It has no background entry, so code must check
     * SubIndex != 9 before calling get(SubIndex).
     */
    ArrayList<int[]> mImageMainResArray = new ArrayList<int[]>();
    /**
     * orgColor and colorArea are passed unchanged to floodFillAll on every paintBitmap call,
     * together with the chosen hair or face colour.
     */
    int orgColor = Color.WHITE;
    int colorArea = 10000;
    private JniBitmap ujnibitmap;
    /**
     * Holds the face index from the last face change by swipe, tap or Random. Save reads it to
     * decide whether the mouth slot is stored as 31.
     */
    int mouthSubIndex=0;
    boolean isF = true;
    /**
     * Last value computed by cheekMode, which overwrites it on each call.
     */
    int stateMode = 0;
    /**
     * Modes 2 and 3 step the colour of the hair, face or background, backwards and forwards, and
     * play swipeUpDwonSound. Modes 0 and 1 step the item index of the current slot forwards and
     * backwards and play SwipeLeftRightSound.
     */
    CustomFramLayout.OnSwipeListener listener = new CustomFramLayout.OnSwipeListener() {
        @Override
        public void onSwipe(int mode) {
            switch (mode) {
                case 2:
                    // Hair item 0 has no colour step, so the swipe does nothing while it is shown.
                    if (1 == SubIndex) {
                        if (mImageIndexArray[SubIndex] != 0) {
                            HeirColorIndex--;
                            if (HeirColorIndex < 0) {
                                // Wraps from the first colour to the last; with five hair colours,
                                // index 0 becomes 4.
                                HeirColorIndex = mHairColor.length - 1;
                            }
                            mImageArray[1].setImageBitmap(paintBitmap(res.hair[mImageIndexArray[SubIndex]],
                                    mHairColor[HeirColorIndex]));
                            swipeUpDwonSound();
                        }
                    } else if (2 == SubIndex) {
                        // Only faces outside 6–15 take a colour; those faces are drawn straight
                        // from the resource with no recolouring.
                        if (mImageIndexArray[SubIndex]!=6&&mImageIndexArray[SubIndex]!=7&&mImageIndexArray[SubIndex]!=8&&mImageIndexArray[SubIndex]!=9&&mImageIndexArray[SubIndex]!=10&&mImageIndexArray[SubIndex]!=11&&mImageIndexArray[SubIndex]!=12&&mImageIndexArray[SubIndex]!=13&&mImageIndexArray[SubIndex]!=14&&mImageIndexArray[SubIndex]!=15) {
                            FaceColorIndex--;
                            if (FaceColorIndex < 0) {
                                FaceColorIndex = mFaceColor.length - 1;
                            }
                            mImageArray[2].setImageBitmap(paintBitmap(res.face[mImageIndexArray[SubIndex]],
                                    mFaceColor[FaceColorIndex]));
                            // The cheek is rebuilt as well, because colorChange tints it with
                            // mCheekColor[FaceColorIndex] and therefore follows the face colour
                            // index.
                            mImageArray[10].setImageBitmap(colorChange(res.cheek[0]));
                            swipeUpDwonSound();
                        }
                    } else if (9 == SubIndex) {
                        // Steps the background colour and mirrors the result into slot 9, so that
                        // Save and the balloon choice see it.
                        BgColorIndex--;
                        if (BgColorIndex < 0) {
                            BgColorIndex = mBgColor.length - 1;
                        }
                        mImageIndexArray[9] = BgColorIndex;
                        // Colour 0 shows the none_bg drawable instead of a colour and goes back to
                        // the normal balloon set.
                        if(BgColorIndex==0){
                            mImageArray[SubIndex].setBackgroundResource(R.drawable.none_bg);
                            mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                        }else{
                            // Background 2 needs the balloon_b artwork; any other background uses
                            // the normal balloon set at the same balloon index.
                            if (BgColorIndex==2) {
                                mImageArray[8].setImageResource(res.balloon_b[mImageIndexArray[8]]);
                            }else{
                                mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                            }
                            mImageArray[SubIndex].setBackgroundColor(mBgColor[BgColorIndex]);
                        }
                        swipeUpDwonSound();
                    }
                    break;
                // Mirrors case 2 in the forward direction, wrapping from the last entry back to 0.
                case 3:
                    if (1 == SubIndex) {
                        if (mImageIndexArray[SubIndex] != 0) {
                            HeirColorIndex++;
                            // With five hair colours, index 4 steps on to 0.
                            if (HeirColorIndex > mHairColor.length - 1) {
                                HeirColorIndex = 0;
                            }
                            mImageArray[1].setImageBitmap(paintBitmap(res.hair[mImageIndexArray[SubIndex]],
                                    mHairColor[HeirColorIndex]));
                            swipeUpDwonSound();
                        }
                    } else if (2 == SubIndex) {
                        if (mImageIndexArray[SubIndex]!=6&&mImageIndexArray[SubIndex]!=7&&mImageIndexArray[SubIndex]!=8&&mImageIndexArray[SubIndex]!=9&&mImageIndexArray[SubIndex]!=10&&mImageIndexArray[SubIndex]!=11&&mImageIndexArray[SubIndex]!=12&&mImageIndexArray[SubIndex]!=13&&mImageIndexArray[SubIndex]!=14&&mImageIndexArray[SubIndex]!=15) {
                            FaceColorIndex++;
                            if (FaceColorIndex > mFaceColor.length - 1) {
                                FaceColorIndex = 0;
                            }
                            mImageArray[2].setImageBitmap(paintBitmap(res.face[mImageIndexArray[SubIndex]],
                                    mFaceColor[FaceColorIndex]));
                            mImageArray[10].setImageBitmap(colorChange(res.cheek[0]));
                            swipeUpDwonSound();
                        }
                    } else if ( 9 == SubIndex) {
                        BgColorIndex++;
                        if (BgColorIndex > mBgColor.length - 1) {
                            BgColorIndex = 0;
                        }
                        mImageIndexArray[9] = BgColorIndex;
                        if(BgColorIndex==0){
                            mImageArray[SubIndex].setBackgroundResource(R.drawable.none_bg);
                            mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                        }else{
                            if (BgColorIndex==2) {
                                mImageArray[8].setImageResource(res.balloon_b[mImageIndexArray[8]]);
                            }else{
                                mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                            }
                            mImageArray[SubIndex].setBackgroundColor(mBgColor[BgColorIndex]);
                        }
                        swipeUpDwonSound();
                    }
                    break;
                // Next item in the current category.
                case 0:
                    // Background has no item list, so slot 9 is not stepped here and get(9) is
                    // never reached.
                    if ( 9 != SubIndex) {
                        mImageIndexArray[SubIndex]++;
                        // Wraps past the end of the category list; with twelve hairs, index 11
                        // becomes 0.
                        if (mImageIndexArray[SubIndex] > mImageMainResArray.get(SubIndex).length - 1) {
                            mImageIndexArray[SubIndex] = 0;
                        }
                    }
                    if (1 == SubIndex) {
                    	// Hair 0 and hair 9 take no accessory, so the accessory layer and slot 3
                    	// are reset to item 0.
                    	if(mImageIndexArray[SubIndex]==0 || mImageIndexArray[SubIndex]==9){
                            mImageArray[3].setImageResource(res.accessory[0]);
                            mImageIndexArray[3] = 0;
						}
                    	// The new hair is painted with the current HeirColorIndex, including hair
                    	// 0.
                    	mImageArray[SubIndex].setImageBitmap(paintBitmap(mImageMainResArray.get(SubIndex)[mImageIndexArray[SubIndex]],
								mHairColor[HeirColorIndex]));
                        SwipeLeftRightSound();
					}else if(2 == SubIndex){
						mouthSubIndex=mImageIndexArray[SubIndex];
                        // Faces 6–15 carry their own features. hideFaceItem(true) first hides all
                        // six face layers, and then the mode method for that face shows the ones
                        // it keeps.
                        if (mImageIndexArray[SubIndex]==6||mImageIndexArray[SubIndex]==7||mImageIndexArray[SubIndex]==8||mImageIndexArray[SubIndex]==9||mImageIndexArray[SubIndex]==10||mImageIndexArray[SubIndex]==11||mImageIndexArray[SubIndex]==12||mImageIndexArray[SubIndex]==13||mImageIndexArray[SubIndex]==14||mImageIndexArray[SubIndex]==15) {

                            hideFaceItem(true);
                            if (mImageIndexArray[SubIndex]==6) {
                                FaceJasonMode();
                            }else if(mImageIndexArray[SubIndex]==7){
                                // Face 7 only hides the nose again, so every face layer stays
                                // hidden.
                                ui_img_nose.setVisibility(View.INVISIBLE);
                            }else if(mImageIndexArray[SubIndex]==8){
                                FaceMummyMode();
                            }else if(mImageIndexArray[SubIndex]==9){
                                // Face 6 puts mouth_32 into the mouth view without touching slot
                                // 7. Reloading res.mouth[slot 7] here puts back the chosen mouth
                                // before FaceeDeerMode shows it.
                                mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                                FaceeDeerMode();
                            }else if(mImageIndexArray[SubIndex]==10){
                                FaceBetmanMode();
                            }else if(mImageIndexArray[SubIndex]==11){
                                FaceAmericaMode();
                            }else if(mImageIndexArray[SubIndex]==12){
                                FaceDeathMode();
                            }else if(mImageIndexArray[SubIndex]==13){
                                FaceIronManMode();
                            }else if(mImageIndexArray[SubIndex]==14){
                                FaceMikeyMode();
                            }else if(mImageIndexArray[SubIndex]==15){
                                FaceSpidersMode();
                            }
                            // Faces 6–15 are shown uncoloured.
                            mImageArray[SubIndex].setImageResource(
                            		res.face[mImageIndexArray[SubIndex]]);
                        }else{
                            // Leaving a special face restores the chosen mouth image and the
                            // coloured face, and then shows every face layer again.
                            mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                            viewItem.changeMode(0);
                            mImageArray[SubIndex].setImageBitmap(paintBitmap(
                            		res.face[mImageIndexArray[SubIndex]],
                                    mFaceColor[FaceColorIndex]));
                            hideFaceItem(false);
                        }
                        SwipeLeftRightSound();
					}else{
                        // A balloon follows the background in slot 9: background 2 takes the
                        // balloon_b variant.
                        if (8 == SubIndex) {
                            if (mImageIndexArray[9] == 2) {
                                mImageArray[8].setImageResource(res.balloon_b[mImageIndexArray[SubIndex]]);
                            }else{
                                mImageArray[8].setImageResource(res.balloon[mImageIndexArray[SubIndex]]);
                            }
                            SwipeLeftRightSound();
                        }else if (9 != SubIndex) {
                            mImageArray[SubIndex].setImageResource(mImageMainResArray.get(SubIndex)[mImageIndexArray[SubIndex]]);
                            SwipeLeftRightSound();
                        }
					}
                    break;
                // Mirrors case 0 in the opposite direction.
                case 1:
                    if ( 9 != SubIndex) {
                        mImageIndexArray[SubIndex]--;
                        // Wraps below zero to the last entry; with twelve faces, index 0 becomes
                        // 11.
                        if (mImageIndexArray[SubIndex] < 0) {
                            mImageIndexArray[SubIndex] = mImageMainResArray.get(SubIndex).length - 1;
                        }
                    }
                    if (1 == SubIndex) {
                    	if(mImageIndexArray[SubIndex]==0 || mImageIndexArray[SubIndex]==9){
                            mImageArray[3].setImageResource(res.accessory[0]);
                            mImageIndexArray[3] = 0;
						}
                    	mImageArray[SubIndex].setImageBitmap(paintBitmap(mImageMainResArray.get(SubIndex)[mImageIndexArray[SubIndex]],
								mHairColor[HeirColorIndex]));
                        SwipeLeftRightSound();
					}else if(2 == SubIndex){
						mouthSubIndex=mImageIndexArray[SubIndex];
                        if (mImageIndexArray[SubIndex]==6||mImageIndexArray[SubIndex]==7||mImageIndexArray[SubIndex]==8||mImageIndexArray[SubIndex]==9||mImageIndexArray[SubIndex]==10||mImageIndexArray[SubIndex]==11||mImageIndexArray[SubIndex]==12||mImageIndexArray[SubIndex]==13||mImageIndexArray[SubIndex]==14||mImageIndexArray[SubIndex]==15) {

                            hideFaceItem(true);
                            if (mImageIndexArray[SubIndex]==6) {
                                FaceJasonMode();
                            }else if(mImageIndexArray[SubIndex]==7){
                                ui_img_nose.setVisibility(View.INVISIBLE);
                            }else if(mImageIndexArray[SubIndex]==8){
                                FaceMummyMode();
                            }else if(mImageIndexArray[SubIndex]==9){
                                mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                                FaceeDeerMode();
                            }else if(mImageIndexArray[SubIndex]==10){
                                FaceBetmanMode();
                            }else if(mImageIndexArray[SubIndex]==11){
                                FaceAmericaMode();
                            }else if(mImageIndexArray[SubIndex]==12){
                                FaceDeathMode();
                            }else if(mImageIndexArray[SubIndex]==13){
                                FaceIronManMode();
                            }else if(mImageIndexArray[SubIndex]==14){
                                FaceMikeyMode();
                            }else if(mImageIndexArray[SubIndex]==15){
                                FaceSpidersMode();
                            }
                            mImageArray[SubIndex].setImageResource(
                            		res.face[mImageIndexArray[SubIndex]]);
                        }else{
                            mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                            viewItem.changeMode(0);
                            mImageArray[SubIndex].setImageBitmap(paintBitmap(
                            		res.face[mImageIndexArray[SubIndex]],
                                    mFaceColor[FaceColorIndex]));
                            hideFaceItem(false);
                        }
                        SwipeLeftRightSound();
					}else{
                        if (8 == SubIndex) {
                            if (mImageIndexArray[9] == 2) {
                                mImageArray[8].setImageResource(res.balloon_b[mImageIndexArray[SubIndex]]);
                            }else{
                                mImageArray[8].setImageResource(res.balloon[mImageIndexArray[SubIndex]]);
                            }
                            SwipeLeftRightSound();
                        }else if (9 != SubIndex) {
                            mImageArray[SubIndex].setImageResource(mImageMainResArray.get(SubIndex)[mImageIndexArray[SubIndex]]);
                            SwipeLeftRightSound();
                        }
					}
                    break;
            }
            // After every swipe, whatever its mode, the category strip receives the code that
            // cheekMode derives from the hair and face slots.
            viewItem.changeMode(cheekMode());
        }
    };

    /**
     * Decodes a drawable as it is, without recolouring.
     */
    private Bitmap loadBitmap(int redID) {
        return BitmapFactory.decodeResource(getResources(), redID);
    }

    /**
     * Decodes a new bitmap on each call and returns that same object after floodFillAll has been
     * given it with orgColor, mColor and colorArea.
     */
    private Bitmap paintBitmap(int redID, int mColor) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), redID);
        ujnibitmap.floodFillAll(bitmap, orgColor, mColor, colorArea);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make);
        // Save writes into this folder and this database.
        CreateFolder();
        CreateDB();
        // initActivity must run before soundInit and LoadLayout, because it creates res, binds the
        // views and loads the colour tables that they use.
        initActivity();
        soundInit();
        LoadLayout();
    }

    Random rand = new Random();
    /**
     * Builds the resource tables and the slot-ordered list, reads the box index, binds the views
     * and colour arrays, and attaches the swipe listener.
     */
    private void initActivity() {
        res = new Resources();
        _context = this;model = new CharacterModel();
        // The order of these adds must match the slot numbers 0–8, because the swipe code indexes
        // this list by SubIndex.
        mImageMainResArray.add(res.body);
        mImageMainResArray.add(res.hair);
        mImageMainResArray.add(res.face);
        mImageMainResArray.add(res.accessory);
        mImageMainResArray.add(res.glasses);
        mImageMainResArray.add(res.eyebrow);
        mImageMainResArray.add(res.eye);
        mImageMainResArray.add(res.mouth);
        mImageMainResArray.add(res.balloon);
        ujnibitmap = new JniBitmap();
        try {
            // Falls back to 0 when the intent has no boxIndex extra.
            BoxIndex = getIntent().getIntExtra("boxIndex", 0);
        }catch (Exception e){

        }
        ui_btn_back = findViewById(R.id.btn_back);
        ui_btn_randeom = findViewById(R.id.btn_random);
        ui_btn_save = findViewById(R.id.btn_save);
        mImageArray[0] = findViewById(R.id.img_body);
        mImageArray[1] = findViewById(R.id.img_hair);
        mImageArray[2] = findViewById(R.id.img_face);
        mImageArray[3] = findViewById(R.id.img_accessory);
        mImageArray[4] = findViewById(R.id.img_glasses);
        mImageArray[5] = findViewById(R.id.img_eyebrow);
        mImageArray[6] = findViewById(R.id.img_eye);
        mImageArray[7] = findViewById(R.id.img_mouth);
        mImageArray[8] = findViewById(R.id.img_balloon);
        mImageArray[9] = findViewById(R.id.img_bg);
        mImageArray[10] = findViewById(R.id.img_cheek);
        ui_img_nose = findViewById(R.id.img_nose);
        // The random timer indexes mBgColor by a value below res.bg_bottom.length − 1, and
        // colorChange indexes mCheekColor by FaceColorIndex. bg_color therefore needs at least
        // that many entries, and cheek_color at least as many as face_color.
        mBgColor = getResources().getIntArray(R.array.bg_color);
        mFaceColor = getResources().getIntArray(R.array.face_color);
        mHairColor = getResources().getIntArray(R.array.hair_color);
        mCheekColor = getResources().getIntArray(R.array.cheek_color);
        ui_lly_Cate = findViewById(R.id.lly_cate_btn);
        ui_lly_Sub = findViewById(R.id.lly_sub_btn);
        ui_frm_box = findViewById(R.id.ui_ch_box);
        ui_frm_Main = findViewById(R.id.frm_layout);
        // From here on, swipes on frm_layout reach listener.
        ui_frm_Main.setOnSwipeListener(listener);
        viewItem = new HorizentalScrollviewItem(this);
        subViewItem = new HorizentalScrollviewSubItem(this, res.body_bottom);
    }

    /**
     * Adds the two strips and draws the starting picture.
     */
    private void LoadLayout() {
        ui_lly_Cate.addView(viewItem);
        ui_lly_Sub.addView(subViewItem);
        
        // Several layers read mImageIndexArray[SubIndex], which equals slot 0 only while SubIndex
        // is 0. At startup this gives body 0, face 0, glasses 0, eyebrow 0, eye 0 and mouth 0.
        mImageArray[0].setImageResource(res.body[mImageIndexArray[SubIndex]]);
        //머리색 조정
        mImageArray[1].setImageBitmap(paintBitmap(res.hair[mImageIndexArray[HairIndex]], mHairColor[HeirColorIndex]));
        //얼굴색 조정
        mImageArray[2].setImageBitmap(paintBitmap(res.face[mImageIndexArray[SubIndex]], mFaceColor[FaceColorIndex]));
        // AccessoryIndex is 1, so this reads the hair slot, which also holds 1, and matches slot
        // 3.
        mImageArray[3].setImageResource(res.accessory[mImageIndexArray[AccessoryIndex]]);
        mImageArray[4].setImageResource(res.glasses[mImageIndexArray[SubIndex]]);
        mImageArray[5].setImageResource(res.eyebrow[mImageIndexArray[SubIndex]]);
        mImageArray[6].setImageResource(res.eye[mImageIndexArray[SubIndex]]);
        mImageArray[7].setImageResource(res.mouth[mImageIndexArray[SubIndex]]);
        // Uses BalloonIndex 2 and BgColorIndex 3 directly; these match slots 8 and 9 of the
        // initial array.
        mImageArray[8].setImageResource(res.balloon[BalloonIndex]);
        mImageArray[9].setBackgroundColor(mBgColor[BgColorIndex]);
        // The cheek is tinted with face colour 0.
        mImageArray[10].setImageBitmap(colorChange(res.cheek[0]));
        Log.e("dev",BalloonIndex+"인덱스");
    }

    /**
     * Makes index the slot that swipes and MainItemChange will edit, and refills the lower strip
     * with that category's thumbnails.
     */
    public void SubItemChange(int index) {
        SubIndex = index;
        switch (index) {
            case 0:
                subViewItem.initButton(res.body_bottom);

                break;
            case 1:
                subViewItem.initButton(res.hair_bottom);
                break;
            case 2:
                subViewItem.initButton(res.face_bottom);
                break;
            case 3:
                subViewItem.initButton(res.accessory_bottom);
                break;
            case 4:
                subViewItem.initButton(res.glasses_bottom);
                break;
            case 5:
                subViewItem.initButton(res.eyebrow_bottom);
                break;
            case 6:
                subViewItem.initButton(res.eye_bottom);
                break;
            case 7:
                subViewItem.initButton(res.mouth_bottom);
                break;
            case 8:
                subViewItem.initButton(res.balloon_bottom);
                break;
            case 9:
                subViewItem.initButton(res.bg_bottom);
                break;
            // SubIndex still takes an unknown index, but the lower strip keeps its previous
            // buttons.
            default:
                break;
        }
    }
    /**
     * Folds the hair slot and the face slot into a code from 0 to 15 and stores it in stateMode.
     * Hair 0 and hair 9 count as one kind of hair.
     */
    public int cheekMode(){
    	stateMode=0;
    	// For faces 10–15 the code is 2·face − 16 with hair 0 or 9, and 2·face − 15 with any other
    	// hair. For example, hair 9 with face 12 gives 8, and hair 3 with face 12 gives 9.
    	if((mImageIndexArray[1]==0 || mImageIndexArray[1]==9) && mImageIndexArray[2]==10){
    		stateMode=4;
    	}else if(mImageIndexArray[2]==10){
    		stateMode=5;
    	}else if((mImageIndexArray[1]==0 || mImageIndexArray[1]==9) && mImageIndexArray[2]==11){
    		stateMode=6;
    	}else if(mImageIndexArray[2]==11){
    		stateMode=7;
    	}else if((mImageIndexArray[1]==0 || mImageIndexArray[1]==9) && mImageIndexArray[2]==12){
            stateMode=8;
        }else if(mImageIndexArray[2]==12){
    		stateMode=9;
    	}else if((mImageIndexArray[1]==0 || mImageIndexArray[1]==9) && mImageIndexArray[2]==13){
            stateMode=10;
        }else if(mImageIndexArray[2]==13){
    		stateMode=11;
    	}else if((mImageIndexArray[1]==0 || mImageIndexArray[1]==9) && mImageIndexArray[2]==14){
            stateMode=12;
        }else if(mImageIndexArray[2]==14){
    		stateMode=13;
    	}
        else if((mImageIndexArray[1]==0 || mImageIndexArray[1]==9) && mImageIndexArray[2]==15){
            stateMode=14;
        }
    	else if(mImageIndexArray[2]==15){
    		stateMode=15;
    	}
        else if((mImageIndexArray[1]==0 || mImageIndexArray[1]==9) && (mImageIndexArray[2]==7 ||mImageIndexArray[2]==6 || mImageIndexArray[2]==8)){
            stateMode=3;
        }
    	else if(mImageIndexArray[2]==7 ||mImageIndexArray[2]==6 || mImageIndexArray[2]==8){
    		stateMode=1;
    	}else if(mImageIndexArray[1]==0 || mImageIndexArray[1]==9){
            stateMode=2;
        }
    	Log.e("dev",mImageIndexArray[1]+"    "+mImageIndexArray[2]);
    	return stateMode;
    }

    /**
     * Plays the button beep unless the inherited audioManager reports silent or vibrate mode.
     */
    public void btn_Sound() {

        if (audioManager.getRingerMode() == audioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == audioManager.RINGER_MODE_VIBRATE) {
        } else {
            if (btn_player == null) {
                btn_player = MediaPlayer.create(getApplicationContext(), R.raw.btn_beep);
            }
            // A player that is still playing is released and created again, so a quick second
            // press starts the clip from the beginning.
            if (btn_player.isPlaying()) {
                btn_player.release();
                btn_player = null;
                btn_player = MediaPlayer.create(getApplicationContext(), R.raw.btn_beep);
            }
            btn_player.start();
        }
    }
    /**
     * Hides or shows the glasses, eyebrow, eye, mouth, cheek and nose layers together.
     */
    public void hideFaceItem(boolean flag){
        if(flag){
            mImageArray[4].setVisibility(ImageView.INVISIBLE);
            mImageArray[5].setVisibility(ImageView.INVISIBLE);
            mImageArray[6].setVisibility(ImageView.INVISIBLE);
            mImageArray[7].setVisibility(ImageView.INVISIBLE);
            mImageArray[10].setVisibility(ImageView.INVISIBLE);
            ui_img_nose.setVisibility(View.INVISIBLE);
        }else{

            mImageArray[4].setVisibility(ImageView.VISIBLE);
            mImageArray[5].setVisibility(ImageView.VISIBLE);
            mImageArray[6].setVisibility(ImageView.VISIBLE);
            mImageArray[7].setVisibility(ImageView.VISIBLE);
            mImageArray[10].setVisibility(ImageView.VISIBLE);
            ui_img_nose.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Leaves only the mouth visible among the face layers.
     */
    public void FaceJasonMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
        mImageArray[6].setVisibility(ImageView.INVISIBLE);
        mImageArray[7].setVisibility(ImageView.VISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        // Changes only the mouth view; slot 7 keeps the chosen mouth, which later face changes
        // reload.
        mImageArray[7].setImageResource(R.drawable.mouth_32);
    }
    /**
     * Hides all six face layers.
     */
    public void FaceMummyMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
        mImageArray[6].setVisibility(ImageView.INVISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        mImageArray[7].setVisibility(ImageView.INVISIBLE);
    }
    /**
     * Shows glasses, eyebrows, eyes and mouth; hides nose and cheek.
     */
    public void FaceeDeerMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.VISIBLE);
        mImageArray[5].setVisibility(ImageView.VISIBLE);
        mImageArray[6].setVisibility(ImageView.VISIBLE);
        mImageArray[7].setVisibility(ImageView.VISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
    }
    /**
     * Shows glasses and mouth; hides nose, cheek, eyebrows and eyes.
     */
    public void FaceBetmanMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.VISIBLE);
        mImageArray[7].setVisibility(ImageView.VISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
        mImageArray[6].setVisibility(ImageView.INVISIBLE);
    }

    /**
     * Shows nose, glasses, mouth and eyes; hides cheek and eyebrows.
     */
    public void FaceAmericaMode(){
        ui_img_nose.setVisibility(View.VISIBLE);
        mImageArray[4].setVisibility(ImageView.VISIBLE);
        mImageArray[7].setVisibility(ImageView.VISIBLE);
        mImageArray[6].setVisibility(ImageView.VISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
    }

    /**
     * Shows only the glasses.
     */
    public void FaceDeathMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.VISIBLE);
        mImageArray[7].setVisibility(ImageView.INVISIBLE);
        mImageArray[6].setVisibility(ImageView.INVISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
    }


    /**
     * Shows glasses and eyes; hides the rest.
     */
    public void FaceIronManMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.VISIBLE);
        mImageArray[7].setVisibility(ImageView.INVISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
        mImageArray[6].setVisibility(ImageView.VISIBLE);
    }

    /**
     * Hides all six face layers, like FaceMummyMode.
     */
    public void FaceMikeyMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.INVISIBLE);
        mImageArray[7].setVisibility(ImageView.INVISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
        mImageArray[6].setVisibility(ImageView.INVISIBLE);
    }

    /**
     * Shows glasses and eyes; hides nose, mouth, cheek and eyebrows.
     */
    public void FaceSpidersMode(){
        ui_img_nose.setVisibility(View.INVISIBLE);
        mImageArray[4].setVisibility(ImageView.VISIBLE);
        mImageArray[7].setVisibility(ImageView.INVISIBLE);
        mImageArray[6].setVisibility(ImageView.VISIBLE);
        mImageArray[10].setVisibility(ImageView.INVISIBLE);
        mImageArray[5].setVisibility(ImageView.INVISIBLE);
    }

    /**
     * Applies a picked item to the slot chosen by SubItemChange, using the same rules as the swipe
     * handler for hair, faces, balloons and background.
     */
    public void MainItemChange(int mMainIndex) {
        // The slot is written before the switch redraws the matching layer.
        mImageIndexArray[SubIndex] = mMainIndex;
        switch (SubIndex) {
            case 0:
                mImageArray[SubIndex].setImageResource(res.body[mMainIndex]);
                break;
            case 1:
            	// Hair 0 and hair 9 clear the accessory in both the view and slot 3.
            	if(mMainIndex==0 || mMainIndex==9){
                    mImageArray[3].setImageResource(res.accessory[0]);
                    mImageIndexArray[3] = 0;
				}
                //머리색
                mImageArray[SubIndex].setImageBitmap(paintBitmap(res.hair[mMainIndex], 
                		mHairColor[HeirColorIndex]));
                break;
            case 2:
				 mouthSubIndex=mMainIndex;
                 // Same treatment of faces 6–15 as in the swipe handler: hide all face layers, let
                 // the face's mode method show some, and draw the face uncoloured.
                 if (mMainIndex==6||mMainIndex==7||mMainIndex==8||mMainIndex==9||mMainIndex==10||mMainIndex==11||mMainIndex==12||mMainIndex==13||mMainIndex==14||mMainIndex==15) {
                        hideFaceItem(true);
                        if (mMainIndex==6) {
                            FaceJasonMode();
                        }else if(mMainIndex==7){
                            ui_img_nose.setVisibility(View.INVISIBLE);
                        }else if(mMainIndex==8){
                            FaceMummyMode();
                        }else if(mMainIndex==9){
                            // Reloads the chosen mouth, because face 6 may have left mouth_32 in
                            // the mouth view.
                            mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                            FaceeDeerMode();
                        }else if(mMainIndex==10){
                            FaceBetmanMode();
                        }else if(mMainIndex==11){
                            FaceAmericaMode();
                        }else if(mMainIndex==12){
                            FaceDeathMode();
                        }else if(mMainIndex==13){
                            FaceIronManMode();
                        }else if(mMainIndex==14){
                            FaceMikeyMode();
                        }else if(mMainIndex==15){
                            FaceSpidersMode();
                        }
                        mImageArray[SubIndex].setImageResource(
                        		res.face[mMainIndex]);
                    }else{
                        mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                        viewItem.changeMode(0);
                        //얼굴색
                        mImageArray[SubIndex].setImageBitmap(paintBitmap(
                        		res.face[mMainIndex],
                                mFaceColor[FaceColorIndex]));
                        hideFaceItem(false);
                    }
                break;
            case 3:
            	// Accessories are refused with hair 0 or hair 9; the message goes through the
            	// inherited ShowMessage.
            	if(mImageIndexArray[1]==0 || mImageIndexArray[1]==9){
            		ShowMessage(getString(R.string.str_error_face));
            	}else{
            		mImageArray[SubIndex].setImageResource(res.accessory[mMainIndex]);
            	}
                break;
            case 4:
            	// Faces 6–8 refuse glasses, eyebrows, eyes and mouths; faces 10–15 accept them
            	// even where their mode hides that layer.
            	if(mImageIndexArray[2]==6 || mImageIndexArray[2]==7 ||mImageIndexArray[2]==8  ){
            		ShowAlertMessage(getString(R.string.str_error_face));
            	}else{
                    mImageArray[SubIndex].setImageResource(res.glasses[mMainIndex]);
            	}
                break;
            case 5:
            	if(mImageIndexArray[2]==6 || mImageIndexArray[2]==7 ||mImageIndexArray[2]==8){
            		ShowAlertMessage(getString(R.string.str_error_face));
            	}else{
                    mImageArray[SubIndex].setImageResource(res.eyebrow[mMainIndex]);	
            	}
                break;
            case 6:
                //눈
            	if(mImageIndexArray[2]==6 || mImageIndexArray[2]==7 ||mImageIndexArray[2]==8   ){
            		ShowAlertMessage(getString(R.string.str_error_face));
            	}else{
            		mImageArray[SubIndex].setImageResource(res.eye[mMainIndex]);
            	}
                break;
            case 7:
                //입
            	if(mImageIndexArray[2]==6 || mImageIndexArray[2]==7 ||mImageIndexArray[2]==8  ){
            		ShowAlertMessage(getString(R.string.str_error_face));
            	}else{
            		mImageArray[SubIndex].setImageResource(res.mouth[mMainIndex]);
            	}
                break;
            case 8:
                // The balloon variant follows background slot 9, as in the swipe handler.
                if (mImageIndexArray[9] == 2) {
                    mImageArray[SubIndex].setImageResource(res.balloon_b[mMainIndex]);
                }else{
                    mImageArray[SubIndex].setImageResource(res.balloon[mMainIndex]);
                }
                break;
            case 9:
				//배경
                if(mMainIndex==0){
                    mImageArray[SubIndex].setBackgroundResource(R.drawable.none_bg);
                    mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                }else{
                    if (mMainIndex == 2) {
                        mImageArray[8].setImageResource(res.balloon_b[mImageIndexArray[8]]);
                    }else{
                        mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                    }
                    mImageArray[SubIndex].setBackgroundColor(mBgColor[mMainIndex]);
                }
                break;
            default:
                break;
        }
        // Updates the category strip from the new hair and face slots.
        viewItem.changeMode(cheekMode());
    }
    /**
     * Returns a new bitmap in which every pixel of the resource whose ARGB value is not exactly 0
     * becomes mCheekColor[FaceColorIndex].
     */
    public Bitmap colorChange(int mRes){
    	Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mRes);
    	int sW = bitmap.getWidth();
        int sH =  bitmap.getHeight();
        int[] pixels = new int[sW * sH];
        bitmap.getPixels(pixels, 0, sW, 0, 0, sW, sH);
        for(int i=0; i<pixels.length; i++){
        	// Only fully transparent black (0) is kept. A half-transparent 0x80FF0000 pixel, or a
        	// transparent 0x00FFFFFF one, takes the full cheek colour, alpha included.
        	if(pixels[i]!=0){
        		pixels[i]=mCheekColor[FaceColorIndex];
        	}
        }
        return Bitmap.createBitmap(pixels, 0, sW, sW, sH, Config.ARGB_8888);
    }
    /**
     * Creates the three players used most often up front; the beep, help and save players are
     * created on first use.
     */
    public void soundInit() {

        swipeUpDwonSound = MediaPlayer.create(getApplicationContext(), R.raw.swipe);
        swipeLeftRightSound = MediaPlayer.create(getApplicationContext(), R.raw.swipe2);
        randomSound = MediaPlayer.create(getApplicationContext(), R.raw.randeom);
    }

    /**
     * Releases the three players from soundInit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (swipeUpDwonSound != null) {
            swipeUpDwonSound.release();
            swipeUpDwonSound = null;
        }
        if (swipeLeftRightSound != null) {
            swipeLeftRightSound.release();
            swipeLeftRightSound = null;
        }
        if (randomSound != null) {
            randomSound.release();
            randomSound = null;
        }
    }

    /**
     * Plays the beep and closes this screen.
     */
    public void Back(View v) {
        btn_Sound();
        finish();
    }

    /**
     * Must run after Save has filled the model and set path2 and path3. The work is posted to the
     * UI thread because it creates a view there, and the caller's thread goes on without waiting.
     */
    public void SaveView() {

            runOnUiThread(new Runnable() {
                public void run() {
                    // The model is drawn into an 1800×1800 ARGB bitmap; the capture of the
                    // on-screen box is not used here.
                    CanvasViewAcitivty view = new CanvasViewAcitivty(getBaseContext(), model);
                    Bitmap b = Bitmap.createBitmap(1800, 1800, Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    view.draw(c);
                    File file = new File( path3);
                    try {
                        FileOutputStream fos = new FileOutputStream(path3);
                        FileOutputStream fos2 = new FileOutputStream(path2);
                        // The same bitmap is written to both files. PNG is lossless, so the
                        // quality value 100 has no effect.
                        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        b.compress(Bitmap.CompressFormat.PNG, 100, fos2);
                        fos.close();
                        fos2.close();
                        // Context.setWallpaper installs the rendered picture as the wallpaper. Any
                        // failure in writing or setting the wallpaper is swallowed, and the steps
                        // below still run.
                        setWallpaper(b);
                    } catch (Exception e) {
                    }


                    // Asks the media scanner to index the gallery copy at path3.
                    sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Log.e("dev", "끝");
                        // Moves on to the gallery and finishes this screen.
                        GoPopUpActivity();
                }
            });

    }
    /**
     * Starts the save. A worker thread captures the box, writes a thumbnail and fills the model.
     * It then queues SaveView and inserts the row; any exception there is logged, and the progress
     * dialog is closed afterwards.
     */
    public void Save(View v) {
        btn_Save_Sound();
        ShowProgress(getString(R.string.str_waiting));
        new Thread(new Runnable() {
            public void run() {
                try{
                    _DbHelper = new DataBaseHelper(_context);
                    try {

                        // A failure to open the database is only logged; getReadableDatabase is
                        // still tried next.
                        _DbHelper.openDataBase();
                    } catch (SQLException sqle) {
                        Log.e("dev", "error" + sqle.getMessage());

                    }
                    _SqliteDb = _DbHelper.getReadableDatabase();
                // Takes the drawing cache of the character box; the cached bitmap is the source of
                // the thumbnail.
                ui_frm_box.buildDrawingCache();
                int w = getResources().getDimensionPixelSize(R.dimen.dp_w);
                int h = getResources().getDimensionPixelSize(R.dimen.dp_h);
                Bitmap captureview = ui_frm_box.getDrawingCache();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int deviceWidth = displayMetrics.widthPixels;
                int deviceHeight = displayMetrics.heightPixels;
                Log.e("dev", deviceWidth + "  : " + deviceHeight);
                // The thumbnail scale depends on the screen size. 800×1280 and 720×1280 use 0.325,
                // so a 1000 px capture becomes 325 px.
                if (deviceWidth == 800 && deviceHeight == 1280) {
                    w = (int) Math.round(captureview.getWidth() * 0.325);
                    h = (int) Math.round(captureview.getHeight() * 0.325);

                } else if (deviceWidth == 720 && deviceHeight == 1280) {
                    w = (int) Math.round(captureview.getWidth() * 0.325);
                    h = (int) Math.round(captureview.getHeight() * 0.325);
                } else if (deviceWidth == 720 && deviceHeight == 1280) {
                    w = (int) Math.round(captureview.getWidth() * 0.45);
                    h = (int) Math.round(captureview.getHeight() * 0.45);
                } else {
                    // Any other screen uses 0.3; a 1080×1080 capture becomes 324×324. The dp_w and
                    // dp_h sizes read above are replaced in every branch.
                    w = (int) Math.round(captureview.getWidth() * 0.3);
                    h = (int) Math.round(captureview.getHeight() * 0.3);

                }
                captureview = Bitmap.createScaledBitmap(captureview, w, h, true);
                // The thumbnail path is named by the current time in milliseconds. These paths
                // name the Fancyface folder directly, so they line up with CreateFolder only when
                // app_name has that value.
                String path = Environment.getExternalStorageDirectory().toString() + "/Fancyface/" + System.currentTimeMillis() + ".png";
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(path);
                    captureview.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if(mImageIndexArray[9]==0){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImageArray[9].setVisibility(View.INVISIBLE);
                        }
                    });
                }
                if(mImageIndexArray[9]==0){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImageArray[9].setVisibility(View.VISIBLE);
                        }
                    });
                }
                // When the last face chosen was 6, slot 7 is stored as 31, both in the model and
                // in the row.
                if(mouthSubIndex==6){
                    mImageIndexArray[7]=31;
                }
                // Each name reads the clock on its own, so the stems of path, path2 and path3 can
                // differ by a millisecond.
                path2 = Environment.getExternalStorageDirectory().toString() + "/Fancyface/" + System.currentTimeMillis() + "full" +
                        ".png";
                path3 = Environment.getExternalStorageDirectory().toString() + "/Fancyface/" + System.currentTimeMillis() + "g" +
                        ".png";
                model.index = BoxIndex;
                model.balloom_index = mImageIndexArray[8];
                model.accessory_index = mImageIndexArray[3];
                model.hair_index =mImageIndexArray[1];
                model.face_index = mImageIndexArray[2];
                // CheekIndex and NoseIndex are not reassigned anywhere in this class, so they are
                // saved as 0.
                model.cheek_index = CheekIndex;
                model.glasses_index =mImageIndexArray[4];
                model.eyebrow_index =  mImageIndexArray[5];
                model.eye_index =  mImageIndexArray[6];
                model.nose_index = NoseIndex;
                model.mouth_index =mImageIndexArray[7];
                model.body_index = mImageIndexArray[0];
                model.heir_color_index = HeirColorIndex;
                model.face_color_index = FaceColorIndex;
                // CheekColorIndex changes only in Random, where it copies FaceColorIndex; colour
                // swipes leave it as it was.
                model.cheek_color_index = CheekColorIndex;
                model.bg_color_index = mImageIndexArray[9];
                model.path = path;
                model.full_path = path2;
                model.gallery_path = path3;
                    // Queues the full render on the UI thread; the insert below does not wait for
                    // it.
                    SaveView();
                    // The values follow the column list one for one and are written as quoted
                    // strings; the model fields above carry the same values.
                    String sql = "insert into fancy(room_number, balloom_index, accessory_index, hair_index, face_index, cheek_index, glasses_index,eyebrow_index,eye_index, nose_index, mouth_index, body_index, heir_color_index, face_color_index, cheek_color_index, bg_color_index, path, full_path, gallery_path) Values('"
                                    + BoxIndex + "','"
                                    + mImageIndexArray[8] + "','"
                                    + mImageIndexArray[3] + "','"
                                    + mImageIndexArray[1] + "','"
                                    + mImageIndexArray[2] + "','"
                                    + CheekIndex + "','"
                                    + mImageIndexArray[4] + "','"
                                    + mImageIndexArray[5] + "','"
                                    + mImageIndexArray[6] + "','"
                                    + NoseIndex + "','"
                                    + mImageIndexArray[7] + "','"

                                    + mImageIndexArray[0] + "','"
                                    + HeirColorIndex + "','"
                                    + FaceColorIndex + "','"
                                    + CheekColorIndex + "','"
                                    + mImageIndexArray[9] + "','"
                                    + path + "','"
                                    + path2 + "','"
                                    + path3 + "')";

                    _SqliteDb.execSQL(sql);
                    if (_DbHelper != null)
                        _DbHelper.close();

                    if (_SqliteDb != null)
                        _SqliteDb.close();
                }catch (Exception e){
                    // Logs any failure in opening the database, capturing, scaling, writing or
                    // inserting. The progress dialog is still closed below.
                    Log.e("dev", e+"");
                }
                CloseProgress();
            }}).start();

    }

    /**
     * Hands the model to the next screen through the static JCConst._object. It opens
     * GalleryActivity with the full image path and the saveFalg flag, then finishes this activity.
     */
    public void GoPopUpActivity() {
        Log.e("dev","dasfdsfsfsfasfasdf");
        JCConst._object=model;
        Intent it = new Intent(this, GalleryActivity.class);
        it.putExtra("full_path", path2);
        it.putExtra("saveFalg", true);
        startActivity(it);
        finish();
    }

    /**
     * Plays the item-step sound with the same ringer check and restart-by-recreate rule as
     * btn_Sound.
     */
    public void SwipeLeftRightSound() {
        if (audioManager.getRingerMode() == audioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == audioManager.RINGER_MODE_VIBRATE) {
        } else {
            if (swipeLeftRightSound == null) {
                swipeLeftRightSound = MediaPlayer.create(getApplicationContext(), R.raw.swipe2);
            }
            if (swipeLeftRightSound.isPlaying()) {
                swipeLeftRightSound.release();
                swipeLeftRightSound = null;
                swipeLeftRightSound = MediaPlayer.create(getApplicationContext(), R.raw.swipe2);
            }
            swipeLeftRightSound.start();
        }
    }

    /**
     * Plays the sound for the random roll. RandomSoundStop releases this player when the roll
     * ends, so it is created again here on the next roll.
     */
    public void RandomSoundStart() {
        if (audioManager.getRingerMode() == audioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == audioManager.RINGER_MODE_VIBRATE) {
        } else {
            if (randomSound == null) {
                randomSound = MediaPlayer.create(getApplicationContext(), R.raw.randeom);
            }
            if (randomSound.isPlaying()) {
                randomSound.release();
                randomSound = null;
                randomSound = MediaPlayer.create(getApplicationContext(), R.raw.randeom);
            }
            randomSound.start();
        }
    }

    /**
     * Releases the random player as soon as the roll finishes, even if the clip is still playing.
     */
    public void RandomSoundStop() {
        if (randomSound != null) {
            randomSound.release();
            randomSound = null;
        }
    }

    /**
     * Plays the colour-step sound under the same ringer check and restart rule.
     */
    public void swipeUpDwonSound() {
        if (audioManager.getRingerMode() == audioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == audioManager.RINGER_MODE_VIBRATE) {
        } else {
            if (swipeUpDwonSound == null) {
                swipeUpDwonSound = MediaPlayer.create(getApplicationContext(), R.raw.swipe);
            }
            if (swipeUpDwonSound.isPlaying()) {
                swipeUpDwonSound.release();
                swipeUpDwonSound = null;
                swipeUpDwonSound = MediaPlayer.create(getApplicationContext(), R.raw.swipe);
            }
            swipeUpDwonSound.start();
        }
    }

    /**
     * Plays the help beep under the same ringer check and restart rule.
     */
    public void btn_Help_Sound() {

        if (audioManager.getRingerMode() == audioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == audioManager.RINGER_MODE_VIBRATE) {
        } else {
            if (btn_help_sound == null) {
                btn_help_sound = MediaPlayer.create(getApplicationContext(), R.raw.help_beep);
            }
            if (btn_help_sound.isPlaying()) {
                btn_help_sound.release();
                btn_help_sound = null;
                btn_help_sound = MediaPlayer.create(getApplicationContext(), R.raw.help_beep);
            }
            btn_help_sound.start();
        }
    }

    /**
     * Plays the save sound under the same ringer check and restart rule.
     */
    public void btn_Save_Sound() {

        if (audioManager.getRingerMode() == audioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == audioManager.RINGER_MODE_VIBRATE) {
        } else {
            if (btn_save_sound == null) {
                btn_save_sound = MediaPlayer.create(getApplicationContext(), R.raw.save);
            }
            if (btn_save_sound.isPlaying()) {
                btn_save_sound.release();
                btn_save_sound = null;
                btn_save_sound = MediaPlayer.create(getApplicationContext(), R.raw.save);
            }
            btn_save_sound.start();
        }
    }

    /**
     * Plays the help beep and opens PopUpActivity over this screen.
     */
    public void GoHelpActivity(View v) {
        btn_Help_Sound();
        Intent it = new Intent(this, PopUpActivity.class);
        startActivity(it);
    }

    /**
     * count picks the category that the next tick of Random rolls.
     */
    int count = 0;
    int bit_count = 0;

    /**
     * Rolls a random character over 1.5 seconds, one category per timer tick. Back, Random and
     * Save stay disabled until onFinish.
     */
    public void Random(View v) {
        RandomSoundStart();
        ui_btn_back.setEnabled(false);
        ui_btn_randeom.setEnabled(false);
        ui_btn_save.setEnabled(false);
        count = 0;
        bit_count = 0;
        // With a 1 ms interval, ticks come as fast as the main thread delivers them. The number of
        // complete passes through the categories therefore varies from device to device.
        new CountDownTimer(1500, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                switch (count) {
                    case 0:
                        // nextInt(length − 1) returns 0 to length − 2, so the last entry of a
                        // table is never rolled; with ten bodies, only 0–8 appear. Each table used
                        // this way needs at least two entries, or nextInt throws.
                        mImageIndexArray[0]= rand.nextInt(res.body.length - 1);
                        mImageArray[0].setImageResource(res.body[mImageIndexArray[0]]);
                        break;
                    case 1:
                        mImageIndexArray[1]= rand.nextInt(res.hair.length - 1);
                        // The hair colour is rolled the same way, so the last hair colour is not
                        // chosen here.
                        HeirColorIndex=rand.nextInt(mHairColor.length-1);
                        if(mImageIndexArray[1]==0 || mImageIndexArray[1]==9){
                            mImageArray[3].setImageResource(res.accessory[0]);
                            mImageIndexArray[3] = 0;
                        }
                        //머리색 패턴탬
                        mImageArray[1].setImageBitmap(paintBitmap(res.hair[mImageIndexArray[1]],mHairColor[HeirColorIndex]));
                        break;
                    case 2:
                        mImageIndexArray[2]= rand.nextInt(res.face.length - 1);
                        FaceColorIndex=rand.nextInt(mFaceColor.length-1);
                        // The cheek colour index copies the face colour index, and colorChange
                        // tints the cheek with it.
                        CheekColorIndex = FaceColorIndex;

						mouthSubIndex=mImageIndexArray[2];
                        // Same handling of faces 6–15 as in the swipe and tap paths. The cheek is
                        // re-tinted only on the ordinary-face branch.
                        if (mImageIndexArray[2]==6||mImageIndexArray[2]==7||mImageIndexArray[2]==8||mImageIndexArray[2]==9||mImageIndexArray[2]==10||mImageIndexArray[2]==11||mImageIndexArray[2]==12||mImageIndexArray[2]==13||mImageIndexArray[2]==14||mImageIndexArray[2]==15) {
                            hideFaceItem(true);
                            if (mImageIndexArray[2]==6) {
                                FaceJasonMode();
                            }else if(mImageIndexArray[2]==7){
                                ui_img_nose.setVisibility(View.INVISIBLE);
                            }else if(mImageIndexArray[2]==8){
                                FaceMummyMode();
                            }else if(mImageIndexArray[2]==9){
                                mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                                FaceeDeerMode();
                            }else if(mImageIndexArray[2]==10){
                                FaceBetmanMode();
                            }else if(mImageIndexArray[2]==11){
                                FaceAmericaMode();
                            }else if(mImageIndexArray[2]==12){
                                FaceDeathMode();
                            }else if(mImageIndexArray[2]==13){
                                FaceIronManMode();
                            }else if(mImageIndexArray[2]==14){
                                FaceMikeyMode();
                            }else if(mImageIndexArray[2]==15){
                                FaceSpidersMode();
                            }
                            mImageArray[2].setImageResource(
                            		res.face[mImageIndexArray[2]]);
                        }else{
                            mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                            mImageArray[2].setImageBitmap(paintBitmap(res.face[mImageIndexArray[2]], mFaceColor[FaceColorIndex]));
                            mImageArray[10].setImageBitmap(colorChange(res.cheek[0]));
                            hideFaceItem(false);
                        }
                        break;
                    case 3:
                        // Hair 0 and hair 9 force accessory 0; any other hair rolls an accessory.
                        if ( mImageIndexArray[1]==0 || mImageIndexArray[1]==9) {
                            mImageIndexArray[3]= 0;
                        }else{
                            mImageIndexArray[3]= rand.nextInt(res.accessory.length - 1);
                        }
                        if ( mImageIndexArray[1]==0 || mImageIndexArray[1]==9) {
                            mImageArray[3].setImageResource(res.accessory[0]);
                            mImageIndexArray[3] = 0;
                        }else{
                            mImageArray[3].setImageResource(
                                    res.accessory[mImageIndexArray[3]]);
                        }
                        break;
                    case 4:
                    	// Codes 1 and 3 are faces 6–8, which keep their glasses unchanged.
                    	if(cheekMode()==1 || cheekMode()==3){
                    		
                    	}else{
                    		// nextInt(2) gives 0 or 1, so about half the rolls leave the character
                    		// with glasses item 0.
                    		int num =rand.nextInt(2);
                            if (num > 0) {
                                mImageIndexArray[4] = rand.nextInt(res.glasses.length - 1);
                            }else{
                                mImageIndexArray[4] = 0;
                            }
                            mImageArray[4].setImageResource(res.glasses[mImageIndexArray[4]]);
                    	}
                        break;
                    case 5:
                		
                    	// These codes stand for faces 6–8, 10–13 and 15, which keep their current
                    	// eyebrows.
                    	if(cheekMode()==1 || cheekMode()==3 || cheekMode()==4 || cheekMode()==5 || cheekMode()==6 || cheekMode()==7 || cheekMode()==8 || cheekMode()==9 || cheekMode()==10 || cheekMode()==11 ||  cheekMode()==14 ||  cheekMode()==15){
                    		
                    	}else{
                    		mImageIndexArray[5]= rand.nextInt(res.eyebrow.length - 1);
                            mImageArray[5].setImageResource(res.eyebrow[mImageIndexArray[5]]);
                    	}
                        break;

                    case 6:
                    	Log.e("dev",cheekMode()+"최종코드");
                    	// These codes stand for faces 6–8, 10 and 12, which keep their current
                    	// eyes.
                    	if(cheekMode()==1 || cheekMode()==3 || cheekMode()==4 || cheekMode()==5 || cheekMode()==8 || cheekMode()==9){
                    		
                    	}else{
                    		Log.e("dev",cheekMode()+"눈그리기");
                    		 mImageIndexArray[6]= rand.nextInt(res.eye.length - 1);
                    		 mImageArray[6].setImageResource(res.eye[mImageIndexArray[6]]);
                    	}
                        break;
                    case 7:
                    	Log.e("dev",cheekMode()+"최종코드");
                    	// These codes stand for faces 6–8, 12, 13 and 15, which keep their current
                    	// mouth.
                    	if(cheekMode()==1 || cheekMode()==3 || cheekMode()==8 || cheekMode()==9 || cheekMode()==10 || cheekMode()==11 ||  cheekMode()==14 ||  cheekMode()==15){
                    		
                    	}else{
                    		Log.e("dev","입그리기");
                    		 if(mImageIndexArray[2]==6){
                    	            mImageIndexArray[7]=31;
                    	        }else{
                                    mImageIndexArray[7]= rand.nextInt(res.mouth.length - 1);
                        		
                    	        }
                            mImageArray[7].setImageResource(res.mouth[mImageIndexArray[7]]);
                               
                    	}
                        
						
                        break;
                    case 8:
                        // The balloon index is rolled from the normal table; the variant is chosen
                        // by background slot 9 as it stands before case 9 of this pass.
                        mImageIndexArray[8]= rand.nextInt(res.balloon.length - 1);
                        if (mImageIndexArray[9] == 2) {
                            mImageArray[8].setImageResource(res.balloon_b[mImageIndexArray[8]]);
                        }else{
                            mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                        }
                        break;
                    case 9:
                            // The background index is rolled from the thumbnail table and then
                            // also indexes mBgColor; 0 shows none_bg and 2 switches the balloon to
                            // balloon_b.
                            mImageIndexArray[9]= rand.nextInt(res.bg_bottom.length - 1);
                            if(mImageIndexArray[9]==0){
                                mImageArray[9].setBackgroundResource(R.drawable.none_bg);
                                mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                            }else{
                                if (mImageIndexArray[9] == 2) {
                                    mImageArray[8].setImageResource(res.balloon_b[mImageIndexArray[8]]);
                                }else{
                                    mImageArray[8].setImageResource(res.balloon[mImageIndexArray[8]]);
                                }
                                mImageArray[9].setBackgroundColor(mBgColor[mImageIndexArray[9]]);
                            }
                        break;
                }
                // Counts 10 and 11 do nothing, so each pass through the categories takes twelve
                // ticks.
                count++;
                if(count>11){
                    count=0;
                }
            }

            @Override
            public void onFinish() {
                RandomSoundStop();
                viewItem.changeMode(cheekMode());
                ui_btn_back.setEnabled(true);
                ui_btn_randeom.setEnabled(true);
                ui_btn_save.setEnabled(true);
            }
        }.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 100 closes this screen as well.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * Copies or creates the database through DataBaseHelper before the screen is built. An
     * IOException becomes an Error that ends onCreate; otherwise the method returns true.
     */
    private boolean CreateDB() {
        _DbHelper = new DataBaseHelper(this);

        try {
            _DbHelper.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        return true;
    }


    private boolean CreateFolder()  // 폴더화일 을 만든다.
    {
        boolean bRet = true;

        // The folder is created under external storage only when storage is mounted; otherwise the
        // method returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");

            if (!file.exists()) {
                // A failed mkdirs is ignored and the method still returns true.
                if (!file.mkdirs()) {

                }

            }
        } else bRet = false;
        return bRet;
    }


    /**
     * An AsyncTask whose background step does no work and returns 0. Once executed, its
     * onPostExecute runs on the UI thread.
     */
    private class Loding extends AsyncTask<Integer, Integer, Long> {

        protected Long doInBackground(Integer... urls) {
            long totalSize = 0;
            return totalSize;
        }

        protected void onProgressUpdate(Integer... progress) {

        }

        protected void onPostExecute(Long result) {
            // LoadLayout reads mImageIndexArray[SubIndex] for several layers, so what it draws
            // here depends on the SubIndex value at that moment.
            LoadLayout();
            CloseProgress();
        }
    }

}
