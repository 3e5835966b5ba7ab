/*
 * Drives the sign-in screens under Robolectric against the in-memory backend, using AppTest
 * helpers to start activities, type, click, read toasts and dialogs, and wait on asynchronous
 * replies. Each test reads its outcome both from the screen and from the backend's state, such as
 * stored user rows, the verify codes kept per mobile, and shared preferences. Field checks are
 * asserted right after the click, with no waiting. Server refusals are awaited, because their
 * toast or dialog appears only once the HTTP reply arrives.
 */
package com.fast.easy.repair.wang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.activity.ForgetPwdActivity;
import com.fast.easy.repair.wang.activity.GuideActivity;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.activity.MainActivity;
import com.fast.easy.repair.wang.activity.RegistActivity;
import com.fast.easy.repair.wang.activity.SplashActivity;
import com.fast.easy.repair.wang.backend.UserApi;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.SpUtil;

import java.time.Duration;

import org.junit.Test;

/** Start, register, reset the password, log in, and the guide. */
public class SignInTest extends AppTest {

    @Test
    public void splashOpensLoginThenMainOnceLoggedIn() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // At 1900 ms nothing has started yet, and at 2100 ms the login screen has, so the splash
        // delay lies between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class, started(splash));
        assertTrue(splash.isFinishing());

        // With the isLogin preference set, a new splash takes the other branch and opens the main
        // screen after the same delay.
        SpUtil.setBooleanInfo(splash, "isLogin", true);
        splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class, started(splash));
    }

    @Test
    public void registerWithSmsCodeReturnsThePhoneToLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btnRegist);
        // Register is opened for a result, and this same request intent is reused to start
        // RegistActivity and later to deliver its result back to login.
        Intent toRegist = shadowOf(login).getNextStartedActivityForResult().intent;

        RegistActivity regist = start(RegistActivity.class, toRegist);
        type(regist, R.id.etPhone, "13900000001");
        click(regist, R.id.btnGetCode);
        // No SMS is sent, so the test waits until the backend has recorded a code for this mobile
        // and then reads it from there.
        await(() -> backend.codes.containsKey("13900000001"));
        assertEquals("59s", text(regist, R.id.btnGetCode));
        type(regist, R.id.etPwd, "secret1");
        type(regist, R.id.etPwd2, "secret1");
        type(regist, R.id.etCode, backend.codes.get("13900000001"));
        click(regist, R.id.btnRegist);
        await(regist::isFinishing);
        // The backend keeps the password as sent, so the new user row must hold exactly what was
        // typed.
        assertEquals("secret1", backend.find("users", "mobile", "13900000001").getString("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());

        // Delivering the register result to login must fill its phone field with the number just
        // registered.
        shadowOf(login).receiveResult(toRegist, Activity.RESULT_OK, shadowOf(regist).getResultIntent());
        assertEquals("13900000001", text(login, R.id.etPhone));
    }

    @Test
    public void registerChecksItsFieldsInOrderAndShowsTheServersRefusal() throws Exception {
        RegistActivity regist = start(RegistActivity.class);
        // Each click below shows its toast at once, so the form checks password, then
        // confirmation, then whether the two match, then phone, then code, without asking the
        // server.
        click(regist, R.id.btnRegist);
        assertEquals(regist.getString(R.string.regist_edit_pwd_hint), toast());
        type(regist, R.id.etPwd, "secret1");
        click(regist, R.id.btnRegist);
        assertEquals(regist.getString(R.string.regist_edit_pwd_hint_2), toast());
        type(regist, R.id.etPwd2, "secret2");
        click(regist, R.id.btnRegist);
        assertEquals(regist.getString(R.string.regist_edit_pwd_hint_3), toast());
        type(regist, R.id.etPwd2, "secret1");
        click(regist, R.id.btnRegist);
        assertEquals(regist.getString(R.string.regist_edit_phone_hint), toast());
        type(regist, R.id.etPhone, "13800000001");
        click(regist, R.id.btnRegist);
        assertEquals(regist.getString(R.string.regist_edit_code_hint), toast());

        type(regist, R.id.etCode, "000000");
        click(regist, R.id.btnRegist);
        // "000000" passes the form checks but is not the code the backend issued, so the refusal
        // comes from the server.
        await(() -> "验证码错误".equals(toast()));

        click(regist, R.id.btnGetCode);
        await(() -> backend.codes.containsKey("13800000001"));
        type(regist, R.id.etCode, backend.codes.get("13800000001"));
        click(regist, R.id.btnRegist);
        // With a valid code the server still refuses, because 13800000001 is already a user there;
        // the activity must stay open.
        await(() -> "该手机号已注册".equals(toast()));
        assertTrue(!regist.isFinishing());
    }

    @Test
    public void resetForgottenPasswordShowsOneThatLogsIn() throws Exception {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.etPhone, "13800000002");
        click(forget, R.id.btnGetCode);
        await(() -> forget.getString(R.string.regist_get_code_success).equals(toast()));
        type(forget, R.id.etCode, backend.codes.get("13800000002"));
        click(forget, R.id.okBtn);
        // Once the code is accepted, a dialog shows the new password, which must be the one now
        // stored for the user.
        await(() -> dialogText().contains("新密码"));
        String shown = backend.find("users", "mobile", "13800000002").getString("password");
        assertTrue(dialogText().contains(shown));
        clickDialog(forget.getString(R.string.dialog_ok));
        assertTrue(forget.isFinishing());
        // Closing the dialog finishes the screen and returns the phone number as the "phone"
        // extra.
        assertEquals("13800000002", shadowOf(forget).getResultIntent().getStringExtra("phone"));

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etPhone, "13800000002");
        type(login, R.id.etPwd, shown);
        click(login, R.id.btnLogin);
        await(login::isFinishing);
        assertEquals(MainActivity.class, started(login));
    }

    @Test
    public void resetShakesAnEmptyFieldAndShowsAWrongCode() throws Exception {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        click(forget, R.id.okBtn);
        // An empty field is flagged by an animation on that view, with no toast; the phone is
        // checked first, then the code.
        assertNotNull(forget.findViewById(R.id.etPhone).getAnimation());
        type(forget, R.id.etPhone, "13800000002");
        click(forget, R.id.okBtn);
        assertNotNull(forget.findViewById(R.id.etCode).getAnimation());
        type(forget, R.id.etCode, "000000");
        click(forget, R.id.okBtn);
        await(() -> dialogText().contains("验证码错误"));
        // A wrong code must leave the stored password at its earlier value of "123456".
        assertEquals("123456", backend.find("users", "mobile", "13800000002").getString("password"));
    }

    @Test
    public void logInStoresTheUserAndOpensMain() throws Exception {
        JSONObject message = new JSONObject();
        // One message row for the new user is what should later give a message_count of 1.
        message.put("user_id", UserApi.addUser(backend, "13900000002", "pw2222").get("id"));
        backend.table("messages").add(message);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etPhone, "13900000002");
        type(login, R.id.etPwd, "pw2222");
        click(login, R.id.btnLogin);
        await(login::isFinishing);
        assertEquals(MainActivity.class, started(login));
        assertTrue(AccountUtil.isLogin(login));
        assertEquals("13900000002", SerialManager.getUserBean(login).getBean().getMobile());
        // The stored userPwd preference must not contain the typed password as plain text.
        assertFalse(SpUtil.getInfo(login, "userPwd").contains("pw2222"));
        // The message count is fetched after login, so the test waits for those later requests to
        // finish before reading it.
        settle();
        assertEquals(1, SpUtil.getInfo(login, "message_count", -1));
    }

    @Test
    public void logInChecksItsFieldsAndShowsAWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // As in register, the empty-field toasts appear at once, checking the phone first and then
        // the password.
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.login_edit_phone_hint), toast());
        type(login, R.id.etPhone, "13800000001");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.login_edit_pwd_hint), toast());
        type(login, R.id.etPwd, "wrong");
        click(login, R.id.btnLogin);
        await(() -> "手机号或密码错误".equals(toast()));
        assertTrue(!login.isFinishing());
        // A wrong password must leave the activity open and the account logged out.
        assertTrue(!AccountUtil.isLogin(login));
    }

    @Test
    public void guideSwipesToItsLastPageWhoseButtonOpensLogin() throws Exception {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages, and idling the main looper lets the page change
        // finish before the button is clicked.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(guide, R.id.okBtn);
        assertEquals(LoginActivity.class, started(guide));
        assertTrue(guide.isFinishing());
    }
}
