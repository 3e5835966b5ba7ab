// Stand-in for the JPush Android client (a push service; no registry serves its Android client). No message is
// pushed: it records what the app asks of it in the SharedPreferences file "jpush" (init, alias, tags, whether
// push is stopped, the activity in the foreground), and holds the action and extra names a receiver of its
// broadcasts reads.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static SharedPreferences record(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        record(context).edit().putBoolean("init", true).apply();
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
        record(context).edit().putString("alias", alias).putStringSet("tags", tags).apply();
    }

    public static void stopPush(Context context) {
        record(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        record(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return record(context).getBoolean("stopped", false);
    }

    public static void onResume(Context context) {
        record(context).edit().putString("foreground", context.getClass().getName()).apply();
    }

    public static void onPause(Context context) {
        record(context).edit().remove("foreground").apply();
    }
}
