package com.torleno.islearn.coreui;

public final class R {
    private R() {}

    public static final class anim {
        public static int animation_slide_in_top = 2130771984;
        public static int animation_slide_out_bottom = 2130771985;
        public static int fade_in = 2130772002;
        public static int fade_out = 2130772003;

        private anim() {}
    }

    public static final class animator {
        public static int animator_indicator_disappear = 2130837508;
        public static int animator_splash_screen = 2130837511;
        public static int appbar_not_elevated = 2130837514;

        private animator() {}
    }

    public static final class attr {
        public static int animation_duration = 2130968632;
        public static int backgroundColor = 2130968652;
        public static int blurOverlayColor = 2130968697;
        public static int borderRadius = 2130968698;
        public static int borderRadiusLeftBottom = 2130968699;
        public static int borderRadiusLeftTop = 2130968700;
        public static int borderRadiusRightBottom = 2130968701;
        public static int borderRadiusRightTop = 2130968702;
        public static int color = 2130968832;
        public static int defaultColor = 2130968958;
        public static int donut_background_color = 2130968981;
        public static int donut_circle_starting_degree = 2130968982;
        public static int donut_finished_color = 2130968983;
        public static int donut_inner_bottom_text = 2130968984;
        public static int donut_inner_bottom_text_color = 2130968985;
        public static int donut_inner_bottom_text_size = 2130968986;
        public static int donut_max = 2130968987;
        public static int donut_pie_finished = 2130968988;
        public static int donut_prefix_text = 2130968989;
        public static int donut_progress = 2130968990;
        public static int donut_stop_visible = 2130968991;
        public static int donut_suffix_text = 2130968992;
        public static int donut_text = 2130968993;
        public static int donut_text_color = 2130968994;
        public static int donut_text_size = 2130968995;
        public static int donut_text_visible = 2130968996;
        public static int donut_unfinished_color = 2130968997;
        public static int duration = 2130969017;
        public static int max_radius = 2130969415;
        public static int min_radius = 2130969426;

        private attr() {}
    }

    public static final class bool {
        public static int is_landscape = 2131034117;
        public static int is_phone_layout = 2131034118;

        private bool() {}
    }

    public static final class color {
        public static int Avatar_NeutralFill = 2131099650;
        public static int BadgeCard_Content = 2131099656;
        public static int BadgeCard_Date = 2131099657;
        public static int BadgeCard_Fill = 2131099658;
        public static int BadgeCard_Title = 2131099659;
        public static int BadgeInfoCard_Content = 2131099660;
        public static int BadgeInfoCard_Date = 2131099661;
        public static int BadgeInfoCard_Fill = 2131099662;
        public static int BadgeInfoCard_Title = 2131099663;
        public static int Button2_Content_Disabled = 2131099664;
        public static int Button2_Content_Normal = 2131099665;
        public static int Button2_Outline_Normal = 2131099666;
        public static int Button3_Content = 2131099667;
        public static int Button3_Outline = 2131099668;
        public static int Button4_Content_Normal = 2131099669;
        public static int Button4_Outline_Normal = 2131099670;
        public static int Button5_Content = 2131099671;
        public static int Button6_Fill_Normal = 2131099672;
        public static int Button_Content_Disabled = 2131099678;
        public static int Button_Content_Normal = 2131099679;
        public static int Button_Fill_Disabled = 2131099680;
        public static int Button_Fill_Normal = 2131099681;
        public static int Button_Fill_Ripple = 2131099682;
        public static int Button_Inverse_Bg = 2131099683;
        public static int Button_Inverse_Content = 2131099684;
        public static int Comment_Fill_Normal = 2131099703;
        public static int Comment_Fill_Ripple = 2131099704;
        public static int ContactList_Cell_FillSelected = 2131099705;
        public static int CourseCard_Action = 2131099706;
        public static int CourseCard_Content = 2131099707;
        public static int CourseCard_Fill = 2131099708;
        public static int CourseCard_ProgressBar_Track = 2131099709;
        public static int CourseCard_Title = 2131099710;
        public static int CourseList_Cell_ProgressBar_Track = 2131099711;
        public static int CourseList_Cell_TypeIcon = 2131099712;
        public static int Dashboard_HeaderTab_Fill_Selected = 2131099713;
        public static int DownloadIndicator2_Progress = 2131099714;
        public static int DownloadIndicator2_Track = 2131099715;
        public static int FloatingTab_Pill = 2131099716;
        public static int Gallery_Panel_Fill = 2131099717;
        public static int HeaderTab_Content_Normal = 2131099718;
        public static int HeaderTab_Content_Selected = 2131099719;
        public static int HeaderTab_Fill_Selected = 2131099720;
        public static int Icons_CourseList_Completed = 2131099731;
        public static int Icons_CourseList_Failed = 2131099732;
        public static int Icons_CourseList_InProgress = 2131099733;
        public static int Icons_CourseList_Normal = 2131099734;
        public static int Icons_CourseList_Thumbnail_Neutral = 2131099735;
        public static int Icons_Info = 2131099736;
        public static int Icons_Neutral = 2131099737;
        public static int Icons_Success = 2131099738;
        public static int Icons_Warning = 2131099739;
        public static int InfoHeader_Content = 2131099740;
        public static int InfoHeader_Content_Bg = 2131099741;
        public static int InfoHeader_ProgressBar_Track = 2131099742;
        public static int InfoHeader_Subtitle = 2131099743;
        public static int InfoHeader_Title = 2131099744;
        public static int Keyboard_Toolbar_Border = 2131099751;
        public static int Keyboard_Toolbar_Content = 2131099752;
        public static int Keyboard_Toolbar_Fill = 2131099753;
        public static int Keyboard_Toolbar_Prompt = 2131099754;
        public static int LT_Card_ProgressBar_Track = 2131099755;
        public static int LT_Card_Subtitle = 2131099756;
        public static int LT_Card_TimeLimit_Border = 2131099757;
        public static int LT_Card_TimeLimit_Content = 2131099758;
        public static int LT_Card_TimeLimit_FailedBorder = 2131099759;
        public static int LT_Structure_Line = 2131099760;
        public static int Launcher_Background = 2131099761;
        public static int LearningPath_Item_Progress_Track = 2131099762;
        public static int List_Cell_Action = 2131099771;
        public static int List_Cell_Content = 2131099772;
        public static int List_Cell_Date = 2131099773;
        public static int List_Cell_DownloadIndicator_Progress = 2131099774;
        public static int List_Cell_DownloadIndicator_Track = 2131099775;
        public static int List_Cell_Fill = 2131099776;
        public static int List_Cell_Fill_Selected = 2131099777;
        public static int List_Cell_Separator = 2131099778;
        public static int List_Cell_Title = 2131099779;
        public static int List_Section_Action = 2131099780;
        public static int List_Section_Content = 2131099781;
        public static int List_Section_Fill = 2131099782;
        public static int List_Section_Separator = 2131099783;
        public static int List_Section_Title = 2131099784;
        public static int MessageEditor_PickedAttachment_Background = 2131099785;
        public static int Message_Incoming_Content = 2131099786;
        public static int Message_Incoming_DateTime = 2131099787;
        public static int Message_Incoming_Fill = 2131099788;
        public static int Message_Incoming_Fill_Selected = 2131099789;
        public static int Message_Incoming_QuestionObject = 2131099790;
        public static int Message_Link = 2131099791;
        public static int Message_Outgoing_Content = 2131099792;
        public static int Message_Outgoing_DateTime = 2131099793;
        public static int Message_Outgoing_Fill = 2131099794;
        public static int Message_Outgoing_Fill_Selected = 2131099795;
        public static int Message_Outgoing_QuestionObject = 2131099796;
        public static int NavigationBar_Action = 2131099797;
        public static int Notification_ActionSheet_Action = 2131099798;
        public static int Notification_ActionSheet_Content = 2131099799;
        public static int Notification_ActionSheet_Fill = 2131099800;
        public static int Notification_ActionSheet_Title = 2131099801;
        public static int Notification_Guide_Fill = 2131099802;
        public static int Notification_Guide_Text = 2131099803;
        public static int Notification_NewActivity_Fill = 2131099804;
        public static int Notification_NewActivity_Text = 2131099805;
        public static int Notification_PushNotification_Icon = 2131099806;
        public static int Notification_Warning_Fill = 2131099807;
        public static int Notification_Warning_Text = 2131099808;
        public static int OnTheJobTraining_Warning_Card = 2131099809;
        public static int Onboarding_Background = 2131099810;
        public static int Onboarding_Dot_Normal = 2131099811;
        public static int Onboarding_Dot_Selected = 2131099812;
        public static int Onboarding_Title = 2131099813;
        public static int Page_Auth_Background = 2131099816;
        public static int Page_Auth_Content = 2131099817;
        public static int Page_Auth_TextField_Border = 2131099818;
        public static int Page_Auth_TextField_Border_Focused = 2131099819;
        public static int Page_Auth_TextField_Hint = 2131099820;
        public static int Page_Auth_TextField_Text = 2131099821;
        public static int Page_Auth_Title = 2131099822;
        public static int Page_Background = 2131099823;
        public static int Page_DashboardBackground = 2131099824;
        public static int Page_FailureIndicator = 2131099825;
        public static int Page_H1 = 2131099826;
        public static int Page_Hyperlink = 2131099827;
        public static int Page_Hyperlink2 = 2131099828;
        public static int Page_Paragraph = 2131099829;
        public static int Page_Paragraph2 = 2131099830;
        public static int Page_Prompt = 2131099831;
        public static int Page_Separator = 2131099832;
        public static int Page_Title = 2131099833;
        public static int Player_Action_Content = 2131099834;
        public static int Player_Background = 2131099835;
        public static int Player_Button_Fill = 2131099836;
        public static int Player_Button_Fill_Selected = 2131099837;
        public static int Player_Content = 2131099838;
        public static int Player_Progress = 2131099839;
        public static int Player_Secondary_Progress = 2131099840;
        public static int Player_Status_Content = 2131099841;
        public static int Player_Status_Fill = 2131099842;
        public static int Player_Swipe = 2131099843;
        public static int Player_Title = 2131099844;
        public static int ProgressBar_Progress = 2131099845;
        public static int Reactions_Text_One = 2131099849;
        public static int Reactions_Text_Three = 2131099850;
        public static int Reactions_Text_Two = 2131099851;
        public static int Reviews_ColoredStar_Border_Normal = 2131099852;
        public static int Reviews_ColoredStar_Fill_Active = 2131099853;
        public static int Reviews_Star_Fill_Active = 2131099854;
        public static int Reviews_Star_Fill_Normal = 2131099855;
        public static int Search_Content = 2131099856;
        public static int Search_Fill = 2131099857;
        public static int Search_Hint = 2131099858;
        public static int Search_Icon = 2131099859;
        public static int Shadow_Default = 2131099860;
        public static int Skeleton_GradientColor1 = 2131099861;
        public static int Skeleton_GradientColor2 = 2131099862;
        public static int Snackbar_Background = 2131099863;
        public static int Snackbar_Text = 2131099864;
        public static int SplashScreen_Background = 2131099865;
        public static int SplashScreen_ProgressBar = 2131099866;
        public static int StatusBar = 2131099870;
        public static int StickyPanel_Fill = 2131099871;
        public static int TabBar_Background = 2131099890;
        public static int TabBar_Item_Normal = 2131099891;
        public static int TabBar_Item_Selected = 2131099892;
        public static int TextEditor_Field_Fill = 2131099893;
        public static int TextEditor_Fill = 2131099894;
        public static int TextField_Border = 2131099895;
        public static int TextField_Border_Focused = 2131099896;
        public static int TextField_Fill = 2131099897;
        public static int TextField_Hint = 2131099898;
        public static int TextField_Text = 2131099899;
        public static int Text_OnColor = 2131099906;
        public static int Thumbnail_LightBorder = 2131099913;
        public static int Thumbnail_LightOverlay = 2131099914;
        public static int Training_Card_Border = 2131099915;
        public static int Training_SessionCard_Background = 2131099916;
        public static int Training_Type_Offline = 2131099917;
        public static int Training_Type_Online = 2131099918;
        public static int background_action_button = 2131099948;
        public static int background_color_primary_container = 2131099949;
        public static int downloads_onboarding_content = 2131100029;
        public static int downloads_onboarding_fill = 2131100030;

        private color() {}
    }

    public static final class dimen {
        public static int avatar_size = 2131165300;
        public static int base_collapsing_toolbar_height = 2131165311;
        public static int base_collapsing_toolbar_height_with_navigation_icon = 2131165312;
        public static int base_collapsing_toolbar_min_height = 2131165313;
        public static int bottom_sheet_max_width = 2131165317;
        public static int button_progress_size = 2131165322;
        public static int button_with_backing_horizontal_margin = 2131165323;
        public static int button_with_backing_vertical_padding = 2131165324;
        public static int button_with_backing_width = 2131165325;
        public static int common_body_begin_percent = 2131165337;
        public static int common_body_end_percent = 2131165338;
        public static int common_collapsing_toolbar_expanded_margin_bottom = 2131165339;
        public static int common_collapsing_toolbar_height = 2131165340;
        public static int common_collapsing_toolbar_height_with_navigation_icon = 2131165341;
        public static int common_login_body_begin_percent = 2131165343;
        public static int common_login_body_end_percent = 2131165345;
        public static int content_bottom_margin = 2131165359;
        public static int design_bottom_navigation_active_text_size = 2131165373;
        public static int divider_height = 2131165425;
        public static int downloading_progress_stroke_width = 2131165426;
        public static int downloads_offset = 2131165429;
        public static int main_grid_gutter = 2131165895;
        public static int main_grid_margin = 2131165896;
        public static int main_grid_tile_max_width = 2131165898;
        public static int rectangle_onboarding_radius = 2131166163;

        private dimen() {}
    }

    public static final class drawable {
        public static int background_avatar_border = 2131231090;
        public static int background_bottom_sheet = 2131231102;
        public static int background_bottom_sheet_with_swipe = 2131231103;
        public static int background_common_popup_menu = 2131231125;
        public static int background_dialog = 2131231140;
        public static int background_dialog_bottom = 2131231141;
        public static int background_indicator = 2131231165;
        public static int background_indicator_animated = 2131231166;
        public static int background_main_menu_counter_badge = 2131231190;
        public static int background_outline = 2131231205;
        public static int background_search_field = 2131231234;
        public static int background_snackbar = 2131231240;
        public static int background_splash_screen = 2131231241;
        public static int background_tab_selected = 2131231244;
        public static int ic_animated_app_logo = 2131231401;
        public static int ic_arrow_down_2 = 2131231405;
        public static int ic_avatar_default = 2131231447;
        public static int ic_close_search_field = 2131231500;
        public static int ic_launcher_foreground = 2131231716;
        public static int ic_login_logo = 2131231726;
        public static int ic_splash_screen_logo = 2131231869;
        public static int ic_toolbar_back_dark = 2131231883;
        public static int ic_toolbar_back_light = 2131231884;

        private drawable() {}
    }

    public static final class id {
        public static int barrier = 2131362026;
        public static int byteProgress = 2131362097;
        public static int cancelButton = 2131362106;
        public static int container = 2131362232;
        public static int count = 2131362273;
        public static int countGroup = 2131362274;
        public static int dropDownImage = 2131362468;
        public static int dropDownText = 2131362469;
        public static int expandButton = 2131362640;
        public static int expandableText = 2131362649;
        public static int expandableTextFrame = 2131362650;
        public static int expandableTextView = 2131362651;
        public static int fastadapter_badge_info_item_id = 2131362666;
        public static int fastadapter_badge_item_id = 2131362667;
        public static int fastadapter_certificate_item_id = 2131362668;
        public static int headerGuidelineLeft = 2131362807;
        public static int headerGuidelineRight = 2131362808;
        public static int headerUnderline = 2131362810;
        public static int headerView = 2131362811;
        public static int materialButton = 2131363089;
        public static int percent = 2131363340;
        public static int placeForAvatar = 2131363360;
        public static int progress = 2131363398;
        public static int rectangleBadgeView = 2131363444;
        public static int selectedCount = 2131363591;
        public static int text = 2131363796;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int toolbarTitleView = 2131363886;
        public static int toolbarWidget = 2131363887;
        public static int tvHeaderTitle = 2131363926;

        private id() {}
    }

    public static final class layout {
        public static int lay_action_counter_button = 2131558875;
        public static int lay_base_progress_dialog = 2131558883;
        public static int lay_content_loading_dialog = 2131558892;
        public static int lay_downloading_dialog = 2131558901;
        public static int lay_drop_list_button = 2131558902;
        public static int lay_tab_default = 2131558959;
        public static int lay_tab_with_count = 2131558960;
        public static int layout_container = 2131558971;
        public static int toolbar = 2131559043;
        public static int view_avatar_view = 2131559045;
        public static int view_common_collapsing_toolbar = 2131559052;
        public static int view_common_toolbar = 2131559053;
        public static int view_expandable_text_view = 2131559062;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;

        private mipmap() {}
    }

    public static final class style {
        public static int ActionButtonStyle = 2132017152;
        public static int AlertDialogTheme = 2132017155;
        public static int AppBarLayoutStyle = 2132017163;
        public static int AppTheme = 2132017164;
        public static int AudioBottomSheetDialogTheme = 2132017166;
        public static int BadgeTextView = 2132017168;
        public static int BaseActionButtonStyle = 2132017448;
        public static int BaseActionDialogStyle = 2132017449;
        public static int BaseAppTheme = 2132017450;
        public static int BaseDarkAppTheme = 2132017453;
        public static int BaseToolbar = 2132017455;
        public static int BottomSheetBackgroundShapeAppearance = 2132017456;
        public static int BottomSheetDialogTheme = 2132017457;
        public static int CancelButtonStyle = 2132017459;
        public static int CircleImageViewStyle = 2132017469;
        public static int CircleShapeAppearance = 2132017470;
        public static int CircularProgressIndicatorStyle = 2132017471;
        public static int CommonCollapsingToolbarStyle = 2132017473;
        public static int CustomBottomSheetStyle = 2132017476;
        public static int DarkAppTheme = 2132017478;
        public static int DarkToolbar = 2132017479;
        public static int DarkToolbarTitle = 2132017480;
        public static int DebugAlertDialogTheme = 2132017484;
        public static int DialogBackgroundShapeAppearance = 2132017487;
        public static int DialogStyle = 2132017488;
        public static int ElevatedCardView = 2132017493;
        public static int LightCollapsingToolbarTitle = 2132017532;
        public static int LightToolbar = 2132017533;
        public static int LightToolbarTitle = 2132017534;
        public static int LinearProgressIndicatorStyle = 2132017535;
        public static int MaterialDatePickerHeader = 2132017556;
        public static int MaterialDatePickerHeaderDivider = 2132017557;
        public static int MaterialDatePickerShapeAppearance = 2132017558;
        public static int MaterialDatePickerStyle = 2132017559;
        public static int MaterialTimePickerClock = 2132017560;
        public static int MaterialTimePickerStyle = 2132017561;
        public static int MaterialTimePickerTitleStyle = 2132017562;
        public static int NeutralButtonStyle = 2132017563;
        public static int OutlineActionButtonStyle = 2132017565;
        public static int OutlineImageActionButtonStyle = 2132017566;
        public static int PopupMenuStyle = 2132017586;
        public static int RoundedShapeAppearance = 2132017589;
        public static int SearchViewStyle = 2132017607;
        public static int SeekBarStyle = 2132017608;
        public static int SmallActionButtonStyle = 2132017668;
        public static int SnackBarButtonStyle = 2132017669;
        public static int SnackBarStyle = 2132017670;
        public static int SnackBarTextStyle = 2132017671;
        public static int SplashScreenAnimatedTheme = 2132017673;
        public static int SplashScreenSimpleTheme = 2132017674;
        public static int SwitchStyle = 2132017678;
        public static int TabLayoutStyle = 2132017679;
        public static int TextActionButtonStyle = 2132017681;
        public static int TextButtonStyle = 2132017807;
        public static int TextInputLayoutStyle = 2132017809;
        public static int TextInputThemeOverlay = 2132017810;
        public static int TransparentStatusBarTheme = 2132018038;
        public static int VideoPlayerTheme = 2132018040;
        public static int WebCustomViewTheme = 2132018041;
        public static int WhiteProgressIndicator = 2132018042;

        private style() {}
    }

    public static final class styleable {
        public static int[] AvatarView = {R.attr.defaultColor};
        public static int AvatarView_defaultColor = 0;

        public static int[] BlurView = {R.attr.backgroundColor, R.attr.blurOverlayColor, R.attr.borderRadius, R.attr.borderRadiusLeftBottom, R.attr.borderRadiusLeftTop, R.attr.borderRadiusRightBottom, R.attr.borderRadiusRightTop};
        public static int BlurView_backgroundColor = 0;
        public static int BlurView_blurOverlayColor = 1;
        public static int BlurView_borderRadius = 2;
        public static int BlurView_borderRadiusLeftBottom = 3;
        public static int BlurView_borderRadiusLeftTop = 4;
        public static int BlurView_borderRadiusRightBottom = 5;
        public static int BlurView_borderRadiusRightTop = 6;

        public static int[] CircleOnboardingView = {R.attr.duration, R.attr.max_radius, R.attr.min_radius};
        public static int CircleOnboardingView_duration = 0;
        public static int CircleOnboardingView_max_radius = 1;
        public static int CircleOnboardingView_min_radius = 2;

        public static int[] DonutProgress = {R.attr.donut_background_color, R.attr.donut_circle_starting_degree, R.attr.donut_finished_color, R.attr.donut_inner_bottom_text, R.attr.donut_inner_bottom_text_color, R.attr.donut_inner_bottom_text_size, R.attr.donut_max, R.attr.donut_pie_finished, R.attr.donut_prefix_text, R.attr.donut_progress, R.attr.donut_stop_visible, R.attr.donut_suffix_text, R.attr.donut_text, R.attr.donut_text_color, R.attr.donut_text_size, R.attr.donut_text_visible, R.attr.donut_unfinished_color};
        public static int DonutProgress_donut_background_color = 0;
        public static int DonutProgress_donut_circle_starting_degree = 1;
        public static int DonutProgress_donut_finished_color = 2;
        public static int DonutProgress_donut_inner_bottom_text = 3;
        public static int DonutProgress_donut_inner_bottom_text_color = 4;
        public static int DonutProgress_donut_inner_bottom_text_size = 5;
        public static int DonutProgress_donut_max = 6;
        public static int DonutProgress_donut_pie_finished = 7;
        public static int DonutProgress_donut_prefix_text = 8;
        public static int DonutProgress_donut_progress = 9;
        public static int DonutProgress_donut_stop_visible = 10;
        public static int DonutProgress_donut_suffix_text = 11;
        public static int DonutProgress_donut_text = 12;
        public static int DonutProgress_donut_text_color = 13;
        public static int DonutProgress_donut_text_size = 14;
        public static int DonutProgress_donut_text_visible = 15;
        public static int DonutProgress_donut_unfinished_color = 16;

        public static int[] RectangleBadgeView = {R.attr.color};
        public static int RectangleBadgeView_color = 0;

        public static int[] SimpleExpandTextView = {R.attr.animation_duration};
        public static int SimpleExpandTextView_animation_duration = 0;

        private styleable() {}
    }

}
