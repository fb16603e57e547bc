package com.zhy.toolsutils;

public final class R {
    
    public static final class anim {
        public static final int anim1 = 2130771982;
    }
    
    public static final class attr {
        public static final int allowWidthFull = 2130968616;
        public static final int borderRadius = 2130968662;
        public static final int border_color = 2130968664;
        public static final int border_width = 2130968665;
        public static final int debugDraw = 2130968720;
        public static final int disableViewPager = 2130968728;
        public static final int gridLineNum = 2130968794;
        public static final int horizontalSpacing = 2130968803;
        public static final int layout_auto_baseheight = 2130968838;
        public static final int layout_auto_basewidth = 2130968839;
        public static final int layout_horizontalSpacing = 2130968893;
        public static final int layout_newLine = 2130968896;
        public static final int layout_verticalSpacing = 2130968902;
        public static final int lineColor = 2130968903;
        public static final int lineHight = 2130968904;
        public static final int lineWidth = 2130968905;
        public static final int managerType = 2130968920;
        public static final int metro_divider = 2130968925;
        public static final int orientation = 2130968938;
        public static final int pstsDividerColor = 2130968997;
        public static final int pstsDividerPadding = 2130968998;
        public static final int pstsIndicatorColor = 2130968999;
        public static final int pstsIndicatorHeight = 2130969000;
        public static final int pstsScrollOffset = 2130969001;
        public static final int pstsShouldExpand = 2130969002;
        public static final int pstsTabBackground = 2130969003;
        public static final int pstsTabPaddingLeftRight = 2130969004;
        public static final int pstsTextAllCaps = 2130969005;
        public static final int pstsUnderlineColor = 2130969006;
        public static final int pstsUnderlineHeight = 2130969007;
        public static final int selectedTabTextColor = 2130969026;
        public static final int slidingBlock = 2130969039;
        public static final int tagTextSize = 2130969151;
        public static final int type = 2130969200;
        public static final int verticalSpacing = 2130969219;
        public static final int wheelview_dividerColor = 2130969222;
        public static final int wheelview_gravity = 2130969223;
        public static final int wheelview_lineSpacingMultiplier = 2130969224;
        public static final int wheelview_textColorCenter = 2130969225;
        public static final int wheelview_textColorOut = 2130969226;
        public static final int wheelview_textSize = 2130969227;
    }
    
    public static final class color {
        public static final int background_tab_pressed = 2131099678;
        public static final int ca1f75 = 2131099692;
        public static final int colorAccent = 2131099693;
        public static final int colorPrimary = 2131099694;
        public static final int colorPrimaryDark = 2131099695;
        public static final int color_a = 2131099701;
        public static final int color_b = 2131099702;
        public static final int ec3ca3 = 2131099729;
        public static final int pickerview_bgColor_default = 2131099754;
        public static final int pickerview_bgColor_overlay = 2131099755;
        public static final int pickerview_bg_topbar = 2131099756;
        public static final int pickerview_timebtn_nor = 2131099757;
        public static final int pickerview_timebtn_pre = 2131099758;
        public static final int pickerview_topbar_title = 2131099759;
        public static final int pickerview_wheelview_textcolor_center = 2131099760;
        public static final int pickerview_wheelview_textcolor_divider = 2131099761;
        public static final int pickerview_wheelview_textcolor_out = 2131099762;
        public static final int possible_result_points = 2131099765;
        public static final int result_view = 2131099775;
        public static final int title = 2131099793;
        public static final int viewfinder_mask = 2131099814;
        public static final int white = 2131099815;
    }
    
    public static final class drawable {
        public static final int background_tab = 2131230818;
        public static final int cancel_btn_bg = 2131230838;
        public static final int dialog_btn_bg = 2131230855;
        public static final int pay_delete_bg = 2131230959;
        public static final int pay_num_bg = 2131230960;
        public static final int pay_rl_bg = 2131230961;
        public static final int personal_edit_dialog_bg = 2131230962;
        public static final int shape_dialog = 2131230987;
        public static final int shape_ui_alert_view = 2131230990;
        public static final int toast_bg = 2131231070;
    }
    
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165259;
        public static final int activity_vertical_margin = 2131165260;
        public static final int dialog_radius = 2131165304;
        public static final int dialog_text_size = 2131165305;
        public static final int folder_cover_size = 2131165320;
        public static final int image_size = 2131165328;
        public static final int mag_left = 2131165332;
        public static final int pad_left = 2131165349;
        public static final int pickerview_textsize = 2131165350;
        public static final int pickerview_topbar_btn_textsize = 2131165351;
        public static final int pickerview_topbar_height = 2131165352;
        public static final int pickerview_topbar_padding = 2131165353;
        public static final int pickerview_topbar_title_textsize = 2131165354;
        public static final int px1 = 2131165355;
        public static final int px10 = 2131165356;
        public static final int px100 = 2131165357;
        public static final int px11 = 2131165358;
        public static final int px119 = 2131165359;
        public static final int px12 = 2131165360;
        public static final int px120 = 2131165361;
        public static final int px13 = 2131165362;
        public static final int px14 = 2131165363;
        public static final int px15 = 2131165364;
        public static final int px16 = 2131165365;
        public static final int px17 = 2131165366;
        public static final int px18 = 2131165367;
        public static final int px19 = 2131165368;
        public static final int px2 = 2131165369;
        public static final int px20 = 2131165370;
        public static final int px21 = 2131165371;
        public static final int px22 = 2131165372;
        public static final int px23 = 2131165373;
        public static final int px24 = 2131165374;
        public static final int px25 = 2131165375;
        public static final int px26 = 2131165376;
        public static final int px266 = 2131165377;
        public static final int px27 = 2131165378;
        public static final int px28 = 2131165379;
        public static final int px280 = 2131165380;
        public static final int px29 = 2131165381;
        public static final int px3 = 2131165382;
        public static final int px30 = 2131165383;
        public static final int px31 = 2131165384;
        public static final int px32 = 2131165385;
        public static final int px33 = 2131165386;
        public static final int px34 = 2131165387;
        public static final int px35 = 2131165388;
        public static final int px36 = 2131165389;
        public static final int px37 = 2131165390;
        public static final int px38 = 2131165391;
        public static final int px39 = 2131165392;
        public static final int px4 = 2131165393;
        public static final int px40 = 2131165394;
        public static final int px41 = 2131165395;
        public static final int px42 = 2131165396;
        public static final int px43 = 2131165397;
        public static final int px44 = 2131165398;
        public static final int px45 = 2131165399;
        public static final int px46 = 2131165400;
        public static final int px47 = 2131165401;
        public static final int px48 = 2131165402;
        public static final int px480 = 2131165403;
        public static final int px49 = 2131165404;
        public static final int px5 = 2131165405;
        public static final int px50 = 2131165406;
        public static final int px51 = 2131165407;
        public static final int px52 = 2131165408;
        public static final int px53 = 2131165409;
        public static final int px54 = 2131165410;
        public static final int px55 = 2131165411;
        public static final int px56 = 2131165412;
        public static final int px57 = 2131165413;
        public static final int px58 = 2131165414;
        public static final int px59 = 2131165415;
        public static final int px6 = 2131165416;
        public static final int px60 = 2131165417;
        public static final int px61 = 2131165418;
        public static final int px62 = 2131165419;
        public static final int px63 = 2131165420;
        public static final int px64 = 2131165421;
        public static final int px65 = 2131165422;
        public static final int px66 = 2131165423;
        public static final int px67 = 2131165424;
        public static final int px68 = 2131165425;
        public static final int px69 = 2131165426;
        public static final int px7 = 2131165427;
        public static final int px70 = 2131165428;
        public static final int px71 = 2131165429;
        public static final int px72 = 2131165430;
        public static final int px73 = 2131165431;
        public static final int px74 = 2131165432;
        public static final int px75 = 2131165433;
        public static final int px76 = 2131165434;
        public static final int px77 = 2131165435;
        public static final int px78 = 2131165436;
        public static final int px79 = 2131165437;
        public static final int px8 = 2131165438;
        public static final int px80 = 2131165439;
        public static final int px81 = 2131165440;
        public static final int px82 = 2131165441;
        public static final int px83 = 2131165442;
        public static final int px84 = 2131165443;
        public static final int px85 = 2131165444;
        public static final int px86 = 2131165445;
        public static final int px87 = 2131165446;
        public static final int px88 = 2131165447;
        public static final int px89 = 2131165448;
        public static final int px9 = 2131165449;
        public static final int px90 = 2131165450;
        public static final int px91 = 2131165451;
        public static final int px92 = 2131165452;
        public static final int px93 = 2131165453;
        public static final int px94 = 2131165454;
        public static final int px95 = 2131165455;
        public static final int px96 = 2131165456;
        public static final int px97 = 2131165457;
        public static final int px98 = 2131165458;
        public static final int px99 = 2131165459;
        public static final int space_size = 2131165460;
    }
    
    public static final class id {
        public static final int center = 2131296319;
        public static final int circle = 2131296329;
        public static final int dialog_tv_cancel = 2131296357;
        public static final int dialog_tv_update = 2131296358;
        public static final int edt_content = 2131296367;
        public static final int grid = 2131296401;
        public static final int horizontal = 2131296407;
        public static final int id_tag_autolayout_margin = 2131296419;
        public static final int id_tag_autolayout_padding = 2131296420;
        public static final int id_tag_autolayout_size = 2131296421;
        public static final int iv_cancel = 2131296441;
        public static final int iv_title = 2131296453;
        public static final int left = 2131296461;
        public static final int list = 2131296468;
        public static final int m_chex1 = 2131296513;
        public static final int m_chex2 = 2131296514;
        public static final int m_chex3 = 2131296515;
        public static final int m_close = 2131296517;
        public static final int m_delete = 2131296529;
        public static final int m_num = 2131296635;
        public static final int m_num0 = 2131296636;
        public static final int m_num1 = 2131296637;
        public static final int m_num2 = 2131296638;
        public static final int m_num3 = 2131296639;
        public static final int m_num4 = 2131296640;
        public static final int m_num5 = 2131296641;
        public static final int m_num6 = 2131296642;
        public static final int m_num7 = 2131296643;
        public static final int m_num8 = 2131296644;
        public static final int m_num9 = 2131296645;
        public static final int m_password = 2131296662;
        public static final int m_price = 2131296671;
        public static final int m_viewpage = 2131296753;
        public static final int parent_pane2 = 2131296823;
        public static final int right = 2131296855;
        public static final int round = 2131296865;
        public static final int timepicker = 2131296962;
        public static final int toast_text = 2131296967;
        public static final int tvBtnLeft = 2131296982;
        public static final int tvBtnRight = 2131296983;
        public static final int tvMessage = 2131296984;
        public static final int tvTitle = 2131296986;
        public static final int tv_finish = 2131296993;
        public static final int vertical = 2131297017;
        public static final int wheelview = 2131297028;
    }
    
    public static final class layout {
        public static final int activity_image_view_page = 2131427380;
        public static final int dialog_edit = 2131427446;
        public static final int dialog_pay = 2131427447;
        public static final int pickerview_custom_gongju = 2131427524;
        public static final int pickerview_custom_time = 2131427525;
        public static final int toastal = 2131427557;
        public static final int toastal_bank = 2131427558;
        public static final int ui_alert_view = 2131427567;
        public static final int ui_image_view = 2131427568;
        public static final int ui_rescue_view = 2131427569;
    }
    
    public static final class mipmap {
        public static final int bank_right = 2131558406;
        public static final int defaul_banner = 2131558418;
        public static final int default_image = 2131558420;
        public static final int mm_sc = 2131558484;
        public static final int pay_close = 2131558496;
        public static final int shibaibiaoqing = 2131558507;
        public static final int sy_banner = 2131558512;
        public static final int sy_banner_click = 2131558513;
    }
    
    public static final class string {
        public static final int app_name = 2131689501;
    }
    
    public static final class style {
        public static final int AlertViewStyle = 2131755010;
        public static final int AppTheme = 2131755015;
        public static final int AppTheme_NoActionBar = 2131755016;
        public static final int My_CheckBox = 2131755180;
        public static final int UIAlertViewStyle = 2131755318;
    }
    
    public static final class styleable {
        public static final int[] AutoLayout_Layout = new int[] { R.attr.layout_auto_baseheight, R.attr.layout_auto_basewidth };
        public static final int AutoLayout_Layout_layout_auto_baseheight = 0;
        public static final int AutoLayout_Layout_layout_auto_basewidth = 1;
        public static final int[] CircleImageView = new int[] { R.attr.border_color, R.attr.border_width };
        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
        public static final int[] FlowLayout = new int[] { R.attr.debugDraw, R.attr.horizontalSpacing, R.attr.orientation, R.attr.verticalSpacing };
        public static final int[] FlowLayout_LayoutParams = new int[] { R.attr.layout_horizontalSpacing, R.attr.layout_newLine, R.attr.layout_verticalSpacing };
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
        public static final int FlowLayout_LayoutParams_layout_newLine = 1;
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
        public static final int FlowLayout_debugDraw = 0;
        public static final int FlowLayout_horizontalSpacing = 1;
        public static final int FlowLayout_orientation = 2;
        public static final int FlowLayout_verticalSpacing = 3;
        public static final int MetroLayout_metro_divider = 0;
        public static final int[] MetroLayout = new int[] { R.attr.metro_divider };
        public static final int[] PagerSlidingTabStrip = new int[] { R.attr.allowWidthFull, R.attr.disableViewPager, R.attr.pstsDividerColor, R.attr.pstsDividerPadding, R.attr.pstsIndicatorColor, R.attr.pstsIndicatorHeight, R.attr.pstsScrollOffset, R.attr.pstsShouldExpand, R.attr.pstsTabBackground, R.attr.pstsTabPaddingLeftRight, R.attr.pstsTextAllCaps, R.attr.pstsUnderlineColor, R.attr.pstsUnderlineHeight, R.attr.selectedTabTextColor, R.attr.slidingBlock };
        public static final int PagerSlidingTabStrip_allowWidthFull = 0;
        public static final int PagerSlidingTabStrip_disableViewPager = 1;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 4;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 6;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 11;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 12;
        public static final int PagerSlidingTabStrip_selectedTabTextColor = 13;
        public static final int PagerSlidingTabStrip_slidingBlock = 14;
        public static final int[] RoundImageView = new int[] { R.attr.borderRadius, R.attr.type };
        public static final int RoundImageView_borderRadius = 0;
        public static final int RoundImageView_type = 1;
        public static final int[] TagView = new int[] { R.attr.tagTextSize };
        public static final int TagView_tagTextSize = 0;
        public static final int[] ZhyClickTabView = new int[] { R.attr.lineColor, R.attr.lineHight, R.attr.lineWidth };
        public static final int ZhyClickTabView_lineColor = 0;
        public static final int ZhyClickTabView_lineHight = 1;
        public static final int ZhyClickTabView_lineWidth = 2;
        public static final int[] ZhyRecycleView = new int[] { R.attr.gridLineNum, R.attr.managerType };
        public static final int ZhyRecycleView_gridLineNum = 0;
        public static final int ZhyRecycleView_managerType = 1;
        public static final int[] pickerview = new int[] { R.attr.wheelview_dividerColor, R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter, R.attr.wheelview_textColorOut, R.attr.wheelview_textSize };
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_gravity = 1;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 2;
        public static final int pickerview_wheelview_textColorCenter = 3;
        public static final int pickerview_wheelview_textColorOut = 4;
        public static final int pickerview_wheelview_textSize = 5;
    }
}
