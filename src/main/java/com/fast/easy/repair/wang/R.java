package com.fast.easy.repair.wang;

public final class R {

	public static final class anim {
		public static final int activity_close_enter = 0x7f040000;
		public static final int activity_close_exit = 0x7f040001;
		public static final int activity_open_enter = 0x7f040002;
		public static final int activity_open_exit = 0x7f040003;
		public static final int pophidden_anim = 0x7f040004;
		public static final int popshow_anim = 0x7f040005;
		public static final int popup_hide = 0x7f040006;
		public static final int popup_show = 0x7f040007;
		public static final int scale_with_alpha = 0x7f040008;
		public static final int slide_in_from_bottom = 0x7f040009;
		public static final int slide_in_from_top = 0x7f04000a;
		public static final int slide_left_in = 0x7f04000b;
		public static final int slide_left_out = 0x7f04000c;
		public static final int slide_out_to_bottom = 0x7f04000d;
		public static final int slide_out_to_top = 0x7f04000e;
		public static final int slide_right_in = 0x7f04000f;
		public static final int slide_right_out = 0x7f040010;
	}
	public static final class attr {
		public static final int activeColor = 0x7f010002;
		public static final int activeRadius = 0x7f01000a;
		public static final int activeType = 0x7f010008;
		public static final int circleSeparation = 0x7f010009;
		public static final int fadeOut = 0x7f010006;
		public static final int flowCentered = 0x7f010005;
		public static final int flowRadius = 0x7f010004;
		public static final int inactiveColor = 0x7f010003;
		public static final int inactiveType = 0x7f010007;
		public static final int sidebuffer = 0x7f010001;
		public static final int sl_cornerRadius = 0x7f010020;
		public static final int sl_shadowColor = 0x7f010022;

		// Reference to sl_shadowRadius attribute.
		public static final int sl_shadowRadius = 0x7f010021;

		// Reference to sl_dx attribute.
		public static final int sl_dx = 0x7f010023;

		// Reference to sl_dy attribute.
		public static final int sl_dy = 0x7f010024;

		// Reference to canLoop attribute.
		public static final int canLoop = 0x7f010000;

		// Reference to centered attribute.
		public static final int centered = 0x7f01006d;

		// Reference to fillColor attribute.
		public static final int fillColor = 0x7f010071;

		// Reference to pageColor attribute.
		public static final int pageColor = 0x7f010072;

		// Reference to radius attribute.
		public static final int radius = 0x7f010073;

		// Reference to snap attribute.
		public static final int snap = 0x7f010074;

		// Reference to strokeColor attribute.
		public static final int strokeColor = 0x7f010075;

		// Reference to strokeWidth attribute.
		public static final int strokeWidth = 0x7f01006f;

		// Reference to selectedColor attribute.
		public static final int selectedColor = 0x7f01006e;

		// Reference to unselectedColor attribute.
		public static final int unselectedColor = 0x7f010070;

		// Reference to lineWidth attribute.
		public static final int lineWidth = 0x7f010076;

		// Reference to gapWidth attribute.
		public static final int gapWidth = 0x7f010077;

		// Reference to clipPadding attribute.
		public static final int clipPadding = 0x7f010078;

		// Reference to footerColor attribute.
		public static final int footerColor = 0x7f010079;

		// Reference to footerIndicatorHeight attribute.
		public static final int footerIndicatorHeight = 0x7f01007c;

		// Reference to footerIndicatorStyle attribute.
		public static final int footerIndicatorStyle = 0x7f01007b;

		// Reference to footerIndicatorUnderlinePadding attribute.
		public static final int footerIndicatorUnderlinePadding = 0x7f01007d;

		// Reference to footerLineHeight attribute.
		public static final int footerLineHeight = 0x7f01007a;

		// Reference to footerPadding attribute.
		public static final int footerPadding = 0x7f01007e;

		// Reference to linePosition attribute.
		public static final int linePosition = 0x7f01007f;

		// Reference to selectedBold attribute.
		public static final int selectedBold = 0x7f010080;

		// Reference to titlePadding attribute.
		public static final int titlePadding = 0x7f010081;

		// Reference to topPadding attribute.
		public static final int topPadding = 0x7f010082;

		// Reference to fades attribute.
		public static final int fades = 0x7f010083;

		// Reference to fadeDelay attribute.
		public static final int fadeDelay = 0x7f010084;

		// Reference to fadeLength attribute.
		public static final int fadeLength = 0x7f010085;

		// Reference to ptrRefreshableViewBackground attribute.
		public static final int ptrRefreshableViewBackground = 0x7f01000d;

		// Reference to ptrHeaderBackground attribute.
		public static final int ptrHeaderBackground = 0x7f01000e;

		// Reference to ptrHeaderTextColor attribute.
		public static final int ptrHeaderTextColor = 0x7f01000f;

		// Reference to ptrHeaderSubTextColor attribute.
		public static final int ptrHeaderSubTextColor = 0x7f010010;

		// Reference to ptrMode attribute.
		public static final int ptrMode = 0x7f010011;

		// Reference to ptrShowIndicator attribute.
		public static final int ptrShowIndicator = 0x7f010012;

		// Reference to ptrDrawable attribute.
		public static final int ptrDrawable = 0x7f010013;

		// Reference to ptrDrawableStart attribute.
		public static final int ptrDrawableStart = 0x7f010014;

		// Reference to ptrDrawableEnd attribute.
		public static final int ptrDrawableEnd = 0x7f010015;

		// Reference to ptrOverScroll attribute.
		public static final int ptrOverScroll = 0x7f010016;

		// Reference to ptrHeaderTextAppearance attribute.
		public static final int ptrHeaderTextAppearance = 0x7f010017;

		// Reference to ptrSubHeaderTextAppearance attribute.
		public static final int ptrSubHeaderTextAppearance = 0x7f010018;

		// Reference to ptrAnimationStyle attribute.
		public static final int ptrAnimationStyle = 0x7f010019;

		// Reference to ptrScrollingWhileRefreshingEnabled attribute.
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01001a;

		// Reference to ptrListViewExtrasEnabled attribute.
		public static final int ptrListViewExtrasEnabled = 0x7f01001b;

		// Reference to ptrRotateDrawableWhilePulling attribute.
		public static final int ptrRotateDrawableWhilePulling = 0x7f01001c;

		// Reference to ptrAdapterViewBackground attribute.
		public static final int ptrAdapterViewBackground = 0x7f01001d;

		// Reference to ptrDrawableTop attribute.
		public static final int ptrDrawableTop = 0x7f01001e;

		// Reference to ptrDrawableBottom attribute.
		public static final int ptrDrawableBottom = 0x7f01001f;

		// Reference to ci_width attribute.
		public static final int ci_width = 0x7f010025;

		// Reference to ci_height attribute.
		public static final int ci_height = 0x7f010026;

		// Reference to ci_margin attribute.
		public static final int ci_margin = 0x7f010027;

		// Reference to ci_animator attribute.
		public static final int ci_animator = 0x7f010028;

		// Reference to ci_animator_reverse attribute.
		public static final int ci_animator_reverse = 0x7f010029;

		// Reference to ci_drawable attribute.
		public static final int ci_drawable = 0x7f01002a;

		// Reference to ci_drawable_unselected attribute.
		public static final int ci_drawable_unselected = 0x7f01002b;

		// Reference to msvLoadingView attribute.
		public static final int msvLoadingView = 0x7f01002c;

		// Reference to msvEmptyView attribute.
		public static final int msvEmptyView = 0x7f01002d;

		// Reference to msvErrorView attribute.
		public static final int msvErrorView = 0x7f01002e;

		// Reference to msvViewState attribute.
		public static final int msvViewState = 0x7f01002f;

		// Reference to headerView attribute.
		public static final int headerView = 0x7f010030;

		// Reference to contentView attribute.
		public static final int contentView = 0x7f010031;

		// Reference to zoomView attribute.
		public static final int zoomView = 0x7f010032;

		// Reference to isHeaderParallax attribute.
		public static final int isHeaderParallax = 0x7f010033;

		// Reference to pstIndicatorColor attribute.
		public static final int pstIndicatorColor = 0x7f010057;

		// Reference to pstUnderlineColor attribute.
		public static final int pstUnderlineColor = 0x7f010058;

		// Reference to pstDividerColor attribute.
		public static final int pstDividerColor = 0x7f010059;

		// Reference to pstIndicatorHeight attribute.
		public static final int pstIndicatorHeight = 0x7f01005a;

		// Reference to pstUnderlineHeight attribute.
		public static final int pstUnderlineHeight = 0x7f01005b;

		// Reference to pstDividerPadding attribute.
		public static final int pstDividerPadding = 0x7f01005c;

		// Reference to pstTabPaddingLeftRight attribute.
		public static final int pstTabPaddingLeftRight = 0x7f01005d;

		// Reference to pstScrollOffset attribute.
		public static final int pstScrollOffset = 0x7f01005e;

		// Reference to pstTabBackground attribute.
		public static final int pstTabBackground = 0x7f01005f;

		// Reference to pstShouldExpand attribute.
		public static final int pstShouldExpand = 0x7f010060;

		// Reference to pstTextAllCaps attribute.
		public static final int pstTextAllCaps = 0x7f010061;

		// Reference to pstTextSize attribute.
		public static final int pstTextSize = 0x7f010062;

		// Reference to pstTextNormalColor attribute.
		public static final int pstTextNormalColor = 0x7f010063;

		// Reference to pstTextDisplayColor attribute.
		public static final int pstTextDisplayColor = 0x7f010064;

		// Reference to vpiCirclePageIndicatorStyle attribute.
		public static final int vpiCirclePageIndicatorStyle = 0x7f010067;

		// Reference to vpiIconPageIndicatorStyle attribute.
		public static final int vpiIconPageIndicatorStyle = 0x7f010068;

		// Reference to vpiLinePageIndicatorStyle attribute.
		public static final int vpiLinePageIndicatorStyle = 0x7f010069;

		// Reference to vpiTitlePageIndicatorStyle attribute.
		public static final int vpiTitlePageIndicatorStyle = 0x7f01006a;

		// Reference to vpiTabPageIndicatorStyle attribute.
		public static final int vpiTabPageIndicatorStyle = 0x7f01006b;

		// Reference to vpiUnderlinePageIndicatorStyle attribute.
		public static final int vpiUnderlinePageIndicatorStyle = 0x7f01006c;

		// Reference to itemNumber attribute.
		public static final int itemNumber = 0x7f010039;

		// Reference to lineColor attribute.
		public static final int lineColor = 0x7f01003a;

		// Reference to maskHight attribute.
		public static final int maskHight = 0x7f01003b;

		// Reference to noEmpty attribute.
		public static final int noEmpty = 0x7f01003c;

		// Reference to isEnable attribute.
		public static final int isEnable = 0x7f01003d;

		// Reference to normalTextColor attribute.
		public static final int normalTextColor = 0x7f010034;

		// Reference to normalTextSize attribute.
		public static final int normalTextSize = 0x7f010035;

		// Reference to selecredTextColor attribute.
		public static final int selecredTextColor = 0x7f010036;

		// Reference to selecredTextSize attribute.
		public static final int selecredTextSize = 0x7f010037;

		// Reference to unitHight attribute.
		public static final int unitHight = 0x7f010038;

		// Reference to border_width attribute.
		public static final int border_width = 0x7f01000b;

		// Reference to border_color attribute.
		public static final int border_color = 0x7f01000c;

		// Reference to outerStrokeWidth attribute.
		public static final int outerStrokeWidth = 0x7f01003f;

		// Reference to shadowSpace attribute.
		public static final int shadowSpace = 0x7f010040;

		// Reference to tintColor attribute.
		public static final int tintColor = 0x7f01003e;

		// Reference to mrl_rippleColor attribute.
		public static final int mrl_rippleColor = 0x7f010041;

		// Reference to mrl_rippleDimension attribute.
		public static final int mrl_rippleDimension = 0x7f010042;

		// Reference to mrl_rippleOverlay attribute.
		public static final int mrl_rippleOverlay = 0x7f010043;

		// Reference to mrl_rippleAlpha attribute.
		public static final int mrl_rippleAlpha = 0x7f010044;

		// Reference to mrl_rippleDuration attribute.
		public static final int mrl_rippleDuration = 0x7f010045;

		// Reference to mrl_rippleFadeDuration attribute.
		public static final int mrl_rippleFadeDuration = 0x7f010046;

		// Reference to mrl_rippleHover attribute.
		public static final int mrl_rippleHover = 0x7f010047;

		// Reference to mrl_rippleBackground attribute.
		public static final int mrl_rippleBackground = 0x7f010048;

		// Reference to mrl_rippleDelayClick attribute.
		public static final int mrl_rippleDelayClick = 0x7f010049;

		// Reference to mrl_ripplePersistent attribute.
		public static final int mrl_ripplePersistent = 0x7f01004a;

		// Reference to mrl_rippleInAdapter attribute.
		public static final int mrl_rippleInAdapter = 0x7f01004b;

		// Reference to mrl_rippleRoundedCorners attribute.
		public static final int mrl_rippleRoundedCorners = 0x7f01004c;

		// Reference to rv_alpha attribute.
		public static final int rv_alpha = 0x7f01004d;

		// Reference to rv_framerate attribute.
		public static final int rv_framerate = 0x7f01004e;

		// Reference to rv_rippleDuration attribute.
		public static final int rv_rippleDuration = 0x7f01004f;

		// Reference to rv_zoomDuration attribute.
		public static final int rv_zoomDuration = 0x7f010050;

		// Reference to rv_color attribute.
		public static final int rv_color = 0x7f010051;

		// Reference to rv_centered attribute.
		public static final int rv_centered = 0x7f010052;

		// Reference to rv_type attribute.
		public static final int rv_type = 0x7f010053;

		// Reference to rv_ripplePadding attribute.
		public static final int rv_ripplePadding = 0x7f010054;

		// Reference to rv_zoom attribute.
		public static final int rv_zoom = 0x7f010055;

		// Reference to rv_zoomScale attribute.
		public static final int rv_zoomScale = 0x7f010056;

		// Reference to hasStickyHeaders attribute.
		public static final int hasStickyHeaders = 0x7f010065;

		// Reference to isDrawingListUnderStickyHeader attribute.
		public static final int isDrawingListUnderStickyHeader = 0x7f010066;
	}

	public static final class bool {
		public static final int default_circle_indicator_centered = 0x7f0a0000;
		public static final int default_circle_indicator_snap = 0x7f0a0001;
		public static final int default_line_indicator_centered = 0x7f0a0002;
		public static final int default_title_indicator_selected_bold = 0x7f0a0003;
		public static final int default_underline_indicator_fades = 0x7f0a0004;
	}

	public static final class color {
		public static final int back_btn_p = 0x7f080008;
		public static final int background_tab_pressed = 0x7f08000f;
		public static final int black = 0x7f080001;
		public static final int card_background = 0x7f080017;
		public static final int card_shadow = 0x7f080018;
		public static final int choose_eara_item_press_color = 0x7f080011;
		public static final int ci_radius_select = 0x7f08001b;
		public static final int ci_radius_unselect = 0x7f08001c;
		public static final int color_btn_p = 0x7f080007;
		public static final int default_circle_indicator_fill_color = 0x7f080038;
		public static final int default_circle_indicator_page_color = 0x7f080039;
		public static final int default_circle_indicator_stroke_color = 0x7f08003a;
		public static final int default_fill_color = 0x7f08000d;
		public static final int default_line_indicator_selected_color = 0x7f08003b;
		public static final int default_line_indicator_unselected_color = 0x7f08003c;
		public static final int default_shadow_color = 0x7f08000c;
		public static final int default_text_color = 0x7f080041;
		public static final int default_title_indicator_footer_color = 0x7f08003d;
		public static final int default_title_indicator_selected_color = 0x7f08003e;
		public static final int default_title_indicator_text_color = 0x7f08003f;
		public static final int default_underline_indicator_selected_color = 0x7f080040;
		public static final int divider_color = 0x7f08000a;
		public static final int folder_text_color = 0x7f080042;
		public static final int font_black_content = 0x7f08000b;
		public static final int fragment_main_btn_1_color = 0x7f08001f;
		public static final int fragment_main_btn_1_color_p = 0x7f080020;
		public static final int fragment_main_btn_2_color = 0x7f080021;
		public static final int fragment_main_btn_2_color_p = 0x7f080022;
		public static final int fragment_main_btn_3_color = 0x7f080023;
		public static final int fragment_main_btn_3_color_p = 0x7f080024;
		public static final int fragment_main_btn_4_color = 0x7f080025;
		public static final int fragment_main_btn_4_color_p = 0x7f080026;
		public static final int fragment_main_btn_5_color = 0x7f080027;
		public static final int fragment_main_btn_5_color_p = 0x7f080028;
		public static final int fragment_main_points_bg = 0x7f080029;
		public static final int gray = 0x7f080003;
		public static final int green = 0x7f080005;
		public static final int guide_btn_bg_color = 0x7f08001d;
		public static final int guide_btn_bg_color_p = 0x7f08001e;
		public static final int main_tab_btn_bg_p = 0x7f080014;
		public static final int main_tab_text_color = 0x7f080015;
		public static final int main_tab_text_color_s = 0x7f080016;
		public static final int map_select_text_color = 0x7f080010;
		public static final int material_cancel_btn_color = 0x7f08001a;
		public static final int question_answer_btn_text_color = 0x7f08002d;
		public static final int question_answer_btn_text_color_e = 0x7f08002f;
		public static final int question_answer_btn_text_color_s = 0x7f08002e;
		public static final int red = 0x7f080004;
		public static final int rippelColor = 0x7f08000e;
		public static final int shadow = 0x7f080006;
		public static final int sign_btn_bg_color = 0x7f08002a;
		public static final int sign_btn_bg_color_e = 0x7f08002c;
		public static final int sign_btn_bg_color_s = 0x7f08002b;
		public static final int toggle_btn_text_color = 0x7f080012;
		public static final int toggle_btn_text_color_s = 0x7f080013;
		public static final int top_bar_bg = 0x7f080009;
		public static final int trans = 0x7f080002;
		public static final int vpi__background_holo_dark = 0x7f080030;
		public static final int vpi__background_holo_light = 0x7f080031;
		public static final int vpi__bright_foreground_holo_dark = 0x7f080032;
		public static final int vpi__bright_foreground_holo_light = 0x7f080033;
		public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080034;
		public static final int vpi__bright_foreground_disabled_holo_light = 0x7f080035;
		public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f080036;
		public static final int vpi__bright_foreground_inverse_holo_light = 0x7f080037;
		public static final int white = 0x7f080000;
		public static final int window_background = 0x7f080019;
	}

	public static final class dimen {
		public static final int banner_point_active_radius = 0x7f05001b;
		public static final int banner_point_radius = 0x7f050019;
		public static final int banner_point_separation = 0x7f05001a;
		public static final int default_circle_indicator_radius = 0x7f050030;
		public static final int default_circle_indicator_stroke_width = 0x7f050031;
		public static final int default_corner_radius = 0x7f050017;
		public static final int default_line_indicator_gap_width = 0x7f050033;
		public static final int default_line_indicator_line_width = 0x7f050032;
		public static final int default_line_indicator_stroke_width = 0x7f050034;
		public static final int default_shadow_radius = 0x7f050018;
		public static final int default_title_indicator_clip_padding = 0x7f050035;
		public static final int default_title_indicator_footer_indicator_height = 0x7f050037;
		public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f050038;
		public static final int default_title_indicator_footer_line_height = 0x7f050036;
		public static final int default_title_indicator_footer_padding = 0x7f050039;
		public static final int default_title_indicator_text_size = 0x7f05003a;
		public static final int default_title_indicator_title_padding = 0x7f05003b;
		public static final int default_title_indicator_top_padding = 0x7f05003c;
		public static final int divider_height = 0x7f050014;
		public static final int expand_tab_item_height = 0x7f050015;
		public static final int expand_tab_item_margin = 0x7f050016;
		public static final int folder_cover_size = 0x7f050002;
		public static final int fragment_main_banner_height = 0x7f050021;
		public static final int fragment_main_corner_radius = 0x7f050023;
		public static final int fragment_main_margin_top = 0x7f050022;
		public static final int fragment_main_shadow_radius = 0x7f050024;
		public static final int fragment_main_shadow_x = 0x7f050025;
		public static final int fragment_main_shadow_y = 0x7f050026;
		public static final int fragment_my_item_height = 0x7f050028;
		public static final int header_footer_left_right_padding = 0x7f05001f;
		public static final int header_footer_top_bottom_padding = 0x7f050020;
		public static final int image_size = 0x7f050000;
		public static final int indicator_corner_radius = 0x7f05001d;
		public static final int indicator_internal_padding = 0x7f05001e;
		public static final int indicator_right_padding = 0x7f05001c;
		public static final int list_popup_window_width = 0x7f050003;
		public static final int nearby_top_arrow_padding = 0x7f050029;
		public static final int question_list_item_icon_height = 0x7f05002d;
		public static final int question_list_item_image_height = 0x7f05002e;
		public static final int sale_detail_head_banner_height = 0x7f05002c;
		public static final int sale_item_image_height = 0x7f05002b;
		public static final int sale_item_image_width = 0x7f05002a;
		public static final int setting_item_height = 0x7f05002f;
		public static final int shop_detail_item_height = 0x7f050027;
		public static final int space_size = 0x7f050001;
		public static final int text_size_10 = 0x7f050013;
		public static final int text_size_11 = 0x7f050012;
		public static final int text_size_12 = 0x7f050011;
		public static final int text_size_13 = 0x7f050010;
		public static final int text_size_14 = 0x7f05000f;
		public static final int text_size_15 = 0x7f05000e;
		public static final int text_size_16 = 0x7f05000d;
		public static final int text_size_17 = 0x7f05000c;
		public static final int text_size_18 = 0x7f05000b;
		public static final int text_size_19 = 0x7f05000a;
		public static final int text_size_20 = 0x7f050009;
		public static final int text_size_21 = 0x7f050008;
		public static final int text_size_22 = 0x7f050007;
		public static final int text_size_23 = 0x7f050006;
		public static final int text_size_24 = 0x7f050005;
		public static final int text_size_30 = 0x7f050004;
	}

	public static final class drawable {
		public static final int abs__spinner_48_inner_holo = 0x7f020000;
		public static final int abs__spinner_48_outer_holo = 0x7f020001;
		public static final int action_btn = 0x7f020002;
		public static final int add_photo = 0x7f020003;
		public static final int asv = 0x7f020004;
		public static final int asy = 0x7f020005;
		public static final int background_tab = 0x7f020006;
		public static final int banner_picture_fail = 0x7f020007;
		public static final int banner_picture_wait = 0x7f020008;
		public static final int banner_point_1 = 0x7f020009;
		public static final int banner_point_2 = 0x7f02000a;
		public static final int bg_map_bottom = 0x7f02000b;
		public static final int btn_back = 0x7f02000c;
		public static final int btn_selected = 0x7f02000d;
		public static final int btn_unselected = 0x7f02000e;
		public static final int button_add_shape_selector = 0x7f02000f;
		public static final int button_sub_shape_selector = 0x7f020010;
		public static final int cheyaya = 0x7f020011;
		public static final int choose_eara_item_selector = 0x7f020012;
		public static final int choose_item_right = 0x7f020013;
		public static final int choose_plate_item_selector = 0x7f020014;
		public static final int choosebar_down = 0x7f020015;
		public static final int choosebar_press_down = 0x7f020016;
		public static final int choosebar_press_up = 0x7f020017;
		public static final int choosebar_ver_line = 0x7f020018;
		public static final int ci_radius_select = 0x7f020019;
		public static final int ci_radius_unselect = 0x7f02001a;
		public static final int default_check = 0x7f02001b;
		public static final int default_check_s = 0x7f02001c;
		public static final int default_error = 0x7f02001d;
		public static final int default_ptr_flip = 0x7f02001e;
		public static final int default_ptr_rotate = 0x7f02001f;
		public static final int departure_icon_shadow = 0x7f020020;
		public static final int departure_map_icon = 0x7f020021;
		public static final int detail_icon_address = 0x7f020022;
		public static final int detail_icon_fav = 0x7f020023;
		public static final int detail_icon_fav_s = 0x7f020024;
		public static final int detail_icon_phone = 0x7f020025;
		public static final int dialog_icon_close = 0x7f020026;
		public static final int discount_btn = 0x7f020027;
		public static final int discount_btn_p = 0x7f020028;
		public static final int expand_tab_selector = 0x7f020029;
		public static final int forum_default_user_icon = 0x7f02002a;
		public static final int forum_icon_comt_cnt = 0x7f02002b;
		public static final int forum_icon_send_comt = 0x7f02002c;
		public static final int fragment_my_discount_icon = 0x7f02002d;
		public static final int fragment_my_icon_carwash = 0x7f02002e;
		public static final int fragment_my_icon_chongzhijilu = 0x7f02002f;
		public static final int fragment_my_icon_fav = 0x7f020030;
		public static final int fragment_my_icon_feedback = 0x7f020031;
		public static final int fragment_my_icon_message = 0x7f020032;
		public static final int fragment_my_icon_qq = 0x7f020033;
		public static final int fragment_my_icon_score_detail = 0x7f020034;
		public static final int fragment_my_icon_setting = 0x7f020035;
		public static final int fragment_my_icon_tietiao = 0x7f020036;
		public static final int fragment_my_icon_zhangdan = 0x7f020037;
		public static final int fragment_my_no_read_bg = 0x7f020038;
		public static final int fragment_my_top_pic = 0x7f020039;
		public static final int fragment_near_menu_icon_1 = 0x7f02003a;
		public static final int fragment_near_menu_icon_2 = 0x7f02003b;
		public static final int fragment_near_menu_icon_3 = 0x7f02003c;
		public static final int fragment_near_menu_icon_4 = 0x7f02003d;
		public static final int fragment_near_menu_icon_5 = 0x7f02003e;
		public static final int fragment_near_menu_icon_6 = 0x7f02003f;
		public static final int fragment_near_menu_icon_7 = 0x7f020040;
		public static final int guide_icon_1 = 0x7f020041;
		public static final int guide_icon_2 = 0x7f020042;
		public static final int guide_icon_3 = 0x7f020043;
		public static final int head = 0x7f020044;
		public static final int ic_dropdown_actived = 0x7f020045;
		public static final int ic_dropdown_normal = 0x7f020046;
		public static final int ic_menu_back = 0x7f020047;
		public static final int ic_richpush_actionbar_back = 0x7f020048;
		public static final int ic_richpush_actionbar_divider = 0x7f020049;
		public static final int ic_task_status_list_check = 0x7f02004a;
		public static final int ic_transparent = 0x7f02004b;
		public static final int icon_choice_address = 0x7f02004c;
		public static final int icon_comment_cnt = 0x7f02004d;
		public static final int icon_report_selct = 0x7f02004e;
		public static final int icon_shopmap = 0x7f02004f;
		public static final int icon_tips = 0x7f020050;
		public static final int indicator_arrow = 0x7f020051;
		public static final int indicator_bg_bottom = 0x7f020052;
		public static final int indicator_bg_top = 0x7f020053;
		public static final int item_with_line_bg = 0x7f020054;
		public static final int item_with_line_bg_p = 0x7f020055;
		public static final int layer_progress_medium_holo = 0x7f020056;
		public static final int location_gray = 0x7f020057;
		public static final int location_red = 0x7f020058;
		public static final int login_delete_icon = 0x7f020059;
		public static final int main_city_arrow = 0x7f02005a;
		public static final int main_icon_1 = 0x7f02005b;
		public static final int main_icon_2 = 0x7f02005c;
		public static final int main_icon_3 = 0x7f02005d;
		public static final int main_icon_4 = 0x7f02005e;
		public static final int main_icon_point = 0x7f02005f;
		public static final int main_icon_query = 0x7f020060;
		public static final int main_icon_question = 0x7f020061;
		public static final int main_icon_score_shop = 0x7f020062;
		public static final int main_icon_washcar = 0x7f020063;
		public static final int main_tab_1 = 0x7f020064;
		public static final int main_tab_1_s = 0x7f020065;
		public static final int main_tab_2 = 0x7f020066;
		public static final int main_tab_2_s = 0x7f020067;
		public static final int main_tab_3 = 0x7f020068;
		public static final int main_tab_3_s = 0x7f020069;
		public static final int main_tab_bg = 0x7f02006a;
		public static final int map_current_location = 0x7f02006b;
		public static final int material_button = 0x7f02006c;
		public static final int material_card = 0x7f02006d;
		public static final int material_card_nos = 0x7f02006e;
		public static final int material_card_nos_pressed = 0x7f02006f;
		public static final int material_dialog_window = 0x7f020070;
		public static final int material_progress_rotate = 0x7f020071;
		public static final int material_progress_shape = 0x7f020072;
		public static final int multi_delete_icon = 0x7f020073;
		public static final int my_forum_no_data_icon = 0x7f020074;
		public static final int my_qiandao_icon = 0x7f020075;
		public static final int near_icon_map = 0x7f020076;
		public static final int near_map_locate = 0x7f020077;
		public static final int near_map_phone = 0x7f020078;
		public static final int order_manager_menu_icon_1 = 0x7f020079;
		public static final int order_manager_menu_icon_2 = 0x7f02007a;
		public static final int order_manager_menu_icon_3 = 0x7f02007b;
		public static final int order_manager_menu_icon_4 = 0x7f02007c;
		public static final int order_manager_menu_icon_5 = 0x7f02007d;
		public static final int pagertab_background_selector = 0x7f02007e;
		public static final int product_arrow = 0x7f02007f;
		public static final int product_tab_bg = 0x7f020080;
		public static final int products_no_data = 0x7f020081;
		public static final int question_add_pic_icon = 0x7f020082;
		public static final int question_bot_menu_icon_1 = 0x7f020083;
		public static final int question_bot_menu_icon_2 = 0x7f020084;
		public static final int question_bot_menu_icon_3 = 0x7f020085;
		public static final int question_bot_menu_icon_4 = 0x7f020086;
		public static final int question_bot_menu_icon_5 = 0x7f020087;
		public static final int question_bot_menu_icon_6 = 0x7f020088;
		public static final int question_bot_menu_icon_7 = 0x7f020089;
		public static final int question_bot_menu_icon_8 = 0x7f02008a;
		public static final int question_list_location_icon = 0x7f02008b;
		public static final int question_list_no_solve = 0x7f02008c;
		public static final int question_list_score_icon = 0x7f02008d;
		public static final int question_list_solve = 0x7f02008e;
		public static final int question_my_arrow = 0x7f02008f;
		public static final int question_my_huida = 0x7f020090;
		public static final int question_my_tiwen = 0x7f020091;
		public static final int question_top_btn_1 = 0x7f020092;
		public static final int question_top_btn_2 = 0x7f020093;
		public static final int question_top_btn_3 = 0x7f020094;
		public static final int richpush_btn_selector = 0x7f020095;
		public static final int room_count_add_icon = 0x7f020096;
		public static final int room_count_sub_icon = 0x7f020097;
		public static final int sale_record_icon = 0x7f020098;
		public static final int sale_score_icon = 0x7f020099;
		public static final int search_icon = 0x7f02009a;
		public static final int search_right_icon = 0x7f02009b;
		public static final int selector_block_label_btn = 0x7f02009c;
		public static final int selector_color_btn = 0x7f02009d;
		public static final int selector_discount_btn = 0x7f02009e;
		public static final int selector_edit_bg = 0x7f02009f;
		public static final int selector_fragment_main_btn_1 = 0x7f0200a0;
		public static final int selector_fragment_main_btn_2 = 0x7f0200a1;
		public static final int selector_fragment_main_btn_3 = 0x7f0200a2;
		public static final int selector_fragment_main_btn_4 = 0x7f0200a3;
		public static final int selector_fragment_main_btn_5 = 0x7f0200a4;
		public static final int selector_guide_btn = 0x7f0200a5;
		public static final int selector_indicator = 0x7f0200a6;
		public static final int selector_item_with_line_btn = 0x7f0200a7;
		public static final int selector_login_btn = 0x7f0200a8;
		public static final int selector_my_order_cancel_btn = 0x7f0200a9;
		public static final int selector_peccancy_push_add_btn = 0x7f0200aa;
		public static final int selector_question_add_2_grid_btn = 0x7f0200ab;
		public static final int selector_question_answer_btn = 0x7f0200ac;
		public static final int selector_question_answer_btn_text_color = 0x7f0200ad;
		public static final int selector_question_top_btn_1 = 0x7f0200ae;
		public static final int selector_question_top_btn_2 = 0x7f0200af;
		public static final int selector_question_top_btn_3 = 0x7f0200b0;
		public static final int selector_report_btn = 0x7f0200b1;
		public static final int selector_sign_btn = 0x7f0200b2;
		public static final int selector_toggle_btn_text_color = 0x7f0200b3;
		public static final int selector_white_color_btn = 0x7f0200b4;
		public static final int setting_check_update = 0x7f0200b5;
		public static final int setting_clear_cache = 0x7f0200b6;
		public static final int setting_message = 0x7f0200b7;
		public static final int setting_modify_pwd = 0x7f0200b8;
		public static final int setting_my_info = 0x7f0200b9;
		public static final int setting_protocol = 0x7f0200ba;
		public static final int shadow = 0x7f0200bb;
		public static final int shape_add_sub_frame = 0x7f0200bc;
		public static final int shape_car_number_bg = 0x7f0200bd;
		public static final int shape_car_number_frame = 0x7f0200be;
		public static final int shape_gray_rect_frame = 0x7f0200bf;
		public static final int shape_my_level_bg = 0x7f0200c0;
		public static final int shape_near_list_item_bg = 0x7f0200c1;
		public static final int shape_points_bg = 0x7f0200c2;
		public static final int shape_question_add_2_grid_checked = 0x7f0200c3;
		public static final int shape_question_item_image_bg = 0x7f0200c4;
		public static final int shape_toast_bg = 0x7f0200c5;
		public static final int shop_item_bg = 0x7f0200c6;
		public static final int shop_item_bg_p = 0x7f0200c7;
		public static final int shop_search_bg_s = 0x7f0200c8;
		public static final int shop_search_icon = 0x7f0200c9;
		public static final int shops_icon_car = 0x7f0200ca;
		public static final int shops_icon_cmt = 0x7f0200cb;
		public static final int shops_icon_distance = 0x7f0200cc;
		public static final int shops_icon_fav = 0x7f0200cd;
		public static final int shops_icon_local = 0x7f0200ce;
		public static final int shops_icon_phone = 0x7f0200cf;
		public static final int spinner_48_inner_holo = 0x7f0200d0;
		public static final int spinner_48_outer_holo = 0x7f0200d1;
		public static final int spinner_arrow_icon = 0x7f0200d2;
		public static final int splash_bg = 0x7f0200d3;
		public static final int splash_icon = 0x7f0200d4;
		public static final int store_info_icon_edit = 0x7f0200d5;
		public static final int tab_selector_1 = 0x7f0200d6;
		public static final int tab_selector_2 = 0x7f0200d7;
		public static final int tab_selector_3 = 0x7f0200d8;
		public static final int tab_selector_checked_bg = 0x7f0200d9;
		public static final int tab_selector_text_color = 0x7f0200da;
		public static final int text_indicator = 0x7f0200db;
		public static final int top_left_back = 0x7f0200dc;
		public static final int video_bot_comt_bg = 0x7f0200dd;
	}

	public static final class id {
		public static final int actionbarLayoutId = 0x7f060096;
		public static final int ad_img = 0x7f060095;
		public static final int add_button = 0x7f0600b8;
		public static final int address_icon = 0x7f060159;
		public static final int allpage = 0x7f06008d;
		public static final int bannerImage = 0x7f060131;
		public static final int banner_image_view = 0x7f060084;
		public static final int bmapView = 0x7f060024;
		public static final int bot_view = 0x7f060087;
		public static final int both = 0x7f060006;
		public static final int bottom = 0x7f060019;
		public static final int bottomLine = 0x7f060059;
		public static final int btn1 = 0x7f06006a;
		public static final int btn2 = 0x7f06006b;
		public static final int btn3 = 0x7f06006c;
		public static final int btn4 = 0x7f06006d;
		public static final int btnAdd = 0x7f0600b2;
		public static final int btnAddress = 0x7f060158;
		public static final int btnAdopt = 0x7f060109;
		public static final int btnAllComts = 0x7f06015c;
		public static final int btnBack = 0x7f0600dc;
		public static final int btnBuy = 0x7f060154;
		public static final int btnCancel = 0x7f0600b5;
		public static final int btnCheckUpdate = 0x7f060148;
		public static final int btnClearCache = 0x7f06014c;
		public static final int btnCommit = 0x7f06005c;
		public static final int btnComt = 0x7f060044;
		public static final int btnConfirm = 0x7f0600d4;
		public static final int btnContact = 0x7f060081;
		public static final int btnDealWith = 0x7f0600bb;
		public static final int btnDelete = 0x7f0600b1;
		public static final int btnEdit = 0x7f0600e2;
		public static final int btnExchange = 0x7f06013d;
		public static final int btnFav = 0x7f0600e0;
		public static final int btnFeedback = 0x7f06007f;
		public static final int btnFinish = 0x7f0600db;
		public static final int btnForgetPwd = 0x7f0600a2;
		public static final int btnGetCode = 0x7f06005e;
		public static final int btnGetScore = 0x7f060140;
		public static final int btnGrid = 0x7f06011d;
		public static final int btnHexiao = 0x7f0600cd;
		public static final int btnHuida = 0x7f060119;
		public static final int btnItem = 0x7f060141;
		public static final int btnJiFen = 0x7f06007d;
		public static final int btnLocation = 0x7f060023;
		public static final int btnLogin = 0x7f0600a3;
		public static final int btnLogistics = 0x7f0600d7;
		public static final int btnLogout = 0x7f060151;
		public static final int btnMessage = 0x7f060145;
		public static final int btnModifyPwd = 0x7f060143;
		public static final int btnMyMsg = 0x7f060079;
		public static final int btnNearMap = 0x7f0600e1;
		public static final int btnNext = 0x7f060105;
		public static final int btnPhone = 0x7f06015a;
		public static final int btnProtocol = 0x7f060121;
		public static final int btnRegist = 0x7f0600a4;
		public static final int btnRight = 0x7f0600dd;
		public static final int btnSearch = 0x7f0600de;
		public static final int btnSetting = 0x7f0600df;
		public static final int btnSubmit = 0x7f0600d5;
		public static final int btnTiXian = 0x7f060078;
		public static final int btnTiwen = 0x7f060118;
		public static final int btnTop1 = 0x7f0600f0;
		public static final int btnTop2 = 0x7f0600f1;
		public static final int btnTop3 = 0x7f0600f2;
		public static final int btn_back = 0x7f060040;
		public static final int buttonLayout = 0x7f06004e;
		public static final int cainalv_layout = 0x7f060114;
		public static final int category_btn = 0x7f060071;
		public static final int cbLoopViewPager = 0x7f060091;
		public static final int cb_item_tag = 0x7f060000;
		public static final int checkmark = 0x7f0600a0;
		public static final int circleIndicator = 0x7f060086;
		public static final int city_scroller_picker = 0x7f060055;
		public static final int commit = 0x7f060041;
		public static final int content = 0x7f06000f;
		public static final int contentView = 0x7f06004a;
		public static final int convenientBanner = 0x7f060130;
		public static final int cover = 0x7f06009a;
		public static final int curpage = 0x7f06008c;
		public static final int disabled = 0x7f060007;
		public static final int doubleRipple = 0x7f060013;
		public static final int editNewPwd = 0x7f0600ac;
		public static final int editNewPwd2 = 0x7f0600af;
		public static final int editOldPwd = 0x7f0600a9;
		public static final int edit_text = 0x7f0600b7;
		public static final int empty = 0x7f060010;
		public static final int empty_view = 0x7f06004f;
		public static final int error = 0x7f060011;
		public static final int etAddress = 0x7f06016b;
		public static final int etCode = 0x7f06005f;
		public static final int etComt = 0x7f060043;
		public static final int etContactPhone = 0x7f06016d;
		public static final int etContent = 0x7f06005b;
		public static final int etDesc = 0x7f06016f;
		public static final int etHexiao = 0x7f0600cc;
		public static final int etInput = 0x7f0600ce;
		public static final int etName = 0x7f06016a;
		public static final int etPersonAddress = 0x7f06012f;
		public static final int etPersonName = 0x7f06012b;
		public static final int etPersonPhone = 0x7f06012d;
		public static final int etPhone = 0x7f06005d;
		public static final int etPwd = 0x7f0600a1;
		public static final int etPwd2 = 0x7f060120;
		public static final int etScore = 0x7f0600e8;
		public static final int etSearch = 0x7f06003c;
		public static final int expandTab = 0x7f06002e;
		public static final int fill = 0x7f060004;
		public static final int flFlowView = 0x7f060062;
		public static final int fl_inner = 0x7f0600eb;
		public static final int flip = 0x7f06000d;
		public static final int footer = 0x7f060070;
		public static final int grid = 0x7f06006e;
		public static final int gridView = 0x7f060108;
		public static final int gridview = 0x7f060001;
		public static final int gvImage = 0x7f060104;
		public static final int gvPictrue = 0x7f0600c1;
		public static final int head_view = 0x7f060073;
		public static final int hor_color_line_1 = 0x7f06015e;
		public static final int hor_color_line_2 = 0x7f060161;
		public static final int hor_color_line_3 = 0x7f060164;
		public static final int hor_color_line_4 = 0x7f060167;
		public static final int icon = 0x7f06011a;
		public static final int icon_view = 0x7f0600b0;
		public static final int image = 0x7f06009e;
		public static final int image1 = 0x7f06010b;
		public static final int image2 = 0x7f06010c;
		public static final int image3 = 0x7f06010d;
		public static final int imageRipple = 0x7f060122;
		public static final int image_grid = 0x7f06001b;
		public static final int image_layout = 0x7f06010a;
		public static final int imgRichpushBtnBack = 0x7f060097;
		public static final int imgView = 0x7f060098;
		public static final int indicator = 0x7f06009b;
		public static final int info_layout = 0x7f060074;
		public static final int itemBtn = 0x7f06002a;
		public static final int ivCheck = 0x7f060142;
		public static final int ivChoice = 0x7f060107;
		public static final int ivChoiceAddress = 0x7f06016c;
		public static final int ivCityArea = 0x7f0600fe;
		public static final int ivCityLine = 0x7f0600ff;
		public static final int ivClose = 0x7f060045;
		public static final int ivComt = 0x7f060042;
		public static final int ivContact = 0x7f060082;
		public static final int ivFeedback = 0x7f060080;
		public static final int ivIcon = 0x7f060031;
		public static final int ivImage = 0x7f0600d9;
		public static final int ivJiFen = 0x7f06007e;
		public static final int ivKeyAddress = 0x7f060163;
		public static final int ivKeyPhone = 0x7f060160;
		public static final int ivMap = 0x7f060033;
		public static final int ivMessage = 0x7f06007a;
		public static final int ivMsgArrow = 0x7f06007b;
		public static final int ivPhone = 0x7f060034;
		public static final int ivPictrue = 0x7f0600c3;
		public static final int ivSolve = 0x7f06010f;
		public static final int ivUpload = 0x7f0600ca;
		public static final int iv_check_update = 0x7f060149;
		public static final int iv_clear_arrow = 0x7f06014e;
		public static final int iv_clear_cache = 0x7f06014d;
		public static final int iv_message = 0x7f060146;
		public static final int iv_modify_pwd = 0x7f060144;
		public static final int iv_protocol = 0x7f060150;
		public static final int iv_update_arrow = 0x7f06014a;
		public static final int iv_upload_layout = 0x7f060103;
		public static final int key_pwd = 0x7f0600a7;
		public static final int key_pwd_new = 0x7f0600aa;
		public static final int key_pwd_new_2 = 0x7f0600ad;
		public static final int linearLayout = 0x7f06005a;
		public static final int listView = 0x7f0600a5;
		public static final int listView2 = 0x7f0600a6;
		public static final int llBrief = 0x7f060132;
		public static final int llCareful = 0x7f060138;
		public static final int llFlow = 0x7f060135;
		public static final int llOrderPic1 = 0x7f0600c0;
		public static final int llOrderPic2 = 0x7f0600c2;
		public static final int llOrderPrice = 0x7f0600bd;
		public static final int llPoints = 0x7f060064;
		public static final int loPageTurningPoint = 0x7f060092;
		public static final int loadLayout = 0x7f06008f;
		public static final int loading = 0x7f060012;
		public static final int loading_view = 0x7f0600b3;
		public static final int location_image_view = 0x7f06002b;
		public static final int lvCarTypes = 0x7f06003b;
		public static final int lvCitys = 0x7f06003e;
		public static final int lvDetail = 0x7f060152;
		public static final int lvList = 0x7f0600e6;
		public static final int lvLists = 0x7f060093;
		public static final int lvQuestions = 0x7f060106;
		public static final int manualOnly = 0x7f060008;
		public static final int mapView = 0x7f060022;
		public static final int mark_image_view = 0x7f060026;
		public static final int mask = 0x7f06009f;
		public static final int material_background = 0x7f060049;
		public static final int message = 0x7f06004d;
		public static final int message_content_view = 0x7f06004c;
		public static final int multiStateView = 0x7f06002f;
		public static final int name = 0x7f06009c;
		public static final int none = 0x7f060016;
		public static final int numberChangeView = 0x7f060126;
		public static final int okBtn = 0x7f060060;
		public static final int pager_sliding_tab = 0x7f0600b9;
		public static final int pages = 0x7f06008b;
		public static final int photoview = 0x7f06008e;
		public static final int preview = 0x7f060072;
		public static final int pro = 0x7f060050;
		public static final int progressBar = 0x7f060056;
		public static final int progress_bar = 0x7f060089;
		public static final int province_scroller_picker = 0x7f060054;
		public static final int pullDownFromTop = 0x7f060009;
		public static final int pullFromEnd = 0x7f06000a;
		public static final int pullFromStart = 0x7f06000b;
		public static final int pullUpFromBottom = 0x7f06000c;
		public static final int pull_refresh_list = 0x7f060030;
		public static final int pull_to_refresh_image = 0x7f0600ec;
		public static final int pull_to_refresh_progress = 0x7f0600ed;
		public static final int pull_to_refresh_sub_text = 0x7f0600ef;
		public static final int pull_to_refresh_text = 0x7f0600ee;
		public static final int rectangle = 0x7f060014;
		public static final int relevance_address_list_view = 0x7f060029;
		public static final int right_layout = 0x7f060032;
		public static final int rlItem = 0x7f0600ba;
		public static final int rlProject = 0x7f06016e;
		public static final int rotate = 0x7f06000e;
		public static final int score_layout = 0x7f06013e;
		public static final int scroll_view = 0x7f060083;
		public static final int scrollerPicker = 0x7f0600e9;
		public static final int scrollview = 0x7f060003;
		public static final int searchBtn = 0x7f0600e4;
		public static final int searchInput = 0x7f0600e5;
		public static final int shou_yi_layout_1 = 0x7f060066;
		public static final int shou_yi_layout_2 = 0x7f060068;
		public static final int simpleRipple = 0x7f060015;
		public static final int size = 0x7f06009d;
		public static final int stroke = 0x7f060005;
		public static final int sub_button = 0x7f0600b6;
		public static final int sub_title_text_view = 0x7f06002d;
		public static final int switch_view = 0x7f060147;
		public static final int tab_rb_1 = 0x7f06001e;
		public static final int tab_rb_2 = 0x7f06001f;
		public static final int tab_rb_3 = 0x7f060020;
		public static final int tab_rg_menu = 0x7f06001d;
		public static final int tabcontent = 0x7f06001c;
		public static final int temp_dot_image_view = 0x7f060025;
		public static final int temp_location_content_linear_layout = 0x7f060028;
		public static final int textView = 0x7f060058;
		public static final int timeline_area = 0x7f06006f;
		public static final int title = 0x7f06004b;
		public static final int title_text_view = 0x7f06002c;
		public static final int to_current_location_image_view = 0x7f060027;
		public static final int top = 0x7f06001a;
		public static final int top_view = 0x7f060021;
		public static final int triangle = 0x7f060017;
		public static final int tvAccount = 0x7f06011e;
		public static final int tvAddress = 0x7f060036;
		public static final int tvAddressLayout = 0x7f060162;
		public static final int tvAnswerCnt = 0x7f060112;
		public static final int tvArea = 0x7f060100;
		public static final int tvBotTip = 0x7f0600fb;
		public static final int tvBrief = 0x7f060134;
		public static final int tvBtn1 = 0x7f0600f3;
		public static final int tvBtn2 = 0x7f0600f4;
		public static final int tvBtn3 = 0x7f0600f5;
		public static final int tvBtn4 = 0x7f0600f6;
		public static final int tvBtn5 = 0x7f0600f7;
		public static final int tvBtn6 = 0x7f0600f8;
		public static final int tvBtn7 = 0x7f0600f9;
		public static final int tvBtn8 = 0x7f0600fa;
		public static final int tvBuyCnt = 0x7f060038;
		public static final int tvCacheSize = 0x7f06014f;
		public static final int tvCaifuzhi = 0x7f060116;
		public static final int tvCainalv = 0x7f060115;
		public static final int tvCamera = 0x7f060047;
		public static final int tvCanScore = 0x7f0600e7;
		public static final int tvCancel = 0x7f060048;
		public static final int tvCarType = 0x7f060102;
		public static final int tvCareful = 0x7f06013a;
		public static final int tvCity = 0x7f060061;
		public static final int tvCmtCnt = 0x7f060155;
		public static final int tvComtCnt = 0x7f060037;
		public static final int tvContent = 0x7f0600ea;
		public static final int tvCurVersion = 0x7f06014b;
		public static final int tvDaKuanTime = 0x7f0600c8;
		public static final int tvDate = 0x7f060094;
		public static final int tvDeadline = 0x7f060157;
		public static final int tvDesc = 0x7f060169;
		public static final int tvDistant = 0x7f060039;
		public static final int tvFavCnt = 0x7f06003a;
		public static final int tvFinish = 0x7f060156;
		public static final int tvFlow = 0x7f060137;
		public static final int tvGallery = 0x7f060046;
		public static final int tvGoAnswer = 0x7f060113;
		public static final int tvImportant = 0x7f06013c;
		public static final int tvInstallTime = 0x7f0600c7;
		public static final int tvJieShouTime = 0x7f0600c6;
		public static final int tvKeyBrief = 0x7f060133;
		public static final int tvKeyCarType = 0x7f060101;
		public static final int tvKeyCareful = 0x7f060139;
		public static final int tvKeyCount = 0x7f060125;
		public static final int tvKeyDesc = 0x7f060168;
		public static final int tvKeyFlow = 0x7f060136;
		public static final int tvKeyImportant = 0x7f06013b;
		public static final int tvKeyLocation = 0x7f0600fd;
		public static final int tvKeyPersonAddress = 0x7f06012e;
		public static final int tvKeyPersonInfo = 0x7f060129;
		public static final int tvKeyPersonName = 0x7f06012a;
		public static final int tvKeyPersonPhone = 0x7f06012c;
		public static final int tvKeyProName = 0x7f060123;
		public static final int tvKeyProject = 0x7f060165;
		public static final int tvKeyQuan = 0x7f060153;
		public static final int tvKeyQuestion = 0x7f0600fc;
		public static final int tvKeyScore = 0x7f060076;
		public static final int tvKeyTotalScore = 0x7f060127;
		public static final int tvKeyUpload = 0x7f0600c9;
		public static final int tvLevel = 0x7f060075;
		public static final int tvLocation = 0x7f060111;
		public static final int tvMenu1 = 0x7f0600cf;
		public static final int tvMenu2 = 0x7f0600d0;
		public static final int tvMenu3 = 0x7f0600d1;
		public static final int tvMenu4 = 0x7f0600d2;
		public static final int tvMenu5 = 0x7f0600d3;
		public static final int tvMobile = 0x7f0600da;
		public static final int tvMsg = 0x7f060051;
		public static final int tvMyScore = 0x7f06013f;
		public static final int tvName = 0x7f060035;
		public static final int tvNoComt = 0x7f06015d;
		public static final int tvNoReadMsgCnt = 0x7f06007c;
		public static final int tvNum = 0x7f0600d6;
		public static final int tvOk = 0x7f060053;
		public static final int tvOrderId = 0x7f0600b4;
		public static final int tvOrderInfo = 0x7f0600bc;
		public static final int tvOrderPhone = 0x7f0600bf;
		public static final int tvOrderPrice = 0x7f0600be;
		public static final int tvPaiDanTime = 0x7f0600c5;
		public static final int tvPhone = 0x7f06015b;
		public static final int tvPhoneLayout = 0x7f06015f;
		public static final int tvPrice = 0x7f06011f;
		public static final int tvProName = 0x7f060124;
		public static final int tvProgress = 0x7f060057;
		public static final int tvProject = 0x7f060166;
		public static final int tvQuestion = 0x7f060110;
		public static final int tvRichpushTitle = 0x7f060099;
		public static final int tvScore = 0x7f060077;
		public static final int tvScore1 = 0x7f06011b;
		public static final int tvScore2 = 0x7f06011c;
		public static final int tvSearch = 0x7f06003d;
		public static final int tvSeeDetail = 0x7f060117;
		public static final int tvShouYi1 = 0x7f060067;
		public static final int tvShouYi2 = 0x7f060069;
		public static final int tvSolve = 0x7f06010e;
		public static final int tvState = 0x7f0600d8;
		public static final int tvStoreName = 0x7f060065;
		public static final int tvText = 0x7f06003f;
		public static final int tvTitle = 0x7f060052;
		public static final int tvToast = 0x7f0600e3;
		public static final int tvTotalScore = 0x7f060128;
		public static final int tvUploadTip = 0x7f0600cb;
		public static final int tvWuliuNumber = 0x7f0600c4;
		public static final int txt = 0x7f060090;
		public static final int underline = 0x7f060018;
		public static final int ver_line_2 = 0x7f0600a8;
		public static final int ver_line_3 = 0x7f0600ab;
		public static final int ver_line_4 = 0x7f0600ae;
		public static final int vfBanners = 0x7f060063;
		public static final int view_pager = 0x7f06008a;
		public static final int viewpager = 0x7f060085;
		public static final int webView = 0x7f060088;
		public static final int webview = 0x7f060002;
	}

	public static final class integer {
		public static final int default_circle_indicator_orientation = 0x7f0b0000;
		public static final int default_title_indicator_footer_indicator_style = 0x7f0b0001;
		public static final int default_title_indicator_line_position = 0x7f0b0002;
		public static final int default_underline_indicator_fade_delay = 0x7f0b0003;
		public static final int default_underline_indicator_fade_length = 0x7f0b0004;
	}

	public static final class layout {
		public static final int activity_default = 0x7f030000;
		public static final int activity_main = 0x7f030001;
		public static final int activity_map = 0x7f030002;
		public static final int address_map_activity_layout = 0x7f030003;
		public static final int address_map_poi_adapter_layout = 0x7f030004;
		public static final int car_shop_activity_layout = 0x7f030005;
		public static final int car_shop_adapter = 0x7f030006;
		public static final int car_type_activity_layout = 0x7f030007;
		public static final int citys_activity_layout = 0x7f030008;
		public static final int citys_adapter_head_layout = 0x7f030009;
		public static final int citys_adapter_layout = 0x7f03000a;
		public static final int cmp_customer_actionbar = 0x7f03000b;
		public static final int comments_activity_layout = 0x7f03000c;
		public static final int dialog_choice_pick_photo_layout = 0x7f03000d;
		public static final int dialog_material_button = 0x7f03000e;
		public static final int dialog_material_layout = 0x7f03000f;
		public static final int dialog_material_progress = 0x7f030010;
		public static final int dialog_peccancy_choice_city_layout = 0x7f030011;
		public static final int dialog_peccancy_province_short_layout = 0x7f030012;
		public static final int dialog_version_download = 0x7f030013;
		public static final int dropdown_tab_button = 0x7f030014;
		public static final int dropdown_tab_list = 0x7f030015;
		public static final int dropdown_tab_list_divider = 0x7f030016;
		public static final int dropdown_tab_list_item = 0x7f030017;
		public static final int feedback_activity_layout = 0x7f030018;
		public static final int forget_pwd_activity_layout = 0x7f030019;
		public static final int fragment_main_layout = 0x7f03001a;
		public static final int fragment_multi_image = 0x7f03001b;
		public static final int fragment_my_content_layout = 0x7f03001c;
		public static final int fragment_my_head_layout = 0x7f03001d;
		public static final int fragment_my_layout = 0x7f03001e;
		public static final int fragment_sale_banner_layout = 0x7f03001f;
		public static final int guide_activity_layout = 0x7f030020;
		public static final int guide_view_1 = 0x7f030021;
		public static final int guide_view_2 = 0x7f030022;
		public static final int guide_view_3 = 0x7f030023;
		public static final int head_base = 0x7f030024;
		public static final int html_activity_layout = 0x7f030025;
		public static final int html_url_activity_layout = 0x7f030026;
		public static final int images_activity_layout = 0x7f030027;
		public static final int images_page_view_layout = 0x7f030028;
		public static final int include_viewpager = 0x7f030029;
		public static final int income_detail_activity_layout = 0x7f03002a;
		public static final int income_detail_adapter_layout = 0x7f03002b;
		public static final int item_fragment_main_banner = 0x7f03002c;
		public static final int jpush_richpush_actionbar_layout = 0x7f03002d;
		public static final int list_item_camera = 0x7f03002e;
		public static final int list_item_folder = 0x7f03002f;
		public static final int list_item_image = 0x7f030030;
		public static final int login_activity_layout = 0x7f030031;
		public static final int main_activity_layout = 0x7f030032;
		public static final int menu_choose_item = 0x7f030033;
		public static final int menu_view_distance = 0x7f030034;
		public static final int menu_view_region = 0x7f030035;
		public static final int modify_pwd_activity_layout = 0x7f030036;
		public static final int multi_empty_view = 0x7f030037;
		public static final int multi_error_view = 0x7f030038;
		public static final int multi_image_grid_adapter_layout = 0x7f030039;
		public static final int multi_loading_view = 0x7f03003a;
		public static final int my_message_activity_layout = 0x7f03003b;
		public static final int my_message_adapter_layout = 0x7f03003c;
		public static final int my_orders_activity_layout = 0x7f03003d;
		public static final int my_orders_adapter_layout = 0x7f03003e;
		public static final int number_change_view_layout = 0x7f03003f;
		public static final int order_cyy_list_activity_layout = 0x7f030040;
		public static final int order_cyy_list_adapter_layout = 0x7f030041;
		public static final int order_cyy_list_fragment_layout = 0x7f030042;
		public static final int order_detail_activity_layout = 0x7f030043;
		public static final int order_detail_gv_adapter_layout = 0x7f030044;
		public static final int order_finish_activity_layout = 0x7f030045;
		public static final int order_install_activity_layout = 0x7f030046;
		public static final int order_kyx_list_adapter_layout = 0x7f030047;
		public static final int order_manager_menu_activity_layout = 0x7f030048;
		public static final int order_point_list_adapter_layout = 0x7f030049;
		public static final int order_point_list_fragment_layout = 0x7f03004a;
		public static final int order_refuse_activity_layout = 0x7f03004b;
		public static final int order_sale_list_adapter_layout = 0x7f03004c;
		public static final int order_sale_list_fragment_layout = 0x7f03004d;
		public static final int order_shop_detail_activity_layout = 0x7f03004e;
		public static final int order_shop_list_activity_layout = 0x7f03004f;
		public static final int order_shop_list_adapter_layout = 0x7f030050;
		public static final int order_shop_list_fragment_layout = 0x7f030051;
		public static final int order_shop_search_activity_layout = 0x7f030052;
		public static final int page_base_top = 0x7f030053;
		public static final int page_define_toast = 0x7f030054;
		public static final int page_search_top = 0x7f030055;
		public static final int pay_record_activity_layout = 0x7f030056;
		public static final int pay_record_adapter_layout = 0x7f030057;
		public static final int pick_cash_activity_layout = 0x7f030058;
		public static final int popup_nearby_choice_layout = 0x7f030059;
		public static final int protocol_activity_layout = 0x7f03005a;
		public static final int pull_to_refresh_header_horizontal = 0x7f03005b;
		public static final int pull_to_refresh_header_vertical = 0x7f03005c;
		public static final int question_activity_layout = 0x7f03005d;
		public static final int question_add_1_activity_layout = 0x7f03005e;
		public static final int question_add_2_activity_layout = 0x7f03005f;
		public static final int question_add_2_grid_adapter_layout = 0x7f030060;
		public static final int question_add_2_head_layout = 0x7f030061;
		public static final int question_add_car_type_activity_layout = 0x7f030062;
		public static final int question_add_citys_activity_layout = 0x7f030063;
		public static final int question_detail_activity_layout = 0x7f030064;
		public static final int question_detail_adapter_layout = 0x7f030065;
		public static final int question_detail_head_layout = 0x7f030066;
		public static final int question_list_activity_layout = 0x7f030067;
		public static final int question_list_adapter_layout = 0x7f030068;
		public static final int question_my_activity_layout = 0x7f030069;
		public static final int question_my_question_activity_layout = 0x7f03006a;
		public static final int question_my_question_adapter_layout = 0x7f03006b;
		public static final int question_my_reply_activity_layout = 0x7f03006c;
		public static final int question_my_reply_adapter_layout = 0x7f03006d;
		public static final int question_my_see_detail_activity_layout = 0x7f03006e;
		public static final int question_my_see_detail_adapter_layout = 0x7f03006f;
		public static final int question_reply_activity_layout = 0x7f030070;
		public static final int question_search_activity_layout = 0x7f030071;
		public static final int question_wait_activity_layout = 0x7f030072;
		public static final int question_wait_adapter_layout = 0x7f030073;
		public static final int question_wait_grid_adapter_layout = 0x7f030074;
		public static final int question_wait_head_layout = 0x7f030075;
		public static final int recharge_record_activity_layout = 0x7f030076;
		public static final int recharge_record_adapter_layout = 0x7f030077;
		public static final int regist_activity_layout = 0x7f030078;
		public static final int sale_activity_layout = 0x7f030079;
		public static final int sale_adapter_layout = 0x7f03007a;
		public static final int sale_confirm_activity_layout = 0x7f03007b;
		public static final int sale_detail_activity_layout = 0x7f03007c;
		public static final int sale_list_head_layout = 0x7f03007d;
		public static final int score_record_activity_layout = 0x7f03007e;
		public static final int score_record_adapter_layout = 0x7f03007f;
		public static final int select_store_item_activity_layout = 0x7f030080;
		public static final int select_store_item_adapter_layout = 0x7f030081;
		public static final int setting_activity_layout = 0x7f030082;
		public static final int shop_detail_activity_layout = 0x7f030083;
		public static final int shop_detail_adapter_layout = 0x7f030084;
		public static final int shop_detail_head_layout = 0x7f030085;
		public static final int splash_activity_layout = 0x7f030086;
		public static final int store_info_activity_layout = 0x7f030087;
		public static final int store_info_edit_activity_layout = 0x7f030088;
		public static final int toggle_button = 0x7f030089;
	}

	public static final class string {
		public static final int address_can_not_find = 0x7f070036;
		public static final int address_map_finish = 0x7f070037;
		public static final int address_map_search_item_name = 0x7f070033;
		public static final int address_map_title = 0x7f070032;
		public static final int app_name = 0x7f070000;
		public static final int buy_fail = 0x7f070171;
		public static final int buy_ing = 0x7f070170;
		public static final int buy_success = 0x7f070172;
		public static final int can_not_open_file = 0x7f070013;
		public static final int cancel_fail = 0x7f07016b;
		public static final int cancel_ing = 0x7f07016a;
		public static final int cancel_success = 0x7f07016c;
		public static final int check_update_loading = 0x7f07010f;
		public static final int city_can_not_find = 0x7f070035;
		public static final int citys_search_edit_hint = 0x7f07007a;
		public static final int citys_select_hint = 0x7f070079;
		public static final int citys_title = 0x7f070078;
		public static final int click_again_exit = 0x7f07001d;
		public static final int comments_edit_hint = 0x7f0700a7;
		public static final int comments_save_fail = 0x7f0700aa;
		public static final int comments_save_success = 0x7f0700a9;
		public static final int comments_send_btn = 0x7f0700a8;
		public static final int comments_title = 0x7f0700a6;
		public static final int commit_fail = 0x7f070168;
		public static final int commit_ing = 0x7f070167;
		public static final int commit_success = 0x7f070169;
		public static final int common_loading = 0x7f070006;
		public static final int dialog_cancel = 0x7f070008;
		public static final int dialog_close = 0x7f07000b;
		public static final int dialog_install = 0x7f07000a;
		public static final int dialog_login_btn = 0x7f07000d;
		public static final int dialog_logining = 0x7f070018;
		public static final int dialog_new_apk_fail = 0x7f070012;
		public static final int dialog_new_apk_file = 0x7f070011;
		public static final int dialog_no_new_version_msg = 0x7f07001b;
		public static final int dialog_ok = 0x7f070007;
		public static final int dialog_submit = 0x7f070009;
		public static final int dialog_title = 0x7f07000c;
		public static final int dialog_title_update = 0x7f070019;
		public static final int dialog_update_version_msg = 0x7f07001a;
		public static final int emoji_tip = 0x7f07002d;
		public static final int error_image_url = 0x7f07002c;
		public static final int error_phone = 0x7f07002a;
		public static final int error_qq_number = 0x7f07002b;
		public static final int exchange_fail = 0x7f070174;
		public static final int exchange_ing = 0x7f070173;
		public static final int exchange_success = 0x7f070175;
		public static final int feedback_edit_hint = 0x7f070103;
		public static final int feedback_title = 0x7f070102;
		public static final int file_is_cannot_read = 0x7f070023;
		public static final int folder_all = 0x7f070001;
		public static final int forget_pwd_btn_ok = 0x7f070057;
		public static final int forget_pwd_fail = 0x7f070058;
		public static final int forget_pwd_title = 0x7f070056;
		public static final int fragment_main_ad_title = 0x7f070065;
		public static final int fragment_main_btn_sign = 0x7f070063;
		public static final int fragment_main_btn_signed = 0x7f070064;
		public static final int fragment_main_default_city_name = 0x7f07005a;
		public static final int fragment_main_jifen_empty = 0x7f07005d;
		public static final int fragment_main_jifen_format = 0x7f07005e;
		public static final int fragment_main_menu_1 = 0x7f07005f;
		public static final int fragment_main_menu_2 = 0x7f070060;
		public static final int fragment_main_menu_3 = 0x7f070061;
		public static final int fragment_main_menu_4 = 0x7f070062;
		public static final int fragment_main_title = 0x7f070059;
		public static final int fragment_main_top_text_1 = 0x7f07005b;
		public static final int fragment_main_top_text_2 = 0x7f07005c;
		public static final int fragment_my_btn_ti_xian = 0x7f070069;
		public static final int fragment_my_key_contact = 0x7f07006e;
		public static final int fragment_my_key_feedback = 0x7f07006d;
		public static final int fragment_my_key_jifen = 0x7f07006c;
		public static final int fragment_my_key_message = 0x7f07006a;
		public static final int fragment_my_key_score = 0x7f070067;
		public static final int fragment_my_key_tixian = 0x7f07006b;
		public static final int fragment_my_level_format = 0x7f070068;
		public static final int fragment_my_title = 0x7f070066;
		public static final int guide_start_app = 0x7f070025;
		public static final int images_separator = 0x7f07015e;
		public static final int images_title = 0x7f07015d;
		public static final int load_more = 0x7f070016;
		public static final int loading_more = 0x7f070017;
		public static final int login_edit_phone_hint = 0x7f07003d;
		public static final int login_edit_pwd_hint = 0x7f07003f;
		public static final int login_fail = 0x7f070044;
		public static final int login_forget_pwd = 0x7f070041;
		public static final int login_key_pwd = 0x7f07003e;
		public static final int login_key_username = 0x7f07003c;
		public static final int login_login_btn = 0x7f070040;
		public static final int login_regist_btn = 0x7f070043;
		public static final int login_regist_text_1 = 0x7f070042;
		public static final int login_success = 0x7f070045;
		public static final int login_title = 0x7f07003b;
		public static final int main_app_name = 0x7f070005;
		public static final int main_tab_1 = 0x7f070038;
		public static final int main_tab_2 = 0x7f070039;
		public static final int main_tab_3 = 0x7f07003a;
		public static final int msg_amount_limit = 0x7f070004;
		public static final int msg_no_camera = 0x7f070003;
		public static final int modify_pwd_btn_ok = 0x7f070113;
		public static final int modify_pwd_fail = 0x7f070114;
		public static final int modify_pwd_hint_new = 0x7f070119;
		public static final int modify_pwd_hint_new_2 = 0x7f07011a;
		public static final int modify_pwd_hint_old = 0x7f070118;
		public static final int modify_pwd_key_new = 0x7f070116;
		public static final int modify_pwd_key_new_2 = 0x7f070117;
		public static final int modify_pwd_key_old = 0x7f070115;
		public static final int modify_pwd_title = 0x7f070112;
		public static final int multi_empty = 0x7f070028;
		public static final int multi_error = 0x7f070027;
		public static final int multi_loading = 0x7f070026;
		public static final int my_orders_score_format = 0x7f070122;
		public static final int my_orders_title = 0x7f070121;
		public static final int my_user_icon_save_fail = 0x7f07011f;
		public static final int my_user_icon_save_success = 0x7f07011e;
		public static final int my_user_icon_saving = 0x7f07011d;
		public static final int my_user_icon_upload_fail = 0x7f07011c;
		public static final int my_user_icon_upload_no_file_tip = 0x7f070120;
		public static final int my_user_icon_uploading = 0x7f07011b;
		public static final int network_error = 0x7f070010;
		public static final int no_address_hint = 0x7f070034;
		public static final int no_data = 0x7f070014;
		public static final int no_data_1 = 0x7f070015;
		public static final int no_find_baidu_map = 0x7f070029;
		public static final int no_login_tip = 0x7f07000e;
		public static final int no_login_username = 0x7f07000f;
		public static final int no_update_tip = 0x7f07001c;
		public static final int order_cyy_accept_fail = 0x7f070139;
		public static final int order_cyy_accept_order = 0x7f070136;
		public static final int order_cyy_accept_success = 0x7f070138;
		public static final int order_cyy_btn_accept = 0x7f070135;
		public static final int order_cyy_btn_deal_with = 0x7f070134;
		public static final int order_cyy_btn_install = 0x7f07013e;
		public static final int order_cyy_btn_refuse = 0x7f07013a;
		public static final int order_cyy_date_format_1 = 0x7f07013f;
		public static final int order_cyy_date_format_2 = 0x7f070140;
		public static final int order_cyy_date_format_3 = 0x7f070141;
		public static final int order_cyy_date_format_4 = 0x7f070142;
		public static final int order_cyy_refuse_fail = 0x7f07013d;
		public static final int order_cyy_refuse_order = 0x7f07013b;
		public static final int order_cyy_refuse_success = 0x7f07013c;
		public static final int order_cyy_send_ing = 0x7f070137;
		public static final int order_detail_actime_format = 0x7f070159;
		public static final int order_detail_aztime_format = 0x7f07015a;
		public static final int order_detail_dktime_format = 0x7f07015b;
		public static final int order_detail_key_order_id = 0x7f070151;
		public static final int order_detail_key_order_info = 0x7f070152;
		public static final int order_detail_key_order_phone = 0x7f070154;
		public static final int order_detail_key_order_pic1 = 0x7f070155;
		public static final int order_detail_key_order_pic2 = 0x7f070156;
		public static final int order_detail_key_order_price = 0x7f070153;
		public static final int order_detail_pdtime_format = 0x7f070158;
		public static final int order_detail_price_format = 0x7f070157;
		public static final int order_detail_title = 0x7f070150;
		public static final int order_detail_wuliu_format = 0x7f07015c;
		public static final int order_install_btn_hexiao = 0x7f07014a;
		public static final int order_install_has_hexiao_tip = 0x7f07014f;
		public static final int order_install_hexiao_fail = 0x7f07014d;
		public static final int order_install_hexiao_hint = 0x7f070149;
		public static final int order_install_hexiao_ing = 0x7f07014b;
		public static final int order_install_hexiao_success = 0x7f07014c;
		public static final int order_install_hexiao_tip = 0x7f07014e;
		public static final int order_install_hint = 0x7f070148;
		public static final int order_install_key_upload = 0x7f070146;
		public static final int order_install_key_upload_tip = 0x7f070147;
		public static final int order_install_title = 0x7f070145;
		public static final int order_manager_menu_text_1 = 0x7f07007c;
		public static final int order_manager_menu_text_2 = 0x7f07007d;
		public static final int order_manager_menu_text_3 = 0x7f07007e;
		public static final int order_manager_menu_text_4 = 0x7f07007f;
		public static final int order_manager_menu_text_5 = 0x7f070080;
		public static final int order_manager_menu_title = 0x7f07007b;
		public static final int order_point_btn_cancel = 0x7f07008c;
		public static final int order_point_btn_gathering = 0x7f07008e;
		public static final int order_point_cancel_order = 0x7f07008d;
		public static final int order_point_confirm_gathering_order = 0x7f07008f;
		public static final int order_point_text_name = 0x7f07008b;
		public static final int order_refuse_hint = 0x7f070144;
		public static final int order_refuse_title = 0x7f070143;
		public static final int order_sale_btn_see_logistics = 0x7f070094;
		public static final int order_sale_btn_take_goods = 0x7f070090;
		public static final int order_sale_confirm_take_goods = 0x7f070091;
		public static final int order_sale_num_format = 0x7f070095;
		public static final int order_sale_take_goods_fail = 0x7f070093;
		public static final int order_sale_take_goods_success = 0x7f070092;
		public static final int order_shop_btn_cancel_order = 0x7f070085;
		public static final int order_shop_btn_finish_order = 0x7f070084;
		public static final int order_shop_confirm_call_phone = 0x7f070096;
		public static final int order_shop_confirm_cancel_order = 0x7f070089;
		public static final int order_shop_confirm_finish_order = 0x7f070088;
		public static final int order_shop_detail_title = 0x7f07008a;
		public static final int order_shop_finish_key_upload = 0x7f070087;
		public static final int order_shop_finish_title = 0x7f070086;
		public static final int order_shop_state_1 = 0x7f070081;
		public static final int order_shop_state_2 = 0x7f070082;
		public static final int order_shop_state_3 = 0x7f070083;
		public static final int pick_cash_can_score_hint = 0x7f070074;
		public static final int pick_cash_fail = 0x7f070077;
		public static final int pick_cash_score_btn_commit = 0x7f070075;
		public static final int pick_cash_score_format = 0x7f070072;
		public static final int pick_cash_score_hint = 0x7f070073;
		public static final int pick_cash_success = 0x7f070076;
		public static final int pick_cash_title = 0x7f070071;
		public static final int pick_photo_camera = 0x7f070160;
		public static final int pick_photo_gallery = 0x7f07015f;
		public static final int preview = 0x7f070002;
		public static final int protocol_title = 0x7f070055;
		public static final int pull_to_refresh_bottom_pull_label = 0x7f070177;
		public static final int pull_to_refresh_pull_label = 0x7f070176;
		public static final int pull_to_refresh_refreshing_label = 0x7f070179;
		public static final int pull_to_refresh_release_label = 0x7f070178;
		public static final int qq_number_copy_tip = 0x7f070031;
		public static final int query_fail = 0x7f07016e;
		public static final int query_ing = 0x7f07016d;
		public static final int query_success = 0x7f07016f;
		public static final int question_add_2_title = 0x7f0700d3;
		public static final int question_add_btn_commit = 0x7f0700d5;
		public static final int question_add_btn_next = 0x7f0700d2;
		public static final int question_add_hint_car_type = 0x7f0700d0;
		public static final int question_add_hint_location_area = 0x7f0700ce;
		public static final int question_add_hint_location_city = 0x7f0700cd;
		public static final int question_add_hint_score = 0x7f0700cb;
		public static final int question_add_hint_title = 0x7f0700c9;
		public static final int question_add_key_car_type = 0x7f0700cf;
		public static final int question_add_key_location = 0x7f0700cc;
		public static final int question_add_key_score = 0x7f0700ca;
		public static final int question_add_key_title = 0x7f0700c8;
		public static final int question_add_key_upload = 0x7f0700d1;
		public static final int question_add_like_question = 0x7f0700d4;
		public static final int question_add_title = 0x7f0700c7;
		public static final int question_bot_menu_text_1 = 0x7f0700af;
		public static final int question_bot_menu_text_2 = 0x7f0700b0;
		public static final int question_bot_menu_text_3 = 0x7f0700b1;
		public static final int question_bot_menu_text_4 = 0x7f0700b2;
		public static final int question_bot_menu_text_5 = 0x7f0700b3;
		public static final int question_bot_menu_text_6 = 0x7f0700b4;
		public static final int question_bot_menu_text_7 = 0x7f0700b5;
		public static final int question_bot_menu_text_8 = 0x7f0700b6;
		public static final int question_detail_adopt_confirm = 0x7f0700c6;
		public static final int question_detail_answer_cnt_format = 0x7f0700c2;
		public static final int question_detail_btn_adopt = 0x7f0700c4;
		public static final int question_detail_has_adopt = 0x7f0700c5;
		public static final int question_detail_reply = 0x7f0700c3;
		public static final int question_detail_text_title = 0x7f0700de;
		public static final int question_list_content_format = 0x7f0700be;
		public static final int question_list_location_format = 0x7f0700bf;
		public static final int question_list_text_answer_cnt = 0x7f0700c0;
		public static final int question_list_text_go_answer = 0x7f0700c1;
		public static final int question_list_text_no_solve = 0x7f0700bc;
		public static final int question_list_text_overdue = 0x7f0700bd;
		public static final int question_list_text_solve = 0x7f0700bb;
		public static final int question_list_title = 0x7f0700ba;
		public static final int question_my_caifuzhi_format = 0x7f0700da;
		public static final int question_my_cainalv_format = 0x7f0700d9;
		public static final int question_my_key_my_huida = 0x7f0700dd;
		public static final int question_my_key_my_tiwen = 0x7f0700dc;
		public static final int question_my_question_answer_cnt = 0x7f0700e0;
		public static final int question_my_question_title = 0x7f0700df;
		public static final int question_my_see_detail = 0x7f0700db;
		public static final int question_my_title = 0x7f0700d8;
		public static final int question_reply_edit_hint = 0x7f0700d7;
		public static final int question_reply_title = 0x7f0700d6;
		public static final int question_title = 0x7f0700ab;
		public static final int question_top_menu_text_1 = 0x7f0700ac;
		public static final int question_top_menu_text_2 = 0x7f0700ad;
		public static final int question_top_menu_text_3 = 0x7f0700ae;
		public static final int question_wait_head_name_format = 0x7f0700b9;
		public static final int question_wait_high_score = 0x7f0700b8;
		public static final int question_wait_title = 0x7f0700b7;
		public static final int recharge_qq_no_found = 0x7f070030;
		public static final int recharge_record_account_format = 0x7f0700ff;
		public static final int recharge_record_date_format = 0x7f0700fe;
		public static final int recharge_record_order_id_format = 0x7f0700fc;
		public static final int recharge_record_price_format = 0x7f0700fd;
		public static final int recharge_record_state_1 = 0x7f070100;
		public static final int recharge_record_state_2 = 0x7f070101;
		public static final int recharge_record_title = 0x7f0700fb;
		public static final int regist_btn_get_code = 0x7f070047;
		public static final int regist_edit_code_hint = 0x7f070049;
		public static final int regist_edit_phone_hint = 0x7f070048;
		public static final int regist_edit_pwd_hint = 0x7f07004a;
		public static final int regist_edit_pwd_hint_2 = 0x7f07004b;
		public static final int regist_edit_pwd_hint_3 = 0x7f07004c;
		public static final int regist_get_code_fail = 0x7f07004f;
		public static final int regist_get_code_ing = 0x7f070053;
		public static final int regist_get_code_success = 0x7f070050;
		public static final int regist_regist_btn = 0x7f07004e;
		public static final int regist_regist_fail = 0x7f070051;
		public static final int regist_regist_ing = 0x7f070054;
		public static final int regist_regist_success = 0x7f070052;
		public static final int regist_text_protocol = 0x7f07004d;
		public static final int regist_title = 0x7f070046;
		public static final int sale_confirm_btn_commit = 0x7f0700fa;
		public static final int sale_confirm_key_count = 0x7f0700f1;
		public static final int sale_confirm_key_person_address = 0x7f0700f6;
		public static final int sale_confirm_key_person_info = 0x7f0700f3;
		public static final int sale_confirm_key_person_name = 0x7f0700f4;
		public static final int sale_confirm_key_person_phone = 0x7f0700f5;
		public static final int sale_confirm_key_pro_name = 0x7f0700f0;
		public static final int sale_confirm_key_total_score = 0x7f0700f2;
		public static final int sale_confirm_person_address_hint = 0x7f0700f9;
		public static final int sale_confirm_person_name_hint = 0x7f0700f7;
		public static final int sale_confirm_person_phone_hint = 0x7f0700f8;
		public static final int sale_confirm_title = 0x7f0700ef;
		public static final int sale_detail_btn_exchange = 0x7f0700ed;
		public static final int sale_detail_confirm_msg = 0x7f0700ee;
		public static final int sale_detail_key_brief = 0x7f0700e8;
		public static final int sale_detail_key_careful = 0x7f0700ea;
		public static final int sale_detail_key_flow = 0x7f0700e9;
		public static final int sale_detail_key_important = 0x7f0700eb;
		public static final int sale_detail_key_score = 0x7f0700ec;
		public static final int sale_detail_title = 0x7f0700e7;
		public static final int sale_get_score = 0x7f0700e6;
		public static final int sale_my_score = 0x7f0700e5;
		public static final int sale_score_format = 0x7f0700e4;
		public static final int sale_title = 0x7f0700e3;
		public static final int save_fail = 0x7f070165;
		public static final int save_ing = 0x7f070164;
		public static final int save_success = 0x7f070166;
		public static final int score_record_format_1 = 0x7f07006f;
		public static final int score_record_format_2 = 0x7f070070;
		public static final int sdcard_no_find = 0x7f07001e;
		public static final int search_btn = 0x7f0700e1;
		public static final int search_edit_hint = 0x7f0700e2;
		public static final int setting_btn_login = 0x7f070110;
		public static final int setting_btn_logout = 0x7f070111;
		public static final int setting_cache_key = 0x7f07010c;
		public static final int setting_check_update = 0x7f070108;
		public static final int setting_clear_cache = 0x7f07010a;
		public static final int setting_clear_cache_loading = 0x7f07010e;
		public static final int setting_clear_cahce_tip = 0x7f07010d;
		public static final int setting_message = 0x7f070107;
		public static final int setting_modify_pwd = 0x7f070106;
		public static final int setting_my_info = 0x7f070105;
		public static final int setting_protocol = 0x7f07010b;
		public static final int setting_title = 0x7f070104;
		public static final int setting_version_key = 0x7f070109;
		public static final int shop_detail_address_format = 0x7f07009c;
		public static final int shop_detail_btn_buy = 0x7f0700a1;
		public static final int shop_detail_comment_title = 0x7f07009a;
		public static final int shop_detail_confirm_msg = 0x7f0700a4;
		public static final int shop_detail_deadline_format = 0x7f07009e;
		public static final int shop_detail_fee_get_score = 0x7f0700a2;
		public static final int shop_detail_finish_format = 0x7f07009f;
		public static final int shop_detail_key_quan = 0x7f0700a0;
		public static final int shop_detail_map_title = 0x7f0700a5;
		public static final int shop_detail_no_comts_tip = 0x7f07009b;
		public static final int shop_detail_phone_format = 0x7f07009d;
		public static final int shop_detail_score_format = 0x7f0700a3;
		public static final int shop_distant_format_1 = 0x7f070098;
		public static final int shop_distant_format_2 = 0x7f070099;
		public static final int shop_title = 0x7f070097;
		public static final int sign_fail = 0x7f070022;
		public static final int sign_ing = 0x7f070020;
		public static final int sign_out_tip = 0x7f07001f;
		public static final int sign_success = 0x7f070021;
		public static final int store_info_edit_contact_phone_hint = 0x7f07012f;
		public static final int store_info_edit_desc_hint = 0x7f070130;
		public static final int store_info_edit_key_contact_phone = 0x7f07012b;
		public static final int store_info_edit_key_desc = 0x7f07012c;
		public static final int store_info_edit_key_my_location = 0x7f07012a;
		public static final int store_info_edit_key_net_address = 0x7f070129;
		public static final int store_info_edit_key_net_icon = 0x7f070127;
		public static final int store_info_edit_key_net_name = 0x7f070128;
		public static final int store_info_edit_net_address_hint = 0x7f07012e;
		public static final int store_info_edit_net_name_hint = 0x7f07012d;
		public static final int store_info_key_desc = 0x7f070126;
		public static final int store_info_key_phone = 0x7f070124;
		public static final int store_info_key_project = 0x7f070131;
		public static final int store_info_key_project_1 = 0x7f070125;
		public static final int store_info_key_project_hint = 0x7f070132;
		public static final int store_info_key_project_tip = 0x7f070133;
		public static final int store_info_title = 0x7f070123;
		public static final int store_name_empty_tip = 0x7f07002e;
		public static final int telephone_title = 0x7f070024;
		public static final int upload_fail = 0x7f070162;
		public static final int upload_ing = 0x7f070161;
		public static final int upload_no_file_tip = 0x7f070163;
		public static final int upload_pic_tip = 0x7f07002f;
	}

	public static final class style {
		public static final int ActivityAnimation = 0x7f090008;
		public static final int ActivityAnimation1 = 0x7f090009;
		public static final int AppTheme = 0x7f090000;
		public static final int MaterialDialogSheet = 0x7f090006;
		public static final int MaterialDialogSheetAnimation = 0x7f090007;
		public static final int PopupWindowAnimation = 0x7f090005;
		public static final int Theme_Activity_Animation = 0x7f09000a;
		public static final int Theme_NoTitleBar_Activity_Animation = 0x7f09000b;
		public static final int Theme_NoTitleBar_Detail_Animation = 0x7f09000c;
		public static final int Theme_NoTitleBar_Fullscreen_Activity_Animation = 0x7f09000d;
		public static final int Theme_NoTitleBar_Activity_Tran_Animation = 0x7f09000e;
		public static final int Transparent = 0x7f09000f;
		public static final int hor_color_line = 0x7f090001;
		public static final int ver_color_line = 0x7f090002;
		public static final int text_shadow = 0x7f090003;
		public static final int tab_rb_style = 0x7f090004;
	}

	public static final class styleable {

		/**
		 * Attributes for CircleFlowIndicator
		 * 
		 * @see #CircleFlowIndicator_activeColor
		 * @see #CircleFlowIndicator_activeRadius
		 * @see #CircleFlowIndicator_activeType
		 * @see #CircleFlowIndicator_circleSeparation
		 * @see #CircleFlowIndicator_fadeOut
		 * @see #CircleFlowIndicator_flowCentered
		 * @see #CircleFlowIndicator_flowRadius
		 * @see #CircleFlowIndicator_inactiveColor
		 * @see #CircleFlowIndicator_inactiveType
		 */
		public static final int[] CircleFlowIndicator = { 0x7f010002,
				0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
				0x7f010008, 0x7f010009, 0x7f01000a };
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#activeColor}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:activeColor
		 */
		public static final int CircleFlowIndicator_activeColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#activeRadius}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:activeRadius
		 */
		public static final int CircleFlowIndicator_activeRadius = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#activeType}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:activeType
		 * @see #CircleFlowIndicator_inactiveType
		 */
		public static final int CircleFlowIndicator_activeType = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#circleSeparation}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:circleSeparation
		 */
		public static final int CircleFlowIndicator_circleSeparation = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#fadeOut}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:fadeOut
		 */
		public static final int CircleFlowIndicator_fadeOut = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#flowCentered}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:flowCentered
		 */
		public static final int CircleFlowIndicator_flowCentered = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#flowRadius}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:flowRadius
		 */
		public static final int CircleFlowIndicator_flowRadius = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#inactiveColor}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:inactiveColor
		 */
		public static final int CircleFlowIndicator_inactiveColor = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#inactiveType}
		 * attribute's value can be found in the {@link #CircleFlowIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:inactiveType
		 * @see #CircleFlowIndicator_activeType
		 */
		public static final int CircleFlowIndicator_inactiveType = 5;

		/**
		 * Attributes for circle ImageView
		 */
		public static final int[] CircleImageView = { 0x7f01000b, 0x7f01000c };

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#border_color}
		 * attribute's value can be found in the {@link #CircleImageView} array.
		 */
		public static final int CircleImageView_border_color = 1;

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#border_width}
		 * attribute's value can be found in the {@link #CircleImageView} array.
		 */
		public static final int CircleImageView_border_width = 0;

		/**
		 * Attributes related to CircleIndicator
		 * 
		 * @attr name com.fast.easy.repair.wang:ci_width
		 * @attr name com.fast.easy.repair.wang:ci_height
		 * @attr name com.fast.easy.repair.wang:ci_margin
		 * @attr name com.fast.easy.repair.wang:ci_animator
		 * @attr name com.fast.easy.repair.wang:ci_animator_reverse
		 * @attr name com.fast.easy.repair.wang:ci_drawable
		 * @attr name com.fast.easy.repair.wang:ci_drawable_unselected
		 */
		public static final int[] CircleIndicator = { 0x7f010025, 0x7f010026,
				0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b };

		public static final int CircleIndicator_ci_animator = 3;

		public static final int CircleIndicator_ci_animator_reverse = 4;

		public static final int CircleIndicator_ci_drawable = 5;

		public static final int CircleIndicator_ci_drawable_unselected = 6;

		public static final int CircleIndicator_ci_height = 1;

		public static final int CircleIndicator_ci_margin = 2;

		public static final int CircleIndicator_ci_width = 0;

		/**
		 * Attributes related to CirclePageIndicator
		 * 
		 * @attr name android:orientation
		 * @attr name android:background
		 * @attr name com.fast.easy.repair.wang:centered
		 * @attr name com.fast.easy.repair.wang:strokeWidth
		 * @attr name com.fast.easy.repair.wang:fillColor
		 * @attr name com.fast.easy.repair.wang:pageColor
		 * @attr name com.fast.easy.repair.wang:radius
		 * @attr name com.fast.easy.repair.wang:snap
		 * @attr name com.fast.easy.repair.wang:strokeColor
		 */
		public static final int[] CirclePageIndicator = {
				android.R.attr.orientation, android.R.attr.background,
				R.attr.centered, R.attr.strokeWidth, R.attr.fillColor,
				R.attr.pageColor, R.attr.radius, R.attr.snap, R.attr.strokeColor };

		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#background}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name android:background
		 */
		public static final int CirclePageIndicator_android_background = 1;

		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#orientation}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name android:orientation
		 */
		public static final int CirclePageIndicator_android_orientation = 0;

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#centered}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:centered
		 */
		public static final int CirclePageIndicator_centered = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#fillColor}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:fillColor
		 */
		public static final int CirclePageIndicator_fillColor = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#pageColor}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:pageColor
		 */
		public static final int CirclePageIndicator_pageColor = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#radius}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:radius
		 */
		public static final int CirclePageIndicator_radius = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#snap}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:snap
		 */
		public static final int CirclePageIndicator_snap = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#strokeColor}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:strokeColor
		 */
		public static final int CirclePageIndicator_strokeColor = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#strokeWidth}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:strokeWidth
		 */
		public static final int CirclePageIndicator_strokeWidth = 3;

		/**
		 * Attributes for ConvenientBanner
		 * 
		 * @attr name com.fast.easy.repair.wang:canLoop
		 */
		public static final int[] ConvenientBanner = { 0x7f010000 };

		public static final int ConvenientBanner_canLoop = 0;

		/**
		 * Attributes related to LinePageIndicator
		 * 
		 * @attr name android:background
		 * @attr name com.fast.easy.repair.wang:centered
		 * @attr name com.fast.easy.repair.wang:selectedColor
		 * @attr name com.fast.easy.repair.wang:strokeWidth
		 * @attr name com.fast.easy.repair.wang:unselectedColor
		 * @attr name com.fast.easy.repair.wang:lineWidth
		 * @attr name com.fast.easy.repair.wang:gapWidth
		 */
		public static final int[] LinePageIndicator = { android.R.attr.background,
				R.attr.centered, R.attr.selectedColor, R.attr.strokeWidth,
				R.attr.unselectedColor, R.attr.lineWidth, R.attr.gapWidth };

		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#background}
		 * attribute's value can be found in the {@link #LinePageIndicator} array.
		 * 
		 * @attr name android:background
		 */
		public static final int LinePageIndicator_android_background = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#centered}
		 * attribute's value can be found in the {@link #LinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:centered
		 */
		public static final int LinePageIndicator_centered = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#gapWidth}
		 * attribute's value can be found in the {@link #LinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:gapWidth
		 */
		public static final int LinePageIndicator_gapWidth = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#lineWidth}
		 * attribute's value can be found in the {@link #LinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:lineWidth
		 */
		public static final int LinePageIndicator_lineWidth = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#selectedColor}
		 * attribute's value can be found in the {@link #LinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:selectedColor
		 */
		public static final int LinePageIndicator_selectedColor = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#strokeWidth}
		 * attribute's value can be found in the {@link #LinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:strokeWidth
		 */
		public static final int LinePageIndicator_strokeWidth = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#unselectedColor}
		 * attribute's value can be found in the {@link #LinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:unselectedColor
		 */
		public static final int LinePageIndicator_unselectedColor = 4;

		/**
		 * Attributes for MaterialRippleLayout
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleColor
		 * @attr name com.fast.easy.repair.wang:mrl_rippleDimension
		 * @attr name com.fast.easy.repair.wang:mrl_rippleOverlay
		 * @attr name com.fast.easy.repair.wang:mrl_rippleAlpha
		 * @attr name com.fast.easy.repair.wang:mrl_rippleDuration
		 * @attr name com.fast.easy.repair.wang:mrl_rippleFadeDuration
		 * @attr name com.fast.easy.repair.wang:mrl_rippleHover
		 * @attr name com.fast.easy.repair.wang:mrl_rippleBackground
		 * @attr name com.fast.easy.repair.wang:mrl_rippleDelayClick
		 * @attr name com.fast.easy.repair.wang:mrl_ripplePersistent
		 * @attr name com.fast.easy.repair.wang:mrl_rippleInAdapter
		 * @attr name com.fast.easy.repair.wang:mrl_rippleRoundedCorners
		 */
		public static final int[] MaterialRippleLayout = { 0x7f010041,
				0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046,
				0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
				0x7f01004c };

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleAlpha}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleAlpha
		 */
		public static final int MaterialRippleLayout_mrl_rippleAlpha = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleBackground}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleBackground
		 */
		public static final int MaterialRippleLayout_mrl_rippleBackground = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleColor}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleColor
		 */
		public static final int MaterialRippleLayout_mrl_rippleColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleDelayClick}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleDelayClick
		 */
		public static final int MaterialRippleLayout_mrl_rippleDelayClick = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleDimension}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleDimension
		 */
		public static final int MaterialRippleLayout_mrl_rippleDimension = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleDuration}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleDuration
		 */
		public static final int MaterialRippleLayout_mrl_rippleDuration = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleFadeDuration}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleFadeDuration
		 */
		public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleHover}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleHover
		 */
		public static final int MaterialRippleLayout_mrl_rippleHover = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleInAdapter}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleInAdapter
		 */
		public static final int MaterialRippleLayout_mrl_rippleInAdapter = 10;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleOverlay}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleOverlay
		 */
		public static final int MaterialRippleLayout_mrl_rippleOverlay = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_rippleRoundedCorners}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_rippleRoundedCorners
		 */
		public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 11;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#mrl_ripplePersistent}
		 * attribute's value can be found in the {@link #MaterialRippleLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:mrl_ripplePersistent
		 */
		public static final int MaterialRippleLayout_mrl_ripplePersistent = 9;

		/**
		 * Attributes for MultiStateView
		 * 
		 * @attr name com.fast.easy.repair.wang:msvLoadingView
		 * @attr name com.fast.easy.repair.wang:msvEmptyView
		 * @attr name com.fast.easy.repair.wang:msvErrorView
		 * @attr name com.fast.easy.repair.wang:msvViewState
		 */
		public static final int[] MultiStateView = { 0x7f01002c, 0x7f01002d,
				0x7f01002e, 0x7f01002f };

		public static final int MultiStateView_msvEmptyView = 1;

		public static final int MultiStateView_msvErrorView = 2;

		public static final int MultiStateView_msvLoadingView = 0;

		public static final int MultiStateView_msvViewState = 3;

		/**
		 * Attributes for the <code>NumberPicker</code> class.
		 * 
		 * @see #NumberPicker_normalTextColor com.fast.easy.repair.wang:normalTextColor
		 * @see #NumberPicker_normalTextSize com.fast.easy.repair.wang:normalTextSize
		 * @see #NumberPicker_selecredTextColor com.fast.easy.repair.wang:selecredTextColor
		 * @see #NumberPicker_selecredTextSize com.fast.easy.repair.wang:selecredTextSize
		 * @see #NumberPicker_unitHight com.fast.easy.repair.wang:unitHight
		 * @see #NumberPicker_itemNumber com.fast.easy.repair.wang:itemNumber
		 * @see #NumberPicker_lineColor com.fast.easy.repair.wang:lineColor
		 * @see #NumberPicker_maskHight com.fast.easy.repair.wang:maskHight
		 * @see #NumberPicker_noEmpty com.fast.easy.repair.wang:noEmpty
		 * @see #NumberPicker_isEnable com.fast.easy.repair.wang:isEnable
		 */
		public static final int[] NumberPicker = { 0x7f010034, 0x7f010035,
				0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a,
				0x7f01003b, 0x7f01003c, 0x7f01003d };

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#isEnable}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:isEnable
		 */
		public static final int NumberPicker_isEnable = 9;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#itemNumber}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:itemNumber
		 */
		public static final int NumberPicker_itemNumber = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#lineColor}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:lineColor
		 */
		public static final int NumberPicker_lineColor = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#maskHight}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:maskHight
		 */
		public static final int NumberPicker_maskHight = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#noEmpty}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:noEmpty
		 */
		public static final int NumberPicker_noEmpty = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#normalTextColor}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:normalTextColor
		 */
		public static final int NumberPicker_normalTextColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#normalTextSize}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:normalTextSize
		 */
		public static final int NumberPicker_normalTextSize = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#selecredTextColor}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:selecredTextColor
		 */
		public static final int NumberPicker_selecredTextColor = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#selecredTextSize}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:selecredTextSize
		 */
		public static final int NumberPicker_selecredTextSize = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#unitHight}
		 * attribute's value can be found in the {@link #NumberPicker} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:unitHight
		 */
		public static final int NumberPicker_unitHight = 4;

		/**
		 * Attributes related to PagerSlidingTab
		 * 
		 * @attr name com.fast.easy.repair.wang:pstIndicatorColor
		 * @attr name com.fast.easy.repair.wang:pstUnderlineColor
		 * @attr name com.fast.easy.repair.wang:pstDividerColor
		 * @attr name com.fast.easy.repair.wang:pstIndicatorHeight
		 * @attr name com.fast.easy.repair.wang:pstUnderlineHeight
		 * @attr name com.fast.easy.repair.wang:pstDividerPadding
		 * @attr name com.fast.easy.repair.wang:pstTabPaddingLeftRight
		 * @attr name com.fast.easy.repair.wang:pstScrollOffset
		 * @attr name com.fast.easy.repair.wang:pstTabBackground
		 * @attr name com.fast.easy.repair.wang:pstShouldExpand
		 * @attr name com.fast.easy.repair.wang:pstTextAllCaps
		 * @attr name com.fast.easy.repair.wang:pstTextSize
		 * @attr name com.fast.easy.repair.wang:pstTextNormalColor
		 * @attr name com.fast.easy.repair.wang:pstTextDisplayColor
		 */
		public static final int[] PagerSlidingTab = { 0x7f010057, 0x7f010058,
				0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d,
				0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062,
				0x7f010063, 0x7f010064 };

		public static final int PagerSlidingTab_pstDividerColor = 2;

		public static final int PagerSlidingTab_pstDividerPadding = 5;

		public static final int PagerSlidingTab_pstIndicatorColor = 0;

		public static final int PagerSlidingTab_pstIndicatorHeight = 3;

		public static final int PagerSlidingTab_pstScrollOffset = 7;

		public static final int PagerSlidingTab_pstShouldExpand = 9;

		public static final int PagerSlidingTab_pstTabBackground = 8;

		public static final int PagerSlidingTab_pstTabPaddingLeftRight = 6;

		public static final int PagerSlidingTab_pstTextAllCaps = 10;

		public static final int PagerSlidingTab_pstTextDisplayColor = 13;

		public static final int PagerSlidingTab_pstTextNormalColor = 12;

		public static final int PagerSlidingTab_pstTextSize = 11;

		public static final int PagerSlidingTab_pstUnderlineColor = 1;

		public static final int PagerSlidingTab_pstUnderlineHeight = 4;

		/**
		 * Attrs for PullToRefresh
		 * 
		 * @attr name com.fast.easy.repair.wang:ptrRefreshableViewBackground
		 * @attr name com.fast.easy.repair.wang:ptrHeaderBackground
		 * @attr name com.fast.easy.repair.wang:ptrHeaderTextColor
		 * @attr name com.fast.easy.repair.wang:ptrHeaderSubTextColor
		 * @attr name com.fast.easy.repair.wang:ptrMode
		 * @attr name com.fast.easy.repair.wang:ptrShowIndicator
		 * @attr name com.fast.easy.repair.wang:ptrDrawable
		 * @attr name com.fast.easy.repair.wang:ptrDrawableStart
		 * @attr name com.fast.easy.repair.wang:ptrDrawableEnd
		 * @attr name com.fast.easy.repair.wang:ptrOverScroll
		 * @attr name com.fast.easy.repair.wang:ptrHeaderTextAppearance
		 * @attr name com.fast.easy.repair.wang:ptrSubHeaderTextAppearance
		 * @attr name com.fast.easy.repair.wang:ptrAnimationStyle
		 * @attr name com.fast.easy.repair.wang:ptrScrollingWhileRefreshingEnabled
		 * @attr name com.fast.easy.repair.wang:ptrListViewExtrasEnabled
		 * @attr name com.fast.easy.repair.wang:ptrRotateDrawableWhilePulling
		 * @attr name com.fast.easy.repair.wang:ptrAdapterViewBackground
		 * @attr name com.fast.easy.repair.wang:ptrDrawableTop
		 * @attr name com.fast.easy.repair.wang:ptrDrawableBottom
		 */
		public static final int[] PullToRefresh = { 0x7f01000d, 0x7f01000e,
				0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
				0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
				0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
				0x7f01001e, 0x7f01001f };

		public static final int PullToRefresh_ptrDrawableBottom = 18;

		public static final int PullToRefresh_ptrDrawableEnd = 8;

		public static final int PullToRefresh_ptrDrawableStart = 7;

		public static final int PullToRefresh_ptrDrawableTop = 17;

		public static final int PullToRefresh_ptrDrawable = 6;

		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		public static final int PullToRefresh_ptrHeaderBackground = 1;

		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

		public static final int PullToRefresh_ptrHeaderTextColor = 2;

		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

		public static final int PullToRefresh_ptrMode = 4;

		public static final int PullToRefresh_ptrShowIndicator = 5;

		public static final int PullToRefresh_ptrOverScroll = 9;

		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public static final int PullToRefresh_ptrAnimationStyle = 12;

		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

		/**
		 * Attributes for PullToZoomView
		 * 
		 * @attr name com.fast.easy.repair.wang:headerView
		 * @attr name com.fast.easy.repair.wang:contentView
		 * @attr name com.fast.easy.repair.wang:zoomView
		 * @attr name com.fast.easy.repair.wang:isHeaderParallax
		 */
		public static final int[] PullToZoomView = { 0x7f010030, 0x7f010031,
				0x7f010032, 0x7f010033 };

		public static final int PullToZoomView_contentView = 1;

		public static final int PullToZoomView_headerView = 0;

		public static final int PullToZoomView_isHeaderParallax = 3;

		public static final int PullToZoomView_zoomView = 2;

		/**
		 * Attributes for RippleView
		 * 
		 * @see #RippleView_rv_alpha com.fast.easy.repair.wang:rv_alpha
		 * @see #RippleView_rv_framerate com.fast.easy.repair.wang:rv_framerate
		 * @see #RippleView_rv_rippleDuration com.fast.easy.repair.wang:rv_rippleDuration
		 * @see #RippleView_rv_zoomDuration com.fast.easy.repair.wang:rv_zoomDuration
		 * @see #RippleView_rv_color com.fast.easy.repair.wang:rv_color
		 * @see #RippleView_rv_centered com.fast.easy.repair.wang:rv_centered
		 * @see #RippleView_rv_type com.fast.easy.repair.wang:rv_type
		 * @see #RippleView_rv_ripplePadding com.fast.easy.repair.wang:rv_ripplePadding
		 * @see #RippleView_rv_zoom com.fast.easy.repair.wang:rv_zoom
		 * @see #RippleView_rv_zoomScale com.fast.easy.repair.wang:rv_zoomScale
		 */
		public static final int[] RippleView = { 0x7f01004d, 0x7f01004e,
				0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
				0x7f010054, 0x7f010055, 0x7f010056 };

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_alpha}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_alpha
		 */
		public static final int RippleView_rv_alpha = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_centered}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_centered
		 */
		public static final int RippleView_rv_centered = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_color}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_color
		 */
		public static final int RippleView_rv_color = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_framerate}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_framerate
		 */
		public static final int RippleView_rv_framerate = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_rippleDuration}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_rippleDuration
		 */
		public static final int RippleView_rv_rippleDuration = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_ripplePadding}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_ripplePadding
		 */
		public static final int RippleView_rv_ripplePadding = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_type}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_type
		 */
		public static final int RippleView_rv_type = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_zoom}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_zoom
		 */
		public static final int RippleView_rv_zoom = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_zoomDuration}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_zoomDuration
		 */
		public static final int RippleView_rv_zoomDuration = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#rv_zoomScale}
		 * attribute's value can be found in the {@link #RippleView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:rv_zoomScale
		 */
		public static final int RippleView_rv_zoomScale = 9;

		/**
		 * Attributes for ShSwitchView
		 * 
		 * @attr name com.fast.easy.repair.wang:tintColor
		 * @attr name com.fast.easy.repair.wang:outerStrokeWidth
		 * @attr name com.fast.easy.repair.wang:shadowSpace
		 */
		public static final int[] ShSwitchView = { 0x7f01003e, 0x7f01003f,
				0x7f010040 };

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#outerStrokeWidth}
		 * attribute's value can be found in the {@link #ShSwitchView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:outerStrokeWidth
		 */
		public static final int ShSwitchView_outerStrokeWidth = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#shadowSpace}
		 * attribute's value can be found in the {@link #ShSwitchView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:shadowSpace
		 */
		public static final int ShSwitchView_shadowSpace = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#tintColor}
		 * attribute's value can be found in the {@link #ShSwitchView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:tintColor
		 */
		public static final int ShSwitchView_tintColor = 0;

		/**
		 * Attributes for ShadowLayout
		 * 
		 * @see #ShadowLayout_sl_cornerRadius com.fast.easy.repair.wang:sl_cornerRadius
		 * @see #ShadowLayout_sl_shadowRadius com.fast.easy.repair.wang:sl_shadowRadius
		 * @see #ShadowLayout_sl_shadowColor com.fast.easy.repair.wang:sl_shadowColor
		 * @see #ShadowLayout_sl_dx com.fast.easy.repair.wang:sl_dx
		 * @see #ShadowLayout_sl_dy com.fast.easy.repair.wang:sl_dy
		 */
		public static final int[] ShadowLayout = { 0x7f010020, 0x7f010021,
				0x7f010022, 0x7f010023, 0x7f010024 };

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#sl_cornerRadius}
		 * attribute's value can be found in the {@link #ShadowLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:sl_cornerRadius
		 */
		public static final int ShadowLayout_sl_cornerRadius = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#sl_dx}
		 * attribute's value can be found in the {@link #ShadowLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:sl_dx
		 */
		public static final int ShadowLayout_sl_dx = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#sl_dy}
		 * attribute's value can be found in the {@link #ShadowLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:sl_dy
		 */
		public static final int ShadowLayout_sl_dy = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#sl_shadowColor}
		 * attribute's value can be found in the {@link #ShadowLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:sl_shadowColor
		 */
		public static final int ShadowLayout_sl_shadowColor = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#sl_shadowRadius}
		 * attribute's value can be found in the {@link #ShadowLayout} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:sl_shadowRadius
		 */
		public static final int ShadowLayout_sl_shadowRadius = 1;

		/**
		 * Attributes for StickyListHeadersListView
		 * 
		 * @attr name android:cacheColorHint
		 * @attr name android:divider
		 * @attr name android:dividerHeight
		 * @attr name android:choiceMode
		 * @attr name android:fastScrollEnabled
		 * @attr name android:overScrollMode
		 * @attr name android:fastScrollAlwaysVisible
		 * @attr name android:requiresFadingEdge
		 * @attr name com.fast.easy.repair.wang:hasStickyHeaders
		 * @attr name com.fast.easy.repair.wang:isDrawingListUnderStickyHeader
		 */
		public static final int[] StickyListHeadersListView = { 0x101007f,
				0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9,
				0x10100de, 0x10100e0, 0x10100eb, 0x10100fb, 0x10100fc, 0x10100fe,
				0x1010100, 0x1010101, 0x1010129, 0x101012a, 0x101012b, 0x1010226,
				0x10102c1, 0x1010335, 0x10103a5, 0x7f010065, 0x7f010066 };
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#cacheColorHint}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:cacheColorHint
		 */
		public static final int StickyListHeadersListView_android_cacheColorHint = 13;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#choiceMode}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:choiceMode
		 */
		public static final int StickyListHeadersListView_android_choiceMode = 16;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:clipToPadding
		 */
		public static final int StickyListHeadersListView_android_clipToPadding = 8;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#divider}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:divider
		 */
		public static final int StickyListHeadersListView_android_divider = 14;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#dividerHeight}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:dividerHeight
		 */
		public static final int StickyListHeadersListView_android_dividerHeight = 15;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#drawSelectorOnTop}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:drawSelectorOnTop
		 */
		public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:fadingEdgeLength
		 */
		public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#fastScrollAlwaysVisible}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:fastScrollAlwaysVisible
		 */
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 19;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#fastScrollEnabled}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:fastScrollEnabled
		 */
		public static final int StickyListHeadersListView_android_fastScrollEnabled = 17;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#listSelector}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:listSelector
		 */
		public static final int StickyListHeadersListView_android_listSelector = 9;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#overScrollMode}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:overScrollMode
		 */
		public static final int StickyListHeadersListView_android_overScrollMode = 18;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#scrollbars}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:scrollbars
		 */
		public static final int StickyListHeadersListView_android_scrollbars = 6;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#scrollbarStyle}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:scrollbarStyle
		 */
		public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#scrollingCache}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:scrollingCache
		 */
		public static final int StickyListHeadersListView_android_scrollingCache = 11;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#padding}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:padding
		 */
		public static final int StickyListHeadersListView_android_padding = 1;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#paddingBottom}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:paddingBottom
		 */
		public static final int StickyListHeadersListView_android_paddingBottom = 5;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#paddingLeft}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:paddingLeft
		 */
		public static final int StickyListHeadersListView_android_paddingLeft = 2;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#paddingRight}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:paddingRight
		 */
		public static final int StickyListHeadersListView_android_paddingRight = 4;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#paddingTop}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:paddingTop
		 */
		public static final int StickyListHeadersListView_android_paddingTop = 3;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:requiresFadingEdge
		 */
		public static final int StickyListHeadersListView_android_requiresFadingEdge = 20;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#transcriptMode}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name android:transcriptMode
		 */
		public static final int StickyListHeadersListView_android_transcriptMode = 12;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#hasStickyHeaders}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:hasStickyHeaders
		 */
		public static final int StickyListHeadersListView_hasStickyHeaders = 21;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#isDrawingListUnderStickyHeader}
		 * attribute's value can be found in the {@link #StickyListHeadersListView} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:isDrawingListUnderStickyHeader
		 */
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 22;

		/**
		 * Attributes related to TitlePageIndicator
		 * 
		 * @attr name android:textSize
		 * @attr name android:textColor
		 * @attr name android:background
		 * @attr name com.fast.easy.repair.wang:selectedColor
		 * @attr name com.fast.easy.repair.wang:clipPadding
		 * @attr name com.fast.easy.repair.wang:footerColor
		 * @attr name com.fast.easy.repair.wang:footerLineHeight
		 * @attr name com.fast.easy.repair.wang:footerIndicatorStyle
		 * @attr name com.fast.easy.repair.wang:footerIndicatorHeight
		 * @attr name com.fast.easy.repair.wang:footerIndicatorUnderlinePadding
		 * @attr name com.fast.easy.repair.wang:footerPadding
		 * @attr name com.fast.easy.repair.wang:linePosition
		 * @attr name com.fast.easy.repair.wang:selectedBold
		 * @attr name com.fast.easy.repair.wang:titlePadding
		 * @attr name com.fast.easy.repair.wang:topPadding
		 */
		public static final int[] TitlePageIndicator = { android.R.attr.textSize,
				android.R.attr.textColor, android.R.attr.background,
				R.attr.selectedColor, R.attr.clipPadding, R.attr.footerColor,
				R.attr.footerLineHeight, R.attr.footerIndicatorStyle,
				R.attr.footerIndicatorHeight,
				R.attr.footerIndicatorUnderlinePadding, R.attr.footerPadding,
				R.attr.linePosition, R.attr.selectedBold, R.attr.titlePadding,
				R.attr.topPadding };
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#background}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name android:background
		 */
		public static final int TitlePageIndicator_android_background = 2;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#textColor}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name android:textColor
		 */
		public static final int TitlePageIndicator_android_textColor = 1;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#textSize}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name android:textSize
		 */
		public static final int TitlePageIndicator_android_textSize = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#clipPadding}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:clipPadding
		 */
		public static final int TitlePageIndicator_clipPadding = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#footerColor}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:footerColor
		 */
		public static final int TitlePageIndicator_footerColor = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#footerIndicatorHeight}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:footerIndicatorHeight
		 */
		public static final int TitlePageIndicator_footerIndicatorHeight = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#footerIndicatorStyle}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:footerIndicatorStyle
		 */
		public static final int TitlePageIndicator_footerIndicatorStyle = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#footerIndicatorUnderlinePadding}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:footerIndicatorUnderlinePadding
		 */
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#footerLineHeight}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:footerLineHeight
		 */
		public static final int TitlePageIndicator_footerLineHeight = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#footerPadding}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:footerPadding
		 */
		public static final int TitlePageIndicator_footerPadding = 10;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#linePosition}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:linePosition
		 */
		public static final int TitlePageIndicator_linePosition = 11;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#selectedBold}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:selectedBold
		 */
		public static final int TitlePageIndicator_selectedBold = 12;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#selectedColor}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:selectedColor
		 */
		public static final int TitlePageIndicator_selectedColor = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#titlePadding}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:titlePadding
		 */
		public static final int TitlePageIndicator_titlePadding = 13;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#topPadding}
		 * attribute's value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:topPadding
		 */
		public static final int TitlePageIndicator_topPadding = 14;

		/**
		 * Attributes related to UnderlinePageIndicator
		 * 
		 * @attr name android:background
		 * @attr name com.fast.easy.repair.wang:selectedColor
		 * @attr name com.fast.easy.repair.wang:fades
		 * @attr name com.fast.easy.repair.wang:fadeDelay
		 * @attr name com.fast.easy.repair.wang:fadeLength
		 */
		public static final int[] UnderlinePageIndicator = { android.R.attr.background,
				R.attr.selectedColor, R.attr.fades, R.attr.fadeDelay,
				R.attr.fadeLength };

		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#background}
		 * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		 * 
		 * @attr name android:background
		 */
		public static final int UnderlinePageIndicator_android_background = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#fadeDelay}
		 * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:fadeDelay
		 */
		public static final int UnderlinePageIndicator_fadeDelay = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#fadeLength}
		 * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:fadeLength
		 */
		public static final int UnderlinePageIndicator_fadeLength = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#fades}
		 * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:fades
		 */
		public static final int UnderlinePageIndicator_fades = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#selectedColor}
		 * attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:selectedColor
		 */
		public static final int UnderlinePageIndicator_selectedColor = 1;

		/**
		 * Attributes for ViewFlow
		 * 
		 * @attr name com.fast.easy.repair.wang:sidebuffer
		 */
		public static final int[] ViewFlow = { 0x7f010001 };
		public static final int ViewFlow_sidebuffer = 0;

		/**
		 * Attributes for ViewPagerIndicator
		 * 
		 * @attr name com.fast.easy.repair.wang:vpiCirclePageIndicatorStyle
		 * @attr name com.fast.easy.repair.wang:vpiIconPageIndicatorStyle
		 * @attr name com.fast.easy.repair.wang:vpiLinePageIndicatorStyle
		 * @attr name com.fast.easy.repair.wang:vpiTitlePageIndicatorStyle
		 * @attr name com.fast.easy.repair.wang:vpiTabPageIndicatorStyle
		 * @attr name com.fast.easy.repair.wang:vpiUnderlinePageIndicatorStyle
		 */
		public static final int[] ViewPagerIndicator = { 0x7f010067, 0x7f010068,
				0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c };

		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#vpiCirclePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:vpiCirclePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#vpiIconPageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:vpiIconPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#vpiLinePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:vpiLinePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#vpiTabPageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:vpiTabPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#vpiTitlePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:vpiTitlePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fast.easy.repair.wang.R.attr#vpiUnderlinePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.fast.easy.repair.wang:vpiUnderlinePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

	}
}
