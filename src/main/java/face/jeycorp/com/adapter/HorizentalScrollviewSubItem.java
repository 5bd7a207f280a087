/*
 * Shows a scrollable row of images built from an array of drawable ids and reports the tapped
 * index to MakeActivity.MainItemChange. The constructor calls initButton, which also rebuilds the
 * row whenever a new array is passed. Each tap plays a beep, clears the background of every image,
 * logs the index and notifies the activity. Clear empties the visible row but leaves res and
 * mImage unchanged.
 */
package face.jeycorp.com.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import face.jeycorp.com.fancyface.MakeActivity;
import face.jeycorp.com.fancyface.R;

public class HorizentalScrollviewSubItem extends LinearLayout {

  public HorizontalScrollView mHorizentalScrollView;
  public ImageView[] mImage;
  public LinearLayout mBtnLayout;

  Context mContext;
  MediaPlayer btn_player;
  public int[] res;
  DisplayImageOptions options;

  AudioManager audioManager;

  /**
   * One LayoutParams instance, wrap content in both directions, shared by every image.
   */
  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

  MakeActivity makeActivity;

  /**
   * context must be a MakeActivity, because the cast throws ClassCastException otherwise.
   */
  public HorizentalScrollviewSubItem(Context context, int[] SubItem) {
    super(context);
    this.makeActivity = (MakeActivity)context;
    
    audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

    mContext = context;
    res = SubItem;

    mBtnLayout = new LinearLayout(context);//아이템이 보여질 mBtnLayout를 겍체로 만듭니다.
    mBtnLayout.setOrientation(LinearLayout.HORIZONTAL);//가로로 옆에 붙알 수 있도록 합니다.

    mHorizentalScrollView = new HorizontalScrollView(context);
    mHorizentalScrollView.setHorizontalScrollBarEnabled(false);

    initButton(SubItem);

    this.addView(mHorizentalScrollView);//등록한 사항을 현재 보여지는 context 붙입니다.
  }

  public void initButton(int[] SubItem){
    // mBtnLayout is detached from the scroll view here so it can be added back at the end. A view
    // that still has a parent cannot be added again, and a HorizontalScrollView accepts only one
    // child.
    mHorizentalScrollView.removeAllViews();
    mBtnLayout.removeAllViews();

    // Replaces res, and mImage is rebuilt to the same length; an empty array gives an empty row.
    res = SubItem;

    mImage = new ImageView[res.length];

    for (int i = 0; i < res.length; i++) {
      mImage[i] = new ImageView(mContext);
      mImage[i].setImageResource(res[i]);
      mImage[i].setLayoutParams(params);
      // The tag is the index as a string, parsed back with Integer.valueOf on click.
      mImage[i].setTag(""+i);
      mImage[i].setSoundEffectsEnabled(false);
      mImage[i].setOnClickListener(new OnClickListener() { // 버튼 클릭 이벤트
        @Override
        public void onClick(View v) {
          btn_Sound();
          backGroundClear();
          Log.e("devuser",Integer.valueOf((String) v.getTag())+"태그 ");
          makeActivity.MainItemChange(Integer.valueOf((String) v.getTag()));
        }
      });
      mBtnLayout.addView(mImage[i]);//접착제 역할
    }

    mHorizentalScrollView.addView(mBtnLayout);//스크롤에 버튼레이아웃을 붙입니다.
  }

  /**
   * Background resource 0 removes any background from each image in the current mImage array.
   */
  public void backGroundClear(){
    for(int j=0;j<mImage.length;j++){
      mImage[j].setBackgroundResource(0);
    }
  }

  /**
   * Same as the beep in HorizentalScrollviewItem: it plays only in normal ringer mode, the player
   * is created once, and it is recreated when still playing so a quick second tap restarts the
   * sound.
   */
  public void btn_Sound(){
    if (audioManager.getRingerMode() != audioManager.RINGER_MODE_SILENT &&
        audioManager.getRingerMode() != audioManager.RINGER_MODE_VIBRATE) {
      if(btn_player == null){
        btn_player = MediaPlayer.create(mContext.getApplicationContext(), R.raw.btn_beep);
      }
      if (btn_player.isPlaying()) {
        btn_player.release();
        btn_player = null;
        btn_player = MediaPlayer.create(mContext.getApplicationContext(), R.raw.btn_beep);
      }
      btn_player.start();
    }
  }

  /**
   * Removes the images from view but keeps mImage and res, so backGroundClear still walks the old
   * images. The empty mBtnLayout goes back into the scroll view, ready for initButton to detach
   * and refill it.
   */
  public void Clear(){
    mHorizentalScrollView.removeAllViews();
    mBtnLayout.removeAllViews();

    mHorizentalScrollView.addView(mBtnLayout);//스크롤에 버튼레이아웃을 붙입니다.
  }

}
