package com.torleno.islearn.feature_on_the_job_training_impl;

public final class R {
    private R() {}

    public static final class drawable {
        public static int background_checklist_number = 2131231114;
        public static int background_day_date_transparent = 2131231134;
        public static int background_picker_dialog = 2131231210;
        public static int background_session_placeholder = 2131231236;
        public static int background_warning_item = 2131231259;
        public static int ic_background_video_chip = 2131231449;
        public static int ic_feedback_areas_for_improvement = 2131231654;
        public static int ic_feedback_comments = 2131231655;
        public static int ic_feedback_strengths = 2131231656;
        public static int ic_onboarding_en = 2131231790;
        public static int ic_onboarding_ru = 2131231793;
        public static int ic_show_video = 2131231866;

        private drawable() {}
    }

    public static final class id {
        public static int appBar = 2131361924;
        public static int appBarLayout = 2131361930;
        public static int avatar = 2131362005;
        public static int barrier = 2131362026;
        public static int buttonLayout = 2131362086;
        public static int buttonProgress = 2131362089;
        public static int checklistItem = 2131362152;
        public static int checklistLayout = 2131362153;
        public static int checklistName = 2131362154;
        public static int clickableArea = 2131362166;
        public static int collapsingToolbar = 2131362190;
        public static int confirmSessionButton = 2131362221;
        public static int contentBarrier = 2131362236;
        public static int criteriaList = 2131362299;
        public static int dateDay = 2131362322;
        public static int dateItem = 2131362324;
        public static int dateLayout = 2131362325;
        public static int dateMonth = 2131362326;
        public static int dateTimeItem = 2131362332;
        public static int dateTimeLayout = 2131362333;
        public static int dayDateGroup = 2131362336;
        public static int deleteMenu = 2131362368;
        public static int departmentName = 2131362383;
        public static int divider = 2131362425;
        public static int dot = 2131362434;
        public static int durationItem = 2131362475;
        public static int durationLayout = 2131362476;
        public static int editMenu = 2131362493;
        public static int editSessionButton = 2131362496;
        public static int employeeAvatar = 2131362510;
        public static int employeeFlow = 2131362513;
        public static int employeeItem = 2131362515;
        public static int employeeLayout = 2131362516;
        public static int employeeName = 2131362519;
        public static int employeeResult = 2131362520;
        public static int emptyRefresher = 2131362534;
        public static int emptyScreen = 2131362535;
        public static int emptyScreenView = 2131362536;
        public static int emptyScrollView = 2131362537;
        public static int emptySearchText = 2131362538;
        public static int end = 2131362549;
        public static int errorContainer = 2131362579;
        public static int expandContainer = 2131362643;
        public static int expandImage = 2131362644;
        public static int feedbackAuthor = 2131362678;
        public static int feedbackContainer = 2131362679;
        public static int feedbackDate = 2131362680;
        public static int feedbackTitle = 2131362681;
        public static int finishedSessionsList = 2131362710;
        public static int goMessengerButton = 2131362751;
        public static int icon = 2131362828;
        public static int iconBackground = 2131362829;
        public static int image = 2131362840;
        public static int itemDuration = 2131362932;
        public static int itemModeWarning = 2131362933;
        public static int itemName = 2131362934;
        public static int itemNowMode = 2131362935;
        public static int itemPlannedMode = 2131362936;
        public static int itemStartDate = 2131362938;
        public static int itemStartTime = 2131362939;
        public static int layError = 2131362967;
        public static int modeDescription = 2131363167;
        public static int name = 2131363208;
        public static int negativeButton = 2131363218;
        public static int newSessionButton = 2131363230;
        public static int nextButton = 2131363235;
        public static int noteCommentary = 2131363253;
        public static int noteDeveloperZones = 2131363254;
        public static int noteStrength = 2131363255;
        public static int number = 2131363259;
        public static int numberPicker = 2131363260;
        public static int okButton = 2131363262;
        public static int onboardingText = 2131363265;
        public static int openReport = 2131363281;
        public static int openVideo = 2131363282;
        public static int open_menu_button = 2131363285;
        public static int placeholder = 2131363361;
        public static int positiveButton = 2131363380;
        public static int progressBar = 2131363399;
        public static int recyclerView = 2131363446;
        public static int refresher = 2131363450;
        public static int repeatMenu = 2131363461;
        public static int resultGroup = 2131363484;
        public static int resultText = 2131363485;
        public static int reviewerItem = 2131363498;
        public static int reviewerLayout = 2131363499;
        public static int scrollView = 2131363531;
        public static int searchView = 2131363543;
        public static int selectedIcon = 2131363594;
        public static int separator = 2131363610;
        public static int separator1 = 2131363611;
        public static int separator2 = 2131363612;
        public static int sessionInfoList = 2131363618;
        public static int start = 2131363696;
        public static int startReviewButton = 2131363701;
        public static int statusText = 2131363715;
        public static int subTitle = 2131363734;
        public static int tabEnd = 2131363762;
        public static int tabLayout = 2131363764;
        public static int tabStart = 2131363768;
        public static int text = 2131363796;
        public static int textChip = 2131363800;
        public static int textLearnMore = 2131363809;
        public static int timeItem = 2131363859;
        public static int timeLayout = 2131363860;
        public static int timeStatusFlow = 2131363861;
        public static int timeText = 2131363862;
        public static int title = 2131363863;
        public static int titleCommentary = 2131363866;
        public static int titleDeveloperZones = 2131363867;
        public static int titleGroup = 2131363871;
        public static int titleStrength = 2131363873;
        public static int toolbar = 2131363878;
        public static int toolbarTitle = 2131363885;
        public static int touchLocker = 2131363902;
        public static int value = 2131364000;
        public static int viewPager = 2131364017;

        private id() {}
    }

    public static final class layout {
        public static int fragment_base_employee_selection = 2131558486;
        public static int fragment_checklist_selection = 2131558507;
        public static int fragment_date_time_selection = 2131558524;
        public static int fragment_finished_sessions_list = 2131558541;
        public static int fragment_on_the_job_training_onboarding = 2131558596;
        public static int fragment_on_the_job_training_root = 2131558597;
        public static int fragment_session = 2131558635;
        public static int fragment_session_confirmation = 2131558636;
        public static int fragment_session_edit = 2131558637;
        public static int fragment_session_info_list = 2131558638;
        public static int fragment_session_list = 2131558639;
        public static int fragment_session_list_template = 2131558640;
        public static int fragment_session_menu = 2131558641;
        public static int fragment_session_view = 2131558643;
        public static int item_checklist_criteria = 2131558693;
        public static int item_checklist_section = 2131558694;
        public static int item_checklist_selection = 2131558695;
        public static int item_checklist_title = 2131558696;
        public static int item_employee_selection = 2131558734;
        public static int item_finished_session = 2131558745;
        public static int item_sessions_subtitle = 2131558849;
        public static int item_subject = 2131558855;
        public static int item_training_session = 2131558865;
        public static int lay_checklist_item = 2131558888;
        public static int lay_employee_item = 2131558907;
        public static int lay_number_picker_dialog = 2131558933;
        public static int lay_session_info_toolbar = 2131558949;
        public static int lay_value_item = 2131558967;
        public static int lay_warning_item = 2131558970;

        private layout() {}
    }

    public static final class menu {
        public static int menu_session_info = 2131689501;

        private menu() {}
    }

    public static final class style {
        public static int NumberPickerDialogTheme = 2132017564;

        private style() {}
    }
}
