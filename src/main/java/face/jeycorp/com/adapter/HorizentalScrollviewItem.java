/*
 * Builds a horizontally scrolling row of category buttons for MakeActivity and swaps their
 * backgrounds between open and lock drawables according to a mode number. The constructor creates
 * one button per entry of res and selects button 0. It wires each click either to a lock sound
 * plus an error message, or to a beep, a selection change and MakeActivity.SubItemChange.
 * changeMode picks one of the per-mode tables, moves the selection off any slot that table locks,
 * then repaints every button. btnIndex is the shared record of the selected slot, written by both
 * click handling and changeMode.
 */
package face.jeycorp.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import face.jeycorp.com.commons.JCConst;
import face.jeycorp.com.fancyface.MakeActivity;
import face.jeycorp.com.fancyface.R;

public class HorizentalScrollviewItem extends LinearLayout {

  public HorizontalScrollView mHorizentalScrollView;

  public Button[] mButton;

  public LinearLayout mBtnLayout;

  /**
   * Default table with no lock drawable. Its length of ten fixes how many buttons the constructor
   * builds, and every other table also has ten entries, so changeMode can repaint by index. By
   * drawable name, the slot order is body, hair, face, accessory, glasses, eyebrow, eye, mouth,
   * balloon, background.
   */
  public int[] res = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.make_cate_glasses_btn,
      R.drawable.make_cate_eyebrow_btn, R.drawable.make_cate_eye_btn,
      R.drawable.make_cate_mouth_btn, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 1 table: slots 4 to 7 show the lock drawable.
   */
  public int[] face_17 = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.lock, R.drawable.lock,
      R.drawable.lock, R.drawable.lock, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 2 table: only slot 3 is locked.
   */
  public int[] hair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.make_cate_glasses_btn,
      R.drawable.make_cate_eyebrow_btn, R.drawable.make_cate_eye_btn,
      R.drawable.make_cate_mouth_btn, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 3 table: slots 3 to 7 are locked.
   */
  public int[] faceAndHair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.lock, R.drawable.lock, R.drawable.lock,
      R.drawable.lock, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 4 table: slots 3, 5 and 6 are locked.
   */
  public int[] betManAndHair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.make_cate_glasses_btn, R.drawable.lock,
      R.drawable.lock, R.drawable.make_cate_mouth_btn,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  /**
   * Mode 5 table: slots 5 and 6 are locked.
   */
  public int[] betMan = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.make_cate_glasses_btn,
      R.drawable.lock, R.drawable.lock, R.drawable.make_cate_mouth_btn,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  /**
   * Mode 7 table: only slot 5 is locked.
   */
  public int[] America = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.make_cate_glasses_btn,
      R.drawable.lock, R.drawable.make_cate_eye_btn,
      R.drawable.make_cate_mouth_btn, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 6 table: slots 3 and 5 are locked.
   */
  public int[] AmericaAndHair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.make_cate_glasses_btn, R.drawable.lock,
      R.drawable.make_cate_eye_btn, R.drawable.make_cate_mouth_btn,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  /**
   * Mode 9 table: slots 5 to 7 are locked.
   */
  public int[] Death = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.make_cate_glasses_btn,
      R.drawable.lock, R.drawable.lock, R.drawable.lock,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  /**
   * Mode 8 table: slots 3 and 5 to 7 are locked.
   */
  public int[] DeathAndHair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.make_cate_glasses_btn, R.drawable.lock,
      R.drawable.lock, R.drawable.lock, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 11 table: slots 5 and 7 are locked.
   */
  public int[] IronMan = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.make_cate_glasses_btn,
      R.drawable.lock, R.drawable.make_cate_eye_btn, R.drawable.lock,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  /**
   * Mode 10 table: slots 3, 5 and 7 are locked.
   */
  public int[] IronManAndHair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.make_cate_glasses_btn, R.drawable.lock,
      R.drawable.make_cate_eye_btn, R.drawable.lock,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  /**
   * Mode 13 table: slots 4 to 7 are locked, the same layout as face_17.
   */
  public int[] Mickey = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.lock, R.drawable.lock,
      R.drawable.lock, R.drawable.lock, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 12 table: slots 3 to 7 are locked.
   */
  public int[] MickeyAndHair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.lock, R.drawable.lock, R.drawable.lock,
      R.drawable.lock, R.drawable.make_cate_balloon_btn,
      R.drawable.make_cate_bg_btn };

  /**
   * Mode 15 table: slots 5 and 7 are locked.
   */
  public int[] Spiders = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.make_cate_accessory_btn, R.drawable.make_cate_glasses_btn,
      R.drawable.lock, R.drawable.make_cate_eye_btn, R.drawable.lock,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  /**
   * Mode 14 table: slots 3, 5 and 7 are locked.
   */
  public int[] SpidersAndHair = new int[] { R.drawable.make_cate_body_btn,
      R.drawable.make_cate_hair_btn, R.drawable.make_cate_face_btn,
      R.drawable.lock, R.drawable.make_cate_glasses_btn, R.drawable.lock,
      R.drawable.make_cate_eye_btn, R.drawable.lock,
      R.drawable.make_cate_balloon_btn, R.drawable.make_cate_bg_btn };

  Context _context;

  /**
   * The hosting context cast in the constructor; it receives SubItemChange and ShowMessage calls.
   */
  MakeActivity makeActivity;

  /**
   * Created on the first btn_Sound call and reused, except when it is still playing.
   */
  MediaPlayer btn_player;

  /**
   * Created on the first lock_sonund call and reused, except when it is still playing.
   */
  MediaPlayer btn_lock;

  public AudioManager audioManager;

  /**
   * context must be a MakeActivity, because the cast below throws ClassCastException otherwise.
   */
  public HorizentalScrollviewItem(Context context) {
    super(context);

    _context = context;

    audioManager = (AudioManager)_context.getSystemService(Context.AUDIO_SERVICE);

    makeActivity = (MakeActivity)context;

    mButton = new Button[res.length];

    mBtnLayout = new LinearLayout(context);//아이템이 보여질 mBtnLayout를 겍체로 만듭니다.
    mBtnLayout.setOrientation(LinearLayout.HORIZONTAL);//가로로 옆에 붙알 수 있도록 합니다.

    // 5 dp converted to pixels and rounded; at density 2.0 this gives 10 px on each side of every
    // button. params1 is one instance shared by all buttons.
    int MARGIN = Math.round(5 * getResources().getDisplayMetrics().density );    
    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    params1.leftMargin = MARGIN;  //왼쪽 마진 입력
    params1.rightMargin = MARGIN; //오른쪽 마진 입력

    // res.length 개수 만큼 버튼을 mBtnLayout에 붙입니다.
    for (int i = 0; i < res.length; i++) {
      mButton[i] = new Button(context);
      // Button 0 starts selected, in step with the initial btnIndex of 0.
      if(i==0)
        mButton[i].setSelected(true);
      mButton[i].setBackgroundResource(res[i]);
      mButton[i].setGravity(Gravity.CENTER);
      mButton[i].setLayoutParams(params1);

      // The tag is the slot index as a string. The click handler parses it back with
      // Integer.valueOf and compares it as text to choose the lock message.
      mButton[i].setTag(""+i);
      mButton[i].setSoundEffectsEnabled(false);
      // 버튼 클릭 이벤트
      mButton[i].setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          // Both drawables are turned into bitmaps and compared with equals. When they compare
          // equal, the click plays the lock sound and shows a message instead of changing the
          // selection.
          Bitmap background = JCConst.drawableToBitmap(v.getBackground());
          Bitmap lock = JCConst.drawableToBitmap(_context.getResources().getDrawable(R.drawable.lock));

          if(background.equals(lock)){
            lock_sonund();
            // Tags 4 to 7 get the face error text, and any other slot on this path gets the
            // accessory text.
            if("4".equals(v.getTag()) || "5".equals(v.getTag()) || "6".equals(v.getTag()) || "7".equals(v.getTag())){
              makeActivity.ShowMessage(_context.getString(R.string.str_error_face));  
            }else{
              makeActivity.ShowMessage(_context.getString(R.string.str_error_acc));
            }

          }else{
            btn_Sound();
            // changeMode reads btnIndex later to decide whether the selection now sits on a locked
            // slot, so it is updated on every accepted click.
            btnIndex = Integer.valueOf((String) v.getTag());
            initButton();
            // initButton has just cleared every button, so the clicked one must be selected after
            // it; in the reverse order the new selection would be wiped.
            v.setSelected(true);
            makeActivity.SubItemChange(Integer.valueOf((String) v.getTag()));
          }

        }
      });

      mBtnLayout.addView(mButton[i]);//접착제 역할을 해줌
    }

    // The row sits inside a HorizontalScrollView with its bar hidden, so buttons past the screen
    // width are reached by swiping.
    mHorizentalScrollView = new HorizontalScrollView(context);
    mHorizentalScrollView.setHorizontalScrollBarEnabled(false);
    mHorizentalScrollView.addView(mBtnLayout);//스크롤에 버튼레이아웃을 붙입니다.

    this.addView(mHorizentalScrollView);//등록한 사항을 현재 보여지는 context 붙입니다.
  }


  /**
   * Plays the beep only when the ringer mode is neither silent nor vibrate. The player is created
   * on first use and reused. If it is still playing, it is released and a new one is created, so a
   * quick second tap plays the sound again from the start.
   */
  public void btn_Sound(){
    if (audioManager.getRingerMode() != audioManager.RINGER_MODE_SILENT &&
        audioManager.getRingerMode() != audioManager.RINGER_MODE_VIBRATE) {
      if(btn_player == null){
        btn_player = MediaPlayer.create(_context.getApplicationContext(), R.raw.btn_beep);
      }
      if (btn_player.isPlaying()) {
        btn_player.release();
        btn_player = null;
        btn_player = MediaPlayer.create(_context.getApplicationContext(), R.raw.btn_beep);
      }
      btn_player.start();
    }
  }

  /**
   * Same pattern as btn_Sound for the lock sound, with left and right volume set to 1.0 on every
   * newly created player.
   */
  public void lock_sonund(){
    if (audioManager.getRingerMode() != audioManager.RINGER_MODE_SILENT &&
        audioManager.getRingerMode() != audioManager.RINGER_MODE_VIBRATE) {
      if(btn_lock == null){
        btn_lock = MediaPlayer.create(_context.getApplicationContext(), R.raw.btn_lock);
        btn_lock.setVolume(1.0f, 1.0f);
      }
      if (btn_lock.isPlaying()) {
        btn_lock.release();
        btn_lock = null;
        btn_lock = MediaPlayer.create(_context.getApplicationContext(), R.raw.btn_lock);
        btn_lock.setVolume(1.0f, 1.0f);
      }
      btn_lock.start();
    }
  }

  /**
   * Index of the selected slot, from 0 to 9. It starts at 0 to match button 0 being selected in
   * the constructor.
   */
  int btnIndex = 0;

  /**
   * Deselects every button; callers then select the one they want.
   */
  public void initButton() {
    for (int i = 0; i < mButton.length; i++) {
      mButton[i].setSelected(false);
    }
  }

  /**
   * Mode picks the table: 0 res, 1 face_17, 2 hair, 3 faceAndHair. From 4 up, each pair of modes
   * shares one subject, with the even mode using the AndHair table and the odd mode the plain one:
   * 4/5 betMan, 6/7 America, 8/9 Death, 10/11 IronMan, 12/13 Mickey, 14/15 Spiders.
   */
  public void changeMode(int mode) {
    int[] mRes = null;
    if (mode == 0) {
      // res locks nothing, so the selection is left where it is.
      mRes = res;
    }
    else if (mode == 1) {
      mRes = face_17;

      // Each branch tests btnIndex against exactly the slots its table locks. On a match it moves
      // the selection to a slot that table keeps open: slot 3 here and for mode 13, slot 2
      // elsewhere. It then tells the activity, so the sub items shown follow the new slot.
      if(btnIndex == 4 || btnIndex == 5 || btnIndex == 6 || btnIndex == 7){
        btnIndex = 3;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    } else if (2 == mode) {
      mRes = hair;

      if(btnIndex == 3){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    } else if(3 == mode){
      mRes = faceAndHair;

      // faceAndHair also locks slot 3, so the fallback is slot 2 instead of 3.
      if(btnIndex == 3 || btnIndex == 4 || btnIndex == 5 || btnIndex == 6 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }
    }else if(5 == mode){
      mRes = betMan;

      if(btnIndex == 5 || btnIndex == 6){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }
    }else if(4 == mode){
      mRes = betManAndHair; 

      // Example: with mode 4 and btnIndex 6, slot 6 is locked in betManAndHair. btnIndex becomes
      // 2, only button 2 stays selected, and SubItemChange(2) runs.
      if(btnIndex == 3 || btnIndex == 5 || btnIndex == 6){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }
    }else if(7 == mode){
      mRes = America;

      if(btnIndex == 5){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(6 == mode){
      mRes = AmericaAndHair;

      if(btnIndex == 3 || btnIndex == 5){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(9 == mode){
      mRes = Death;

      if(btnIndex == 5 || btnIndex == 6 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(8 == mode){
      mRes = DeathAndHair;

      if(btnIndex == 3 || btnIndex == 5 || btnIndex == 6 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(11 == mode){
      mRes = IronMan; 

      if(btnIndex == 5 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(10 == mode){
      mRes = IronManAndHair;
      if(btnIndex == 3 || btnIndex == 5 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(13 == mode){
      mRes = Mickey;

      // Mickey locks slots 4 to 7 as face_17 does, so a selection there moves to slot 3.
      if(btnIndex == 4 || btnIndex == 5 || btnIndex == 6 || btnIndex == 7){
        btnIndex = 3;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(12 == mode){
      mRes = MickeyAndHair;

      if(btnIndex == 3 || btnIndex == 4 || btnIndex == 5 || btnIndex == 6 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(15 == mode){
      mRes = Spiders;

      if(btnIndex == 5 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }else if(14 == mode){
      mRes = SpidersAndHair;

      if(btnIndex == 3 || btnIndex == 5 || btnIndex == 7){
        btnIndex = 2;
        initButton();
        mButton[btnIndex].setSelected(true);
        makeActivity.SubItemChange(btnIndex);
      }

    }

    // Repaints by child index, which relies on the layout's children being the ten buttons in slot
    // order. Selection state is left unchanged; only backgrounds are replaced. A mode outside 0 to
    // 15 leaves mRes null, so this loop throws NullPointerException.
    for (int i = 0; i < mRes.length; i++) {
      Button btn = (Button) mBtnLayout.getChildAt(i);
      btn.setBackgroundResource(mRes[i]);
    }

  }

}
