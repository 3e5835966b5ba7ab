/*
 * Shows a paged list of sale items in a pull-to-refresh list, with a banner carousel and the
 * user's point balance placed in a list header above them. onCreate builds the views, attaches the
 * header before the adapter, and then fetches the first page of sales. Banners come from a saved
 * copy when its code is 0; otherwise they are requested and then saved. pageNum follows the page
 * the server last reported, so pull-down reloads page 1 and pull-up asks for the next one. The
 * sale and banner responses both drive the shared MultiStateView, and taps open detail, record,
 * protocol or HTML screens.
 */
package com.fast.easy.repair.wang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.easy.repair.wang.BaseActivity;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.FragmentMainBannerAdapter;
import com.fast.easy.repair.wang.adapter.MultiItemRowListAdapter;
import com.fast.easy.repair.wang.adapter.SaleAdapter;
import com.fast.easy.repair.wang.bean.BannerBean;
import com.fast.easy.repair.wang.bean.SaleBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.logic.FragmentMainLogic;
import com.fast.easy.repair.wang.logic.SaleLogic;
import com.fast.easy.repair.wang.pull.PullToRefreshBase;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.view.CircleFlowIndicator;
import com.fast.easy.repair.wang.view.MultiStateView;
import com.fast.easy.repair.wang.view.ViewFlow;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class SaleActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
        SaleAdapter.OnItemImageClickListener,FragmentMainBannerAdapter.OnBannerClickListener{

    private LinearLayout head;
    private LinearLayout headContainer;
    private TextView btnBack;
    private TextView tvTitle;
    private TextView btnGetScore;
    private MultiStateView multiStateView;
    private PullToRefreshListView refreshListView;
    private ListView lvSales;
    private ImageView btnHistory;
    private SaleAdapter adapter;
    /**
     * Holds the page number taken from the last good sales response, starting at 1. Pull-down
     * resets it to 1, and pull-up requests pageNum + 1 without changing it first.
     */
    private int pageNum = 1;
    private FrameLayout flFlowView;
    private FragmentMainBannerAdapter adAdapter;
    private ViewFlow viewFlow;
    private LinearLayout llPoints;
    private TextView tvMyScore;
    private RelativeLayout scoreLayout;

    /**
     * The order matters. initView sets lvSales, which addHeader needs. addHeader fills btnGetScore
     * and the banner views, which initData uses. initData creates the adapter before initAction
     * registers its listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_activity_layout);
        initView();
        addHeader();
        initData();
        initAction();
        requestSales();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the balance tracks the saved UserBean, which
        // SaleConfirmActivity updates after an exchange. It depends on a stored UserBean with a
        // bean whenever isLogin is true.
        if(!AccountUtil.isLogin(this)) {
            scoreLayout.setVisibility(View.GONE);
        } else {
            UserBean userBean = SerialManager.getUserBean(this);
            tvMyScore.setText(String.valueOf(userBean.getBean().getPoint()));
            scoreLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        btnBack = (TextView) this.findViewById(R.id.btnBack);
        tvTitle = (TextView) this.findViewById(R.id.tvTitle);
        // The view with id btnSearch is used as the exchange-record button, and onClick matches
        // that id to open ScoreRecordActivity.
        btnHistory= (ImageView) this.findViewById(R.id.btnSearch);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        lvSales = refreshListView.getRefreshableView();
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        // This visibility is decided only here at creation, while the score row is re-checked in
        // onResume.
        if(AccountUtil.isLogin(this)) {
            btnHistory.setImageResource(R.drawable.sale_record_icon);
            btnHistory.setVisibility(View.VISIBLE);
        } else {
            btnHistory.setVisibility(View.GONE);
        }
    }

    /**
     * The banner and score row sit in a list header, so they scroll together with the sales.
     */
    private void addHeader() {
        LayoutInflater in = LayoutInflater.from(this);
        headContainer = (LinearLayout) in.inflate(R.layout.head_base, null);
        head = (LinearLayout) in.inflate(R.layout.sale_list_head_layout,null);
        // The banner frame stays hidden until setBannerView receives at least one item.
        flFlowView = (FrameLayout) head.findViewById(R.id.flFlowView);flFlowView.setVisibility(View.GONE);
        viewFlow = (ViewFlow) head.findViewById(R.id.vfBanners);
        llPoints = (LinearLayout) head.findViewById(R.id.llPoints);
        tvMyScore = (TextView) head.findViewById(R.id.tvMyScore);
        btnGetScore = (TextView) head.findViewById(R.id.btnGetScore);
        scoreLayout = (RelativeLayout) head.findViewById(R.id.score_layout);
        // The sale header goes into the container only while the container is empty, so it is
        // never added twice.
        if (headContainer.getChildCount() == 0) {
            headContainer.addView(head);
        }
        // Added as a non-selectable header before initData calls setAdapter. Older Android
        // releases reject header views that are added after the adapter is set.
        lvSales.addHeaderView(headContainer, null, false);
    }

    private void initData() {
        tvTitle.setText(R.string.sale_title);
        adapter = new SaleAdapter(this);
        btnGetScore.setText(Html.fromHtml("<u>"+getString(R.string.shop_detail_fee_get_score)+"</u>"));
        // The list shows SaleAdapter through this wrapper. Data changes still go to adapter
        // through setDatas and addDatas.
        MultiItemRowListAdapter wrapperAdapter = new MultiItemRowListAdapter(this, adapter, 3, 0);
        lvSales.setAdapter(wrapperAdapter);
        //request data
        BannerBean bannerBean = SerialManager.getSaleBannerBean(this);
        // A saved banner with code 0 is shown and sets the content state without any network
        // request. Only a missing or failed copy triggers requestBanners.
        if(bannerBean!=null&&bannerBean.getCode()==0) {
            setBannerView(bannerBean.getData());
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            requestBanners();
        }
    }

    private void initAction() {
        btnBack.setOnClickListener(this);
        btnHistory.setOnClickListener(this);
        btnGetScore.setOnClickListener(this);
        adapter.setOnItemImageClickListener(this);
        refreshListView.setOnRefreshListener(this);
    }

    /**
     * Posts page pageNum. Any response other than HTTP 200 with a body, and any failure, shows the
     * error state. onRefreshComplete runs on every path so the pull indicator always stops.
     */
    private void requestSales() {
        String url = Constant.URL_BASE + "/sale/listSale";
        RequestParams params = createParams(pageNum);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == HttpStatus.SC_OK && responseBody != null) {
                    parseSales(new String(responseBody));
                } else {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                refreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Replaces the list rather than appending, as a first-page load should. parseMoreLists appends
     * instead.
     */
    private void parseSales(String result) {
        SaleBean bean = SaleLogic.parseSales(result);
        if (bean != null && bean.getCode() == 0) {
            adapter.setDatas(bean.getData().getList());
            refreshListView.onRefreshComplete();

            // The page number comes from the server, not from the request. For example, pageNumber
            // 1 with totalPage 3 gives 3 > 1, which enables pull-up. At pageNumber 3, only
            // pull-down remains.
            pageNum = bean.getData().getPageNumber();
            int totalPage = bean.getData().getTotalPage();
            showOrHideFoot(totalPage > pageNum);

            // A valid response with no items shows the empty state even while a banner is visible.
            if (bean.getData().getList().size() == 0){
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }else {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        } else {
            // A response that does not parse, or that has a non-zero code, shows the empty state
            // rather than the error state, and the current items stay in the adapter.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * Mode BOTH turns on pull-up for the next page. PULL_FROM_START leaves only pull-down refresh.
     */
    private void showOrHideFoot(boolean show) {
        if (show) {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes requestSales fetch the first page, and parseSales then replaces the
        // list.
        pageNum = 1;
        requestSales();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        loadMoreLists();
    }

    /**
     * pageNum only advances when parseMoreLists gets code 0. A failed or rejected load keeps the
     * current page, so the next pull-up asks for the same page again, and the shown items and
     * state view are left alone.
     */
    private void loadMoreLists() {
        String url = Constant.URL_BASE + "/sale/listSale";
        RequestParams params = createParams(pageNum + 1);
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == HttpStatus.SC_OK && responseBody != null) {
                    parseMoreLists(new String(responseBody));
                }
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                refreshListView.onRefreshComplete();
            }
        });
    }

    private void parseMoreLists(String result) {
        SaleBean bean = SaleLogic.parseSales(result);
        if (bean != null && bean.getCode() == 0) {
            adapter.addDatas(bean.getData().getList());
            refreshListView.onRefreshComplete();
            pageNum = bean.getData().getPageNumber();
            int totalPage = bean.getData().getTotalPage();
            showOrHideFoot(totalPage > pageNum);
        }
    }

    /**
     * Only the page changes between requests. City id and an empty name are always sent.
     */
    private RequestParams createParams(int page) {
        RequestParams params = new RequestParams();
        params.put("city_id", Constant.DEFAULT_CITY_ID);
        params.put("name", "");
        params.put("page_number", page);

        return params;
    }

    private void requestBanners() {
        String url =Constant.URL_BASE + "/app/listAD";
        RequestParams params = new RequestParams();
        params.put("type", "jifen");
        HttpUtils.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Any non-null body is parsed whatever the status code. A null body shows the
                // error state only while no sale is listed.
                if (responseBody != null) {
                    parseBanners(new String(responseBody));
                }else if (adapter.getCount() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A banner that fails after the sales loaded leaves the sales shown.
                if (adapter.getCount() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
            }
        });
    }

    private void parseBanners(String result) {
        BannerBean bannerBean = FragmentMainLogic.parseBanners(result);
        if (bannerBean != null && bannerBean.getCode() == 0) {
            setBannerView(bannerBean.getData());
            // The banner request and the sales request both set the state view; a banner that
            // fails only sets it while no sale is shown.
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            // Saved so the next onCreate shows it from initData without a request.
            SerialManager.saveSaleBannerBean(this,bannerBean);
        }else if (adapter.getCount() == 0) {
            // A banner response that cannot be used shows the empty state only when no sale is
            // listed, so loaded sales stay visible.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    private void setBannerView(List<BannerBean.BannerDataBean> items) {
        // A null or empty list hides the whole banner frame.
        if(items!=null&&items.size()!=0){
            flFlowView.setVisibility(View.VISIBLE);
            // The old indicator is removed before a new one is added, so repeated calls leave
            // exactly one indicator.
            llPoints.removeAllViews();
            //BANNER
            adAdapter = new FragmentMainBannerAdapter(this);
            adAdapter.setOnBannerClickListener(this);
            adAdapter.setItems(items);
            viewFlow.setmSideBuffer(items.size());
            viewFlow.setAdapter(adAdapter);
            viewFlow.setTimeSpan(5000);
            // Starts at a multiple of the item count, far from position 0. For example, 4 items
            // start at 4000.
            viewFlow.setSelection(items.size() * 1000);
            viewFlow.stopAutoFlowTimer();
            viewFlow.startAutoFlowTimer();
            CircleFlowIndicator vfindic = new CircleFlowIndicator(this);
            vfindic.setPadding(2, 2, 2, 2);
            vfindic.setProperty(R.dimen.banner_point_radius, R.dimen.banner_point_separation, R.dimen.banner_point_active_radius, 0, false);
            llPoints.addView(vfindic);
            viewFlow.setFlowIndicator(vfindic);
        } else {
            flFlowView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes clicks by view id. The btnSearch id is the record icon set up in initView.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack) {
            finish();
        } else if(v.getId() == R.id.btnGetScore) {
            startActivity(ProtocolActivity.createIntent(this, "free_get_point"));
        } else if(v.getId()== R.id.btnSearch) {
            startActivity(ScoreRecordActivity.createIntent(this));
        }
    }

    public static Intent createIntent(Context cxt) {
        Intent intent = new Intent(cxt, SaleActivity.class);
        return intent;
    }

    @Override
    public void onItemImageClick(SaleBean.SaleDataListBean bean) {
        startActivity(SaleDetailActivity.createIntent(this,bean));
    }


    @Override
    public void onBannerClick(BannerBean.BannerDataBean bean) {
        // Only the keys "html" and "url" open a screen, and both pass the banner content along.
        // Any other key does nothing.
        if(bean.getAdkey().equals("html")) {//Html
            startActivity(HtmlActivity.createIntent(this,bean.getContent()));
        } else if(bean.getAdkey().equals("url")) {//Url
            startActivity(HtmlUrlActivity.createIntent(this,bean.getContent()));
        }
    }

}
