/*
 * Drives the points mall and the repair-shop screens end to end under Robolectric against the test
 * backend inherited from AppTest. Each test checks both what the screens show and what lands in
 * the backend's tables. The private helpers unwrap a pulled list's HeaderViewListAdapter so row
 * counts leave out headers and footers, find an item's cell in the three-column grid, and open an
 * item or shop the way a user would. Tests that spend points first log in through HomeTest.logIn
 * with a starting balance. They then compare the returned user object's point field with the
 * balance each step should leave.
 */
package com.fast.easy.repair.wang;

import static com.fast.easy.repair.wang.HomeTest.CONTENT;
import static com.fast.easy.repair.wang.HomeTest.logIn;
import static com.fast.easy.repair.wang.HomeTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fast.easy.repair.wang.activity.CommentsActivity;
import com.fast.easy.repair.wang.activity.LocationActivity;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.activity.ProtocolActivity;
import com.fast.easy.repair.wang.activity.SaleActivity;
import com.fast.easy.repair.wang.activity.SaleConfirmActivity;
import com.fast.easy.repair.wang.activity.SaleDetailActivity;
import com.fast.easy.repair.wang.activity.ScoreRecordActivity;
import com.fast.easy.repair.wang.activity.ShopDetailActivity;
import com.fast.easy.repair.wang.adapter.CarShopAdapter;
import com.fast.easy.repair.wang.adapter.SaleAdapter;
import com.fast.easy.repair.wang.bean.CarShopBean;
import com.fast.easy.repair.wang.bean.SaleBean;
import com.fast.easy.repair.wang.logic.CarShopLogic;
import com.fast.easy.repair.wang.util.SerialManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The points mall and the shops: items, exchanges, shop details, favourites, buying, comments. */
public class MallTest extends AppTest {

    /** The rows of a pulled list, without the list's own headers and footers. */
    private static ListAdapter rows(Activity activity) {
        // Pulled lists wrap their adapter in a HeaderViewListAdapter when they carry headers or
        // footers. Unwrapping it makes getCount and getView address data rows only, so a count of
        // 2 means two rows of items.
        ListAdapter adapter = list(activity).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** An item's cell of the mall's list, three to a row. */
    private static View cell(Activity sale, int item) {
        // Each list row holds three cells, so the row is item / 3 and the column item % 3. Item 6,
        // for example, is row 2, column 0: the first cell of the third row. The row is built with
        // a null convertView, so the cell is a fresh view bound from the same data, not the one on
        // screen.
        return ((ViewGroup) rows(sale).getView(item / 3, null, list(sale))).getChildAt(item % 3);
    }

    /** Opens the mall and taps the item's image, as a user would; returns the detail screen. */
    private SaleDetailActivity openItem(int item) throws Exception {
        SaleActivity sale = start(SaleActivity.class);
        // Waits for the first page of items before touching a cell, since an empty adapter has no
        // row to build.
        await(() -> rows(sale).getCount() > 0);
        cell(sale, item).findViewById(R.id.ivImage).performClick();
        // The tap must start SaleDetailActivity. Its intent is then replayed into a started
        // activity, so the detail screen gets whatever extras the mall put on it.
        Intent detail = shadowOf(sale).getNextStartedActivity();
        assertEquals(SaleDetailActivity.class.getName(), detail.getComponent().getClassName());
        return start(SaleDetailActivity.class, detail);
    }

    /**
     * Logged in with 100 points, the mall loads two rows and caches its banners through
     * SerialManager. Pulling up adds a third row whose first cell is item 6. The two header
     * buttons open the points record and the free-points protocol page.
     */
    @Test
    public void theMallPagesItsItemsThreeToARowWithBannersAndTheUsersPoints() throws Exception {
        logIn(this, 100);
        SaleActivity sale = start(SaleActivity.class);
        await(() -> rows(sale).getCount() == 2 && SerialManager.getSaleBannerBean(sale) != null);
        assertEquals("100", text(sale, R.id.tvMyScore));
        assertEquals(2, SerialManager.getSaleBannerBean(sale).getData().size());
        assertEquals("车载香薰", ((TextView) cell(sale, 0).findViewById(R.id.tvName)).getText().toString());

        // Calls the pull-up handler directly to request the next page. The row count going from 2
        // to 3 shows the page was appended, not swapped in for the first.
        sale.onPullUpToRefresh(null);
        await(() -> rows(sale).getCount() == 3);
        assertEquals("脚垫", ((TextView) cell(sale, 6).findViewById(R.id.tvName)).getText().toString());

        click(sale, R.id.btnSearch);
        assertEquals(ScoreRecordActivity.class, started(sale));
        click(sale, R.id.btnGetScore);
        Intent earn = shadowOf(sale).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), earn.getComponent().getClassName());
        // The page it opens is identified only by its type extra, so the test checks that value
        // rather than the page's content.
        assertEquals("free_get_point", earn.getStringExtra("type"));
    }

    /**
     * Worked numbers: the user starts at 100 points and item 1 costs 30. Exchanging 2 asks to
     * confirm 60 and leaves 40. Repeating the same exchange needs 60 again, which is more than 40,
     * so it is refused and the balance stays 40.
     */
    @Test
    public void exchangingTakesPointsTimesCountAndRefreshesTheCachedUser() throws Exception {
        JSONObject user = logIn(this, 100);
        // Counts orders before the exchange, so the check below holds whatever rows the backend
        // was seeded with.
        int orders = backend.table("sale_orders").size();
        SaleDetailActivity detail = openItem(1);
        assertEquals("30", text(detail, R.id.tvScore));
        type(detail, R.id.edit_text, "2");
        click(detail, R.id.btnExchange);
        assertTrue(dialogText().contains("60"));
        clickDialog(detail.getString(R.string.dialog_ok));
        // The wait is on the user cached by SerialManager reaching 40, because the screen reads
        // points from that cache, not from the backend row.
        await(() -> SerialManager.getUserBean(detail).getBean().getPoint() == 40);
        assertEquals(detail.getString(R.string.exchange_success), toast());
        assertEquals(40, user.getIntValue("point"));
        assertEquals(orders + 1, backend.table("sale_orders").size());

        click(detail, R.id.btnExchange);
        clickDialog(detail.getString(R.string.dialog_ok));
        // The refusal comes back as a toast with the server's message, and no points are taken.
        await(() -> "积分不足".equals(toast()));
        assertEquals(40, user.getIntValue("point"));
    }

    /**
     * With no logged-in user, the exchange button opens LoginActivity instead of asking for a
     * count.
     */
    @Test
    public void aGuestWhoExchangesIsSentToLogin() throws Exception {
        SaleDetailActivity detail = openItem(0);
        click(detail, R.id.btnExchange);
        assertEquals(LoginActivity.class, started(detail));
    }

    /**
     * Item 3 is delivered, so exchanging it opens SaleConfirmActivity for name, phone and address.
     * Each commit with a field still empty must shake that field and send nothing. Once all three
     * are filled, a count of 0 shakes the number picker instead. A count of 1 then commits, taking
     * the item's 60 points from 100 to leave 40, and the stored order carries the typed address.
     */
    @Test
    public void aDeliveredItemTakesNamePhoneAndAddressAndAValidCount() throws Exception {
        JSONObject user = logIn(this, 100);
        SaleDetailActivity detail = openItem(3);
        click(detail, R.id.btnExchange);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SaleConfirmActivity.class.getName(), next.getComponent().getClassName());
        SaleConfirmActivity confirm = start(SaleConfirmActivity.class, next);
        assertEquals("机油滤芯", text(confirm, R.id.tvProName));
        int[] fields = {R.id.etPersonName, R.id.etPersonPhone, R.id.etPersonAddress};
        String[] values = {"王五", "13912345678", "合肥市黄山路8号"};
        // The loop commits before typing each value. So on pass i, fields 0 to i-1 are filled and
        // field i is the first empty one that validation must flag with an animation.
        for (int i = 0; i < fields.length; i++) {
            click(confirm, R.id.btnCommit);
            assertNotNull(confirm.findViewById(fields[i]).getAnimation());
            type(confirm, fields[i], values[i]);
        }
        type(confirm, R.id.edit_text, "0");
        click(confirm, R.id.btnCommit);
        assertNotNull(confirm.findViewById(R.id.numberChangeView).getAnimation());
        type(confirm, R.id.edit_text, "1");
        click(confirm, R.id.btnCommit);
        // The confirm screen finishing is the sign that the order went through.
        await(confirm::isFinishing);
        assertEquals(40, user.getIntValue("point"));
        assertTrue(backend.table("sale_orders").toString().contains("合肥市黄山路8号"));
    }

    private ShopDetailActivity openShop() throws Exception {
        // Opens shop 1 from its factory intent. It then waits until the loading view has given way
        // to content and the detail list has more than one entry.
        ShopDetailActivity shop = start(ShopDetailActivity.class, ShopDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1"));
        await(() -> state(shop) == CONTENT && ((ListView) shop.findViewById(R.id.lvDetail)).getCount() > 1);
        return shop;
    }

    /**
     * Shop 1 is seeded with two comments. The detail list ends with three entries, the comment
     * count reads 2 and the no-comments label is hidden.
     */
    @Test
    public void aShopShowsItsDetailAndFirstComments() throws Exception {
        ShopDetailActivity shop = openShop();
        assertEquals("张师傅汽修", text(shop, R.id.tvName));
        assertEquals(3, ((ListView) shop.findViewById(R.id.lvDetail)).getCount());
        assertEquals("2", text(shop, R.id.tvCmtCnt));
        assertEquals(View.GONE, shop.findViewById(R.id.tvNoComt).getVisibility());
    }

    /**
     * Each tap flips the favourite. The first switches the icon's source drawable to the selected
     * resource and adds a row to the styles table; the second restores the plain icon and empties
     * the table. Robolectric's getCreatedFromResId tells which resource a drawable came from.
     */
    @Test
    public void theFavouriteButtonTogglesTheFavouriteAndItsIcon() throws Exception {
        logIn(this, 0);
        ShopDetailActivity shop = openShop();
        ImageView fav = (ImageView) shop.findViewById(R.id.btnFav);
        click(shop, R.id.btnFav);
        await(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.drawable.detail_icon_fav_s);
        assertEquals(1, backend.table("styles").size());
        click(shop, R.id.btnFav);
        await(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.drawable.detail_icon_fav);
        assertEquals(0, backend.table("styles").size());
    }

    /**
     * A guest who taps buy is sent to login. Signed in with 40 points, the offer costs 30, so the
     * first purchase confirms 30, leaves 10 and adds one shop order. The second needs 30 of the
     * remaining 10, is refused, and the order count stays at orders + 1.
     */
    @Test
    public void buyingAShopsOfferTakesItsPointsAndMakesAShopOrder() throws Exception {
        ShopDetailActivity guest = openShop();
        click(guest, R.id.btnBuy);
        assertEquals(LoginActivity.class, started(guest));

        JSONObject user = logIn(this, 40);
        int orders = backend.table("shop_orders").size();
        ShopDetailActivity shop = openShop();
        click(shop, R.id.btnBuy);
        assertTrue(dialogText().contains("30"));
        clickDialog(shop.getString(R.string.dialog_ok));
        await(() -> shop.getString(R.string.buy_success).equals(toast()));
        assertEquals(10, user.getIntValue("point"));
        assertEquals(orders + 1, backend.table("shop_orders").size());

        click(shop, R.id.btnBuy);
        clickDialog(shop.getString(R.string.dialog_ok));
        await(() -> "积分不足".equals(toast()));
        assertEquals(orders + 1, backend.table("shop_orders").size());
    }

    /**
     * The phone button starts an ACTION_DIAL intent with a tel: URI for the shop's number, and the
     * address button opens LocationActivity. There, the map's centre must sit within 0.0001
     * degrees of the shop's position.
     */
    @Test
    public void theShopsPhoneDialsAndItsAddressShowsOnTheMap() throws Exception {
        ShopDetailActivity shop = openShop();
        click(shop, R.id.btnPhone);
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0551-62001001", dial.getDataString());
        click(shop, R.id.btnAddress);
        Intent place = shadowOf(shop).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), place.getComponent().getClassName());

        LocationActivity location = start(LocationActivity.class, place);
        assertEquals(location.getString(R.string.shop_detail_map_title), text(location, R.id.tvTitle));
        MapView map = (MapView) location.findViewById(R.id.bmapView);
        // Projecting the map view's middle pixel back to a LatLng reads where the map is centred,
        // without touching the activity's own state.
        LatLng centre = map.getMap().getProjection().fromScreenLocation(new Point(map.getWidth() / 2, map.getHeight() / 2));
        assertEquals(31.8612, centre.latitude, 0.0001);
        assertEquals(117.2461, centre.longitude, 0.0001);
    }

    /**
     * Logged in, the all-comments screen opens for a result and lists the shop's two comments.
     * Committing an empty box only shows the edit hint. Committing text stores it, reloads the
     * list to three rows, clears the box and sets RESULT_OK. Handing that result to the shop must
     * reload its count to 3, and nine more copies bring it to 3 + 9 = 12.
     */
    @Test
    public void aWrittenCommentIsStoredAndTheListsReload() throws Exception {
        logIn(this, 0);
        ShopDetailActivity shop = openShop();
        click(shop, R.id.btnAllComts);
        // The comments screen is started for a result. Its intent is kept so the result can be
        // handed back to the shop below.
        ShadowActivity.IntentForResult all = shadowOf(shop).getNextStartedActivityForResult();
        CommentsActivity comments = start(CommentsActivity.class, all.intent);
        await(() -> state(comments) == CONTENT);
        assertEquals(2, rows(comments).getCount());

        click(comments, R.id.btnComt);
        assertEquals(comments.getString(R.string.comments_edit_hint), toast());
        type(comments, R.id.etComt, "师傅手艺好");
        click(comments, R.id.btnComt);
        await(() -> rows(comments).getCount() == 3);
        assertEquals("", text(comments, R.id.etComt));
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());
        assertEquals("师傅手艺好", backend.table("comments").getJSONObject(0).getString("content"));

        // Delivers RESULT_OK to the shop as if the comments screen had closed; the shop's count
        // must reload on that result.
        shadowOf(shop).receiveResult(all.intent, Activity.RESULT_OK, null);
        await(() -> text(shop, R.id.tvCmtCnt).equals("3"));

        // More comments than a page: the detail counts them all, not the page it shows.
        for (int i = 0; i < 9; i++) {
            // Clones the stored comment so each added row is a separate object rather than the
            // same one added nine times.
            backend.table("comments").add(backend.table("comments").getJSONObject(0).clone());
        }
        shadowOf(shop).receiveResult(all.intent, Activity.RESULT_OK, null);
        // Waits for the count to move off 3 before checking the exact value, so the assertion sees
        // the reloaded figure.
        await(() -> !text(shop, R.id.tvCmtCnt).equals("3"));
        assertEquals("12", text(shop, R.id.tvCmtCnt));
    }

    /**
     * The banner request to /app/listAD fails only after the item list has loaded. That late
     * failure must not switch the screen to an error state. settle lets it run before the state is
     * checked.
     */
    @Test
    public void aBannerThatFailsAfterTheSalesLoadedLeavesTheSalesShown() throws Exception {
        refuseLate("/app/listAD");
        SaleActivity sale = start(SaleActivity.class);
        await(() -> rows(sale).getCount() == 2);
        settle();
        assertEquals(CONTENT, state(sale));
    }

    /**
     * Builds one row with a real PNG and one with an empty main_image, for both the shop and the
     * sale adapter. A row view reused from the pictured row for the empty one must show the
     * placeholder drawable.
     */
    @Test
    public void aRecycledRowOfAShopOrItemWithoutAPictureShowsThePlaceholder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File png = new File(app.getCacheDir(), "picture.png");
        writePng(png);
        // The rows are lenient JSON with unquoted keys, and the same text is parsed into both bean
        // classes.
        String rows = "[{main_image:'file://" + png.getPath() + "'},{main_image:''}]";
        CarShopAdapter shops = new CarShopAdapter(app);
        shops.setDatas(JSON.parseArray(rows, CarShopBean.CarShopDataListBean.class));
        SaleAdapter sales = new SaleAdapter(app);
        sales.setDatas(JSON.parseArray(rows, SaleBean.SaleDataListBean.class));
        assertRecycledRowShowsPlaceholder(shops, R.id.ivIcon, R.drawable.banner_picture_wait);
        assertRecycledRowShowsPlaceholder(sales, R.id.ivImage, R.drawable.banner_picture_wait);
    }

    /**
     * Parses a shop reply through CarShopLogic, binds its first row and checks the name and the
     * order count of 12. It then taps the map and phone icons. The listener must receive the
     * coordinates as lat then lng, followed by the phone number, which taps records in order.
     */
    @Test
    public void carShopRowsShowAShopListAndHandOnMapAndPhoneTaps() throws Exception {
        String reply = "{code:0,data:{list:[{name:'张师傅汽修',address:'长江西路100号',phone:'0551-62001001',comments:2,orders:12,"
                + "styles:1,distance:850,lat:31.8612,lng:117.2461}]}}";
        CarShopAdapter adapter = new CarShopAdapter(RuntimeEnvironment.getApplication());
        adapter.setDatas(CarShopLogic.parseShops(reply).getData().getList());
        View row = adapter.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
        assertEquals("张师傅汽修", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.tvBuyCnt)).getText().toString());
        final List<String> taps = new ArrayList<>();
        adapter.setOnCarWashButtonClickListener(new CarShopAdapter.OnCarWashButtonClickListener() {
            @Override
            public void onMapButtonClick(String lat, String lon) {
                taps.add(lat + "," + lon);
            }

            @Override
            public void onPhoneButtonClick(String phone) {
                taps.add(phone);
            }
        });
        row.findViewById(R.id.ivMap).performClick();
        row.findViewById(R.id.ivPhone).performClick();
        // List.toString joins entries with a comma and a space. The first entry is the "lat,lng"
        // string the listener built; the second is the phone number.
        assertEquals("[31.8612,117.2461, 0551-62001001]", taps.toString());
    }
}
