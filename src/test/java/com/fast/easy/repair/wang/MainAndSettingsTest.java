/*
 * Covers the main screen, the update check, settings, logging out, the password change, the config
 * text pages and opened push notifications. Each case signs in through logIn when it needs a user,
 * starts the screen, waits for asynchronous replies with await or settle, and checks views,
 * dialogs, toasts, cached beans or backend rows. Config text cases point the static URL_BASE
 * elsewhere and always restore it in finally. The helpers shows and find search the shown view
 * tree for a text, which lets the empty and error states be checked without knowing their view
 * ids.
 */
package com.fast.easy.repair.wang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.activity.MainActivity;
import com.fast.easy.repair.wang.activity.ModifyPwdActivity;
import com.fast.easy.repair.wang.activity.OrderPointListActivity;
import com.fast.easy.repair.wang.activity.ProtocolActivity;
import com.fast.easy.repair.wang.activity.QuestionDetailActivity;
import com.fast.easy.repair.wang.activity.SettingActivity;
import com.fast.easy.repair.wang.backend.UserApi;
import com.fast.easy.repair.wang.bean.TuiSongBean;
import com.fast.easy.repair.wang.fragment.FragmentMain;
import com.fast.easy.repair.wang.fragment.FragmentMy;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.SerialManager;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen, the update check, settings, the password, the config texts, the web pages and push. */
public class MainAndSettingsTest extends AppTest {
    /**
     * The logout case expects this phone to reach login, and the password cases compare the
     * backend row against PASSWORD.
     */
    static final String PHONE = "13900000009";
    static final String PASSWORD = "pw9999";

    /** Creates a user through the backend and logs in as a user would; returns the user's row. */
    static JSONObject logIn(AppTest test) throws Exception {
        JSONObject user = UserApi.addUser(test.backend, PHONE, PASSWORD);
        // The name is set on the row before signIn, so the cached user bean is expected to carry
        // it.
        user.put("name", "赵师傅");
        user.put("point", 300);
        test.signIn(user);
        return user;
    }

    MainActivity openMain() throws Exception {
        MainActivity main = start(MainActivity.class);
        // settle lets the startup requests finish before a case looks at the screen.
        settle();
        return main;
    }

    @Test
    public void mainShowsThreeTabsCachesUserAndConfigAndLeavesOnSecondBack() throws Exception {
        logIn(this);
        MainActivity main = openMain();
        // The home fragment fills the tab content first; the third tab swaps in the profile
        // fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tabcontent) instanceof FragmentMain);
        main.findViewById(R.id.tab_rb_3).performClick();
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tabcontent) instanceof FragmentMy);
        assertEquals("赵师傅", SerialManager.getUserBean(main).getBean().getName());
        // Starting main is expected to cache both the user and the app config through
        // SerialManager.
        assertNotNull(SerialManager.getAppConfigBean(main));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit tip; the second, sent through the same path,
        // finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.click_again_exit), toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // Leaving the main screen is expected to clear the cached banners.
        assertNull(SerialManager.getMianBannerBean(main));
    }

    @Test
    public void mainFinishesWhenLoggedOut() throws Exception {
        assertTrue(start(MainActivity.class).isFinishing());
    }

    @Test
    public void updateFoundOnStartIsDownloadedAndOffersInstall() throws Exception {
        JSONObject version = new JSONObject();
        version.put("version", "2.0");
        version.put("version_num", 2);
        version.put("pkg_location", "easy-repair-2.0.apk");
        // The seeded version row makes the startup check offer an update.
        backend.table("app_versions").add(version);
        logIn(this);
        MainActivity main = openMain();
        await(() -> dialogText().contains(main.getString(R.string.dialog_update_version_msg)));
        clickDialog(main.getString(R.string.dialog_ok));
        // After OK the download runs, and the dialog that follows names the downloaded file.
        await(() -> dialogText().contains("update.apk"));
        clickDialog(main.getString(R.string.dialog_install));
        // The install intent is posted to the main looper, so the looper is idled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        // Installing is asked through the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void settingsShowVersionSwitchPushAndSayNoUpdate() throws Exception {
        logIn(this);
        File cached = new File(Constant.DIR_CACHE_IMAGE, "cached");
        cached.getParentFile().mkdirs();
        // A 2048-byte file in the image cache makes the reported cache size non-zero before
        // clearing.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = start(SettingActivity.class);
        assertTrue(text(setting, R.id.tvCurVersion).contains("1.0"));
        assertFalse(text(setting, R.id.tvCacheSize).endsWith(" 0B"));
        assertEquals(setting.getString(R.string.setting_btn_logout), text(setting, R.id.btnLogout));
        // One click on the switch turns notifications off and is expected to stop JPush as well.
        setting.findViewById(R.id.switch_view).performClick();
        assertFalse(AccountUtil.getIsNotify(setting));
        assertTrue(JPushInterface.isPushStopped(setting));

        // No version rows exist in this case, so the check is expected to report that there is no
        // update.
        click(setting, R.id.btnCheckUpdate);
        await(() -> dialogText().contains(setting.getString(R.string.no_update_tip)));

        click(setting, R.id.btnClearCache);
        clickDialog(setting.getString(R.string.dialog_ok));
        // Clearing runs asynchronously, and the size text ends in " 0B" once the cache is empty.
        await(() -> text(setting, R.id.tvCacheSize).endsWith(" 0B"));

        click(setting, R.id.btnProtocol);
        // The protocol button opens the config text of type xieyi.
        assertEquals("xieyi", shadowOf(setting).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void logOutAfterConfirmClearsTheAccountAndOpensLoginWithThePhone() throws Exception {
        logIn(this);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.btnLogout);
        // Logging out takes effect only after the confirm dialog's OK.
        clickDialog(setting.getString(R.string.dialog_ok));
        assertFalse(AccountUtil.isLogin(setting));
        assertNull(SerialManager.getUserBean(setting));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The phone is passed on so the login screen can offer it again.
        assertEquals(PHONE, login.getStringExtra("logoutPhone"));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void changePasswordChecksOldOneThenLogsOut() throws Exception {
        JSONObject user = logIn(this);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.btnModifyPwd);
        // The password screen is started for a result, which is handed back below.
        Intent toModify = shadowOf(setting).getNextStartedActivityForResult().intent;
        ModifyPwdActivity modify = start(ModifyPwdActivity.class, toModify);
        type(modify, R.id.editOldPwd, "wrong");
        type(modify, R.id.editNewPwd, "newpw1");
        type(modify, R.id.editNewPwd2, "newpw1");
        click(modify, R.id.okBtn);
        // A wrong old password is refused by the backend, and its message is shown in a dialog.
        await(() -> dialogText().contains("原密码错误"));
        type(modify, R.id.editOldPwd, PASSWORD);
        click(modify, R.id.okBtn);
        await(modify::isFinishing);
        // The new password is expected to be written onto the user's row.
        assertEquals("newpw1", user.getString("password"));

        // An OK from the password screen makes settings log the user out and finish.
        shadowOf(setting).receiveResult(toModify, Activity.RESULT_OK, null);
        assertFalse(AccountUtil.isLogin(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void changePasswordWantsEachFieldAndANetwork() throws Exception {
        logIn(this);
        ModifyPwdActivity modify = start(ModifyPwdActivity.class);
        int[] fields = {R.id.editOldPwd, R.id.editNewPwd, R.id.editNewPwd2};
        int[] hints = {R.string.modify_pwd_hint_old, R.string.modify_pwd_hint_new, R.string.modify_pwd_hint_new_2};
        // Each click finds the next empty field and shows its hint; the field is then filled, so
        // the loop proves the fields are checked in this order.
        for (int i = 0; i < fields.length; i++) {
            click(modify, R.id.okBtn);
            assertEquals(modify.getString(hints[i]), toast());
            type(modify, fields[i], "abc123");
        }
        type(modify, R.id.editNewPwd2, "abc124");
        click(modify, R.id.okBtn);
        // Two new passwords that differ are refused with the mismatch tip.
        assertEquals(modify.getString(R.string.regist_edit_pwd_hint_3), toast());
        settle();
        // settle gives any request time to reach the backend; the stored password must not change.
        assertEquals(PASSWORD, backend.find("users", "mobile", PHONE).getString("password"));
        type(modify, R.id.editNewPwd2, "abc123");
        ConnectivityManager connectivity = (ConnectivityManager) modify.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows the network error before sending anything, so
        // the stored password stays as it was.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(modify, R.id.okBtn);
        assertTrue(dialogText().contains(modify.getString(R.string.network_error)));
        assertEquals(PASSWORD, backend.find("users", "mobile", PHONE).getString("password"));
    }

    @Test
    public void configTextShowsItsHtmlOrTheEmptyAndErrorStates() throws Exception {
        ProtocolActivity protocol = start(ProtocolActivity.class,
                ProtocolActivity.createIntent(RuntimeEnvironment.getApplication(), "xieyi"));
        // The xieyi text is expected to contain the agreement's heading once loaded.
        await(() -> text(protocol, R.id.tvContent).contains("用户协议"));
        assertEquals(protocol.getString(R.string.protocol_title), text(protocol, R.id.tvTitle));

        ProtocolActivity unknown = start(ProtocolActivity.class,
                ProtocolActivity.createIntent(RuntimeEnvironment.getApplication(), "none"));
        // A type the backend has no text for shows the empty state.
        await(() -> shows(unknown, R.string.multi_empty));

        String base = Constant.URL_BASE;
        // A path under the backend root that serves nothing makes the load fail and show the error
        // state.
        Constant.URL_BASE = backend.root() + "/gone";
        try {
            ProtocolActivity offline = start(ProtocolActivity.class,
                    ProtocolActivity.createIntent(RuntimeEnvironment.getApplication(), "free_get_point"));
            await(() -> shows(offline, R.string.multi_error));
        } finally {
            // URL_BASE is static and shared, so it is restored even when the await fails.
            Constant.URL_BASE = base;
        }
    }

    @Test
    public void openedNotificationOpensMainWhichOpensTheModulesScreen() throws Exception {
        logIn(this);
        Context app = RuntimeEnvironment.getApplication();
        // The category must be the app's package for its push receiver to get the
        // opened-notification broadcast; the extra names the module and id.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"module\":\"point_money\",\"id\":\"5\"}"));
        settle();
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The receiver is expected to start the main screen with the parsed notification as a
        // TuiSongBean extra.
        assertEquals("point_money", ((TuiSongBean) toMain.getSerializableExtra("tui_song_bean")).getModule());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = controller.get();
        // Started with that bean, main opens the points order list for module point_money.
        assertEquals(OrderPointListActivity.class, started(main));

        TuiSongBean bbs = new TuiSongBean();
        bbs.setModule("bbs");
        bbs.setId("7");
        // A new intent to a running main screen goes through newIntent; the bbs module opens the
        // question detail screen.
        controller.newIntent(new Intent().putExtra("tui_song_bean", bbs));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Whether a text view that is shown holds the string. */
    static boolean shows(Activity activity, int stringId) {
        // Searches from the decor view, so text in any shown view of the window counts.
        return find(activity.getWindow().getDecorView(), activity.getString(stringId)) != null;
    }

    /** The text view that is shown and holds the text; null if none. */
    static TextView find(View view, String text) {
        // isShown checks the view and all its ancestors, so hidden state views are skipped even
        // when they hold the text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // Searches depth-first and returns the first match; a view that is not a ViewGroup ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // null when no shown text view in the subtree holds exactly this text.
        return null;
    }
}
