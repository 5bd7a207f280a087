/*
 * Shows server-provided intro popups in an auto-advancing ViewPager over a transparent window.
 * onCreate sends a GET_POPUP request, and onResult wires the close buttons, fills the pager and
 * creates a 2-second CountDownTimer. Page selection and timer expiry feed each other: each
 * selected page rebuilds the dot indicator and restarts the timer, and the timer's finish moves to
 * the next page, wrapping to the first. A request error or a null popup list closes the screen.
 */
package face.jeycorp.com.fancyface;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.popup.dto.BaseParam;
import com.example.popup.dto.BaseResult;
import com.example.popup.dto.GetIntroResult;
import com.example.popup.dto.PopupParam;
import com.example.popup.volley.VolleyJsonActivity;
import com.raltatia.android.define.UrlDefine;
import com.raltatia.android.type.Intro;
import com.raltatia.android.utill.AccountPreference;
import com.raltatia.android.utill.AppImgResize;
import com.raltatia.android.utill.ImagePagerPopup;

import java.util.Calendar;
import java.util.List;

public class StartPopupActivity extends VolleyJsonActivity<BaseParam, BaseResult> {

    private ViewPager mViewPager;
    private int currentPosition;
    private CountDownTimer timer;
    List<Intro> popups;
    private Context context = this;
    AppImgResize menuResize;
    LinearLayout bottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_intro);
        mViewPager = findViewById(R.id.pager);
        // With no active network the activity finishes. finish only schedules the close, so the
        // request and view setup below still run.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            finish();
        }
        PopupParam param = new PopupParam();
        // app_seq is fixed at 1 for this request.
        param.setApp_seq(1);
        request(UrlDefine.GET_POPUP, param, GetIntroResult.class, false, false);
        setInitView();
        resized();
    }

    private void setInitView() {
        bottomLayout = findViewById(R.id.bottom_layout);
        // One resizer, sized from the inactive dot drawable, is reused for every indicator dot in
        // setBottomLayout.
        menuResize = new AppImgResize(context, R.drawable.pop_02);
    }

    /*
    下のイメージビューが表示
     */
    private void setBottomLayout(int position) {
        // Called from onResult for page 0 and from onPageSelected afterwards. The timer must
        // already exist, and restarting it here gives each page a full 2 seconds. The dots are
        // rebuilt from scratch: the one at position uses pop_03 and the others use pop_02.
        currentPosition = position;
        timer.cancel();
        timer.start();
        bottomLayout.removeAllViews();
        for (int i = 0; i < popups.size(); i++) {
            ImageView img = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            img.setLayoutParams(params);
            if (position == i) {
                img.setBackgroundResource(R.drawable.pop_03);
            } else {
                img.setBackgroundResource(R.drawable.pop_02);
            }
            menuResize.resize(img);
            bottomLayout.addView(img);
        }
    }

    /**
     * イメージリサイズ
     */
    private void resized() {
        // Each view is sized from its drawable, except top_layout, which takes only the width of
        // start_pop.
        new AppImgResize(context, R.drawable.radio_button).resize(findViewById(R.id.checkBox));
        new AppImgResize(context, R.drawable.btn_close_popup).resize(findViewById(R.id.closeButton));
        new AppImgResize(context, R.drawable.start_pop).resize(findViewById(R.id.layout_view));
        new AppImgResize(context, R.drawable.start_pop).resizeWidth(findViewById(R.id.top_layout));
    }

    /**
     * 終了ボタンリスナー
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.checkBox:

                    break;
                case R.id.closeButton:

                    break;
            }
        }
    };

    @Override
    protected void onResult(BaseResult result) {
        if (result instanceof GetIntroResult) {
            LinearLayout popupSetTerm = findViewById(R.id.popupSetTerm);
            LinearLayout popupClose = findViewById(R.id.popupClose);
            // Stores today's date as year-month-day without zero padding. Calendar.MONTH is
            // zero-based, hence the +1, so the fifth of March is stored as year-3-5.
            popupSetTerm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int date = cal.get(Calendar.DATE);
                    String today = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(date);
                    AccountPreference.putToday(context,today);
                    finish();
                }
            });

            popupClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            GetIntroResult getPopupResult = (GetIntroResult) result;
            popups = getPopupResult.getPopups();
            // A null list closes the screen; only a non-null list makes parent_view visible.
            if (popups != null) {
                findViewById(R.id.parent_view).setVisibility(View.VISIBLE);
                ImagePagerPopup imagePagerAdapter = new ImagePagerPopup(context, popups, this);
                mViewPager.setAdapter(imagePagerAdapter);
                // Runs for 2000 ms with unused 1000 ms ticks; only onFinish acts.
                timer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // On the last page it wraps to page 0; otherwise it moves one page on. The
                        // resulting onPageSelected restarts the timer.
                        if (currentPosition == popups.size() - 1)
                            mViewPager.setCurrentItem(0);
                        else
                            mViewPager.setCurrentItem(currentPosition + 1);
                    }
                };
                // This runs after the timer is created, because setBottomLayout cancels and
                // restarts it.
                setBottomLayout(0);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        setBottomLayout(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from paging after destroy. timer stays null when no
        // popups arrived.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onErrors() {
        // Any request error closes the popup.
        finish();
    }
}
