/*
 * Sets up the shared Volley request queue with the application context when the process starts.
 */
package face.jeycorp.com.fancyface;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.popup.volley.VolleyQueue;

public class StartApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the singletons so their instances
        // are bound to the application process.
        VolleyQueue.init(this);
    }



    /**
     * Each message logs a line and schedules another after 500 ms, so once a first message arrives
     * it repeats until messages are removed.
     */
    Handler handler = new Handler() {
        private int counter = 0;

        @Override
        public void handleMessage(Message msg) {
            Log.d("test", "top:");

            handler.sendEmptyMessageDelayed(0, 500);
        }

    };
}
