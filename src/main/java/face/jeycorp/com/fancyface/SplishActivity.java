/*
 * Shows a two-stage splash. onCreate sends one handler message; the handler swaps to the second
 * image and schedules itself again after 1.5 s. The second message opens MainActivity and closes
 * the splash.
 */
package face.jeycorp.com.fancyface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import face.jeycorp.com.base.BaseActivity;

public class SplishActivity extends BaseActivity {
	int splashSceneNumber = 0;

	boolean isClick;

	ImageView ui_img_splish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splish);
		initActivity();
		LoadLayout();
		mHandler.sendEmptyMessage(splashSceneNumber);
	}

	public void yahoo(View v) {
		Log.e("kim", "********************************************************");
	}

	private void initActivity() {
		ui_img_splish = findViewById(R.id.splish);
	}

	private void LoadLayout() {
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// The switch reads the splashSceneNumber field, not msg.what, so the field alone
			// decides the stage. It is set to 1 before the delayed send.
			switch (splashSceneNumber) {
				case 0:
					splashSceneNumber = 1;
					ui_img_splish.setImageResource(R.drawable.splish2);
					mHandler.sendEmptyMessageDelayed(splashSceneNumber, 1500);
					break;

				case 1:
					GoMainActivity();
					break;

				default:
					break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping pending messages stops a delayed stage-1 message from opening MainActivity
		// after the splash is gone.
		mHandler.removeCallbacksAndMessages(null);
	}

	private void GoMainActivity() {
		Intent it = new Intent(SplishActivity.this, MainActivity.class);
		startActivity(it);
		finish();
	}

}
