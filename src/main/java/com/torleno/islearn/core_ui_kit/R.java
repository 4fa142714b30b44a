package com.torleno.islearn.core_ui_kit;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int animation_popup_menu_enter = 2130771982;
        public static int animation_popup_menu_exit = 2130771983;

        private anim() {
        }
    }

    public static final class animator {
        public static int animator_loading = 2130837509;

        private animator() {
        }
    }

    public static final class attr {
        public static int bgColor = 2130968695;
        public static int description = 2130968968;
        public static int downloaded_res = 2130968998;
        public static int endIcon = 2130969028;
        public static int endIconType = 2130969037;
        public static int filled_star_drawable = 2130969084;
        public static int indicatorComponentSize = 2130969186;
        public static int indicatorType = 2130969191;
        public static int label = 2130969232;
        public static int lines = 2130969318;
        public static int loading_color = 2130969334;
        public static int maxLength = 2130969411;
        public static int maxLines = 2130969412;
        public static int not_downloaded_res = 2130969489;
        public static int placeholder = 2130969526;
        public static int progress_unfinished_color = 2130969547;
        public static int rounded = 2130969576;
        public static int size = 2130969644;
        public static int solidColor = 2130969650;
        public static int star_size = 2130969665;
        public static int startIcon = 2130969666;
        public static int style = 2130969688;
        public static int subhead = 2130969690;
        public static int tagSize = 2130969740;
        public static int tagStyle = 2130969741;
        public static int tagText = 2130969742;
        public static int tagType = 2130969743;
        public static int text = 2130969748;
        public static int textAppearance = 2130969750;
        public static int textColor = 2130969793;
        public static int textStyle = 2130969812;
        public static int unfilled_star_drawable = 2130969895;
        public static int value = 2130969903;
        public static int valueColor = 2130969904;

        private attr() {
        }
    }

    public static final class color {
        public static int Accent_Default = 2131099648;
        public static int Accent_Indicator = 2131099649;
        public static int Background_Default = 2131099651;
        public static int Background_Field_Critical = 2131099652;
        public static int Background_Field_Default = 2131099653;
        public static int Background_Field_Disabled = 2131099654;
        public static int Background_Field_Search = 2131099655;
        public static int Button_Complementary_BackgroundDefault = 2131099673;
        public static int Button_Complementary_BackgroundDisabled = 2131099674;
        public static int Button_Complementary_BackgroundRipple = 2131099675;
        public static int Button_Complementary_ForegroundDefault = 2131099676;
        public static int Button_Complementary_ForegroundDisabled = 2131099677;
        public static int Button_Primary_BackgroundDefault = 2131099685;
        public static int Button_Primary_BackgroundDisabled = 2131099686;
        public static int Button_Primary_BackgroundRipple = 2131099687;
        public static int Button_Primary_ForegroundDefault = 2131099688;
        public static int Button_Primary_ForegroundDisabled = 2131099689;
        public static int Button_SecondaryOncolor_BackgroundDefault = 2131099690;
        public static int Button_SecondaryOncolor_BackgroundDisabled = 2131099691;
        public static int Button_SecondaryOncolor_BackgroundRipple = 2131099692;
        public static int Button_SecondaryOncolor_ForegroundDefault = 2131099693;
        public static int Button_SecondaryOncolor_ForegroundDisabled = 2131099694;
        public static int Button_Secondary_BackgroundDefault = 2131099695;
        public static int Button_Secondary_BackgroundDisabled = 2131099696;
        public static int Button_Secondary_BackgroundRipple = 2131099697;
        public static int Button_Secondary_ForegroundDefault = 2131099698;
        public static int Button_Secondary_ForegroundDisabled = 2131099699;
        public static int Button_TertiaryOncolor_BackgroundDefault = 2131099700;
        public static int Button_TertiaryOncolor_ForegroundDefault = 2131099701;
        public static int Button_TertiaryOncolor_ForegroundDisabled = 2131099702;
        public static int Icon_Accent = 2131099721;
        public static int Icon_Critical = 2131099722;
        public static int Icon_Default = 2131099723;
        public static int Icon_Disabled = 2131099724;
        public static int Icon_Info = 2131099725;
        public static int Icon_New = 2131099726;
        public static int Icon_Secondary = 2131099727;
        public static int Icon_Success = 2131099728;
        public static int Icon_Tertiary = 2131099729;
        public static int Icon_Warning = 2131099730;
        public static int Overlay_Background_OnColor = 2131099814;
        public static int Overlay_Modal = 2131099815;
        public static int Progress_Upload_Background = 2131099846;
        public static int Progress_Upload_Foreground = 2131099847;
        public static int Progress_Upload_OnColorBackground = 2131099848;
        public static int State_MessageIncomingActive = 2131099867;
        public static int State_MessageOutgoingActive = 2131099868;
        public static int State_Transparent_Ripple = 2131099869;
        public static int Stroke_Field_Active = 2131099872;
        public static int Stroke_Field_Critical = 2131099873;
        public static int Stroke_Field_Default = 2131099874;
        public static int Stroke_Field_Disabled = 2131099875;
        public static int Stroke_Image_Default = 2131099876;
        public static int Stroke_Separator_Default = 2131099877;
        public static int Stroke_Separator_Subdued = 2131099878;
        public static int Surface_CriticalTinted = 2131099879;
        public static int Surface_Default = 2131099880;
        public static int Surface_InfoTinted = 2131099881;
        public static int Surface_MessageIncoming = 2131099882;
        public static int Surface_MessageOutgoing = 2131099883;
        public static int Surface_Modal = 2131099884;
        public static int Surface_NewTinted = 2131099885;
        public static int Surface_Snackbar = 2131099886;
        public static int Surface_Subdued = 2131099887;
        public static int Surface_SuccessTinted = 2131099888;
        public static int Surface_WarningTinted = 2131099889;
        public static int Text_Accent = 2131099900;
        public static int Text_Critical = 2131099901;
        public static int Text_Default = 2131099902;
        public static int Text_Disabled = 2131099903;
        public static int Text_Info = 2131099904;
        public static int Text_New = 2131099905;
        public static int Text_OnColorDefault = 2131099907;
        public static int Text_OnColorSecondary = 2131099908;
        public static int Text_Secondary = 2131099909;
        public static int Text_Success = 2131099910;
        public static int Text_Tertiary = 2131099911;
        public static int Text_Warning = 2131099912;
        public static int background_text_color_highlight = 2131099954;
        public static int color_surface_message_outgoing = 2131099974;
        public static int color_surface_message_outgoing_active = 2131099975;
        public static int foreground_button_component_complementary = 2131100041;
        public static int foreground_button_component_destructive = 2131100042;
        public static int foreground_button_component_primary = 2131100043;
        public static int foreground_button_component_secondary = 2131100044;
        public static int foreground_button_component_secondary_oncolor = 2131100045;
        public static int foreground_button_component_tertiary_oncolor = 2131100046;
        public static int foreground_text_field_component_hint = 2131100049;
        public static int foreground_text_field_component_icon = 2131100050;
        public static int foreground_text_field_component_text = 2131100051;

        private color() {
        }
    }

    public static final class dimen {
        public static int Radius_Circle = 2131165184;
        public static int Radius_Huge = 2131165185;
        public static int Radius_Large = 2131165186;
        public static int Radius_Medium = 2131165187;
        public static int Radius_Small = 2131165188;
        public static int Radius_Tiny = 2131165189;
        public static int Radius_xLarge = 2131165190;
        public static int Radius_xxLarge = 2131165191;
        public static int Radius_xxxLarge = 2131165192;
        public static int circle_corner_radius = 2131165330;
        public static int collapsing_toolbar_bottom_margin = 2131165335;
        public static int empty_list_image_height = 2131165439;
        public static int empty_list_image_width = 2131165440;
        public static int large_size_padding_horizontal = 2131165520;
        public static int large_size_padding_vertical = 2131165521;
        public static int medium_size_padding_horizontal = 2131165937;
        public static int medium_size_padding_vertical = 2131165938;
        public static int message_input_view_top_padding = 2131165939;
        public static int simple_rating_bar_default_star_size = 2131166170;
        public static int small_size_padding_horizontal = 2131166171;
        public static int small_size_padding_vertical = 2131166172;
        public static int text_component_padding_horizontal = 2131166186;
        public static int text_component_padding_vertical = 2131166187;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_base_action_critical = 2131231097;
        public static int background_base_action_neutral = 2131231098;
        public static int background_base_actions_dialog = 2131231099;
        public static int background_button_component_complementary = 2131231104;
        public static int background_button_component_destructive = 2131231105;
        public static int background_button_component_primary = 2131231106;
        public static int background_button_component_secondary = 2131231107;
        public static int background_button_component_secondary_oncolor = 2131231108;
        public static int background_button_component_tertiary = 2131231109;
        public static int background_button_component_tertiary_oncolor = 2131231110;
        public static int background_button_message_input_view = 2131231111;
        public static int background_ds_bottom_sheet_large = 2131231145;
        public static int background_ds_bottom_sheet_xxx_large = 2131231146;
        public static int background_ds_popup_menu = 2131231147;
        public static int background_message_input_view = 2131231195;
        public static int background_outline_edit_text = 2131231206;
        public static int background_ripple = 2131231224;
        public static int background_ripple_circle = 2131231225;
        public static int background_ripple_rounded = 2131231226;
        public static int background_rounded_frame = 2131231231;
        public static int background_rounded_frame_12dp = 2131231232;
        public static int background_rounded_stroke = 2131231233;
        public static int background_shape_large = 2131231238;
        public static int background_text_component_cursor = 2131231245;
        public static int background_text_component_scrollbar = 2131231246;
        public static int background_text_field_component = 2131231247;
        public static int gradient_grey = 2131231399;
        public static int ic_about_me = 2131231400;
        public static int ic_animated_loading = 2131231402;
        public static int ic_arrow_down_2 = 2131231405;
        public static int ic_arrow_down_3 = 2131231406;
        public static int ic_arrow_down_4 = 2131231407;
        public static int ic_arrow_down_circle = 2131231408;
        public static int ic_arrow_down_circle_2 = 2131231409;
        public static int ic_arrow_down_circle_filled = 2131231410;
        public static int ic_arrow_down_small = 2131231411;
        public static int ic_arrow_down_style_1 = 2131231412;
        public static int ic_arrow_right_1 = 2131231413;
        public static int ic_arrow_right_2 = 2131231414;
        public static int ic_arrow_right_3 = 2131231415;
        public static int ic_arrow_right_4 = 2131231416;
        public static int ic_arrow_right_5 = 2131231417;
        public static int ic_arrow_right_6 = 2131231418;
        public static int ic_arrow_top_right = 2131231419;
        public static int ic_arrow_up_1 = 2131231420;
        public static int ic_arrow_up_3 = 2131231421;
        public static int ic_arrow_up_4 = 2131231422;
        public static int ic_arrow_up_circle = 2131231423;
        public static int ic_arrow_up_circle_2 = 2131231424;
        public static int ic_arrow_up_small = 2131231425;
        public static int ic_arrow_up_style_1 = 2131231426;
        public static int ic_arrow_up_with_tail = 2131231427;
        public static int ic_ask_expert_button_1 = 2131231428;
        public static int ic_birthday = 2131231453;
        public static int ic_book = 2131231455;
        public static int ic_calendar_1 = 2131231457;
        public static int ic_calendar_2 = 2131231458;
        public static int ic_calendar_sync = 2131231459;
        public static int ic_camera = 2131231466;
        public static int ic_camera_2 = 2131231467;
        public static int ic_certificate = 2131231469;
        public static int ic_checkbox_selected = 2131231482;
        public static int ic_checkbox_selected_2 = 2131231483;
        public static int ic_checkbox_selected_ds = 2131231484;
        public static int ic_checkbox_unselected = 2131231486;
        public static int ic_checkbox_unselected_2 = 2131231487;
        public static int ic_checkbox_unselected_ds = 2131231488;
        public static int ic_checklist = 2131231489;
        public static int ic_checklist_2 = 2131231490;
        public static int ic_checkmark = 2131231491;
        public static int ic_chevrons_vertical = 2131231492;
        public static int ic_chevrons_vertical_2 = 2131231493;
        public static int ic_clip = 2131231495;
        public static int ic_close_1 = 2131231497;
        public static int ic_complete = 2131231505;
        public static int ic_completed_downloading = 2131231506;
        public static int ic_completed_downloading_2 = 2131231507;
        public static int ic_completed_downloading_3 = 2131231508;
        public static int ic_content_status_complete = 2131231512;
        public static int ic_content_status_failed = 2131231513;
        public static int ic_content_status_locked = 2131231514;
        public static int ic_content_status_waiting = 2131231515;
        public static int ic_content_type_audio = 2131231516;
        public static int ic_content_type_course = 2131231517;
        public static int ic_content_type_dialog = 2131231518;
        public static int ic_content_type_document = 2131231519;
        public static int ic_content_type_flipbook = 2131231520;
        public static int ic_content_type_homework = 2131231521;
        public static int ic_content_type_learning_track = 2131231522;
        public static int ic_content_type_link = 2131231523;
        public static int ic_content_type_longread = 2131231524;
        public static int ic_content_type_online_quiz = 2131231525;
        public static int ic_content_type_pdf = 2131231526;
        public static int ic_content_type_pptx = 2131231527;
        public static int ic_content_type_presentation = 2131231528;
        public static int ic_content_type_quiz = 2131231529;
        public static int ic_content_type_scorm = 2131231530;
        public static int ic_content_type_survey_quiz = 2131231531;
        public static int ic_content_type_training = 2131231532;
        public static int ic_content_type_video = 2131231533;
        public static int ic_content_type_visuals = 2131231534;
        public static int ic_content_type_xls = 2131231535;
        public static int ic_copy = 2131231536;
        public static int ic_copy_2 = 2131231537;
        public static int ic_course_tile_big_pass_status_failed = 2131231540;
        public static int ic_course_tile_big_play = 2131231541;
        public static int ic_course_tile_big_play_blue = 2131231542;
        public static int ic_course_tile_deleted = 2131231543;
        public static int ic_course_tile_status_failed = 2131231544;
        public static int ic_course_tile_status_locked = 2131231545;
        public static int ic_course_tile_status_passed = 2131231546;
        public static int ic_course_tile_status_waiting = 2131231547;
        public static int ic_course_tile_waiting_sync = 2131231548;
        public static int ic_cross_1 = 2131231550;
        public static int ic_cross_2 = 2131231551;
        public static int ic_cross_4 = 2131231552;
        public static int ic_cross_5 = 2131231553;
        public static int ic_cross_7 = 2131231554;
        public static int ic_cross_in_circle_1 = 2131231555;
        public static int ic_cross_in_circle_3 = 2131231556;
        public static int ic_cross_in_circle_5 = 2131231557;
        public static int ic_cross_in_circle_8 = 2131231558;
        public static int ic_curator_checkmark = 2131231559;
        public static int ic_default = 2131231561;
        public static int ic_default_image = 2131231562;
        public static int ic_default_thumbnail_audio = 2131231563;
        public static int ic_default_thumbnail_book = 2131231564;
        public static int ic_default_thumbnail_category = 2131231565;
        public static int ic_default_thumbnail_document = 2131231566;
        public static int ic_default_thumbnail_folder = 2131231567;
        public static int ic_default_thumbnail_homework = 2131231568;
        public static int ic_default_thumbnail_learning_track = 2131231569;
        public static int ic_default_thumbnail_link = 2131231570;
        public static int ic_default_thumbnail_presentation = 2131231571;
        public static int ic_default_thumbnail_quiz = 2131231572;
        public static int ic_default_thumbnail_survey = 2131231573;
        public static int ic_default_thumbnail_video = 2131231574;
        public static int ic_delete = 2131231575;
        public static int ic_delete_2 = 2131231576;
        public static int ic_department = 2131231577;
        public static int ic_diagram = 2131231578;
        public static int ic_dot_fill = 2131231580;
        public static int ic_download = 2131231581;
        public static int ic_download_1 = 2131231582;
        public static int ic_download_content = 2131231583;
        public static int ic_downloaded_infoview = 2131231584;
        public static int ic_ds_add_user = 2131231595;
        public static int ic_ds_checkmark = 2131231596;
        public static int ic_ds_circle_checkbox_selected = 2131231597;
        public static int ic_ds_circle_checkbox_unselected = 2131231598;
        public static int ic_ds_close = 2131231599;
        public static int ic_ds_comment = 2131231600;
        public static int ic_ds_edit = 2131231601;
        public static int ic_ds_edit_2 = 2131231602;
        public static int ic_ds_eye_closed = 2131231603;
        public static int ic_ds_eye_opened = 2131231604;
        public static int ic_ds_menu = 2131231605;
        public static int ic_ds_send = 2131231606;
        public static int ic_duration_view_attempts = 2131231607;
        public static int ic_duration_view_content_source = 2131231608;
        public static int ic_duration_view_duration = 2131231609;
        public static int ic_edit_2 = 2131231610;
        public static int ic_edit_message = 2131231611;
        public static int ic_edit_message_disabled = 2131231612;
        public static int ic_edit_profile = 2131231613;
        public static int ic_empty_image_app_update = 2131231614;
        public static int ic_empty_image_employee_appraisal = 2131231618;
        public static int ic_empty_image_error_no_internet = 2131231619;
        public static int ic_empty_image_error_server_connection = 2131231620;
        public static int ic_empty_image_instructions_sent = 2131231622;
        public static int ic_empty_image_loading = 2131231623;
        public static int ic_empty_image_messaging_no_chats = 2131231625;
        public static int ic_empty_image_messaging_no_dialogs = 2131231626;
        public static int ic_empty_image_messaging_no_such_users = 2131231627;
        public static int ic_empty_image_new_employees = 2131231628;
        public static int ic_empty_image_news_and_banners = 2131231629;
        public static int ic_empty_image_no_assigned = 2131231631;
        public static int ic_empty_image_no_birthdays = 2131231632;
        public static int ic_empty_image_no_catalog_courses = 2131231633;
        public static int ic_empty_image_no_catalog_events = 2131231634;
        public static int ic_empty_image_no_completed = 2131231635;
        public static int ic_empty_image_no_events = 2131231636;
        public static int ic_empty_image_no_offline = 2131231637;
        public static int ic_empty_image_resources_base = 2131231640;
        public static int ic_empty_image_search_not_found = 2131231641;
        public static int ic_empty_image_search_not_started = 2131231642;
        public static int ic_empty_image_supervisor_dashboard = 2131231643;
        public static int ic_empty_image_supervisor_requests = 2131231644;
        public static int ic_error_downloading = 2131231647;
        public static int ic_eye_close = 2131231652;
        public static int ic_eye_open = 2131231653;
        public static int ic_file_type_audio = 2131231657;
        public static int ic_file_type_dialog = 2131231658;
        public static int ic_file_type_doc = 2131231659;
        public static int ic_file_type_html = 2131231660;
        public static int ic_file_type_img = 2131231661;
        public static int ic_file_type_link = 2131231662;
        public static int ic_file_type_pdf = 2131231663;
        public static int ic_file_type_presentation = 2131231664;
        public static int ic_file_type_quiz = 2131231665;
        public static int ic_file_type_table = 2131231666;
        public static int ic_file_type_unknown = 2131231667;
        public static int ic_file_type_video = 2131231668;
        public static int ic_file_type_zip = 2131231669;
        public static int ic_filter = 2131231670;
        public static int ic_filter_department = 2131231671;
        public static int ic_filter_selected = 2131231672;
        public static int ic_find_participant = 2131231673;
        public static int ic_graduate = 2131231679;
        public static int ic_help = 2131231680;
        public static int ic_info_1 = 2131231681;
        public static int ic_info_4 = 2131231682;
        public static int ic_item_selected = 2131231684;
        public static int ic_item_selected_2 = 2131231685;
        public static int ic_item_unselected = 2131231686;
        public static int ic_learning_track_info_type_same = 2131231720;
        public static int ic_learning_track_item_type_same = 2131231721;
        public static int ic_leave = 2131231722;
        public static int ic_location = 2131231723;
        public static int ic_lock = 2131231724;
        public static int ic_magnifier_1 = 2131231731;
        public static int ic_magnifier_2 = 2131231732;
        public static int ic_magnifier_3 = 2131231733;
        public static int ic_magnifier_4 = 2131231734;
        public static int ic_main_menu_assignment_assessment = 2131231735;
        public static int ic_main_menu_awards = 2131231736;
        public static int ic_main_menu_birthdays = 2131231737;
        public static int ic_main_menu_birthdays_2 = 2131231738;
        public static int ic_main_menu_catalog = 2131231739;
        public static int ic_main_menu_content = 2131231740;
        public static int ic_main_menu_employee_appraisal = 2131231741;
        public static int ic_main_menu_events = 2131231742;
        public static int ic_main_menu_messaging = 2131231743;
        public static int ic_main_menu_more = 2131231744;
        public static int ic_main_menu_myteam = 2131231745;
        public static int ic_main_menu_new_employees = 2131231746;
        public static int ic_main_menu_news = 2131231747;
        public static int ic_main_menu_on_the_job_training = 2131231748;
        public static int ic_main_menu_orgchart = 2131231749;
        public static int ic_main_menu_pulse = 2131231750;
        public static int ic_main_menu_questions_bank = 2131231751;
        public static int ic_main_menu_remark = 2131231752;
        public static int ic_main_menu_resources_base = 2131231753;
        public static int ic_main_menu_services = 2131231754;
        public static int ic_main_menu_settings = 2131231755;
        public static int ic_manage_recommendation = 2131231756;
        public static int ic_menu_2 = 2131231762;
        public static int ic_menu_3 = 2131231763;
        public static int ic_menu_4 = 2131231764;
        public static int ic_menu_5 = 2131231765;
        public static int ic_messaging_learner = 2131231772;
        public static int ic_messaging_plus = 2131231773;
        public static int ic_messaging_supervisor = 2131231774;
        public static int ic_messenger = 2131231775;
        public static int ic_messenger_2 = 2131231776;
        public static int ic_module_selected = 2131231778;
        public static int ic_not_downloaded_grey = 2131231787;
        public static int ic_not_downloaded_white = 2131231788;
        public static int ic_owner = 2131231805;
        public static int ic_play = 2131231807;
        public static int ic_plus = 2131231809;
        public static int ic_plus_3 = 2131231810;
        public static int ic_plus_4 = 2131231811;
        public static int ic_profile = 2131231816;
        public static int ic_push_notification = 2131231818;
        public static int ic_recommendations = 2131231826;
        public static int ic_repeat = 2131231827;
        public static int ic_repeat_2 = 2131231828;
        public static int ic_resource_type_directory = 2131231829;
        public static int ic_rest_flag = 2131231830;
        public static int ic_restrictions_flag_gray = 2131231832;
        public static int ic_restrictions_flag_red = 2131231833;
        public static int ic_restrictions_flag_white = 2131231834;
        public static int ic_restrictions_flame = 2131231835;
        public static int ic_review_star_filled = 2131231838;
        public static int ic_review_star_filled_unselected = 2131231839;
        public static int ic_review_star_unfilled = 2131231840;
        public static int ic_review_star_unfilled_2 = 2131231841;
        public static int ic_search_3 = 2131231843;
        public static int ic_selected = 2131231849;
        public static int ic_send_action_disabled_1 = 2131231851;
        public static int ic_send_action_disabled_2 = 2131231852;
        public static int ic_send_action_enabled_1 = 2131231853;
        public static int ic_send_action_enabled_2 = 2131231854;
        public static int ic_set_avatar = 2131231855;
        public static int ic_settings_2 = 2131231856;
        public static int ic_share = 2131231864;
        public static int ic_share_2 = 2131231865;
        public static int ic_sort = 2131231867;
        public static int ic_sort_2 = 2131231868;
        public static int ic_table = 2131231878;
        public static int ic_table_view = 2131231879;
        public static int ic_team_learning = 2131231880;
        public static int ic_time = 2131231882;
        public static int ic_tumblers = 2131231885;
        public static int ic_unavailable = 2131231886;
        public static int ic_user_field_type_arrow_right_message = 2131231888;
        public static int ic_user_field_type_arrow_up_circle = 2131231889;
        public static int ic_user_field_type_atsign = 2131231890;
        public static int ic_user_field_type_badge = 2131231891;
        public static int ic_user_field_type_bell = 2131231892;
        public static int ic_user_field_type_camera = 2131231893;
        public static int ic_user_field_type_case = 2131231894;
        public static int ic_user_field_type_certificate = 2131231895;
        public static int ic_user_field_type_co_supervisor = 2131231896;
        public static int ic_user_field_type_cup = 2131231897;
        public static int ic_user_field_type_danger = 2131231898;
        public static int ic_user_field_type_department = 2131231899;
        public static int ic_user_field_type_dot = 2131231900;
        public static int ic_user_field_type_email = 2131231901;
        public static int ic_user_field_type_eye_opened = 2131231902;
        public static int ic_user_field_type_flag = 2131231903;
        public static int ic_user_field_type_gift = 2131231904;
        public static int ic_user_field_type_globe = 2131231905;
        public static int ic_user_field_type_graduate = 2131231906;
        public static int ic_user_field_type_heart = 2131231907;
        public static int ic_user_field_type_heart_plus = 2131231908;
        public static int ic_user_field_type_home = 2131231909;
        public static int ic_user_field_type_info = 2131231910;
        public static int ic_user_field_type_info2 = 2131231911;
        public static int ic_user_field_type_info3 = 2131231912;
        public static int ic_user_field_type_location = 2131231913;
        public static int ic_user_field_type_lock = 2131231914;
        public static int ic_user_field_type_magic = 2131231915;
        public static int ic_user_field_type_megaphone = 2131231916;
        public static int ic_user_field_type_monitor = 2131231917;
        public static int ic_user_field_type_orgchart = 2131231918;
        public static int ic_user_field_type_phone = 2131231919;
        public static int ic_user_field_type_pin = 2131231920;
        public static int ic_user_field_type_plus = 2131231921;
        public static int ic_user_field_type_print = 2131231922;
        public static int ic_user_field_type_replay = 2131231923;
        public static int ic_user_field_type_safe = 2131231924;
        public static int ic_user_field_type_salut = 2131231925;
        public static int ic_user_field_type_star = 2131231926;
        public static int ic_user_field_type_supervisor = 2131231927;
        public static int ic_user_field_type_user_badge = 2131231928;
        public static int ic_user_field_type_user_square = 2131231929;
        public static int ic_user_minus = 2131231930;
        public static int ic_video_duration = 2131231931;
        public static int ic_waiting = 2131231934;
        public static int ic_warning = 2131231935;
        public static int ic_warning_2 = 2131231936;
        public static int ic_warning_circle_filled = 2131231937;
        public static int ic_work_leave_status_absent = 2131231938;
        public static int ic_work_leave_status_business_trip = 2131231939;
        public static int ic_work_leave_status_day_off = 2131231940;
        public static int ic_work_leave_status_maternity_leave = 2131231941;
        public static int ic_work_leave_status_sick_leave = 2131231942;
        public static int ic_work_leave_status_study_leave = 2131231943;
        public static int ic_work_leave_status_vacation = 2131231944;
        public static int selector_password_eye = 2131232029;

        private drawable() {
        }
    }

    public static final class id {
        public static int action = 2131361855;
        public static int actionButton = 2131361857;
        public static int actionName = 2131361862;
        public static int actions = 2131361887;
        public static int appBarLayout = 2131361930;
        public static int arrowRight = 2131361952;
        public static int background = 2131362012;
        public static int backgroundImage = 2131362013;
        public static int badgeCounterTextView = 2131362017;
        public static int badgeDotTextView = 2131362018;
        public static int barrier = 2131362026;
        public static int blur = 2131362038;
        public static int bold = 2131362039;
        public static int bottomSheet = 2131362056;
        public static int bottomSheetContainer = 2131362057;
        public static int bottomText = 2131362059;
        public static int buttonLayout = 2131362086;
        public static int card = 2131362116;
        public static int clear = 2131362163;
        public static int close = 2131362170;
        public static int closeTitleButton = 2131362175;
        public static int complementary = 2131362203;
        public static int completed = 2131362207;
        public static int content = 2131362235;
        public static int counter = 2131362276;
        public static int counterValue = 2131362279;
        public static int deleteButton = 2131362363;
        public static int deleteButtonClickableArea = 2131362364;
        public static int descriptionTextCheckBox = 2131362394;
        public static int destructive = 2131362406;
        public static int divider = 2131362425;
        public static int downloadIcons = 2131362448;
        public static int downloadStatus = 2131362450;
        public static int editText = 2131362497;
        public static int emptyLayout = 2131362527;
        public static int emptyScreen = 2131362535;
        public static int emptyScreenView = 2131362536;
        public static int enabledCheckBox = 2131362548;
        public static int end = 2131362549;
        public static int endIcon = 2131362551;
        public static int error = 2131362576;
        public static int errorCheckBox = 2131362578;
        public static int errorGroup = 2131362580;
        public static int errorImage = 2131362581;
        public static int errorLayout = 2131362582;
        public static int errorText = 2131362583;
        public static int errorTextCheckBox = 2131362584;
        public static int error_image = 2131362585;
        public static int eye = 2131362663;
        public static int filterTitle = 2131362705;
        public static int flow = 2131362725;
        public static int foregroundImage = 2131362730;
        public static int icon = 2131362828;
        public static int iconClickableArea = 2131362830;
        public static int iconEnd = 2131362831;
        public static int iconStart = 2131362834;
        public static int image = 2131362840;
        public static int imageMock = 2131362848;
        public static int imgDelete = 2131362861;
        public static int inputLayout = 2131362909;
        public static int itemName = 2131362934;
        public static int label = 2131362948;
        public static int large = 2131362950;
        public static int medium = 2131363123;
        public static int menuIcon = 2131363139;
        public static int menuTitle = 2131363146;
        public static int message = 2131363148;
        public static int messageInput = 2131363149;
        public static int messageInputLayout = 2131363151;
        public static int messageInputView = 2131363152;
        public static int name = 2131363208;
        public static int negativeButton = 2131363218;
        public static int normal = 2131363246;
        public static int notDownloaded = 2131363248;
        public static int placeholderCheckBox = 2131363367;
        public static int point = 2131363371;
        public static int positiveButton = 2131363380;
        public static int primary = 2131363392;
        public static int progress = 2131363398;
        public static int progressBar = 2131363399;
        public static int ratingBar = 2131363429;
        public static int recyclerView = 2131363446;
        public static int retry = 2131363486;
        public static int secondary = 2131363569;
        public static int secondaryOnColor = 2131363573;
        public static int selectedFilterName = 2131363593;
        public static int selectedIcon = 2131363594;
        public static int send = 2131363602;
        public static int separator = 2131363610;
        public static int small = 2131363647;
        public static int star1 = 2131363691;
        public static int star2 = 2131363692;
        public static int star3 = 2131363693;
        public static int star4 = 2131363694;
        public static int star5 = 2131363695;
        public static int start = 2131363696;
        public static int startIcon = 2131363700;
        public static int stub = 2131363724;
        public static int style_default = 2131363729;
        public static int style_ghost = 2131363730;
        public static int style_primary = 2131363731;
        public static int style_secondary = 2131363732;
        public static int subHead = 2131363733;
        public static int subheadTextCheckBox = 2131363735;
        public static int subtitle = 2131363741;
        public static int t0 = 2131363761;
        public static int tertiary = 2131363793;
        public static int tertiaryOnColor = 2131363794;
        public static int text = 2131363796;
        public static int text1 = 2131363797;
        public static int text2 = 2131363798;
        public static int textField1 = 2131363803;
        public static int textField2 = 2131363804;
        public static int textField3 = 2131363805;
        public static int textField4 = 2131363806;
        public static int textView = 2131363816;
        public static int title = 2131363863;
        public static int titleBarrier = 2131363865;
        public static int titleLayout = 2131363872;
        public static int titleText = 2131363874;
        public static int toolbar = 2131363878;
        public static int toolbarWidget = 2131363887;
        public static int tryAgainButton = 2131363916;
        public static int type_critical = 2131363948;
        public static int type_default = 2131363949;
        public static int type_success = 2131363950;
        public static int viewPager = 2131364017;
        public static int waiting = 2131364032;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_base_actions_dialog = 2131558480;
        public static int fragment_base_single_selection_dialog = 2131558490;
        public static int fragment_base_webview = 2131558492;
        public static int fragment_base_webview_with_toolbar = 2131558493;
        public static int fragment_commentary_list_template = 2131558510;
        public static int fragment_comments_root = 2131558511;
        public static int fragment_ds_text_field = 2131558530;
        public static int fragment_wrap_content_bottom_sheet = 2131558655;
        public static int item_base_action = 2131558675;
        public static int item_base_file_picked_attachment = 2131558676;
        public static int item_base_media_picked_attachment = 2131558678;
        public static int item_filter_chooser = 2131558741;
        public static int item_menu = 2131558794;
        public static int item_multi_selectable = 2131558805;
        public static int item_pagination_error = 2131558815;
        public static int item_pagination_preloader = 2131558816;
        public static int item_popup_menu_action = 2131558821;
        public static int item_popup_menu_divider = 2131558822;
        public static int item_single_selectable = 2131558853;
        public static int lay_base_dialog = 2131558882;
        public static int lay_base_snackbar = 2131558884;
        public static int lay_base_toast = 2131558885;
        public static int lay_download_status_icon = 2131558900;
        public static int lay_error = 2131558910;
        public static int lay_error_group = 2131558911;
        public static int lay_message_input_view = 2131558928;
        public static int view_base_toolbar = 2131559047;
        public static int view_blurred_image = 2131559048;
        public static int view_button_component = 2131559050;
        public static int view_custom_rating_bar = 2131559055;
        public static int view_indicator_component = 2131559064;
        public static int view_simple_bottom_sheet = 2131559083;
        public static int view_status_chip = 2131559085;
        public static int view_stub_screen_component = 2131559086;
        public static int view_tag_component = 2131559087;
        public static int view_text_field_component = 2131559088;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_close = 2131689474;
        public static int menu_send = 2131689498;

        private menu() {
        }
    }

    public static final class string {
        public static int text_component_counter_template = 2131953307;

        private string() {
        }
    }

    public static final class style {
        public static int BaseCollapsedTitleTextAppearance = 2132017451;
        public static int BaseCollapsingToolbarStyle = 2132017452;
        public static int BaseExpandedTitleTextAppearance = 2132017454;
        public static int Caption_1 = 2132017460;
        public static int Caption_1_Caps = 2132017461;
        public static int Caption_2 = 2132017462;
        public static int Caption_2_Caps = 2132017463;
        public static int Caption_3 = 2132017464;
        public static int Caption_3_Caps = 2132017465;
        public static int CollapsedToolbarStyle = 2132017472;
        public static int Description = 2132017485;
        public static int Description_Medium = 2132017486;
        public static int Display = 2132017490;
        public static int Headline_1 = 2132017528;
        public static int Headline_1_Regular = 2132017529;
        public static int Headline_1_Semibold = 2132017530;
        public static int Headline_2 = 2132017531;
        public static int Paragraph = 2132017567;
        public static int Paragraph_Medium = 2132017568;
        public static int Paragraph_Semibold = 2132017569;
        public static int PopupMenuAnimationStyle = 2132017584;
        public static int PopupMenuDS = 2132017585;
        public static int Subhead = 2132017675;
        public static int Subhead_Medium = 2132017676;
        public static int Subhead_Semibold = 2132017677;
        public static int Text = 2132017680;
        public static int TextFieldComponentStyle = 2132017808;
        public static int Text_Medium = 2132017811;
        public static int Text_Semibold = 2132017812;
        public static int Title_1 = 2132018030;
        public static int Title_2 = 2132018031;
        public static int Title_2_Medium = 2132018032;
        public static int Title_2_Regular = 2132018033;
        public static int Title_3 = 2132018034;
        public static int Title_3_Medium = 2132018035;
        public static int Title_3_Regular = 2132018036;

        private style() {
        }
    }

    public static final class styleable {
        public static int ButtonComponent_endIcon = 0x00000000;
        public static int ButtonComponent_label = 0x00000001;
        public static int ButtonComponent_rounded = 0x00000002;
        public static int ButtonComponent_size = 0x00000003;
        public static int ButtonComponent_startIcon = 0x00000004;
        public static int ButtonComponent_style = 0x00000005;
        public static int DownloadsStatusIcon_downloaded_res = 0x00000000;
        public static int DownloadsStatusIcon_loading_color = 0x00000001;
        public static int DownloadsStatusIcon_not_downloaded_res = 0x00000002;
        public static int DownloadsStatusIcon_progress_unfinished_color = 0x00000003;
        public static int IndicatorComponent_indicatorComponentSize = 0x00000000;
        public static int IndicatorComponent_indicatorType = 0x00000001;
        public static int IndicatorComponent_solidColor = 0x00000002;
        public static int IndicatorComponent_valueColor = 0x00000003;
        public static int SimpleRatingBar_filled_star_drawable = 0x00000000;
        public static int SimpleRatingBar_star_size = 0x00000001;
        public static int SimpleRatingBar_unfilled_star_drawable = 0x00000002;
        public static int StatusChip_bgColor = 0x00000000;
        public static int StatusChip_lines = 0x00000001;
        public static int StatusChip_text = 0x00000002;
        public static int StatusChip_textAppearance = 0x00000003;
        public static int StatusChip_textColor = 0x00000004;
        public static int StatusChip_textStyle = 0x00000005;
        public static int TagComponent_tagSize = 0x00000000;
        public static int TagComponent_tagStyle = 0x00000001;
        public static int TagComponent_tagText = 0x00000002;
        public static int TagComponent_tagType = 0x00000003;
        public static int TextFieldComponent_description = 0x00000000;
        public static int TextFieldComponent_endIconType = 0x00000001;
        public static int TextFieldComponent_maxLength = 0x00000002;
        public static int TextFieldComponent_maxLines = 0x00000003;
        public static int TextFieldComponent_placeholder = 0x00000004;
        public static int TextFieldComponent_subhead = 0x00000005;
        public static int TextFieldComponent_value = 0x00000006;
        public static int[] ButtonComponent = {
                R.attr.endIcon,
                R.attr.label,
                R.attr.rounded,
                R.attr.size,
                R.attr.startIcon,
                R.attr.style
        };
        public static int[] DownloadsStatusIcon = {
                R.attr.downloaded_res,
                R.attr.loading_color,
                R.attr.not_downloaded_res,
                R.attr.progress_unfinished_color
        };
        public static int[] IndicatorComponent = {
                R.attr.indicatorComponentSize,
                R.attr.indicatorType,
                R.attr.solidColor,
                R.attr.valueColor
        };
        public static int[] SimpleRatingBar = {
                R.attr.filled_star_drawable,
                R.attr.star_size,
                R.attr.unfilled_star_drawable
        };
        public static int[] StatusChip = {
                R.attr.bgColor,
                R.attr.lines,
                R.attr.text,
                R.attr.textAppearance,
                R.attr.textColor,
                R.attr.textStyle
        };
        public static int[] TagComponent = {
                R.attr.tagSize,
                R.attr.tagStyle,
                R.attr.tagText,
                R.attr.tagType
        };
        public static int[] TextFieldComponent = {
                R.attr.description,
                R.attr.endIconType,
                R.attr.maxLength,
                R.attr.maxLines,
                R.attr.placeholder,
                R.attr.subhead,
                R.attr.value
        };

        private styleable() {
        }
    }
}
