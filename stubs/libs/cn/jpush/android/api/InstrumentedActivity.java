// Stand-in for the JPush Android client's InstrumentedActivity (a push service; no registry serves its Android
// client): an Activity that reports its resume and pause to JPushInterface.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
