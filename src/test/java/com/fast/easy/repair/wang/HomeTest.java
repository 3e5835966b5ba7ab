/*
 * Drives the home tab and the screens it opens against the backend held by AppTest. Each case
 * seeds rows through UserApi, HomeApi or backend.table, signs in, starts an activity, then uses
 * await until asynchronous replies reach the views before it asserts on views, preferences or
 * backend rows. A screen started for a result never runs by itself here, so pick, or an explicit
 * receiveResult, feeds the result back to the screen that asked for it. The static logIn and state
 * helpers take the test or activity as a parameter and keep no state of their own.
 */
package com.fast.easy.repair.wang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.activity.AddressMapActivity;
import com.fast.easy.repair.wang.activity.CitysActivity;
import com.fast.easy.repair.wang.activity.HtmlActivity;
import com.fast.easy.repair.wang.activity.HtmlUrlActivity;
import com.fast.easy.repair.wang.activity.IncomeDetailActivity;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.activity.MainActivity;
import com.fast.easy.repair.wang.activity.OrderCyyListActivity;
import com.fast.easy.repair.wang.activity.OrderKyxListActivity;
import com.fast.easy.repair.wang.activity.OrderManagerMenuActivity;
import com.fast.easy.repair.wang.activity.OrderPointListActivity;
import com.fast.easy.repair.wang.activity.OrderSaleListActivity;
import com.fast.easy.repair.wang.activity.OrderShopListActivity;
import com.fast.easy.repair.wang.activity.QuestionAddCitysActivity;
import com.fast.easy.repair.wang.activity.SelectStoreItemActivity;
import com.fast.easy.repair.wang.activity.StoreInfoActivity;
import com.fast.easy.repair.wang.activity.StoreInfoEditActivity;
import com.fast.easy.repair.wang.backend.HomeApi;
import com.fast.easy.repair.wang.backend.UserApi;
import com.fast.easy.repair.wang.bean.AddressMapBean;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.SpUtil;
import com.fast.easy.repair.wang.view.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The Home tab: banners, earnings, the user's store and its pickers, and the order menu. */
public class HomeTest extends AppTest {
    /**
     * Each value is a child index of the multiStateView layout, because state returns the index of
     * the visible child; the comparisons hold only while the layout keeps its children in this
     * order.
     */
    static final int LOADING = 0, EMPTY = 1, ERROR = 2, CONTENT = 3;

    /** Creates a user with the points through the backend and logs in as the user would. */
    static JSONObject logIn(AppTest test, int point) throws Exception {
        // Every user made here has the same phone and password, so one case can create only one
        // such user.
        JSONObject user = UserApi.addUser(test.backend, "13900000009", "pw9999");
        // The point value goes on the returned row before signIn sees it, so the signed-in user
        // carries that balance.
        user.put("point", point);
        return logIn(test, user);
    }

    /**
     * Takes a ready row so callers can change it first, as logInWithStore does with shop_name,
     * before signing in.
     */
    static JSONObject logIn(AppTest test, JSONObject user) throws Exception {
        test.signIn(user);
        return user;
    }

    /** Which view of the screen's MultiStateView shows: LOADING, EMPTY, ERROR or CONTENT (its children's order). */
    static int state(Activity activity) {
        ViewGroup view = (ViewGroup) activity.findViewById(R.id.multiStateView);
        // Scans children in order and returns the first visible one, so if two were visible the
        // lower index would win.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        // With no visible child the result is -1, which matches none of the four constants, so an
        // await on a state keeps waiting.
        return -1;
    }

    /** A new user who has a store, as /shop/addShop leaves it, logged in; returns the store. */
    private JSONObject logInWithStore() throws Exception {
        JSONObject user = UserApi.addUser(backend, "13900000009", "pw9999");
        // The items field holds service item ids wrapped in commas; with ids 1 and 3 the store
        // screen is expected to show two item names joined by a comma.
        JSONObject shop = JSON.parseObject("{id:5001,name:'小王汽修',phone:'0551-65550001',address:'长江西路1号',content:'快修快保',"
                + "items:',1,3,',city_id:340100,area_id:340104,lat:31.8,lng:117.2,sale_point:0,orders:0}");
        // Links the store to the new user through user_id, which is the field the backend is
        // searched by later.
        shop.put("user_id", user.getIntValue("id"));
        // The store row is put straight into the shops table rather than created through a screen,
        // so it exists before any activity starts.
        backend.table("shops").add(shop);
        // The home screen's store name is read from the user row, so it is set before logIn passes
        // the row to signIn.
        user.put("shop_name", "小王汽修");
        logIn(this, user);
        return shop;
    }

    private void completeOrder(JSONObject shop, int point) {
        JSONObject order = new JSONObject();
        order.put("shop_id", shop.get("id"));
        order.put("order_id", "S" + point);
        // The order id is derived from the points, so 30 gives S30; two earnings with the same
        // points would share an order id.
        order.put("point", point);
        // Records one earning for the store; the home totals and the daily detail list are
        // expected to count it.
        HomeApi.addEarning(backend, order);
    }

    @Test
    public void homeShowsCityBannersStoreAndEarningsAndReloadsEarningsWhenFlagged() throws Exception {
        JSONObject shop = logInWithStore();
        completeOrder(shop, 30);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Earnings arrive asynchronously, so the first assertion waits; once it holds, the second
        // total has loaded with the same 30 points.
        await(() -> text(main, R.id.tvShouYi1).equals("30积分"));
        assertEquals("30积分", text(main, R.id.tvShouYi2));
        assertEquals("合肥", text(main, R.id.tvCity));
        assertEquals("小王汽修", text(main, R.id.tvStoreName));
        // Banners are cached through SerialManager once loaded, and the seeded data is expected to
        // give two of them.
        await(() -> SerialManager.getMianBannerBean(main) != null);
        assertEquals(2, SerialManager.getMianBannerBean(main).getData().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.flFlowView).getVisibility());

        // A second earning of 20 should raise the total from 30 to 50, but only when the screen
        // reloads.
        completeOrder(shop, 20);
        // The flag plus a pause and resume is what makes the home screen fetch earnings again;
        // afterwards the flag is expected to be cleared so later resumes do not refetch.
        AccountUtil.saveRefreshShouyi(main, true);
        controller.pause().resume();
        await(() -> text(main, R.id.tvShouYi1).equals("50积分"));
        assertFalse(AccountUtil.getRefreshShouyi(main));
    }

    @Test
    public void repliesThatComeAfterHomeWasLeftAreDropped() throws Exception {
        logInWithStore();
        // While this block holds the backend's monitor, any backend work that synchronizes on the
        // same object must wait, so replies can only arrive after the activity is destroyed.
        synchronized (backend) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Lets the late replies run against the destroyed activity; the case passes if none of
        // them throws.
        settle();
    }

    @Test
    public void bannersOpenTheirHtmlTextOrTheirUrl() throws Exception {
        logIn(this, 0);
        MainActivity main = start(MainActivity.class);
        ViewFlow flow = (ViewFlow) main.findViewById(R.id.vfBanners);
        await(() -> flow.getAdapter() != null);
        // Two adjacent adapter positions give the two banner kinds the assertions expect: the
        // first opens HtmlActivity, the next opens HtmlUrlActivity.
        flow.getAdapter().getView(2000, null, flow).findViewById(R.id.ad_img).performClick();
        HtmlActivity html = start(HtmlActivity.class, shadowOf(main).getNextStartedActivity());
        // The HTML banner's text is loaded as data with a base URL rather than as an address, so
        // the check reads the last loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) html.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("新店开业"));
        flow.getAdapter().getView(2001, null, flow).findViewById(R.id.ad_img).performClick();
        HtmlUrlActivity page = start(HtmlUrlActivity.class, shadowOf(main).getNextStartedActivity());
        // The URL banner loads its address directly, so the check reads the last loaded URL
        // instead.
        assertEquals("https://www.example.com/", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aCityPickedFromHomeShowsAndTheBannersReload() throws Exception {
        logIn(this, 0);
        MainActivity main = start(MainActivity.class);
        await(() -> SerialManager.getMianBannerBean(main) != null);
        click(main, R.id.tvCity);
        // The city picker is not run; only its request is taken so a result can be delivered for
        // it below.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CitysActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The home screen is expected to read the city from SpUtil when the result comes back, so
        // the preference is written by hand and the result carries no data.
        SpUtil.setInfo(main, "cityName", "芜湖");
        // Clearing the banner cache makes the final await prove that a fresh banner load followed
        // the city change.
        SerialManager.clearMianBannerBean(main);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertEquals("芜湖", text(main, R.id.tvCity));
        await(() -> SerialManager.getMianBannerBean(main) != null);
    }

    @Test
    public void earningsDetailListsTheEntriesOfTheDay() throws Exception {
        JSONObject shop = logInWithStore();
        completeOrder(shop, 30);
        // The argument 1 selects the daily view, whose title is expected to be the first top text
        // of the main fragment.
        IncomeDetailActivity detail = start(IncomeDetailActivity.class, IncomeDetailActivity.createIntent(application(), "1"));
        assertEquals(application().getString(R.string.fragment_main_top_text_1), text(detail, R.id.tvTitle));
        await(() -> state(detail) == CONTENT);
        ListView list = (ListView) detail.findViewById(R.id.lvLists);
        // One earning was made, so the day's list holds exactly one row showing its 30 points.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("30积分", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvScore)).getText().toString());
    }

    @Test
    public void earningsDetailShowsEmptyWithoutEntriesAndErrorWhenUnreachable() throws Exception {
        logIn(this, 0);
        // The argument 2 selects a view for which no earnings exist, so the screen is expected to
        // show its EMPTY child.
        IncomeDetailActivity month = start(IncomeDetailActivity.class, IncomeDetailActivity.createIntent(application(), "2"));
        await(() -> state(month) == EMPTY);
        String base = Constant.URL_BASE;
        // Port 1 on loopback is expected to refuse connections, so the next request fails and the
        // screen should reach ERROR.
        Constant.URL_BASE = "http://127.0.0.1:1/service";
        try {
            IncomeDetailActivity day = start(IncomeDetailActivity.class, IncomeDetailActivity.createIntent(application(), "1"));
            await(() -> state(day) == ERROR);
        } finally {
            // URL_BASE is a static field shared by every later case, so it is restored even when
            // the await fails.
            Constant.URL_BASE = base;
        }
    }

    @Test
    public void myStoreShowsItsFieldsAndReloadsAfterAnEdit() throws Exception {
        logInWithStore();
        MainActivity main = start(MainActivity.class);
        // With a store on the account, btn2 is expected to open the store screen, in contrast to
        // the editor a user without a store gets.
        click(main, R.id.btn2);
        assertEquals(StoreInfoActivity.class, started(main));
        StoreInfoActivity info = start(StoreInfoActivity.class);
        await(() -> state(info) == CONTENT);
        assertEquals("小王汽修", text(info, R.id.tvName));
        // Shows the names of item ids 1 and 3 from the seeded items field, joined by a comma.
        assertEquals("洗车,保养", text(info, R.id.tvProject));

        click(info, R.id.btnEdit);
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        StoreInfoEditActivity editor = start(StoreInfoEditActivity.class, edit.intent);
        assertEquals("长江西路1号", text(editor, R.id.etAddress));
        // The editor turns the stored area id 340104 into its area name.
        assertEquals("蜀山区", text(editor, R.id.tvArea));
        type(editor, R.id.etName, "小王汽修二店");
        click(editor, R.id.btnCommit);
        // Saving is asynchronous; the editor finishes only after the backend accepts the change.
        await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("小王汽修二店", backend.find("shops", "id", 5001).getString("name"));
        // The latitude must survive an edit that only changed the name.
        assertEquals(31.8, backend.find("shops", "id", 5001).getDoubleValue("lat"), 0);

        // Hands the editor's OK back to the store screen, which should then reload and show the
        // new name.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, null);
        await(() -> text(info, R.id.tvName).equals("小王汽修二店"));
    }

    @Test
    public void myStoreWithoutAStoreOpensTheEditor() throws Exception {
        logIn(this, 0);
        StoreInfoActivity info = start(StoreInfoActivity.class);
        // peek leaves the request in place; it is expected to appear once the store screen learns
        // there is no store for this user.
        await(() -> shadowOf(info).peekNextStartedActivityForResult().intent.getComponent().getClassName()
                .equals(StoreInfoEditActivity.class.getName()));
    }

    @Test
    public void aNewStoreTakesItsPickersChoicesAndHomeShowsItsName() throws Exception {
        JSONObject user = logIn(this, 0);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn2);
        // Without a store, btn2 starts the editor for a result rather than the store screen.
        ShadowActivity.IntentForResult create = shadowOf(main).getNextStartedActivityForResult();
        StoreInfoEditActivity editor = start(StoreInfoEditActivity.class, create.intent);
        type(editor, R.id.etName, "老李汽修");
        type(editor, R.id.etAddress, "黄山路8号");
        type(editor, R.id.etContactPhone, "0551-65550002");
        type(editor, R.id.etDesc, "钣金喷漆");

        click(editor, R.id.ivCityArea);
        // The first row at both levels of the area picker is expected to give the given city name
        // and area id 340102.
        Intent area = pick(editor, QuestionAddCitysActivity.class);
        assertEquals("合肥", area.getStringExtra("CityName"));
        assertEquals(340102, area.getIntExtra("AreaId", 0));
        click(editor, R.id.rlProject);
        Intent items = pick(editor, SelectStoreItemActivity.class);
        // Checking only the first service row yields the id list with one id, and the editor shows
        // that item's name.
        assertEquals(",1,", items.getStringExtra("store_items_id"));
        assertEquals("洗车", text(editor, R.id.tvProject));

        click(editor, R.id.btnCommit);
        await(editor::isFinishing);
        JSONObject shop = backend.find("shops", "user_id", user.get("id"));
        assertEquals(",1,", shop.getString("items"));
        assertEquals(340102, shop.getIntValue("area_id"));
        // The saved store is expected to get a non-zero latitude even though no place was picked
        // on the map.
        assertTrue(shop.getDoubleValue("lat") != 0);
        // The backend is expected to write the new store's name onto the signed-in user's row.
        assertEquals("老李汽修", user.getString("shop_name"));

        shadowOf(main).receiveResult(create.intent, Activity.RESULT_OK, null);
        // After the result, home shows the new name, and btn2 now leads to the store screen
        // instead of the editor.
        await(() -> text(main, R.id.tvStoreName).equals("老李汽修"));
        assertEquals(StoreInfoActivity.class, started(main));
    }

    /** Runs the picker that the activity started as a user would (first row) and hands its result back. */
    private Intent pick(Activity from, Class<? extends Activity> type) throws Exception {
        // Takes the newest for-result request, which must come from the picker just opened.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        Activity picker = start(type, request.intent);
        // The area picker is a two-level list: the first click picks a city, the screen reloads to
        // CONTENT with that city's areas, and the second click picks the first area and finishes.
        if (picker instanceof QuestionAddCitysActivity) {
            ListView list = (ListView) picker.findViewById(R.id.lvList);
            await(() -> list.getCount() > 0);
            // The same list view is clicked twice because the areas replace the cities in it.
            list.performItemClick(null, 0, 0);
            await(() -> state(picker) == CONTENT);
            list.performItemClick(null, 0, 0);
        } else {
            // Other pickers are pull-to-refresh lists; a row is checked through its button and the
            // choice is confirmed with btnRight.
            ListView list = ((PullToRefreshListView) picker.findViewById(R.id.pull_refresh_list)).getRefreshableView();
            await(() -> state(picker) == CONTENT);
            rowClick(list, 0);
            click(picker, R.id.btnRight);
        }
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Passes back the picker's own result code and intent, so the screen that asked reacts as
        // it would on a device.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        return result;
    }

    private static void rowClick(ListView list, int position) {
        // Header views sit ahead of the data rows in the pull-to-refresh list, so a data position
        // is moved past them.
        int row = position + list.getHeaderViewsCount();
        // Builds a fresh row view and clicks its button; this works only because the row's
        // listener writes the choice into the adapter, not into the view.
        list.getAdapter().getView(row, null, list).findViewById(R.id.btnItem).performClick();
    }

    @Test
    public void serviceItemsPreCheckTheStoresAndRefuseAnEmptyChoice() throws Exception {
        // Starts the item picker with ids 1 and 3 already chosen, as a store with those items
        // would.
        SelectStoreItemActivity select = start(SelectStoreItemActivity.class, SelectStoreItemActivity.createIntent(application(), ",1,3,"));
        await(() -> state(select) == CONTENT);
        ListView list = ((PullToRefreshListView) select.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        rowClick(list, 0);
        // Clicking the first and third rows unchecks the two preselected items, leaving nothing
        // chosen.
        rowClick(list, 2);
        click(select, R.id.btnRight);
        // An empty choice is refused with a tip and the picker stays open.
        assertEquals(select.getString(R.string.store_info_key_project_tip), toast());
        assertFalse(select.isFinishing());
        rowClick(list, 3);
        click(select, R.id.btnRight);
        // Checking the fourth row gives the single-id list with id 4 wrapped in commas.
        assertEquals(",4,", shadowOf(select).getResultIntent().getStringExtra("store_items_id"));
    }

    @Test
    public void theEditorShakesTheFirstEmptyFieldAndSendsAGuestToLogin() throws Exception {
        // A null argument opens the editor for a new store; with nobody signed in, committing
        // leads to login.
        StoreInfoEditActivity guest = start(StoreInfoEditActivity.class, StoreInfoEditActivity.createIntent(application(), null));
        click(guest, R.id.btnCommit);
        assertEquals(LoginActivity.class, started(guest));

        JSONObject user = logIn(this, 0);
        StoreInfoEditActivity editor = start(StoreInfoEditActivity.class, StoreInfoEditActivity.createIntent(application(), null));
        click(editor, R.id.btnCommit);
        // The empty form shakes the name field first.
        assertNotNull(editor.findViewById(R.id.etName).getAnimation());
        type(editor, R.id.etName, "老李汽修");
        type(editor, R.id.etAddress, "黄山路8号");
        click(editor, R.id.btnCommit);
        // With name and address filled, the area picker icon is the field shaken, and the later
        // phone field is left alone, so only the first empty field in the editor's order animates.
        assertNotNull(editor.findViewById(R.id.ivCityArea).getAnimation());
        assertNull(editor.findViewById(R.id.etContactPhone).getAnimation());
        settle();
        // After pending work settles, no store row exists for this user, since both commits were
        // refused.
        assertNull(backend.find("shops", "user_id", user.get("id")));
    }

    @Test
    public void thePlacePickedOnTheMapGoesToTheEditor() throws Exception {
        logIn(this, 0);
        StoreInfoEditActivity editor = start(StoreInfoEditActivity.class, StoreInfoEditActivity.createIntent(application(), null));
        click(editor, R.id.ivChoiceAddress);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        AddressMapActivity map = start(AddressMapActivity.class, request.intent);
        // The confirm button shows only once the map has a place, so the wait ensures there is one
        // to send back.
        await(() -> map.findViewById(R.id.btnRight).getVisibility() == View.VISIBLE);
        click(map, R.id.btnRight);
        assertTrue(map.isFinishing());
        AddressMapBean place = (AddressMapBean) shadowOf(map).getResultIntent().getSerializableExtra("address_map_bean");
        assertEquals("合肥", place.getCity());
        // The picked place is expected to lie near latitude 31.82; the tolerance allows small
        // location drift.
        assertEquals(31.8206, place.getLatitude(), 0.001);
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The editor's address becomes the place's address followed by its name, with nothing
        // between them.
        assertEquals(place.getAddress() + place.getName(), text(editor, R.id.etAddress));
    }

    @Test
    public void theOrderMenuOpensTheFiveOrderLists() throws Exception {
        OrderManagerMenuActivity menu = start(OrderManagerMenuActivity.class);
        // Both arrays are in the same order, so menu item i must start list screen i.
        int[] items = {R.id.tvMenu1, R.id.tvMenu2, R.id.tvMenu3, R.id.tvMenu4, R.id.tvMenu5};
        Class<?>[] lists = {OrderShopListActivity.class, OrderPointListActivity.class, OrderSaleListActivity.class,
                OrderKyxListActivity.class, OrderCyyListActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(menu, items[i]);
            assertEquals(lists[i], started(menu));
        }
        click(menu, R.id.btnBack);
        assertTrue(menu.isFinishing());

        // The second half signs in because the main screen needs a logged-in user.
        logIn(this, 0);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn1);
        assertEquals(OrderManagerMenuActivity.class, started(main));
        // Switching to the second tab shows a fragment with the same menu ids, so its items can be
        // clicked on the main screen.
        main.findViewById(R.id.tab_rb_2).performClick();
        // The fragment is added asynchronously, so the menu view may not exist right after the tab
        // click.
        await(() -> main.findViewById(R.id.tvMenu5) != null);
        click(main, R.id.tvMenu5);
        Intent cyy = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderCyyListActivity.class.getName(), cyy.getComponent().getClassName());
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
