/*
 * Exercises the Me tab of MainActivity and the screens reached from it. Each test logs in through
 * MainAndSettingsTest.logIn, seeds the backend's tables or the returned user row, and checks both
 * the screen and what was stored. openMe starts the main screen and selects the tab_rb_3 tab so
 * its fragment is shown. The camera test builds the activity with a controller instead, so it can
 * recreate the activity between starting the camera and receiving its result.
 */
package com.fast.easy.repair.wang;

import static com.fast.easy.repair.wang.MainAndSettingsTest.find;
import static com.fast.easy.repair.wang.MainAndSettingsTest.logIn;
import static com.fast.easy.repair.wang.MainAndSettingsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.activity.CitysActivity;
import com.fast.easy.repair.wang.activity.FeedbackActivity;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.activity.MainActivity;
import com.fast.easy.repair.wang.activity.MyMessageActivity;
import com.fast.easy.repair.wang.activity.PayRecordActivity;
import com.fast.easy.repair.wang.activity.PickCashActivity;
import com.fast.easy.repair.wang.activity.RechargeRecordActivity;
import com.fast.easy.repair.wang.activity.ScoreRecordActivity;
import com.fast.easy.repair.wang.bean.BannerBean;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The Me tab and the screens it opens: profile, avatar, messages, feedback, points, cash-out, records, QQ; the city. */
public class MeTabTest extends AppTest {

    /**
     * Clicking the radio button brings up the tab's fragment; settle then lets its loading finish
     * before a test reads its views.
     */
    MainActivity openMe() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_rb_3).performClick();
        settle();
        return main;
    }

    /**
     * The user row is changed in the backend after logging in. Showing level 2 and 450 points
     * proves the tab fetches the user again rather than showing what login cached.
     */
    @Test
    public void profileShowsTheUserRefreshedFromTheServer() throws Exception {
        JSONObject user = logIn(this);
        user.put("level", "2");
        user.put("point", 450);
        MainActivity main = openMe();
        assertEquals("赵师傅", text(main, R.id.tvName));
        assertEquals(main.getString(R.string.fragment_my_level_format, "2"), text(main, R.id.tvLevel));
        assertEquals("450", text(main, R.id.tvScore));
        assertEquals(View.VISIBLE, main.findViewById(R.id.info_layout).getVisibility());
    }

    /**
     * Picking from the gallery starts a crop intent for the chosen URI. Returning a 200 by 200
     * bitmap from the crop triggers the upload. The test waits for the user's icon_url to point
     * under /files/, then checks that SpUtil stored the same URL under user_icon.
     */
    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        JSONObject user = logIn(this);
        MainActivity main = openMe();
        click(main, R.id.ivIcon);
        clickDialog(main.getString(R.string.pick_photo_gallery));
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        await(() -> user.getString("icon_url").contains("/files/"));
        settle();
        assertEquals(user.getString("icon_url"), SpUtil.getInfo(main, "user_icon"));
    }

    /**
     * The activity is recreated while the camera is out, and the result goes to the new instance.
     * The crop must still target the file the camera was told to write, so the output URI has to
     * outlive recreation.
     */
    @Test
    public void aCameraShotThatReturnsToARecreatedMeTabIsCropped() throws Exception {
        logIn(this);
        allowCamera();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_rb_3).performClick();
        settle();
        click(controller.get(), R.id.ivIcon);
        clickDialog(controller.get().getString(R.string.pick_photo_camera));
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        controller.recreate();
        settle();
        // callOnActivityResult delivers by request code to the recreated activity, whose shadow
        // never recorded the original start.
        shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
    }

    /**
     * Twelve messages for the user put 12 on the unread badge. Opening the list hides the badge
     * and records 12 through AccountUtil. The list's first page holds ten rows, and one pull-up
     * brings in the other two.
     */
    @Test
    public void unreadBadgeCountsNewMessagesAndTheListPagesThem() throws Exception {
        JSONObject user = logIn(this);
        for (int i = 1; i <= 12; i++) {
            JSONObject message = new JSONObject();
            message.put("user_id", user.get("id"));
            message.put("title", "消息" + i);
            backend.table("messages").add(message);
        }
        MainActivity main = openMe();
        assertEquals("12", text(main, R.id.tvNoReadMsgCnt));
        click(main, R.id.btnMyMsg);
        assertEquals(View.GONE, main.findViewById(R.id.tvNoReadMsgCnt).getVisibility());
        assertEquals(12, AccountUtil.getMessageCount(main));

        MyMessageActivity messages = start(MyMessageActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> list(messages).getAdapter().getCount() == 10);
        messages.onPullUpToRefresh(null);
        await(() -> list(messages).getAdapter().getCount() == 12);
    }

    /**
     * Checks run in order. A guest is sent to login. Once logged in, a blank text shakes the
     * field. Text with an emoji (a surrogate pair) only toasts the emoji tip and stores nothing.
     * Plain text is stored in opinions and the screen finishes.
     */
    @Test
    public void feedbackIsStoredOnlyForALoggedInUserWithPlainText() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.etContent, "好用");
        click(feedback, R.id.btnCommit);
        assertEquals(LoginActivity.class, started(feedback));

        logIn(this);
        type(feedback, R.id.etContent, " ");
        click(feedback, R.id.btnCommit);
        assertNotNull(feedback.findViewById(R.id.etContent).getAnimation());
        type(feedback, R.id.etContent, "好用\uD83D\uDE00");
        click(feedback, R.id.btnCommit);
        assertEquals(feedback.getString(R.string.emoji_tip), toast());
        settle();
        assertTrue(backend.table("opinions").isEmpty());

        type(feedback, R.id.etContent, "希望增加夜间模式");
        click(feedback, R.id.btnCommit);
        await(feedback::isFinishing);
        assertEquals("希望增加夜间模式", backend.table("opinions").getJSONObject(0).getString("content"));
    }

    /**
     * The located city is set and a main banner cached first. The list must show the located-city
     * section with that city. A one-character search must drop cities that don't contain it.
     * Picking a city must store its id and name, clear the cached banner, and finish with
     * RESULT_OK.
     */
    @Test
    public void cityListPutsTheLocatedCityFirstSearchesAndStoresThePick() throws Exception {
        App.getInstance().setLocationCity("芜湖市");
        BannerBean banners = new BannerBean();
        // Saving an empty banner here means the null check later shows that the pick cleared it.
        SerialManager.saveMianBannerBean(App.getInstance(), banners);
        CitysActivity citys = start(CitysActivity.class);
        await(() -> find(citys.getWindow().getDecorView(), "定位城市") != null);
        assertNotNull(find(citys.getWindow().getDecorView(), "芜湖"));

        type(citys, R.id.etSearch, "州");
        click(citys, R.id.tvSearch);
        settle();
        assertNull(find(citys.getWindow().getDecorView(), "合肥"));
        find(citys.getWindow().getDecorView(), "杭州").performClick();
        assertEquals("330100", AccountUtil.getCityId(citys));
        assertEquals("杭州", SpUtil.getInfo(citys, "cityName"));
        assertNull(SerialManager.getMianBannerBean(citys));
        assertEquals(Activity.RESULT_OK, shadowOf(citys).getResultCode());
        assertTrue(citys.isFinishing());
    }

    /**
     * The user starts with 300 points. Committing with no amount shows the amount hint. Both 301
     * and 99999999999, which is past the int range, get the over-balance hint, so an overflowing
     * number is rejected with a toast. 120 goes through: the balance drops to 300 - 120 = 180, and
     * a point order of 120 in state 1 is written.
     */
    @Test
    public void cashOutTakesThePointsIntoAPointOrderWithinTheBalance() throws Exception {
        JSONObject user = logIn(this);
        PickCashActivity cash = start(PickCashActivity.class);
        assertEquals(cash.getString(R.string.pick_cash_score_format, 300), text(cash, R.id.tvCanScore));
        click(cash, R.id.btnCommit);
        assertEquals(cash.getString(R.string.pick_cash_score_hint), toast());
        type(cash, R.id.etScore, "301");
        click(cash, R.id.btnCommit);
        assertEquals(cash.getString(R.string.pick_cash_can_score_hint), toast());
        type(cash, R.id.etScore, "99999999999");
        click(cash, R.id.btnCommit);
        assertEquals(cash.getString(R.string.pick_cash_can_score_hint), toast());

        type(cash, R.id.etScore, "120");
        click(cash, R.id.btnCommit);
        await(cash::isFinishing);
        assertEquals(180, user.getIntValue("point"));
        JSONObject order = backend.table("point_orders").getJSONObject(0);
        assertEquals(120, order.getIntValue("point"));
        assertEquals(1, order.getIntValue("state"));
    }

    /**
     * After 50 points are added to the user's 300, the single record shows its reason, the
     * 50-point line and the 300 held before it.
     */
    @Test
    public void pointHistoryShowsEachChangeWithTheBalanceBefore() throws Exception {
        JSONObject user = logIn(this);
        backend.addPoints(user, 50, "回答被采纳");
        ScoreRecordActivity records = start(ScoreRecordActivity.class);
        await(() -> list(records).getAdapter().getCount() == 1);
        assertNotNull(find(records.getWindow().getDecorView(), "回答被采纳"));
        assertNotNull(find(records.getWindow().getDecorView(), records.getString(R.string.score_record_format_1, "50")));
        assertNotNull(find(records.getWindow().getDecorView(), records.getString(R.string.score_record_format_2, "300")));
    }

    /**
     * One record in pay_details fills the recharge list with its state-1 label. The pay record
     * screen, with nothing seeded, shows the empty message.
     */
    @Test
    public void rechargeRecordsListTheUsersPaymentsAndPayRecordsShowNone() throws Exception {
        JSONObject user = logIn(this);
        JSONObject pay = new JSONObject();
        pay.put("user_id", user.get("id"));
        pay.put("order_id", "P1");
        pay.put("state", 1);
        backend.table("pay_details").add(pay);
        RechargeRecordActivity records = start(RechargeRecordActivity.class);
        await(() -> list(records).getAdapter().getCount() == 1);
        assertNotNull(find(records.getWindow().getDecorView(), records.getString(R.string.recharge_record_state_1)));

        PayRecordActivity pays = start(PayRecordActivity.class);
        assertTrue(shows(pays, R.string.multi_empty));
    }

    /**
     * Without the QQ package installed, the contact button only shows a toast. Once a package with
     * QQ's name is installed through the shadow package manager, it starts a chat URI with the
     * number from the cached app config. With that config cleared, it shows the number error and
     * the activity stays open.
     */
    @Test
    public void contactOpensQqChatWithTheConfiguredNumber() throws Exception {
        logIn(this);
        MainActivity main = openMe();
        click(main, R.id.btnContact);
        assertEquals(main.getString(R.string.recharge_qq_no_found), toast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        click(main, R.id.btnContact);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345",
                shadowOf(main).getNextStartedActivity().getData().toString());

        SerialManager.clearAppConfigBean(main);
        click(main, R.id.btnContact);
        assertEquals(main.getString(R.string.error_qq_number), toast());
        assertFalse(main.isFinishing());
    }
}
