package com.fast.easy.repair.wang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.backend.Backend;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tests' base: the Robolectric host, the backend stand-in with its seed data, and waiting for replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected Backend backend;

    /** Starts the stand-in before the app loads Constant, whose courier URL is built from URL_BASE then. */
    @BeforeClass
    public static void pointTheAppAtTheBackend() throws Exception {
        Backend.get();
    }

    @Before
    public void startBackend() throws Exception {
        backend = Backend.get();
        backend.reset();
    }

    /** Runs the main looper, where the HTTP replies arrive, until the condition holds; fails after 30 s. */
    protected void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no request has been in flight for a while: for checks that nothing more comes. */
    protected void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 20; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (backend.busy()) {
                quiet = 0;
            }
        }
    }

    /** Signs the user in through the login screen, as a person would, and lets the replies that follow arrive. */
    protected void signIn(JSONObject user) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etPhone, user.getString("mobile"));
        type(login, R.id.etPwd, user.getString("password"));
        click(login, R.id.btnLogin);
        await(login::isFinishing);
        settle();
    }

    /**
     * Lets a camera intent start: Android hands its file Uri to the device's media scanner, which isn't here; this
     * one answers with the same file Uri, so the intent keeps it, as the app's target SDK has it.
     */
    protected static void allowCamera() {
        ContentProvider scanner = new ContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle scanned = new Bundle();
                scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return scanned;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        scanner.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, scanner);
    }

    /** Makes the endpoint refuse half a second late, so its reply comes after those of the calls sent with it. */
    protected void refuseLate(String path) {
        backend.on(path, call -> {
            backend.wait(500);
            throw new Backend.Fail("稍后失败");
        });
    }

    /** Writes a small picture as a PNG file, as a camera or the gallery would have it. */
    protected static void writePng(File png) throws Exception {
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Shows the adapter's row 0 until its image is loaded, then recycles that row for row 1, which has no image:
     * the row must show the placeholder again.
     */
    protected void assertRecycledRowShowsPlaceholder(BaseAdapter adapter, int imageId, int placeholder)
            throws InterruptedException {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, list);
        ImageView image = (ImageView) row.findViewById(imageId);
        await(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != placeholder);
        adapter.getView(1, row, list);
        assertEquals(placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity that the given one started last, as Android would open it; null if none. */
    protected Class<?> started(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    protected void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the TextView with the id in the activity. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with the id under the view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The ListView of the pull-to-refresh list (R.id.pull_refresh_list) under the view. */
    protected static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    protected static ListView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /** All texts of the dialog shown last, joined by newlines; empty while none was shown. */
    protected String dialogText() {
        StringBuilder text = new StringBuilder();
        if (ShadowDialog.getLatestDialog() == null) {
            return "";
        }
        for (TextView view : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            text.append(view.getText()).append('\n');
        }
        return text.toString();
    }

    /** Clicks the view of the dialog shown last that shows the text. */
    protected void clickDialog(String label) {
        for (TextView view : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view.getText().toString().equals(label)) {
                assertTrue(view.performClick());
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + dialogText());
    }

    private static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text of the toast shown last, whether a plain or the app's own toast view. */
    protected String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        View text = view == null ? null : view.findViewById(R.id.tvToast);
        return text instanceof TextView ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
