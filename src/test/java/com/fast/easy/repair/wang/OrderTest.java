/*
 * Drives the order-management screens as a shop owner. Each test calls signIn, which creates a
 * user through UserApi, assigns the seeded point, sale and partner orders and shop 1 to that user,
 * and signs in. menu opens an entry of OrderManagerMenuActivity and checks which list screen it
 * starts. Those screens hold one list fragment per state tab in a ViewPager, read through tab,
 * count, rows and row. Tests tap a row's buttons, confirm dialogs, and check both the reloaded tab
 * counts and the order's state in the backend table.
 */
package com.fast.easy.repair.wang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.activity.HtmlUrlActivity;
import com.fast.easy.repair.wang.activity.ImagesActivity;
import com.fast.easy.repair.wang.activity.MyOrdersActivity;
import com.fast.easy.repair.wang.activity.OrderCyyListActivity;
import com.fast.easy.repair.wang.activity.OrderDetailActivity;
import com.fast.easy.repair.wang.activity.OrderFinishActivity;
import com.fast.easy.repair.wang.activity.OrderInstallActivity;
import com.fast.easy.repair.wang.activity.OrderKyxListActivity;
import com.fast.easy.repair.wang.activity.OrderManagerMenuActivity;
import com.fast.easy.repair.wang.activity.OrderPointListActivity;
import com.fast.easy.repair.wang.activity.OrderSaleListActivity;
import com.fast.easy.repair.wang.activity.OrderShopDetailActivity;
import com.fast.easy.repair.wang.activity.OrderShopListActivity;
import com.fast.easy.repair.wang.activity.OrderShopSearchActivity;
import com.fast.easy.repair.wang.adapter.OrderCyyListAdapter;
import com.fast.easy.repair.wang.adapter.OrderKyxListAdapter;
import com.fast.easy.repair.wang.backend.OrderApi;
import com.fast.easy.repair.wang.backend.UserApi;
import com.fast.easy.repair.wang.bean.OrderCyyListBean;
import com.fast.easy.repair.wang.fragment.OrderShopListFragment;
import com.fast.easy.repair.wang.util.AccountUtil;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The order lists: shop, point, sale, partner (Kyx/Cyy) and my orders, with their actions. */
public class OrderTest extends AppTest {
    /**
     * Set by signIn and read by tests that add orders or check the user's balance; null until
     * signIn runs.
     */
    private JSONObject user;

    /** Starts the backend before the app's Application loads Constant, whose URL_SHOW_COURIER is fixed then. */
    /** Creates a shop owner through the backend, hands them the seeded orders and signs in as a user would. */
    private void signIn() throws Exception {
        user = UserApi.addUser(backend, "13900000077", "pw7777");
        // Only these three tables get the new user_id. Shop orders are left as seeded, and only
        // shop 1's owner is changed below.
        for (String table : new String[]{"point_orders", "sale_orders", "partner_orders"}) {
            for (Object row : backend.table(table)) {
                ((JSONObject) row).put("user_id", user.getIntValue("id"));
            }
        }
        backend.find("shops", "id", 1).put("user_id", user.getIntValue("id"));
        signIn(user);
    }

    /** Opens the order menu's item as the user would. */
    private <T extends FragmentActivity> T menu(int item, Class<T> type) throws Exception {
        OrderManagerMenuActivity menu = start(OrderManagerMenuActivity.class);
        click(menu, item);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Checking the started class before starting it makes wrong menu wiring fail here, not
        // later as a cast or view error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The list of the host's tab, whose fragment the pager holds; null while its view isn't made. */
    private static ListView tab(FragmentActivity host, int tab) {
        ViewPager pager = (ViewPager) host.findViewById(R.id.view_pager);
        // Asks the pager adapter's getItem for the tab's fragment. When the pager has destroyed
        // that fragment's view, getView is null, which callers treat as not shown.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return view == null ? null : list(view);
    }

    /** The count of rows on the host's tab; -1 while its view isn't made. */
    private static int count(FragmentActivity host, int tab) {
        // Returning -1 lets a wait tell a tab with no view apart from one that is shown but empty
        // (0).
        return tab(host, tab) == null ? -1 : rows(tab(host, tab)).getCount();
    }

    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        // Same unwrapping as in MallTest: counts and views skip the list's header and footer
        // views.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int i) {
        // Builds row i without a convertView, so it is a fresh view bound to that row's data, with
        // the adapter's listeners on its buttons.
        return rows(list).getView(i, null, list);
    }


    private JSONObject order(String table, String field, String id) {
        return backend.find(table, field, id);
    }

    /** Picks a photo from the gallery on a screen whose ivUpload offers it. */
    private void pickPhoto(Activity activity) throws Exception {
        // Writes a real PNG into the cache and returns its file URI as the gallery result, so the
        // screen has a readable image to upload.
        File png = new File(activity.getCacheDir(), "photo.png");
        writePng(png);
        click(activity, R.id.ivUpload);
        clickDialog(activity.getString(R.string.pick_photo_gallery));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
    }

    /**
     * Tab 0 holds two open orders and tab 1 one finished order. Finishing the first row opens
     * OrderFinishActivity for a result. Committing without a photo only shows the no-file dialog.
     * With a photo it uploads, sets order 501 to state 0 with a readable image URL, and sets
     * AccountUtil's refresh-shouyi flag. Returning RESULT_OK to the list then reloads both tabs:
     * tab 0 drops to 1 and tab 1 rises to 2.
     */
    @Test
    public void shopOrdersFinishWithAPhotoThenEveryTabReloads() throws Exception {
        signIn();
        OrderShopListActivity host = menu(R.id.tvMenu1, OrderShopListActivity.class);
        await(() -> count(host, 0) == 2 && count(host, 1) == 1);
        View first = row(tab(host, 0), 0);
        assertEquals("13800000003", text(first, R.id.tvMobile));

        assertTrue(first.findViewById(R.id.btnFinish).performClick());
        Intent toFinish = shadowOf(host).getNextStartedActivityForResult().intent;
        OrderFinishActivity finish = start(OrderFinishActivity.class, toFinish);
        click(finish, R.id.btnCommit);
        assertTrue(dialogText().contains(finish.getString(R.string.upload_no_file_tip)));
        pickPhoto(finish);
        click(finish, R.id.btnCommit);
        await(finish::isFinishing);
        JSONObject done = order("shop_orders", "order_id", "501");
        assertEquals(0, done.getIntValue("state"));
        // Opening the stored URL and reading from it proves the upload left a file the backend
        // serves, not just a path.
        assertTrue(new Scanner(new URL(done.getString("image")).openStream()).hasNext());
        assertTrue(AccountUtil.getRefreshShouyi(finish));

        shadowOf(host).receiveResult(toFinish, Activity.RESULT_OK, null);
        await(() -> count(host, 0) == 1);
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> count(host, 1) == 2);
    }

    /**
     * As in MeTabTest, the screen is recreated while the camera is out. A PNG is then written at
     * the EXTRA_OUTPUT path the camera was given, and the result goes to the new instance. The
     * commit must not show the no-file tip, so the pending file survived recreation, and order 501
     * ends in state 0.
     */
    @Test
    public void aCameraShotThatReturnsToARecreatedFinishScreenIsUploaded() throws Exception {
        signIn();
        allowCamera();
        ActivityController<OrderFinishActivity> controller = Robolectric.buildActivity(OrderFinishActivity.class,
                OrderFinishActivity.createIntent(RuntimeEnvironment.getApplication(), "501")).setup();
        click(controller.get(), R.id.ivUpload);
        clickDialog(controller.get().getString(R.string.pick_photo_camera));
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        controller.recreate();
        writePng(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        click(controller.get(), R.id.btnCommit);
        assertFalse(dialogText().contains(controller.get().getString(R.string.upload_no_file_tip)));
        await(controller.get()::isFinishing);
        assertEquals(0, order("shop_orders", "order_id", "501").getIntValue("state"));
    }

    /**
     * Ten extra shop orders give tab 0 a first page of 10, and 12 after a pull-up. Moving to tab 2
     * without animation lets the pager drop tab 0's view. Returning to tab 0 must reload from the
     * first page, so it shows 10, not the 12 it held before.
     */
    @Test
    public void aShopOrderTabThatComesBackAfterPagingAwayShowsItsFirstPage() throws Exception {
        signIn();
        for (int i = 0; i < 10; i++) {
            OrderApi.addShopOrder(backend, user, backend.find("shops", "id", 1), 10);
        }
        OrderShopListActivity host = menu(R.id.tvMenu1, OrderShopListActivity.class);
        ViewPager pager = (ViewPager) host.findViewById(R.id.view_pager);
        await(() -> count(host, 0) == 10);
        ((OrderShopListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).onPullUpToRefresh(null);
        await(() -> count(host, 0) == 12);
        pager.setCurrentItem(2, false);
        // With ViewPager's default offscreen limit of one, tab 2 is two pages away from tab 0, so
        // tab 0's view is destroyed.
        await(() -> tab(host, 0) == null);
        pager.setCurrentItem(0, false);
        // count becomes non-negative once the view is remade; settle then lets its load finish
        // before the exact count is read.
        await(() -> count(host, 0) >= 0);
        settle();
        assertEquals(10, count(host, 0));
    }

    /**
     * Two bare orders, state 2 then state 1, go to each partner adapter. Row 0 is built fresh and
     * shows the install label. Reusing that view for row 1 must relabel the button to deal-with,
     * so binding has to set the label in both states.
     */
    @Test
    public void aPartnerRowRecycledFromAnInstallOrderToAnOpenOneOffersHandling() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<OrderCyyListBean.OrderCyyListDataListBean> orders = new ArrayList<>();
        for (int state : new int[] {2, 1}) {
            OrderCyyListBean.OrderCyyListDataListBean order = new OrderCyyListBean.OrderCyyListDataListBean();
            order.setState(state);
            orders.add(order);
        }
        OrderCyyListAdapter cyy = new OrderCyyListAdapter(app);
        cyy.setDatas(orders);
        OrderKyxListAdapter kyx = new OrderKyxListAdapter(app);
        kyx.setDatas(orders);
        for (BaseAdapter adapter : new BaseAdapter[] {cyy, kyx}) {
            ListView list = new ListView(app);
            View row = adapter.getView(0, null, list);
            assertEquals(app.getString(R.string.order_cyy_btn_install), text(row, R.id.btnDealWith));
            assertEquals(app.getString(R.string.order_cyy_btn_deal_with), text(adapter.getView(1, row, list), R.id.btnDealWith));
        }
    }

    /**
     * Cancelling order 502 from tab 0 asks for confirmation, removes the row, sets the order to -1
     * and gives user 3 back 60 points. Setting order 501 to -1 in the backend behind the list's
     * back makes the next cancel fail with the fail toast. Clicking the first data row, at
     * position getHeaderViewsCount, opens OrderShopDetailActivity showing state 1 and the
     * customer's mobile.
     */
    @Test
    public void shopOrderCancelGivesThePointsBackAndARowOpensItsDetail() throws Exception {
        signIn();
        // Reads the balance first, so the refund is checked as a difference.
        int points = backend.find("users", "id", 3).getIntValue("point");
        OrderShopListActivity host = menu(R.id.tvMenu1, OrderShopListActivity.class);
        await(() -> count(host, 0) == 2);

        assertTrue(row(tab(host, 0), 1).findViewById(R.id.btnCancel).performClick());
        assertTrue(dialogText().contains(host.getString(R.string.order_shop_confirm_cancel_order)));
        clickDialog(host.getString(R.string.dialog_ok));
        await(() -> count(host, 0) == 1);
        assertEquals(host.getString(R.string.cancel_success), toast());
        assertEquals(-1, order("shop_orders", "order_id", "502").getIntValue("state"));
        assertEquals(points + 60, backend.find("users", "id", 3).getIntValue("point"));

        order("shop_orders", "order_id", "501").put("state", -1);
        assertTrue(row(tab(host, 0), 0).findViewById(R.id.btnCancel).performClick());
        clickDialog(host.getString(R.string.dialog_ok));
        await(() -> host.getString(R.string.cancel_fail).equals(toast()));

        tab(host, 0).performItemClick(null, tab(host, 0).getHeaderViewsCount(), 0);
        OrderShopDetailActivity detail = start(OrderShopDetailActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals(detail.getString(R.string.order_shop_state_1), text(detail.getWindow().getDecorView(), R.id.tvState));
        assertEquals("13800000003", text(detail.getWindow().getDecorView(), R.id.tvMobile));
    }

    /**
     * Before any key is entered, the search screen lists four shop orders. Searching 503 leaves
     * one row, and that row has no finish button.
     */
    @Test
    public void shopOrderSearchFindsByKey() throws Exception {
        signIn();
        OrderShopListActivity host = menu(R.id.tvMenu1, OrderShopListActivity.class);
        click(host, R.id.btnSearch);
        OrderShopSearchActivity search = start(OrderShopSearchActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> rows(list(search.getWindow().getDecorView())).getCount() == 4);
        type(search, R.id.searchInput, "503");
        click(search, R.id.searchBtn);
        await(() -> rows(list(search.getWindow().getDecorView())).getCount() == 1);
        assertEquals(View.GONE, row(list(search.getWindow().getDecorView()), 0).findViewById(R.id.btnFinish).getVisibility());
    }

    /**
     * Tab 0 holds one open point order and tab 1 one awaiting receipt. Cancelling the first brings
     * the user's balance to 100. Confirming the second sets order 602 to state 0, and each tab
     * empties.
     */
    @Test
    public void pointOrdersCancelGivesPointsBackAndConfirmReceipt() throws Exception {
        signIn();
        OrderPointListActivity host = menu(R.id.tvMenu2, OrderPointListActivity.class);
        await(() -> count(host, 0) == 1 && count(host, 1) == 1);

        assertTrue(row(tab(host, 0), 0).findViewById(R.id.btnCancel).performClick());
        clickDialog(host.getString(R.string.dialog_ok));
        await(() -> count(host, 0) == 0);
        assertEquals(100, backend.find("users", "id", user.get("id")).getIntValue("point"));

        assertTrue(row(tab(host, 1), 0).findViewById(R.id.btnConfirm).performClick());
        clickDialog(host.getString(R.string.dialog_ok));
        await(() -> count(host, 1) == 0);
        assertEquals(0, order("point_orders", "order_id", "602").getIntValue("state"));
    }

    /**
     * Tab 1 holds sale order 701. The logistics button opens HtmlUrlActivity with an httpUrl; the
     * page fetched from it must contain the tracking number. Confirming receipt sets 701 to state
     * 0 and shows the take-goods toast.
     */
    @Test
    public void saleOrdersConfirmReceiptAndShowTheCourierPage() throws Exception {
        signIn();
        OrderSaleListActivity host = menu(R.id.tvMenu3, OrderSaleListActivity.class);
        await(() -> count(host, 1) == 1);

        assertTrue(row(tab(host, 1), 0).findViewById(R.id.btnLogistics).performClick());
        Intent courier = shadowOf(host).getNextStartedActivity();
        assertEquals(HtmlUrlActivity.class.getName(), courier.getComponent().getClassName());
        // The \A delimiter makes Scanner return the whole stream as a single token.
        String page = new Scanner(new URL(courier.getStringExtra("httpUrl")).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("SF1234567890"));

        assertTrue(row(tab(host, 1), 0).findViewById(R.id.btnConfirm).performClick());
        clickDialog(host.getString(R.string.dialog_ok));
        await(() -> count(host, 1) == 0);
        assertEquals(host.getString(R.string.order_sale_take_goods_success), toast());
        assertEquals(0, order("sale_orders", "order_id", "701").getIntValue("state"));
    }

    /**
     * Kyx and Cyy each list only their own partner orders, checked by order id. Accepting the Kyx
     * order moves it out of tab 0 with state 2. Refusing the Cyy one removes it with state -1.
     */
    @Test
    public void partnerOrdersListTheirOwnPlatformAndAreAcceptedOrRefused() throws Exception {
        signIn();
        OrderKyxListActivity kyx = menu(R.id.tvMenu4, OrderKyxListActivity.class);
        await(() -> count(kyx, 0) == 1 && count(kyx, 1) == 1);
        assertEquals(kyx.getString(R.string.recharge_record_order_id_format, "KYX20261201"), text(row(tab(kyx, 0), 0), R.id.tvOrderId));
        assertTrue(row(tab(kyx, 0), 0).findViewById(R.id.btnDealWith).performClick());
        clickDialog(kyx.getString(R.string.order_cyy_btn_accept));
        await(() -> count(kyx, 0) == 0);
        assertEquals(2, order("partner_orders", "taobao_order_id", "KYX20261201").getIntValue("state"));

        OrderCyyListActivity cyy = menu(R.id.tvMenu5, OrderCyyListActivity.class);
        await(() -> count(cyy, 0) == 1);
        assertEquals(kyx.getString(R.string.recharge_record_order_id_format, "CYY20261201"), text(row(tab(cyy, 0), 0), R.id.tvOrderId));
        assertTrue(row(tab(cyy, 0), 0).findViewById(R.id.btnDealWith).performClick());
        clickDialog(cyy.getString(R.string.order_cyy_btn_refuse));
        await(() -> count(cyy, 0) == 0);
        assertEquals(-1, order("partner_orders", "taobao_order_id", "CYY20261201").getIntValue("state"));
    }

    /**
     * Steps on OrderInstallActivity for order KYX20261202. The write-off button with no code and
     * the confirm button with no text each show a hint, and text alone is refused until the code
     * is written off. Code C200002 fails and K100002 succeeds, setting code_used. Confirming then
     * still needs a photo, and back after the write-off warns instead of leaving. With a photo the
     * order reaches state 3 with the typed text. The list's tab 1 empties and tab 2 shows two
     * orders; the detail's grid has one picture, which opens ImagesActivity.
     */
    @Test
    public void installWritesOffTheCodeThenRecordsTextAndPhoto() throws Exception {
        signIn();
        OrderKyxListActivity kyx = menu(R.id.tvMenu4, OrderKyxListActivity.class);
        await(() -> count(kyx, 1) == 1);
        assertTrue(row(tab(kyx, 1), 0).findViewById(R.id.btnDealWith).performClick());
        Intent toInstall = shadowOf(kyx).getNextStartedActivityForResult().intent;
        OrderInstallActivity install = start(OrderInstallActivity.class, toInstall);

        click(install, R.id.btnHexiao);
        assertEquals(install.getString(R.string.order_install_hexiao_hint), toast());
        click(install, R.id.btnRight);
        assertEquals(install.getString(R.string.order_install_hint), toast());
        type(install, R.id.etInput, "已安装倒车雷达");
        click(install, R.id.btnRight);
        assertEquals(install.getString(R.string.order_install_hexiao_tip), toast());
        type(install, R.id.etHexiao, "C200002");
        click(install, R.id.btnHexiao);
        await(() -> install.getString(R.string.order_install_hexiao_fail).equals(toast()));
        type(install, R.id.etHexiao, "K100002");
        click(install, R.id.btnHexiao);
        await(() -> install.getString(R.string.order_install_hexiao_success).equals(toast()));
        assertTrue(order("partner_orders", "taobao_order_id", "KYX20261202").getBooleanValue("code_used"));
        click(install, R.id.btnRight);
        assertTrue(dialogText().contains(install.getString(R.string.upload_no_file_tip)));
        // Calls onKeyDown directly, so the activity's back handling runs as it would for a key
        // press.
        install.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialogText().contains(install.getString(R.string.order_install_has_hexiao_tip)));
        assertFalse(install.isFinishing());

        pickPhoto(install);
        click(install, R.id.btnRight);
        await(install::isFinishing);
        JSONObject done = order("partner_orders", "taobao_order_id", "KYX20261202");
        assertEquals(3, done.getIntValue("state"));
        assertEquals("已安装倒车雷达", done.getString("install_info"));

        shadowOf(kyx).receiveResult(toInstall, Activity.RESULT_OK, null);
        await(() -> count(kyx, 1) == 0);
        ((ViewPager) kyx.findViewById(R.id.view_pager)).setCurrentItem(2);
        await(() -> count(kyx, 2) == 2);
        assertTrue(row(tab(kyx, 2), 0).findViewById(R.id.rlItem).performClick());
        OrderDetailActivity detail = start(OrderDetailActivity.class, shadowOf(kyx).getNextStartedActivity());
        android.widget.GridView grid = (android.widget.GridView) detail.findViewById(R.id.gvPictrue);
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(grid.getAdapter().getView(0, null, grid).performClick());
        assertEquals(ImagesActivity.class, started(detail));
    }

    /**
     * Adds a shop order at shop 2 for 40 points and a mall order of three of item 3001. Together
     * with the three seeded orders, that makes five rows.
     */
    @Test
    public void myOrdersListTheShopAndMallOrdersTheUserPlaced() throws Exception {
        signIn();
        OrderApi.addShopOrder(backend, user, backend.find("shops", "id", 2), 40);
        OrderApi.addSaleOrder(backend, user, backend.find("sales", "id", 3001), 3, null);

        MyOrdersActivity mine = start(MyOrdersActivity.class);
        ListView list = list(mine.getWindow().getDecorView());
        await(() -> rows(list).getCount() == 5);
        String names = "";
        // Joining each row's name to its score lets one contains check pair a name with its points
        // without depending on row order.
        for (int i = 0; i < 5; i++) {
            names += text(row(list, i), R.id.tvName) + text(row(list, i), R.id.tvScore);
        }
        assertTrue(names, names.contains("李记快修" + mine.getString(R.string.my_orders_score_format, "40")));
        assertTrue(names, names.contains("车载香薰" + mine.getString(R.string.my_orders_score_format, "60")));
    }
}
