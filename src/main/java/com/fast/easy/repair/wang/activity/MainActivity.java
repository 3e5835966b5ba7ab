/*
 * Hosts the three main tabs and runs the start-up work once a user is logged in. onCreate builds
 * the tab fragments, takes a single location fix to set the app's city, checks for a new version,
 * and refreshes the stored user info and app configuration from the server. A push payload, from
 * the starting intent or a later onNewIntent, is routed to a detail or order list screen by its
 * module name. The screen closes itself in onResume when no user is logged in, and closes after
 * two back presses within two seconds. A local broadcast receiver for push messages is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.fast.easy.repair.wang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fast.easy.repair.wang.App;
import com.fast.easy.repair.wang.Constant;
import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.adapter.FragmentTabAdapter;
import com.fast.easy.repair.wang.bean.AppConfigBean;
import com.fast.easy.repair.wang.bean.TuiSongBean;
import com.fast.easy.repair.wang.bean.UserBean;
import com.fast.easy.repair.wang.bean.VersionBean;
import com.fast.easy.repair.wang.fragment.FragmentMain;
import com.fast.easy.repair.wang.fragment.FragmentMy;
import com.fast.easy.repair.wang.fragment.FragmentOrder;
import com.fast.easy.repair.wang.listener.OnOkButtonClickListener;
import com.fast.easy.repair.wang.logic.FragmentMyLogic;
import com.fast.easy.repair.wang.logic.ProtocolLogic;
import com.fast.easy.repair.wang.logic.VersionParse;
import com.fast.easy.repair.wang.util.AccountUtil;
import com.fast.easy.repair.wang.util.CustomUtils;
import com.fast.easy.repair.wang.util.DialogUtils;
import com.fast.easy.repair.wang.util.HttpUtils;
import com.fast.easy.repair.wang.util.NetworkUtils;
import com.fast.easy.repair.wang.util.SerialManager;
import com.fast.easy.repair.wang.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MainActivity extends FragmentActivity implements OnOkButtonClickListener {
	private RadioGroup mTabRg;
	private VersionBean versionBean;
	/**
	 * Static so other code can ask whether this screen is visible; it is true between onResume and
	 * onPause.
	 */
	public static boolean isForeground = false;
	private LocationClient mLocClient;
	/**
	 * Keeps the city from being set more than once; the listener also stops the client after the
	 * first non-null fix.
	 */
	private boolean isFirstLoc = true;
	/**
	 * Push payload from the intent extra "tui_song_bean"; it is set again by onNewIntent so a
	 * later notification can be routed.
	 */
	private TuiSongBean mTuiSongBean;
	private MyLocationListenner myListener = new MyLocationListenner();

	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	private MessageReceiver mMessageReceiver;

	/**
	 * A null location is ignored and leaves the client running. The first real fix sets the app's
	 * city, then the client is stopped and set to null, so the 60-second scan interval set in
	 * initData never repeats.
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				if (isFirstLoc) {
					isFirstLoc = false;
					/** 设置定位城市 */
					App.getInstance().setLocationCity(location.getCity());
				}

				// Setting the field to null is what stops onDestroy from stopping the client a
				// second time.
				if (mLocClient != null && mLocClient.isStarted()) {
					mLocClient.stop();
					mLocClient = null;
				}
			}
		}
	}

	/**
	 * The push payload is read before initData, because initData ends with dealTuiSongService,
	 * which routes on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mTuiSongBean = (TuiSongBean) getIntent().getSerializableExtra("tui_song_bean");

		setContentView(R.layout.main_activity_layout);
		initView();
		initData();
		checkVersion();
		requestMyInfo();
		requestAppConfig();
		registerMessageReceiver();

	}

	/**
	 * Runs when the activity is brought back with a new intent, so a new push payload is routed
	 * without rebuilding the tabs.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mTuiSongBean = (TuiSongBean) intent.getSerializableExtra("tui_song_bean");
		dealTuiSongService();
	}

	/**
	 * The order of the fragment list sets which tab each one belongs to: main, orders, then my.
	 */
	private void initView() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new FragmentMain());
		fragments.add(new FragmentOrder());
		fragments.add(new FragmentMy());

		mTabRg = (RadioGroup) findViewById(R.id.tab_rg_menu);
		FragmentTabAdapter adapter = new FragmentTabAdapter(this, fragments, R.id.tabcontent, mTabRg);
		adapter.setOnGroupCheckedChangedListener(new FragmentTabAdapter.OnGroupCheckedChangedListener() {
		});
	}

	/**
	 * Network positioning only, with GPS turned off and street address requested, so the fix can
	 * report a city name.
	 */
	private void initData() {
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();

		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
		option.setOpenGps(false);// 设置是否使用gps
		option.setScanSpan(60 * 1000);// 设置发起定位请求的间隔
		option.setIsNeedAddress(true);// 设置是否需要地址信息
		mLocClient.setLocOption(option);
		mLocClient.start();

		dealTuiSongService();
	}

	/**
	 * Only logged-in users are routed, and only when the payload has a non-empty module. The
	 * modules "illegal", "congestion" and "compensation" are matched but start nothing; "bbs"
	 * opens a question detail by the payload id, and the three order modules each open their own
	 * list screen.
	 */
	private void dealTuiSongService() {
		if (AccountUtil.isLogin(this) && mTuiSongBean != null && !TextUtils.isEmpty(mTuiSongBean.getModule())) {
			if (mTuiSongBean.getModule().equals("illegal")) {
			} else if (mTuiSongBean.getModule().equals("congestion")) {
			} else if (mTuiSongBean.getModule().equals("compensation")) {
			} else if (mTuiSongBean.getModule().equals("bbs")) {
				startActivity(QuestionDetailActivity.createIntent(this, mTuiSongBean.getId()));
			} else if (mTuiSongBean.getModule().equals("point_money")) {
				Intent intent = new Intent(this, OrderPointListActivity.class);
				startActivity(intent);
			} else if (mTuiSongBean.getModule().equals("sale_order")) {
				Intent intent = new Intent(this, OrderSaleListActivity.class);
				startActivity(intent);
			} else if (mTuiSongBean.getModule().equals("shop_order")) {
				Intent intent = new Intent(this, OrderShopListActivity.class);
				startActivity(intent);
			}
		}
	}

	public static Intent createIntent(Context c) {
		Intent intent = new Intent(c, MainActivity.class);
		return intent;
	}

	/**
	 * The installed version name and code are sent, and the reply is logged and, on status 200,
	 * passed to parseCheckVersion; a failed request is ignored.
	 */
	private void checkVersion() {
		String url = Constant.URL_BASE + "/app/checkUpdate";
		RequestParams params = new RequestParams();
		params.put("version", CustomUtils.getVersionName(this));
		params.put("version_num", CustomUtils.getVersionCode(this));

		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (responseBody != null) {
					Log.i("MainLog", new String(responseBody));
				}

				if (statusCode == 200 && responseBody != null) {
					parseCheckVersion(new String(responseBody));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}

	/**
	 * Code "0" means an update exists, so an OK/Cancel dialog is shown with this activity as
	 * listener; versionBean is kept in a field so onOkButtonClick can read the package location.
	 */
	private void parseCheckVersion(String result) {
		versionBean = VersionParse.parseCheckUpdate(result);
		if (versionBean != null && !TextUtils.isEmpty(versionBean.getCode())) {
			if (versionBean.getCode().equals("0")) {
				DialogUtils.getInstance().showOkCancelDialog(this, R.string.dialog_title,
						getString(R.string.dialog_update_version_msg), this);
			}
		}
	}

	/**
	 * 版本更新
	 */
	@Override
	public void onOkButtonClick() {
		// The update code is checked again before the download dialog opens with the package
		// location from the reply.
		if (versionBean != null && versionBean.getCode().equals("0")) {
			DialogUtils.getInstance().showDownloadDialog(this, R.string.dialog_title_update,
					versionBean.getDataBean().getPkg_location());
		}
	}

	/** 连续点击返回键退出 */
	private long exitTime;

	/**
	 * On the first back press exitTime is 0, so the gap is over 2000 ms: a toast is shown and the
	 * time is stored. A second press 1500 ms later clears the account cache and finishes, while
	 * one 2500 ms later only shows the toast again. Other keys go to the default handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				ToastUtils.getInstance().showBotToast(this, getString(R.string.click_again_exit));
				exitTime = System.currentTimeMillis();
			} else {
				AccountUtil.clearCache(MainActivity.this);
				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 获取用户信息
	 */
	private void requestMyInfo() {
		// Skipped when offline or logged out. Any non-null body is parsed whatever the status
		// code, and the stored user bean is replaced only when the parsed code is 0.
		if (NetworkUtils.isConnect(this) && AccountUtil.isLogin(this)) {
			String url = Constant.URL_BASE + "/user/getMyInfo";
			RequestParams params = new RequestParams();

			HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (responseBody != null) {
						parseMyInfo(new String(responseBody));
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				}
			});
		}
	}

	private void parseMyInfo(String result) {
		UserBean bean = FragmentMyLogic.parseUserInfo(result);
		if (bean != null && bean.getCode() == 0) {
			/** 本地保存用户信息 */
			SerialManager.saveUserBean(this, bean);
		}
	}

	/** 获取系统信息 */
	private void requestAppConfig() {
		// The configuration is fetched on every start and saved only when the reply parses, has
		// code 0 and carries data; otherwise the earlier saved configuration stays.
		String url = Constant.URL_BASE + "/app/getAllAppConfig";
		RequestParams params = new RequestParams();

		HttpUtils.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (responseBody != null) {
					parseAppConfig(new String(responseBody));
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

			}
		});
	}

	private void parseAppConfig(String result) {
		AppConfigBean bean = ProtocolLogic.parseAppConfigBean(result);

		if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
			SerialManager.saveAppConfigBean(this, bean);
		}
	}

	/**
	 * The login check runs on every resume, so clearing the login elsewhere closes this screen
	 * when the user returns to it.
	 */
	@Override
	protected void onResume() {
		isForeground = true;
		JPushInterface.onResume(this);
		if (!AccountUtil.isLogin(this)) {
			finish();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	/**
	 * Unregistering here pairs with the registration in onCreate. The location client is stopped
	 * only when the listener has not already stopped it and set it to null.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(mMessageReceiver);
		if (mLocClient != null) {
			mLocClient.stop();
		}
		super.onDestroy();
	}

	/**
	 * High priority, and only the one action, are set on the filter.
	 */
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	/**
	 * The message and extras are only written to the log; an empty extras value is left out of the
	 * line.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				if (!TextUtils.isEmpty(extras)) {
					showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
				}
				Log.e("MainLog", "showMsg = " + showMsg.toString());
			}
		}
	}
}
