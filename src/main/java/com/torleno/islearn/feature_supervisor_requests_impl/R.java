package com.torleno.islearn.feature_supervisor_requests_impl;

public final class R {
	private R() {}

	public static final class dimen {
		private dimen() {}

		public static int learner_recommendations_app_bar_content_margin = 2131165522;
		public static int supervisor_recommendations_appbar_elevation = 2131166183;
		public static int supervisor_recommendations_footer_height = 2131166184;
		public static int supervisor_requests_top_item_margin = 2131166185;
	}

	public static final class drawable {
		private drawable() {}

		public static int background_learner_recommendations = 2131231180;
		public static int background_warning = 2131231258;
	}

	public static final class id {
		private id() {}

		public static int access_on_request = 2131361818;
		public static int anyFilter = 2131361922;
		public static int anyIcon = 2131361923;
		public static int appBarContentLayout = 2131361927;
		public static int appBarGuidelineLeft = 2131361928;
		public static int appBarGuidelineRight = 2131361929;
		public static int appBarLayout = 2131361930;
		public static int appBarLayout2 = 2131361931;
		public static int applyFilterButton = 2131361939;
		public static int applyProgressBar = 2131361941;
		public static int approvedFilter = 2131361944;
		public static int approvedFilterText = 2131361945;
		public static int approvedIcon = 2131361946;
		public static int arrow = 2131361948;
		public static int avatar = 2131362005;
		public static int background = 2131362012;
		public static int barrier = 2131362026;
		public static int bottomSeparator = 2131362054;
		public static int buttonGroup = 2131362084;
		public static int buttonGroupLayout = 2131362085;
		public static int cancel = 2131362105;
		public static int capacityInfo = 2131362115;
		public static int checkBox = 2131362149;
		public static int clickableArea = 2131362166;
		public static int close = 2131362170;
		public static int closeFilterButton = 2131362172;
		public static int collapsingToolbar = 2131362190;
		public static int contentIcon = 2131362243;
		public static int contentIconImage = 2131362244;
		public static int contentTitle = 2131362260;
		public static int createCourseRecommendation = 2131362296;
		public static int createTrainingRecommendation = 2131362298;
		public static int dateInfo = 2131362323;
		public static int declinedFilter = 2131362352;
		public static int declinedIcon = 2131362353;
		public static int divider1 = 2131362426;
		public static int divider2 = 2131362427;
		public static int divider3 = 2131362428;
		public static int emptyItemsText = 2131362526;
		public static int emptyListImage = 2131362529;
		public static int emptyListMessage = 2131362531;
		public static int emptyRefresher = 2131362534;
		public static int emptySelectedItemsText = 2131362539;
		public static int emptyText = 2131362543;
		public static int emptyViewImage = 2131362546;
		public static int errorButton = 2131362577;
		public static int errorGroup = 2131362580;
		public static int errorText = 2131362583;
		public static int eventDate = 2131362588;
		public static int filter = 2131362699;
		public static int filtersButton = 2131362708;
		public static int footer = 2131362727;
		public static int fragmentContainer = 2131362733;
		public static int guidelineFooterLeft = 2131362786;
		public static int guidelineFooterRight = 2131362787;
		public static int guidelineLeft = 2131362794;
		public static int guidelineRight = 2131362798;
		public static int header = 2131362806;
		public static int icon = 2131362828;
		public static int items = 2131362941;
		public static int itemsList = 2131362942;
		public static int jobTitle = 2131362944;
		public static int job_title = 2131362945;
		public static int lastRequestDate = 2131362954;
		public static int learningTitle = 2131363003;
		public static int list = 2131363030;
		public static int manageRecommendation = 2131363083;
		public static int name = 2131363208;
		public static int optionsButton = 2131363290;
		public static int pendingFilter = 2131363338;
		public static int pendingIcon = 2131363339;
		public static int progressBar = 2131363399;
		public static int recommendationDate = 2131363443;
		public static int refresher = 2131363450;
		public static int requestsCount = 2131363468;
		public static int requestsCountBadge = 2131363469;
		public static int rootLayout = 2131363512;
		public static int selectedItems = 2131363595;
		public static int separator = 2131363610;
		public static int separatorBarrier = 2131363613;
		public static int status = 2131363708;
		public static int statusIcon = 2131363714;
		public static int subtitle = 2131363741;
		public static int textViewCreateCourseRecommendation = 2131363820;
		public static int textViewCreateTrainingRecommendation = 2131363821;
		public static int textViewManageRecommendation = 2131363828;
		public static int title = 2131363863;
		public static int toolbar = 2131363878;
		public static int toolbarAvatar = 2131363879;
		public static int toolbarTitle = 2131363885;
		public static int unselectClickableArea = 2131363967;
		public static int unselectIcon = 2131363968;
		public static int webinarToolbarBackground = 2131364052;
	}

	public static final class layout {
		private layout() {}

		public static int fragment_learner_requests = 2131558566;
		public static int fragment_request_status_filter = 2131558618;
		public static int fragment_requests_list = 2131558619;
		public static int fragment_selection = 2131558633;
		public static int fragment_session_selection = 2131558642;
		public static int fragment_submit = 2131558644;
		public static int fragment_supervisor_requests = 2131558645;
		public static int item_approvement_warning = 2131558659;
		public static int item_course_selection = 2131558710;
		public static int item_group = 2131558749;
		public static int item_header = 2131558753;
		public static int item_learner_request = 2131558777;
		public static int item_learner_requests = 2131558778;
		public static int item_learner_selection = 2131558779;
		public static int item_selected_content = 2131558842;
		public static int item_selected_learner = 2131558843;
		public static int item_selected_session = 2131558844;
		public static int item_selected_training = 2131558845;
		public static int item_session_selection = 2131558848;
		public static int item_submit_selected_course = 2131558856;
		public static int item_submit_selected_learners = 2131558857;
		public static int item_training_selection = 2131558864;
		public static int item_warning = 2131558872;
		public static int view_access_on_request = 2131559044;
	}

	public static final class menu {
		private menu() {}

		public static int menu_learner_requests_options = 2131689491;
	}

	public static final class plurals {
		private plurals() {}

		public static int supervisor_requests_available_places = 2131820582;
		public static int supervisor_requests_error_text_available_part = 2131820583;
		public static int supervisor_requests_error_text_selected_part = 2131820584;
		public static int supervisor_requests_recommendations_count = 2131820585;
		public static int supervisor_requests_request_count = 2131820586;
		public static int supervisor_requests_training_session_count = 2131820587;
	}

	public static final class string {
		private string() {}

		public static int supervisor_requests_access_on_request = 2131953231;
		public static int supervisor_requests_any_request_status = 2131953232;
		public static int supervisor_requests_apply = 2131953233;
		public static int supervisor_requests_approved_request_status = 2131953234;
		public static int supervisor_requests_button_continue = 2131953235;
		public static int supervisor_requests_button_recommend = 2131953236;
		public static int supervisor_requests_button_send = 2131953237;
		public static int supervisor_requests_cancel_request = 2131953238;
		public static int supervisor_requests_cancel_request_message = 2131953239;
		public static int supervisor_requests_change_list = 2131953240;
		public static int supervisor_requests_course_header = 2131953241;
		public static int supervisor_requests_create_course_recommendation = 2131953242;
		public static int supervisor_requests_create_training_recommendation = 2131953243;
		public static int supervisor_requests_declined_request_status = 2131953244;
		public static int supervisor_requests_do_you_recommend_training = 2131953245;
		public static int supervisor_requests_empty_learners = 2131953246;
		public static int supervisor_requests_empty_selected_learners_list = 2131953247;
		public static int supervisor_requests_empty_trainings_text = 2131953248;
		public static int supervisor_requests_error_text_message_part = 2131953249;
		public static int supervisor_requests_last_recommendation = 2131953250;
		public static int supervisor_requests_last_recommendation_request = 2131953251;
		public static int supervisor_requests_learner_empty_text = 2131953252;
		public static int supervisor_requests_learner_header = 2131953253;
		public static int supervisor_requests_learner_recommendation_date = 2131953254;
		public static int supervisor_requests_learner_recommendation_status_approved = 2131953255;
		public static int supervisor_requests_learner_recommendation_status_rejected = 2131953256;
		public static int supervisor_requests_learner_recommendation_status_waiting = 2131953257;
		public static int supervisor_requests_learner_request_date = 2131953258;
		public static int supervisor_requests_learners = 2131953259;
		public static int supervisor_requests_learning = 2131953260;
		public static int supervisor_requests_list_empty_text = 2131953261;
		public static int supervisor_requests_manage_recommendation = 2131953262;
		public static int supervisor_requests_no_available_place = 2131953263;
		public static int supervisor_requests_pending_request_status = 2131953264;
		public static int supervisor_requests_recommend_course = 2131953265;
		public static int supervisor_requests_recommend_training = 2131953266;
		public static int supervisor_requests_recommendations_list_title = 2131953267;
		public static int supervisor_requests_recommendations_title = 2131953268;
		public static int supervisor_requests_recommended_request_status = 2131953269;
		public static int supervisor_requests_request_cancellation = 2131953270;
		public static int supervisor_requests_request_cancellation_successful = 2131953271;
		public static int supervisor_requests_request_sent = 2131953272;
		public static int supervisor_requests_request_sent_error = 2131953273;
		public static int supervisor_requests_request_status_title = 2131953274;
		public static int supervisor_requests_select_course = 2131953275;
		public static int supervisor_requests_select_learning_time = 2131953276;
		public static int supervisor_requests_select_training = 2131953277;
		public static int supervisor_requests_session_header = 2131953278;
		public static int supervisor_requests_submit_learner = 2131953279;
		public static int supervisor_requests_submit_learning = 2131953280;
		public static int supervisor_requests_submit_session = 2131953281;
		public static int supervisor_requests_submit_title = 2131953282;
		public static int supervisor_requests_training_recommended_status_can_be_viewed = 2131953283;
		public static int supervisor_requests_training_will_be_recommended_after_approval = 2131953284;
		public static int supervisor_requests_warning = 2131953285;
		public static int supervisor_requests_will_be_appointed_after_approval = 2131953286;
	}

	public static final class style {
		private style() {}

		public static int ToolbarTitle = 2132018037;
	}
}
