/*
 * Holds app-wide constants and nothing else: storage paths, server addresses, service paths,
 * default labels and city, and request codes for activity results. The storage paths are resolved
 * once from external storage when the class loads. The server base URL can be overridden by a
 * system property. The absolute upload URLs point at two other hosts. URL_BASE and the four
 * KYX/CYY URLs are non-final, so other code can reassign them; every other field is final. No
 * methods are declared.
 */
package com.fast.easy.repair.wang;

import android.os.Environment;

public class Constant {

	/**
	 * Charset given by name as a String, not a Charset object, for APIs that take the encoding by
	 * name.
	 */
	public static final String ENCODING = "UTF-8";

	public static final int QUALITY = 90;

	/**
	 * Resolved once, at class initialization, from Environment.getExternalStorageDirectory(), so a
	 * later change to the storage path is not seen while the process lives.
	 */
	public static final String DIR_CACHE = Environment
			.getExternalStorageDirectory().getPath() + "/easyRepair";

	/**
	 * Both image directories repeat the "/easyRepair" segment as a literal instead of building on
	 * DIR_CACHE, so renaming the cache folder means editing all three fields.
	 */
	public static final String DIR_CACHE_IMAGE = Environment
			.getExternalStorageDirectory().getPath() + "/easyRepair/image";
	public static final String DIR_UPLOAD_IMAGE = Environment
			.getExternalStorageDirectory().getPath() + "/easyRepair/picupload";

	/**
	 * Read from the "repair.url.base" system property, falling back to the literal when the
	 * property is unset; the lookup happens only once, when the class initializes.
	 */
	public static String URL_BASE = System.getProperty("repair.url.base", "http://203.0.113.1/KuaiYiXiuService");

	/**
	 * Absolute URLs that do not use URL_BASE; each KYX/CYY pair shares the same path on a
	 * different host, so a path change has to be made to both members of the pair.
	 */
	public static String URL_KYX_INSTALL_UPLOAD = "http://203.0.113.2:8888/fast/cs/upload";
	public static String URL_CYY_INSTALL_UPLOAD = "http://www.partner.example/cs/upload";
	public static String URL_KYX_HEXIAO = "http://203.0.113.2:8888/fast/code/consumeApp";
	public static String URL_CYY_HEXIAO = "http://www.partner.example/code/consumeApp";
	
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";

	/**
	 * Ends in an empty goodId query parameter, so a goods id has to be appended before the URL is
	 * usable.
	 */
	public static final String SHARE_URL = "http://www.share.example/app/goods_getShareGood.action?goodId=";

	public static final String APK_URL = "http://203.0.113.2:8888/VideoPay/hzjk.apk";

	/**
	 * Service paths from here on start with "/" and carry no scheme or host; the one exception is
	 * URL_SHOW_COURIER.
	 */
	public static final String URL_CATEGORY = "/shop/listConditions";
	public static final String URL_CHECK_UPDATE = "/app/checkUpdate";
	public static final String URL_CITY_LIST = "/app/listCitys";
	public static final String URL_ILLEGAL_CONDITIONS = "/illegal/listCoditions";
	public static final String URL_ILLEGAL_QUERY = "/illegal/get";
	public static final String URL_ILLEGAL_SAVE = "/illegal/saveIllegal";
	public static final String URL_ILLEGAL_UPLOAD = "/illegal/uploadIllegal";
	/**
	 * Built from URL_BASE during static initialization, so it keeps the value URL_BASE held at
	 * that moment. A later reassignment of URL_BASE does not reach it. It relies on URL_BASE being
	 * initialized earlier in this class.
	 */
	public static final String URL_SHOW_COURIER = URL_BASE
			+ "/user/showCourier";
	public static final String URL_NEAR_LIST = "/near/listNear";
	public static final String URL_MY_FAVS = "/user/listMyStyle";
	public static final String URL_MY_INFO = "/user/getMyInfo";
	public static final String URL_MY_ORDERS = "/user/listMyOrder";
	public static final String URL_MODIFY_PWD = "/user/modifyPassword";
	public static final String URL_SALE_LIST = "/sale/listSale";
	public static final String URL_SALE_BUY = "/sale/paySale";
	public static final String URL_FEEDBACK = "/user/saveMyOpinion";
	public static final String URL_ORDER_SALE = "/user/listMySaleOrder";
	public static final String URL_ORDER_SHOP = "/user/listMyShopOrder";
	public static final String URL_RECHARGE_RECORD = "/user/listMyPayDetail";
	public static final String URL_ORDER_POINT = "/user/listMyPointOrder";
	public static final String URL_SCORE_RECORD = "/user/listMyPointDetail";// 积分明细
	public static final String URL_TAKE_GOODS = "/sale/completeOrder";
	public static final String URL_UPDATE_ORDER = "/shop/updateOrder";
	public static final String URL_SHOP_LIST = "/shop/listShop";

	public static final String URL_ORDER_UPLOAD = "/shop/uploadOrder";
	public static final String URL_CANCEL_POINT = "/pointMoney/cancelOrder";
	public static final String URL_ORDER_FINISH = "/shop/completeOrder";
	public static final String URL_ORDER_CANCEL = "/shop/cancelOrder";
	public static final String URL_GATHER_POINT = "/pointMoney/completeOrder";
	public static final String URL_PICK_CASH = "/pointMoney/submitOrder";
	public static final String URL_INSTALL_ORDER = "/shop/installOrder";
	
	public static final String URL_MY_EARNING = "/user/listMyEarnings";
	public static final String URL_EARNING_DETAIL = "/user/listMyEarningsDetail";

	public static final String URL_BANNER_LIST = "/app/listAD";
	public static final String URL_CITY_AREAS = "/app/listCityAreas";
	public static final String URL_SHOP_COMMENTS = "/comment/list";
	public static final String URL_APP_CONFIG = "/app/getAppConfig";
	public static final String URL_ALL_APP_CONFIG = "/app/getAllAppConfig";
	public static final String URL_ADD_STORE_INFO = "/shop/addShop";
	public static final String URL_MY_MSGS = "/user/listMyMsg";

	public static final String URL_GET_STORE_INFO = "/shop/getShop";

	public static final String URL_GET_VERIFY = "/user/getVerifyCode";
	public static final String URL_GET_NEW_PWD = "/user/getNewPassword";
	public static final String URL_SIGN = "/user/signIn";
	public static final String URL_SAVE_FAV = "/style/saveStyle";
	public static final String URL_SAVE_COMMENT = "/comment/save";
	public static final String URL_REGIST = "/user/registUser";
	public static final String URL_LOGIN = "/user/checkLogin";
	public static final String URL_EDIT_STORE_INFO = "/shop/updateShop";
	public static final String URL_LIST_ORDER = "/user/listOrder";
	public static final String URL_SHOP_BUY = "/shop/payShop";
	public static final String URL_SHOP_DETAIL = "/shop/get";
	public static final String URL_STORE_ITEM_INFO = "/shop/listShopItem";
	public static final String URL_SAVE_USER_INFO = "/user/modifyUser";
	public static final String URL_SAVE_USER_ICON = "/user/saveUserHead";
	public static final String URL_UPLOAD_USER_ICON = "/user/uploadUserHead";
	public static final String URL_CAR_BRAND = "/bbs/listCarBrand";
	public static final String URL_MY_COMPENSATION = "/compensation/getCompensation";
	public static final String URL_SAVE_COMPENSATION = "/compensation/save";
	public static final String URL_UPLOAD_COMPENSATION_FILE = "/compensation/uploadCompensationImage";
	public static final String URL_SAVE_CONGESTION = "/congestion/save";
	public static final String URL_UPLOAD_CONGESTION_FILE = "/congestion/uploadCongestionImage";
	public static final String URL_CONGESTIONS = "/congestion/listCongestion";
	public static final String URL_QUESTION_ADOPT = "/bbs/rightReply";
	public static final String URL_QUESTION_DETAIL = "/bbs/get";
	public static final String URL_QUESTION_LIST = "/bbs/list";
	public static final String URL_QUESTION_MY_QUEST = "/bbs/myBBS";
	public static final String URL_QUESTION_REPLY = "/bbs/saveReply";
	public static final String URL_QUESTION_REPLY_LIST = "/bbs/getReplys";
	public static final String URL_QUESTION_SAVE = "/bbs/save";
	public static final String URL_QUESTION_UPLOAD = "/bbs/uploadBBS";
	public static final String URL_QUESTION_WAIT_LIST = "/bbs/listWait";
	public static final String URL_QUESTION_WAIT_HEAD = "/bbs/listModuleCount";
	public static final String URL_QUESTION_MY_REPLY = "/bbs/myReply";
	public static final String URL_QUESTION_SEARCH = "/bbs/search";
	public static final String URL_QUESTION_SEE_DETAIL = "/bbs/myBBSPoint";
	public static final String URL_QUESTION_CAINALV = "/bbs/myRight";// 采纳率
	public static final String URL_QUESTION_HIGH_WAIT = "/bbs/listHighWait";

	public static final String CATE_ALL = "全部";
	public static final String CATE_1_DEFAULT = "全市";
	public static final String CATE_2_DEFAULT = "距离";
	public static final String CATE_3_DEFAULT = "排序";
	public static final String DEFAULT_CITY_NAME = "合肥";

	/**
	 * Store-item request codes run from 10017 to 10019: REFUSE is base+1 = 10018 and INSTALL is
	 * base+2 = 10019, sitting just above the 10001-based chain below.
	 */
	public final static int REQUEST_SELECT_STORE_ITEM = 10017;
	public final static int REQUEST_ORDER_INSTALL = REQUEST_SELECT_STORE_ITEM + 2;// 需要安装，
	public final static int REQUEST_ORDER_REFUSE = REQUEST_SELECT_STORE_ITEM + 1;

	public static final String DEFAULT_CITY_ID = "340100";
	/**
	 * Start of a chained block of request codes: each is an offset of an earlier constant, so
	 * changing 10001 shifts every code down to REQUEST_FINISH_ORDER together.
	 */
	public static final int REQUEST_TO_COMMENTS = 10001;
	public static final int REQUEST_ADD_QUEST_CITY = REQUEST_TO_COMMENTS + 1;// 城市地图选点地址请求码
	public static final int REQUEST_ADD_QUEST_AREA = REQUEST_TO_COMMENTS + 2;// 区域选择页面请求码
	public static final int REQUEST_ADD_QUEST_CARTYPE = REQUEST_TO_COMMENTS + 3;// 车型页面请求码
	/**
	 * Offset 4 is skipped, so 10005 is unused; ADD_QUESTION is 10006 and REPLY_QUESTION is 10007.
	 */
	public final static int REQUEST_ADD_QUESTION = REQUEST_TO_COMMENTS + 5;// 发帖页面请求码
	public final static int REQUEST_REPLY_QUESTION = REQUEST_TO_COMMENTS + 6;
	/**
	 * Chained from REPLY_QUESTION: ADD_BLOCK 10008, SELECT_CITY 10009, TO_SETTING 10010, TO_LOGIN
	 * 10011.
	 */
	public final static int REQUEST_ADD_BLOCK = REQUEST_REPLY_QUESTION + 1;// 区域选择页面请求码
	public final static int REQUEST_SELECT_CITY = REQUEST_ADD_BLOCK + 1;// 城市选择页面
	public final static int REQUEST_TO_SETTING = REQUEST_ADD_BLOCK + 2;// 去设置界面
	public final static int REQUEST_TO_LOGIN = REQUEST_ADD_BLOCK + 3;// 去登录界面
	/**
	 * MODIFY_PWD is 10008+5 = 10013, and ADOPT_QUESTION counts back to 10012, filling the gap
	 * after TO_LOGIN; ADD_STORE_INFO 10014, PICK_CASH 10015 and FINISH_ORDER 10016 follow.
	 */
	public final static int REQUEST_MODIFY_PWD = REQUEST_ADD_BLOCK + 5;// 修改密码
	public final static int REQUEST_ADOPT_QUESTION = REQUEST_MODIFY_PWD - 1;// 采纳
	public final static int REQUEST_ADD_STORE_INFO = REQUEST_MODIFY_PWD + 1;// 添加资料
	public final static int REQUEST_PICK_CASH = REQUEST_MODIFY_PWD + 2;// 提现
	/**
	 * 10016 ends this chain, one below REQUEST_SELECT_STORE_ITEM at 10017. Adding codes here
	 * without moving that block would make two requests share a value.
	 */
	public final static int REQUEST_FINISH_ORDER = REQUEST_PICK_CASH + 1;// 完成客户端自己的订单
	public static final String USER_TYPE = "2";
	/** 调用系统相机 */
	public static final int REQUEST_PICK_CAMERA = 1;
	/** 调用相册 */
	public static final int REQUEST_PICK_GALLERY = 2;
	/** 数量有限选择图片 */
	public static final int REQUEST_MULTI_IMAGE = 3;
	/** 图片裁切 */
	public static final int REQUEST_IMAGE_CROP = 4;
}
