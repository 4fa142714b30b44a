package com.torleno.islearn.feature_events_impl;

/* wrapper for module resources */
public final class R {

	private R() { }

	public static final class dimen {

		public static int with_session_training_item_thumbnail_width = 2131166205;
		public static int with_session_training_item_thumbnail_height = 2131166204;

		public static int session_training_tooltip_width = 2131166169;
		public static int session_training_info_card_horizontal_padding = 2131166168;
		public static int session_training_horizontal_margin = 2131166167;

		public static int choose_session_list_padding = 2131165329;

		public static int without_session_card_margin = 2131166206;
		public static int without_session_text_margin = 2131166207;

		private dimen() { }
	}

	public static final class string {

		public static int session_training_unenroll_text = 2131953197;
		public static int session_training_title_pattern = 2131953195;
		public static int session_training_confirm_action = 2131953173;
		public static int session_training_cancel = 2131953161;

		public static int session_training_success_enrolled = 2131953194;
		public static int session_training_capacity_exceeded = 2131953164;
		public static int session_training_cannot_self_enroll = 2131953162;
		public static int session_training_cannot_self_unenroll = 2131953163;
		public static int session_training_catalog_disabled = 2131953165;
		public static int session_training_enroll = 2131953176;
		public static int session_training_unenroll_from_session_button = 2131953196;
		public static int session_training_enroll_info_title = 2131953177;

		public static int session_training_single_course_info = 2131953193;
		public static int session_training_info_choice_title = 2131953181;
		public static int session_training_info_choice_text = 2131953180;

		public static int session_training_label_text = 2131953182;

		public static int event_meeting_not_found = 2131952151;

		public static int session_day_number = 2131953154;
		public static int session_day_running_status = 2131953155;
		public static int session_day_finished_status = 2131953153;

		public static int title_calendar = 2131953317;
		public static int filter_all_coaches = 2131952239;
		public static int filter_all_event_types = 2131952240;

		public static int event_coach_prefix = 2131952146;

		public static int event_location = 2131952150;
		public static int event_capaсity_pattern = 2131952143;
		public static int event_requested = 2131952157;
		public static int event_enrolled = 2131952147;
		public static int event_attended = 2131952139;
		public static int event_missed = 2131952152;
		public static int default_training_type = 2131952072;
		public static int server_trainslation_code = 0x7f13070e;
		public static int event_cannot_self_enroll = 2131952140;
		public static int event_cannot_self_unenroll = 2131952141;
		public static int event_capacity_exceeded = 2131952142;
		public static int event_catalog_disabled = 2131952144;

		public static int event_list_empty = 2131952148;
		public static int event_open_catalog_button = 2131952153;
		public static int event_list_empty_open_catalog = 2131952149;

		public static int filter_all_categories = 2131952238;
		public static int filter_coach_selection = 2131952243;

		public static int filters_title = 2131952252;
		public static int filter_category = 2131952242;
		public static int filters_apply = 2131952249;

		public static int filter_title_training_type = 2131952247;
		public static int filter_title_event_type = 2131952246;
		public static int filter_all_training_types = 2131952241;

		public static int no_meetings = 2131952680;
		public static int filter_no_meetings = 2131952244;
		public static int show_ended_meetings = 2131953203;
		public static int middle_dot = 2131952523;

		public static int event_type_webinar = 2131952160;
		public static int event_type_offline_meeting = 2131952159;

		public static int clickable_text_separator = 2131951978;
		public static int expert_subtitle = 2131952218;
		public static int expert_open_dialog_button = 2131952217;
		public static int event_certificate_title = 2131952145;

		public static int event_progress_status_not_started = 2131952156;
		public static int event_progress_status_in_progress = 2131952155;
		public static int event_progress_status_finished = 2131952154;

		public static int session_training_not_waiting_training_text = 2131953189;
		public static int session_training_choose_session_bottom_text = 2131953169;
		public static int session_training_choose_empty_session_bottom_text = 2131953168;
		public static int session_training_choose_time_button_text = 2131953172;
		public static int session_training_change_session_button = 2131953166;
		public static int session_training_session_not_found = 2131953192;
		public static int session_training_choose = 2131953167;
		public static int session_training_choose_session_info_text = 2131953170;
		public static int session_training_choose_session_title = 2131953171;
		public static int session_training_last_attendance_text = 2131953183;
		public static int session_training_last_enrolled_text = 2131953184;
		public static int session_training_last_enrolled_without_reenroll_text = 2131953185;

		public static int catalog_categories = 2131951947;

		public static int choose_session_confirmation_title = 2131951975;
		public static int choose_session_confirmation_description = 2131951974;
		public static int choose_session_confirmation_confirm_buttom = 2131951973;

		public static int session_training_requested_text = 2131953191;
		public static int session_training_already_visited_info = 2131953160;
		public static int session_training_already_requested_info = 2131953159;
		public static int session_training_already_enrolled_info = 2131953157;
		public static int session_training_already_enrolled_text = 2131953158;
		public static int session_training_administrator_already_enrolled_you_info = 2131953156;
		public static int session_training_not_session = 2131953188;
		public static int session_training_no_one_available_places = 2131953186;

		public static int session_training_overdue = 2131953190;
		public static int session_training_not_found = 2131953187;

		public static int open_training_enroll = 2131952809;
		public static int open_training_unenroll = 2131952812;
		public static int open_training_revoke = 2131952811;
		public static int open_training_request = 2131952810;

		public static int session_training_course_list_info_collapsed = 2131953174;
		public static int session_training_course_list_info_expanded = 2131953175;

		public static int session_training_webinar_info_title = 2131953200;
		public static int session_training_webinar_info_text = 2131953199;

		public static int organizer_title = 2131952838;

		public static int session_training_has_webinar_text = 2131953178;
		public static int webinar_join_action = 2131953387;
		public static int session_training_in_course_title_pattern = 2131953179;

		public static int event_training = 2131952158;

		public static int training_agenda_title = 2131953325;
		public static int training_continue_date_time = 2131953327;

		public static int training_day_finished_status = 2131953328;
		public static int training_day_running_status = 2131953329;
		public static int training_running_session_enroll_warning = 2131953338;
		public static int training_running_session_status = 2131953339;

		public static int catalog_training_single_start_date = 2131951952;

		public static int training_few_locations = 2131953331;

		public static int webinar_location_text = 2131953388;
		public static int webinar_not_started_location_text = 2131953389;

		public static int webinar_confirmed_success_title = 2131953386;
		public static int webinar_confirmed_success_message = 2131953384;
		public static int webinar_confirmed_success_positive_button = 2131953385;

		public static int training_list_several_sessions_available_label = 2131953334;

		public static int session_training_unenrolled = 2131953198;

		private string() {}
	}

	public static final class drawable {

		public static int ic_place = 2131231806;
		public static int ic_location = 2131231723;
		public static int ic_chair = 2131231470;
		public static int ic_date_time = 2131231560;
		public static int ic_course = 2131231538;

		public static int background_event_header = 2131231151;
		public static int background_event_progress_status = 2131231154;
		public static int ic_attended = 2131231432;
		public static int ic_missed = 2131231777;
		public static int background_event_marker_meeting = 2131231152;
		public static int background_event_marker_webinar = 2131231153;
		public static int ic_camera_online_meeting = 2131231468;
		public static int ic_certificate = 2131231469;
		public static int ic_meeting_trainer = 2131231760;
		public static int background_header_status = 2131231162;

		public static int ic_not_waiting_info = 2131231789;
		public static int background_without_session_training_bottom = 2131231261;
		public static int background_without_session_training = 2131231260;
		public static int background_without_session_training_middle = 2131231262;
		public static int background_without_session_training_top = 2131231263;
		public static int background_clickable_span = 2131231118;
		public static int background_session = 2131231235;
		public static int background_day_date = 2131231133;
		public static int background_catalog_category = 2131231113;

		public static int background_session_training_info = 2131231237;
		public static int ic_check_session = 2131231480;

		public static int ic_no_sessions = 2131231786;

		public static int ic_locked = 2131231725;
		public static int ic_overdue = 2131231804;

		public static int thumb_training = 2131232032;

		public static int ic_open_meeting_trainer = 2131231801;

		public static int ic_event = 2131231648;
		public static int ic_event_certificate = 2131231649;
		public static int ic_event_dot = 2131231650;
		public static int ic_event_time = 2131231651;

		public static int ic_select = 2131231847;

		private drawable() {}
	}

	public static final class layout {

		public static int item_with_session_training = 2131558873;
		public static int item_without_session = 2131558874;

		public static int item_meeting = 2131558793;
		public static int item_open_meeting = 2131558813;
		public static int fragment_events_list = 2131558537;

		public static int fragment_webinar = 2131558653;

		public static int fragment_meeting = 2131558584;

		public static int fragment_catalog_training_filters = 2131558501;
		public static int item_catalog_event_filter_title = 2131558690;
		public static int item_catalog_event_filter = 2131558688;
		public static int item_catalog_event_filter_divider = 2131558689;
		public static int item_show_ended_meetings = 2131558850;

		public static int lay_info = 2131558918;
		public static int lay_description = 2131558899;
		public static int fragment_catalog_event_list = 2131558500;
		public static int lay_expert = 2131558915;
		public static int lay_attended = 2131558881;
		public static int lay_not_waiting = 2131558932;
		public static int lay_event_header_progress_status = 2131558913;
		public static int lay_locked = 2131558926;

		public static int item_session = 2131558847;

		public static int fragment_change_session = 2131558503;
		public static int item_show_more_trainings = 2131558851;
		public static int lay_training_infoview_toolbar = 2131558964;
		public static int lay_training_primary_button = 2131558965;
		public static int lay_training_secondary_button = 2131558966;
		public static int dialog_webinar_confirmation_in_progress = 2131558454;

		public static int fragment_catalog_categories_bottom_sheet = 2131558499;
		public static int item_catalog_category = 2131558687;

		public static int item_choose_session_confirmation_meeting = 2131558697;
		public static int fragment_choose_session_confirmation = 2131558508;

		public static int item_training_subtitle_text = 2131558868;
		public static int item_training_subtitle_category = 2131558866;
		public static int item_training_subtitle_instructor = 2131558867;

		public static int item_event = 2131558736;

		public static int fragment_training = 2131558648;

		private layout() { }
	}

	public static final class menu {
		public static int menu_calendar_sync = 2131689473;

		private menu() { }
	}

	public static final class id {
		public static int flow = 2131362725;
		public static int dot2 = 2131362437;
		public static int dot1 = 2131362436;

		public static int description = 2131362387;

		public static int info = 2131362883;
		public static int info_text = 2131362901;
		public static int info_group = 2131362899;
		public static int info_icon = 2131362900;

		public static int layExpert = 2131362968;
		public static int expertGroup = 2131362657;
		public static int expertTitle = 2131362661;
		public static int expert_group = 2131362662;
		public static int askExpertIcon = 2131361955;
		public static int askExpertText = 2131361956;

		public static int layAttended = 2131362962;
		public static int attendedGroup = 2131361986;
		public static int attendedText = 2131361989;
		public static int attendedIcon = 2131361988;
		public static int attended_group = 2131361990;

		public static int notWaitingTrainingView = 2131363251;
		public static int notWaitingTrainingInfoGroup = 2131363249;
		public static int notWaitingTrainingInfoText = 2131363250;
		public static int not_waiting_icon = 2131363252;

		public static int lockedGroup = 2131363052;
		public static int lockedView = 2131363055;

		public static int title = 2131363863;
		public static int trainingTitle = 2131363907;
		public static int meetings = 2131363127;
		public static int dayStatus = 2131362340;
		public static int parentLayout = 2131363321;
		public static int dayDateGroup = 2131362336;
		public static int dateDay = 2131362322;
		public static int dateMonth = 2131362326;

		public static int progressStatus = 2131363405;
		public static int progressStatusGroup = 2131363406;
		public static int progressStatusSeparator = 2131363407;

		public static int headerProgressStatus = 2131362809;
		public static int primaryButton = 2131363393;
		public static int primaryProgressBar = 2131363394;
		public static int openPublicProfileClickableArea = 2131363279;
		public static int openExpertClickableArea = 2131363273;
		public static int changeSessionButtonClickableArea = 2131362143;
		public static int changeSessionButtonGuidelineLeft = 2131362145;
		public static int changeSessionButtonGuidelineRight = 2131362146;
		public static int secondaryClickableArea = 2131363572;
		public static int secondaryButtonInfoText = 2131363570;
		public static int secondaryButtonText = 2131363571;
		public static int secondaryProgressBar = 2131363574;

		public static int scrollView = 2131363531;

		public static int chooseSession = 2131362159;
		public static int chooseSessionInfo = 2131362160;

		public static int sessions = 2131363621;
		public static int sessionStatus = 2131363620;
		public static int daysCount = 2131362342;
		public static int instructor = 2131362915;

		public static int descriptionTextFrame = 2131362396;
		public static int descriptionGroup = 2131362391;
		public static int descriptionTitle = 2131362397;
		public static int descriptionText = 2131362393;
		public static int descriptionView = 2131362399;
		public static int expandableTextView = 2131362651;

		public static int buttonsGroup = 2131362094;

		public static int meetingsList = 2131363132;
		public static int recyclerView = 2131363446;
		public static int statusView = 2131363716;
		public static int progressBar = 2131363399;
		public static int swipeRefreshLayout = 2131363757;
		public static int refresher = 2131363450;
		public static int emptySessionsView = 2131362541;

		public static int divider = 2131362425;
		public static int separator = 2131363610;
		public static int buttonLayout = 2131362086;

		public static int guidelineLeft = 2131362794;
		public static int coachName = 2131362182;
		public static int calendarSyncMenu = 2131362100;
		public static int calendar_sync = 2131362101;
		public static int meetingsCount = 2131363129;
		public static int meetingsCountGroup = 2131363130;
		public static int counter = 2131362276;

		public static int alreadyEnrolledInfoGroup = 2131361907;

		public static int filterView = 2131362707;
		public static int filter = 2131362699;
		public static int filterText = 2131362704;

		public static int date = 2131362320;
		public static int timeGroup = 2131363857;
		public static int timeIcon = 2131363858;
		public static int time = 2131363856;

		public static int locationGroup = 2131363047;
		public static int location = 2131363045;
		public static int locationTitle = 2131363049;

		public static int typeGroup = 2131363945;
		public static int type = 2131363944;

		public static int capacityGroup = 2131362113;
		public static int capacity = 2131362112;
		public static int capacityIcon = 2131362114;
		public static int noPlaceInfo = 2131363242;
		public static int webinarInfo = 2131364048;

		public static int webinarInfoGroup = 2131364049;
		public static int webinarInfoTitle = 2131364050;

		public static int courseIcon = 2131362286;
		public static int courseInfoText = 2131362287;
		public static int courseGroup = 2131362285;

		public static int certificateGroup = 2131362132;

		public static int topGapView = 2131363894;
		public static int bottomGapsView = 2131362045;

		public static int teamLearningGroup = 2131363788;
		public static int layTeamLearning = 2131362987;

		public static int laySecondaryButton = 2131362981;

		public static int layPrimaryButton = 2131362976;

		public static int cardClickableArea = 2131362118;
		public static int clickableArea = 2131362166;
		public static int bottomSeparator = 2131362054;
		public static int bottomSeparatorBarrier = 2131362055;
		public static int meetingTypeText = 2131363126;
		public static int meetingTypeGroup = 2131363124;
		public static int meetingTypeIcon = 2131363125;
		public static int eventMarker = 2131362589;
		public static int enrollText = 2131362559;
		public static int enrollImage = 2131362555;
		public static int enrollButton = 2131362554;
		public static int thumbnail = 2131363849;
		public static int thumbnailGroup = 2131363852;
		public static int supervisorRecommendationBadge = 2131363752;
		public static int toolbarTitle = 2131363885;
		public static int toolbarBackground = 2131363880;
		public static int loadingLayout = 2131363042;
		public static int webinarLink = 2131364051;
		public static int antiAutoScrollToFocusableTextView = 2131361919;
		public static int titleText = 2131363874;
		public static int category = 2131362124;
		public static int subtitle = 2131363741;
		public static int infoSeparator = 2131362889;
		public static int infoButton = 2131362885;
		public static int infoButtonFrame = 2131362886;
		public static int infoLabel = 2131362888;
		public static int enrollInfoTitle = 2131362558;
		public static int enrollInfoText = 2131362557;
		public static int enrollInfoGroup = 2131362556;
		public static int changeSessionButtonGroup = 2131362144;
		public static int unenrollFromSessionButtonGroup = 2131363955;
		public static int unenrollFromSessionButtonClickableArea = 2131363954;
		public static int unenrollFromSessionButtonGuidelineLeft = 2131363956;
		public static int unenrollFromSessionButtonGuidelineRight = 2131363957;
		public static int chooseButton = 2131362158;
		public static int coachGroup = 2131362180;
		public static int expertName = 2131362659;
		public static int expertSubtitle = 2131362660;
		public static int coachIcon = 2131362181;
		public static int expertAvatar = 2131362655;
		public static int infoView = 2131362892;
		public static int infoviewToolbar = 2131362904;
		public static int webinarToolbarBackground = 2131364052;
		public static int agenda = 2131361899;
		public static int dateTimeClickableArea = 2131362331;
		public static int contentDateTimeIcon = 2131362240;
		public static int locationClickableArea = 2131363046;
		public static int instructorGroup = 2131362916;
		public static int instructorIcon = 2131362917;
		public static int locationIcon = 2131363048;
		public static int expertGroupView = 2131362658;
		public static int alreadyEnrolledInfo = 2131361906;
		public static int attendedGroupView = 2131361987;
		public static int contentDateTimeGroup = 2131362239;
		public static int infoGroup = 2131362887;
		public static int dayIsOnline = 2131362337;
		public static int dayTime = 2131362341;
		public static int closeButton = 2131362171;
		public static int cancelButton = 2131362106;
		public static int guideLineRight = 2131362770;
		public static int guideLineLeft = 2131362769;
		public static int isSelectedCheckbox = 2131362923;
		public static int text = 2131363796;
		public static int textView = 2131363816;

		public static int meetingsDivider = 2131363131;
		public static int webinarCoachGroup = 2131364043;
		public static int webinarCoachName = 2131364045;
		public static int webinarCoachIcon = 2131364044;
		public static int webinarExpertGroup = 2131364046;
		public static int webinarCapacity = 2131364041;
		public static int webinarCapacityGroup = 2131364042;
		public static int initProgressBar = 2131362906;
		public static int webinarGroup = 2131364047;
		public static int dayLocation = 2131362338;
		public static int addDateTimeButton = 2131361894;
		public static int guidelineRight = 2131362798;
		public static int guidelineExpertLeft = 2131362784;
		public static int guidelineExpertRight = 2131362785;
		public static int agendaTitle = 2131361901;
		public static int appBarLayout = 2131361930;
		public static int appBarContentContainer = 2131361926;
		public static int collapsingToolbar = 2131362190;
		public static int emptyView = 2131362545;
		public static int emptyViewText = 2131362547;
		public static int openCatalogButton = 2131363271;

		public static int toolbar = 2131363878;
		public static int lockedImage = 2131363053;
		public static int overdueGroup = 2131363307;
		public static int overdueImage = 2131363308;
		public static int overdueText = 2131363311;
		public static int overdueInfo = 2131363309;
		public static int overdueMiddleDot = 2131363310;
		public static int middleDot = 2131363163;
		public static int locckedText = 2131363050;
		public static int emptyScreen = 2131362535;
		public static int emptyListImage = 2131362529;
		public static int emptyRefresher = 2131362534;

		public static int emptySwipeRefreshLayout = 2131362542;

		public static int appBarLayoutGuidelineLeft = 2131361932;
		public static int appBarLayoutGuidelineRight = 2131361933;

		public static int applyButton = 2131361938;

		public static int  thumbnailBarrier = 2131363850;
		public static int  infoBarrier = 2131362884;
		public static int  barrier = 2131362026;
		public static int  contentDateTime = 2131362238;
		public static int  expandClickableArea = 2131362642;
		public static int  expandButton = 2131362640;
		public static int  expandImage = 2131362644;
		public static int  dayName = 2131362339;
		public static int  agendaGroup = 2131361900;
		public static int  dateBarrier = 2131362321;
		public static int  enrollmentBarrier = 2131362566;
		public static int  instructorName = 2131362918;

		public static int showMore = 2131363636;

		private id() {}
	}

	public static final class plurals {

		public static int session_training_hidden_training_count = 2131820581;

		private plurals() { }
	}
}
