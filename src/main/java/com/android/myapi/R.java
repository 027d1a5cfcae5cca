package com.android.myapi;

/** Auto-generated resource identifiers. */
public final class R {

	public static final class anim {
		public static final int custom_bottom_push_up_in = 0x7f040007;
		public static final int custom_bottom_push_up_out = 0x7f040008;
		public static final int record_call_anim = 0x7f04000c;
		public static final int slide_in_from_bottom = 0x7f04000e;
		public static final int slide_in_from_top = 0x7f04000f;
		public static final int slide_out_to_bottom = 0x7f040010;
		public static final int slide_out_to_top = 0x7f040011;
	}

	public static final class array {
		public static final int strs = 0x7f0b0000;
	}

	public static final class attr {
		public static final int aspectRatioX = 0x7f010002;
		public static final int aspectRatioY = 0x7f010003;
		public static final int border_color = 0x7f010006;
		public static final int border_width = 0x7f010005;
		public static final int centerImage = 0x7f01000b;
		public static final int centerText = 0x7f010008;
		public static final int fixAspectRatio = 0x7f010001;
		public static final int guidelines = 0x7f010000;
		public static final int iconNormalBg = 0x7f010012;
		public static final int iconPressedBg = 0x7f010013;
		public static final int imageResource = 0x7f010004;
		public static final int isShowIcon = 0x7f010011;
		public static final int leftImage = 0x7f01000a;
		public static final int leftText = 0x7f010007;
		public static final int lineNormalBg = 0x7f010014;
		public static final int linePressedBg = 0x7f010015;
		public static final int nameNormalColor = 0x7f01000e;
		public static final int namePressedColor = 0x7f01000f;
		public static final int nameSize = 0x7f01000d;
		public static final int nameValue = 0x7f010010;
		public static final int ptrAdapterViewBackground = 0x7f010026;
		public static final int ptrAnimationStyle = 0x7f010022;
		public static final int ptrDrawable = 0x7f01001c;
		public static final int ptrDrawableBottom = 0x7f010028;
		public static final int ptrDrawableEnd = 0x7f01001e;
		public static final int ptrDrawableStart = 0x7f01001d;
		public static final int ptrDrawableTop = 0x7f010027;
		public static final int ptrHeaderBackground = 0x7f010017;
		public static final int ptrHeaderSubTextColor = 0x7f010019;
		public static final int ptrHeaderTextAppearance = 0x7f010020;
		public static final int ptrHeaderTextColor = 0x7f010018;
		public static final int ptrListViewExtrasEnabled = 0x7f010024;
		public static final int ptrMode = 0x7f01001a;
		public static final int ptrOverScroll = 0x7f01001f;
		public static final int ptrRefreshableViewBackground = 0x7f010016;
		public static final int ptrRotateDrawableWhilePulling = 0x7f010025;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010023;
		public static final int ptrShowIndicator = 0x7f01001b;
		public static final int ptrSubHeaderTextAppearance = 0x7f010021;
		public static final int rightImage = 0x7f01000c;
		public static final int rightText = 0x7f010009;
	}

	public static final class color {
		public static final int base_title_text_color = 0x7f060013;
		public static final int black = 0x7f060026;
		public static final int black_translucent = 0x7f06000a;
		public static final int blue = 0x7f060025;
		public static final int blue_dark = 0x7f06000d;
		public static final int blue_extra_dark = 0x7f06000e;
		public static final int blue_medium = 0x7f06000c;
		public static final int btn_def_color = 0x7f060018;
		public static final int btn_pressed = 0x7f060009;
		public static final int btn_pressed_color = 0x7f060017;
		public static final int crop_button = 0x7f060096;
		public static final int custom_cart_bg_color = 0x7f060012;
		public static final int custom_progressbar_backgroud = 0x7f060010;
		public static final int custom_progressbar_main_bg = 0x7f06000f;
		public static final int custom_progressbar_schedule_backgroud = 0x7f060011;
		public static final int darkgray = 0x7f060024;
		public static final int dialog_textColor = 0x7f060014;
		public static final int dialog_title = 0x7f060015;
		public static final int gray_button = 0x7f06000b;
		public static final int green = 0x7f060019;
		public static final int home_blue = 0x7f060023;
		public static final int main_blue_backgroud = 0x7f06001a;
		public static final int main_white_backgroud = 0x7f06001f;
		public static final int scanner_laser = 0x7f060002;
		public static final int scanner_mask = 0x7f060004;
		public static final int scanner_points = 0x7f060000;
		public static final int scanner_stroke = 0x7f060001;
		public static final int scanner_view = 0x7f060003;
		public static final int set_text_color = 0x7f060016;
		public static final int shs_blue = 0x7f060008;
		public static final int shs_disable_gray = 0x7f060007;
		public static final int shs_gray = 0x7f060006;
		public static final int shs_green = 0x7f060005;
		public static final int sinnper_bg = 0x7f060028;
		public static final int transparent = 0x7f060027;
		public static final int uimanager_main_backgroud = 0x7f06002d;
		public static final int uimanager_title_backgroud = 0x7f06002c;
		public static final int uimanager_title_button_interval_backgroud = 0x7f060029;
		public static final int uimanager_title_button_textcolor_def = 0x7f06002a;
		public static final int uimanager_title_button_textcolor_selected = 0x7f06002b;
		public static final int white = 0x7f060022;
		public static final int woa_bg = 0x7f06001b;
		public static final int woa_dark_gray = 0x7f06001d;
		public static final int woa_gray = 0x7f06001c;
		public static final int woa_line = 0x7f060021;
		public static final int woa_text_black = 0x7f06001e;
		public static final int woa_text_gray = 0x7f060020;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f090005;
		public static final int base_title_text_size = 0x7f090000;
		public static final int dialog_bg_yj = 0x7f090003;
		public static final int dialog_btn_m_r_l = 0x7f090002;
		public static final int dialog_btn_size = 0x7f090001;
		public static final int dialog_btn_yj = 0x7f090004;
		public static final int header_footer_left_right_padding = 0x7f090009;
		public static final int header_footer_top_bottom_padding = 0x7f09000a;
		public static final int indicator_corner_radius = 0x7f090007;
		public static final int indicator_internal_padding = 0x7f090008;
		public static final int indicator_right_padding = 0x7f090006;
		public static final int uimanager_main_padding = 0x7f09000c;
		public static final int uimanager_title_button_height = 0x7f09000b;
		public static final int uimanager_title_button_textsize_reduce_sise = 0x7f09000d;
		public static final int uimanager_title_layout_marginBottom = 0x7f09000e;
		public static final int uimanager_title_layout_marginTop = 0x7f09000f;
	}

	public static final class drawable {
		public static final int app_launcher = 0x7f02000c;
		public static final int app_list_corner_round = 0x7f02000d;
		public static final int app_list_corner_round_bottom = 0x7f02000e;
		public static final int app_list_corner_round_top = 0x7f02000f;
		public static final int app_list_corner_shape = 0x7f020010;
		public static final int base_editview_bg = 0x7f020019;
		public static final int blue_btn_disable_stroke = 0x7f02001a;
		public static final int blue_btn_normal_stroke = 0x7f02001b;
		public static final int blue_btn_pressed_stroke = 0x7f02001c;
		public static final int blue_btn_selector = 0x7f02001d;
		public static final int crop_image_button_selector = 0x7f020051;
		public static final int custom_app_update_progressbar_bg = 0x7f020053;
		public static final int custom_app_update_progressbar_main_bg = 0x7f020054;
		public static final int custom_cart_bg = 0x7f020055;
		public static final int custom_title_bar_base_title_bg = 0x7f02024b;
		public static final int custom_titlebar_btn_back = 0x7f020057;
		public static final int custom_titlebar_btn_back_press = 0x7f020058;
		public static final int custom_titlebar_btn_back_selector = 0x7f020059;
		public static final int custom_sinnper_shape_bg_listview = 0x7f020056;
		public static final int default_ptr_flip = 0x7f02005f;
		public static final int default_ptr_rotate = 0x7f020060;
		public static final int dialog_background = 0x7f020066;
		public static final int dialog_bg = 0x7f02024c;
		public static final int dialog_btn_check_off_focused_holo_dark = 0x7f020069;
		public static final int dialog_btn_check_on_focused_holo_dark = 0x7f02006a;
		public static final int dialog_btn_default = 0x7f02006b;
		public static final int dialog_btn_normal_op = 0x7f02006c;
		public static final int dialog_btn_radio_off_focused_holo_dark = 0x7f02006d;
		public static final int dialog_btn_radio_on_focused_holo_dark = 0x7f02006e;
		public static final int dialog_btn_selector = 0x7f02006f;
		public static final int dialog_button_check_right_default = 0x7f020070;
		public static final int dialog_button_check_right_selected = 0x7f020071;
		public static final int dialog_button_op = 0x7f020073;
		public static final int dialog_button_op_press = 0x7f020074;
		public static final int dialog_button_textcolor_selector = 0x7f020076;
		public static final int dialog_checkbutton_bg = 0x7f020077;
		public static final int dialog_custom_title_bg = 0x7f020078;
		public static final int dialog_radiobutton_bg = 0x7f02007b;
		public static final int dialog_del_bg = 0x7f02007a;
		public static final int edit_bg = 0x7f020085;
		public static final int edit_home_bg = 0x7f020086;
		public static final int home_city_down = 0x7f0200a9;
		public static final int home_text_bg = 0x7f0200b0;
		public static final int imageplay_indicator = 0x7f0200d5;
		public static final int imageplay_indicator_focus = 0x7f0200d6;
		public static final int indicator_arrow = 0x7f0200da;
		public static final int indicator_bg_bottom = 0x7f0200db;
		public static final int indicator_bg_top = 0x7f0200dc;
		public static final int record_amp1 = 0x7f020172;
		public static final int record_amp2 = 0x7f020173;
		public static final int record_amp3 = 0x7f020174;
		public static final int record_amp4 = 0x7f020175;
		public static final int record_amp5 = 0x7f020176;
		public static final int record_amp6 = 0x7f020177;
		public static final int record_amp7 = 0x7f020178;
		public static final int record_pop_leftbg = 0x7f020179;
		public static final int record_pop_rightbg = 0x7f02017a;
		public static final int record_voice_rcd_hint = 0x7f02017b;
		public static final int uimanager_title_button_def = 0x7f02024d;
		public static final int uimanager_title_button_selected = 0x7f02024e;
		public static final int viewpager_title_button_backgroup = 0x7f020237;
		public static final int whitebg = 0x7f020240;
	}

	public static final class id {
		public static final int preview_view = 0x7f07002b;
		public static final int viewfinder_view = 0x7f07002c;
		public static final int button1 = 0x7f07008e;
		public static final int button2 = 0x7f07008f;
		public static final int button3 = 0x7f070090;
		public static final int button4 = 0x7f070091;
		public static final int listView = 0x7f07003f;
		public static final int titleView = 0x7f070040;
		public static final int scrollView = 0x7f07003c;
		public static final int show_view = 0x7f070033;
		public static final int webview = 0x7f07000d;
		public static final int scrollview = 0x7f07000e;
		public static final int gridview = 0x7f07000c;
		public static final int auto_focus = 0x7f070000;
		public static final int decode = 0x7f070001;
		public static final int decode_failed = 0x7f070002;
		public static final int decode_succeeded = 0x7f070003;
		public static final int encode_failed = 0x7f070004;
		public static final int encode_succeeded = 0x7f070005;
		public static final int launch_product_query = 0x7f070006;
		public static final int quit = 0x7f070007;
		public static final int restart_preview = 0x7f070008;
		public static final int return_scan_result = 0x7f070009;
		public static final int search_book_contents_failed = 0x7f07000a;
		public static final int search_book_contents_succeeded = 0x7f07000b;
		public static final int container = 0x7f070026;
		public static final int code_again = 0x7f070024;
		public static final int code_content = 0x7f070025;
		public static final int title_item = 0x7f07014e;
		public static final int title_item_icon = 0x7f07014f;
		public static final int title_item_name = 0x7f070150;
		public static final int left_button = 0x7f070152;
		public static final int right_button = 0x7f070153;
		public static final int indicater_layout = 0x7f070154;
		public static final int viewpager_title = 0x7f07016d;
		public static final int viewpager = 0x7f07016f;
		public static final int custom_titles = 0x7f07016a;
		public static final int custom_title_drop_line = 0x7f07016b;
		public static final int custom_viewpage = 0x7f07016c;
		public static final int image = 0x7f070045;
		public static final int openImage = 0x7f070047;
		public static final int imageplay = 0x7f070046;
		public static final int dialog_frame = 0x7f070179;
		public static final int title_panel = 0x7f07017a;
		public static final int dialog_line = 0x7f07017d;
		public static final int contentPanel = 0x7f07017e;
		public static final int message = 0x7f07017f;
		public static final int customPanel = 0x7f070180;
		public static final int custom = 0x7f070181;
		public static final int buttonPanel = 0x7f070182;
		public static final int leftSpacer = 0x7f070183;
		public static final int rightSpacer = 0x7f070186;
		public static final int title_message = 0x7f07017b;
		public static final int title_delId = 0x7f07017c;
		public static final int view_pager = 0x7f070151;
		public static final int ib_titlebar_center = 0x7f070165;
		public static final int btn_titlebar_center = 0x7f070166;
		public static final int ll_left = 0x7f070161;
		public static final int tv_titlebar_left = 0x7f070163;
		public static final int iv_titlebar_left = 0x7f070162;
		public static final int ll_right = 0x7f070167;
		public static final int tv_titlebar_right = 0x7f070168;
		public static final int iv_titlebar_right = 0x7f070169;
		public static final int woa_main_layout = 0x7f070160;
		public static final int fl_inner = 0x7f07034d;
		public static final int pull_to_refresh_image = 0x7f07034e;
		public static final int pull_to_refresh_progress = 0x7f07034f;
		public static final int pull_to_refresh_text = 0x7f070350;
		public static final int pull_to_refresh_sub_text = 0x7f070351;
		public static final int ll_center = 0x7f070164;
		public static final int viewpager_content = 0x7f07016e;
		public static final int mainId = 0x7f0702d9;
		public static final int record_pop_layout = 0x7f070353;
		public static final int record_pop_left = 0x7f070354;
		public static final int addbt = 0x7f07014b;
		public static final int edt = 0x7f07014c;
		public static final int subbt = 0x7f07014d;
		public static final int voice_rcd = 0x7f070355;
		public static final int voice_anim = 0x7f070356;
		public static final int record_pop_rightimage = 0x7f070357;
		public static final int CropOverlayView = 0x7f070147;
		public static final int custom_update_title = 0x7f070148;
		public static final int custom_update_progressbar = 0x7f070149;
		public static final int custom_update_progressbar_value = 0x7f07014a;
		public static final int tabstrip = 0x7f070170;
		public static final int action_settings = 0x7f0703cd;
		public static final int flip = 0x7f07001b;
		public static final int rotate = 0x7f07001c;
		public static final int both = 0x7f070014;
		public static final int manualOnly = 0x7f070016;
		public static final int pullDownFromTop = 0x7f070017;
		public static final int pullFromEnd = 0x7f070018;
		public static final int pullFromStart = 0x7f070019;
		public static final int pullUpFromBottom = 0x7f07001a;
		public static final int disabled = 0x7f070015;
		public static final int image1 = 0x7f070048;
		public static final int rotateRight = 0x7f070043;
		public static final int save = 0x7f070044;
		public static final int on = 0x7f070012;
		public static final int off = 0x7f070011;
		public static final int onTouch = 0x7f070013;
		public static final int ImageView_image = 0x7f070146;
		public static final int uimanager_title_button = 0x7f070171;
		public static final int uimanager_title_image = 0x7f070172;
		public static final int view_divider_left = 0x7f070184;
		public static final int view_divider_right = 0x7f070185;
	}

	public static final class layout {
		public static final int barcode_fragment = 0x7f030026;
		public static final int activity_barcode_demo = 0x7f030002;
		public static final int activity_common_image_show_layout = 0x7f030007;
		public static final int activity_image_crop = 0x7f03000c;
		public static final int activity_image_demo = 0x7f03000d;
		public static final int activity_main = 0x7f030011;
		public static final int pull_to_refresh_header_horizontal = 0x7f030091;
		public static final int pull_to_refresh_header_vertical = 0x7f030092;
		public static final int activity_pull_listview = 0x7f030015;
		public static final int activity_xutils_demo = 0x7f030021;
		public static final int custom_app_update_layout = 0x7f030038;
		public static final int crop_image = 0x7f030036;
		public static final int crop_image_view = 0x7f030037;
		public static final int custom_cartchange = 0x7f030039;
		public static final int custom_fragment_viewpager_title_item = 0x7f03003a;
		public static final int custom_imageplay_indicator_layout = 0x7f03003b;
		public static final int custom_sinnper_item = 0x7f030040;
		public static final int custom_titlebar = 0x7f030041;
		public static final int custom_viewpager_fragment = 0x7f030042;
		public static final int custom_viewpager_main_layout = 0x7f030043;
		public static final int custom_viewpager_slide_layout = 0x7f030044;
		public static final int custom_viewpager_title_button = 0x7f030045;
		public static final int dialog_custom_advance = 0x7f030047;
		public static final int dialog_custom_list_item_check = 0x7f030048;
		public static final int dialog_custom_list_item_radio = 0x7f030049;
		public static final int record_voice_pop = 0x7f030095;
	}

	public static final class menu {
		public static final int main = 0x7f0e0000;
	}

	public static final class raw {
		public static final int barcode_beep = 0x7f050000;
	}

	public static final class string {
		public static final int app_name = 0x7f0a0006;
		public static final int action_settings = 0x7f0a0007;
		public static final int hello_world = 0x7f0a0008;
		public static final int pull_to_refresh_pull_label = 0x7f0a0000;
		public static final int pull_to_refresh_refreshing_label = 0x7f0a0002;
		public static final int pull_to_refresh_release_label = 0x7f0a0001;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0a0003;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0a0004;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0a0005;
	}

	public static final class style {
		public static final int blue_btn_style = 0x7f080000;
		public static final int cropButton = 0x7f080001;
		public static final int progressDialog = 0x7f080002;
		public static final int AppBaseTheme = 0x7f080003;
		public static final int Dialog = 0x7f080004;
		public static final int DialogText = 0x7f080005;
		public static final int DialogText_Title = 0x7f080006;
		public static final int Dialog_Button = 0x7f080007;
		public static final int Radio_Button = 0x7f080008;
		public static final int CustomDialogText = 0x7f080009;
		public static final int CustomDialogText_Title = 0x7f08000a;
		public static final int CustomDialogText_Button = 0x7f08000b;
		public static final int CustomDialogText_Button_Temp = 0x7f08000c;
		public static final int CustomDialog = 0x7f08000d;
		public static final int AppTheme = 0x7f08000e;
	}

	public static final class styleable {
		public static final int[] CropImageView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
		public static final int CropImageView_guidelines = 0;
		public static final int CropImageView_fixAspectRatio = 1;
		public static final int CropImageView_aspectRatioX = 2;
		public static final int CropImageView_aspectRatioY = 3;
		public static final int CropImageView_imageResource = 4;
		public static final int[] CircleImageView = { 0x7f010005, 0x7f010006 };
		public static final int CircleImageView_border_width = 0;
		public static final int CircleImageView_border_color = 1;
		public static final int[] TitleBar = { 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
		public static final int TitleBar_leftText = 0;
		public static final int TitleBar_centerText = 1;
		public static final int TitleBar_rightText = 2;
		public static final int TitleBar_leftImage = 3;
		public static final int TitleBar_centerImage = 4;
		public static final int TitleBar_rightImage = 5;
		public static final int[] PullToRefresh = { 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
				0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
				0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028 };
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int[] FragmentTitleItem = { 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };
		public static final int FragmentTitleItem_nameSize = 0;
		public static final int FragmentTitleItem_nameNormalColor = 1;
		public static final int FragmentTitleItem_namePressedColor = 2;
		public static final int FragmentTitleItem_nameValue = 3;
		public static final int FragmentTitleItem_isShowIcon = 4;
		public static final int FragmentTitleItem_iconNormalBg = 5;
		public static final int FragmentTitleItem_iconPressedBg = 6;
		public static final int FragmentTitleItem_lineNormalBg = 7;
		public static final int FragmentTitleItem_linePressedBg = 8;
	}

}
