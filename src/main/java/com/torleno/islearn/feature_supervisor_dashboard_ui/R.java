package com.torleno.islearn.feature_supervisor_dashboard_ui;

public final class R {

    public static final class animator {
        public static int animator_pressed_widget = 2130837510;

        private animator() {
        }
    }

    public static final class dimen {
        public static int attention_spacing = 2131165298;
        public static int attention_type_icon_width = 2131165299;
        public static int colored_point_size = 2131165336;
        public static int dashboard_collapsing_toolbar_height = 2131165367;
        public static int diagram_and_attention_spacing = 2131165418;
        public static int diagram_horizontal_padding = 2131165419;
        public static int diagram_text_size = 2131165420;
        public static int diagram_width_weight = 2131165421;
        public static int floating_button_card_margin = 2131165482;
        public static int item_corner_radius = 2131165509;
        public static int item_padding = 2131165510;
        public static int learner_tab_bottom_padding = 2131165523;
        public static int learner_tab_top_padding = 2131165524;
        public static int my_team_main_grid_margin = 2131166138;
        public static int spreadsheet_text_size = 2131166180;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_chip2 = 2131231115;
        public static int background_chip3_select = 2131231116;
        public static int background_chip3_unselect = 2131231117;
        public static int background_filters_overlay_end = 2131231158;
        public static int background_filters_overlay_start = 2131231159;
        public static int background_rounded_counter = 2131231230;
        public static int ic_learner_profile_messenger = 2131231717;
        public static int ic_no_attention = 2131231785;

        private drawable() {
        }
    }

    public static final class id {
        public static int actionButton = 2131361857;
        public static int animatedCard = 2131361912;
        public static int appBarLayout = 2131361930;
        public static int apply = 2131361937;
        public static int applyFiltersButton = 2131361940;
        public static int arrowDown = 2131361949;
        public static int attentions = 2131361991;
        public static int attentionsCount = 2131361992;
        public static int attentionsList = 2131361993;
        public static int attentionsSeparator = 2131361994;
        public static int avatar = 2131362005;
        public static int blur = 2131362038;
        public static int bottomGuideline = 2131362047;
        public static int buttonContainer = 2131362080;
        public static int buttons = 2131362091;
        public static int buttonsBarrier = 2131362092;
        public static int cancel = 2131362105;
        public static int clickableArea = 2131362166;
        public static int collapsingToolbar = 2131362190;
        public static int completedCount = 2131362208;
        public static int contentStatus = 2131362258;
        public static int count = 2131362273;
        public static int dashboardMenu = 2131362319;
        public static int datesContainer = 2131362335;
        public static int departmentBreadCrumbs = 2131362379;
        public static int departmentName = 2131362383;
        public static int divider = 2131362425;
        public static int employeeCount = 2131362511;
        public static int empty = 2131362523;
        public static int emptyRefresher = 2131362534;
        public static int emptyScreen = 2131362535;
        public static int emptyScrollView = 2131362537;
        public static int emptyText = 2131362543;
        public static int enrollmentTypeFilter = 2131362569;
        public static int filterCounter = 2131362701;
        public static int filterTitle = 2131362705;
        public static int filterValue = 2131362706;
        public static int filtersCount = 2131362709;
        public static int floatingButtonsBlur = 2131362723;
        public static int floatingButtonsLayout = 2131362724;
        public static int foreground = 2131362729;
        public static int groupTypeByDepartments = 2131362764;
        public static int groupTypeByLearners = 2131362765;
        public static int icon = 2131362828;
        public static int image = 2131362840;
        public static int infoBarrier = 2131362884;
        public static int item = 2131362926;
        public static int item1 = 2131362927;
        public static int item2 = 2131362928;
        public static int item3 = 2131362929;
        public static int jobTitle = 2131362944;
        public static int learnersCount = 2131362999;
        public static int learningPercent = 2131363002;
        public static int leftGuideline = 2131363017;
        public static int menuSearch = 2131363143;
        public static int menuSort = 2131363145;
        public static int messagingButton = 2131363158;
        public static int messagingWithEmployeeButton = 2131363160;
        public static int messagingWithSupervisorButton = 2131363161;
        public static int more = 2131363177;
        public static int name = 2131363208;
        public static int recyclerView = 2131363446;
        public static int refresher = 2131363450;
        public static int reset = 2131363470;
        public static int rightGuideline = 2131363503;
        public static int search = 2131363535;
        public static int searchFragmentContainer = 2131363538;
        public static int selectedCount = 2131363591;
        public static int selectedIcon = 2131363594;
        public static int separator = 2131363610;
        public static int sortType = 2131363656;
        public static int sortTypeLayout = 2131363657;
        public static int statusBarrier = 2131363709;
        public static int stickyToolbar = 2131363718;
        public static int supervisorInfo = 2131363749;
        public static int tabLayout = 2131363764;
        public static int tabLayoutRoot = 2131363766;
        public static int tabletSubTitle = 2131363769;
        public static int tabletTitle = 2131363770;
        public static int textViewEndDate = 2131363823;
        public static int textViewStartDate = 2131363835;
        public static int textViewTitle = 2131363836;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int topGuideline = 2131363895;
        public static int viewPager = 2131364017;

        private id() {
        }
    }

    public static final class integer {
        public static int pressed_animation_duration = 2131427402;

        private integer() {
        }
    }

    public static final class layout {
        public static int fragment_base_dashboard = 2131558482;
        public static int fragment_base_dashboard_root_filters = 2131558483;
        public static int fragment_base_dashboard_search = 2131558484;
        public static int fragment_my_team_root = 2131558589;
        public static int fragment_period_filter = 2131558603;
        public static int item_attention_type = 2131558669;
        public static int item_custom_period = 2131558711;
        public static int item_dashboard_attention = 2131558712;
        public static int item_dashboard_department = 2131558713;
        public static int item_dashboard_employee = 2131558714;
        public static int item_dashboard_filters = 2131558715;
        public static int item_dashboard_sort = 2131558716;
        public static int item_dashboard_tab_filter = 2131558717;
        public static int item_filter_attention_type = 2131558740;
        public static int item_filter_multi_select = 2131558742;
        public static int item_filter_single_select = 2131558744;
        public static int item_label_attention_type = 2131558770;
        public static int item_more = 2131558804;
        public static int item_root_filter_attentions = 2131558840;
        public static int lay_floating_buttons = 2131558916;
        public static int view_dashboard_sticky_toolbar = 2131559056;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_dashboard = 2131689479;

        private menu() {
        }
    }

    public static final class plurals {
        public static int enrollment_filter_count = 2131820558;
        public static int learners_count = 2131820561;
        public static int learning_track_and_courses_overdue = 2131820562;
        public static int learning_track_courses_overdue = 2131820563;
        public static int search_count = 2131820579;
        public static int with_visible_learners_count = 2131820590;

        private plurals() {
        }
    }

    public static final class string {
        public static int accept = 2131951815;
        public static int competency_appraisal_competency = 2131952000;
        public static int completed_all_learning_filter = 2131952008;
        public static int completed_specific_course = 2131952010;
        public static int content_completed = 2131952013;
        public static int course_info_export = 2131952051;
        public static int course_info_export_ended = 2131952052;
        public static int course_info_export_report = 2131952053;
        public static int departments_attention_expired_certificate = 2131952084;
        public static int departments_attention_expiring_certificate = 2131952085;
        public static int departments_attention_not_passed = 2131952086;
        public static int departments_attention_not_visit = 2131952087;
        public static int departments_attention_overdue = 2131952088;
        public static int empty_learner_certificates = 2131952118;
        public static int empty_team = 2131952120;
        public static int enrollment_filter_type_all = 2131952121;
        public static int enrollment_filter_type_assigned_by_administrator = 2131952122;
        public static int enrollment_filter_type_catalog = 2131952123;
        public static int enrollment_filter_type_enrolled = 2131952124;
        public static int enrollment_filter_type_recommendation_of_the_supervisor = 2131952125;
        public static int enrollment_filter_type_self_registration = 2131952126;
        public static int filter_period_title = 2131952245;
        public static int filters = 2131952248;
        public static int filters_enrollment_type_title = 2131952250;
        public static int filters_subordination_type_title = 2131952251;
        public static int functional_supervisor_template = 2131952265;
        public static int functional_supervisor_with_colon = 2131952266;
        public static int group_type_by_departments = 2131952283;
        public static int group_type_by_learners = 2131952284;
        public static int in_progress_all_learning_filter = 2131952294;
        public static int in_progress_specific_course = 2131952295;
        public static int learner_attention_expired_certificate = 2131952323;
        public static int learner_attention_expiring_certificate = 2131952324;
        public static int learner_attention_not_passed = 2131952325;
        public static int learner_attention_not_visit = 2131952326;
        public static int learner_attention_overdue = 2131952327;
        public static int learner_catalog_label = 2131952328;
        public static int learner_content_learning_not_found = 2131952329;
        public static int learner_details_item_title = 2131952330;
        public static int learner_filter_completed = 2131952331;
        public static int learner_filter_enrolled = 2131952332;
        public static int learner_filter_learning_section = 2131952333;
        public static int learner_filter_show_catalog_content = 2131952334;
        public static int learner_filter_trainings = 2131952335;
        public static int learner_last_online_date = 2131952337;
        public static int learner_last_online_date_undefined = 2131952338;
        public static int learner_open_messenger_hint = 2131952339;
        public static int learner_points_count = 2131952340;
        public static int learner_tab_title_achievements = 2131952341;
        public static int learner_tab_title_info = 2131952342;
        public static int learner_tab_title_learning_activities = 2131952343;
        public static int learner_tab_title_on_the_job_training = 2131952344;
        public static int learning = 2131952345;
        public static int learning_filter_all_title = 2131952346;
        public static int learning_filter_courses_title = 2131952347;
        public static int learning_filter_trainings_title = 2131952348;
        public static int learning_track_complete_before = 2131952354;
        public static int learning_track_completion_date = 2131952355;
        public static int learning_track_details = 2131952358;
        public static int learning_track_enrolled_date = 2131952359;
        public static int learning_track_enrollment_type = 2131952360;
        public static int learning_track_overdue = 2131952361;
        public static int learning_track_progress = 2131952362;
        public static int learning_track_reassignment_date = 2131952363;
        public static int learning_track_started_date = 2131952364;
        public static int learning_track_status = 2131952365;
        public static int linear_supervisor_template = 2131952382;
        public static int locked_and_overdue_status = 2131952387;
        public static int locked_no_overdue_status = 2131952388;
        public static int my_team_empty_text = 2131952603;
        public static int my_team_filters_title = 2131952604;
        public static int my_team_learning_tab_name = 2131952605;
        public static int my_team_menu_title = 2131952606;
        public static int my_team_messaging_menu_action_add_to_group_chat = 2131952607;
        public static int my_team_messaging_menu_action_open_messenger = 2131952608;
        public static int my_team_on_the_job_training_tab_name = 2131952609;
        public static int my_team_title = 2131952610;
        public static int no_attention = 2131952667;
        public static int no_internet = 2131952676;
        public static int no_learning = 2131952678;
        public static int not_passed_all_learning_filter = 2131952689;
        public static int not_passed_specific_course = 2131952690;
        public static int not_started_all_learning_filter = 2131952693;
        public static int not_started_specific_course = 2131952694;
        public static int overdue_status = 2131952843;
        public static int pay_attention = 2131952853;
        public static int period_filter_custom_period = 2131952858;
        public static int period_filter_full_date_format = 2131952859;
        public static int period_filter_last_month = 2131952860;
        public static int period_filter_last_ninety = 2131952861;
        public static int period_filter_last_thirty = 2131952862;
        public static int period_filter_last_week = 2131952863;
        public static int period_filter_last_year = 2131952864;
        public static int period_filter_short_date_format = 2131952865;
        public static int period_filter_this_month = 2131952866;
        public static int period_filter_this_week = 2131952867;
        public static int period_filter_this_year = 2131952868;
        public static int reset_filters = 2131953094;
        public static int selected_sort_type_decrease_learners_count = 2131953144;
        public static int selected_sort_type_decrease_learning = 2131953145;
        public static int selected_sort_type_increase_learners_count = 2131953146;
        public static int selected_sort_type_increase_learning = 2131953147;
        public static int sort_title = 2131953209;
        public static int sort_type_decrease_learners_count = 2131953210;
        public static int sort_type_decrease_learning = 2131953211;
        public static int sort_type_increase_learners_count = 2131953212;
        public static int sort_type_increase_learning = 2131953213;
        public static int sort_type_need_attention = 2131953214;
        public static int subordination_filter_type_all = 2131953223;
        public static int subordination_filter_type_functional = 2131953224;
        public static int subordination_filter_type_linear = 2131953225;
        public static int supervisor_with_colon = 2131953287;
        public static int training_info_as_course_part = 2131953332;
        public static int training_info_session = 2131953333;
        public static int training_status_attended = 2131953341;
        public static int training_status_no_result = 2131953342;
        public static int training_status_not_attended = 2131953343;
        public static int training_status_waiting = 2131953344;
        public static int widget_need_attention = 2131953390;
        public static int you_functional_supervisor = 2131953410;
        public static int you_supervisor = 2131953411;

        private string() {
        }
    }

    public static final class style {
        public static int DashboardFixedCollapsedToolbarTitleTextAppearance = 2132017481;
        public static int DashboardStandardCollapsedToolbarTitleTextAppearance = 2132017482;
        public static int DashboardToolbarSubtitleTextAppearance = 2132017483;

        private style() {
        }
    }

    private R() {
    }
}
