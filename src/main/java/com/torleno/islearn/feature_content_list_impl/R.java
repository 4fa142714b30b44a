package com.torleno.islearn.feature_content_list_impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_checkbox_checked = 2131231481;

        public static int ic_checkbox_unchecked = 2131231485;

        public static int ic_course_completed = 2131231539;

        public static int ic_downloads = 2131231585;

        public static int ic_downloads_1 = 2131231586;

        public static int ic_downloads_2 = 2131231587;

        public static int ic_downloads_3 = 2131231588;

        public static int ic_downloads_4 = 2131231589;

        public static int ic_downloads_5 = 2131231590;

        public static int ic_downloads_6 = 2131231591;

        public static int ic_downloads_7 = 2131231592;

        public static int ic_downloads_8 = 2131231593;

        public static int ic_downloads_9 = 2131231594;

        public static int ic_empty_image_todo_compliment = 2131231646;

        public static int ic_menu = 2131231761;

        public static int ic_pulse_banner = 2131231817;

        public static int ic_select_mode = 2131231848;

        private drawable() {
        }
    }

    public static final class id {
        public static int Layout = 2131361797;

        public static int appBarLayout = 2131361930;

        public static int appbar = 2131361936;

        public static int barrier = 2131362026;

        public static int barrier2 = 2131362027;

        public static int blackout = 2131362035;

        public static int bottomDivider = 2131362043;

        public static int bottomGuideline = 2131362047;

        public static int buttonBackground = 2131362078;

        public static int buttonGroup = 2131362084;

        public static int cancel = 2131362105;

        public static int card = 2131362116;

        public static int catalogButton = 2131362121;

        public static int catalogCoursesLabel = 2131362122;

        public static int catalogTabLayout = 2131362123;

        public static int clickableArea = 2131362166;

        public static int closeButton = 2131362171;

        public static int collapsingToolbar = 2131362190;

        public static int completionIcon = 2131362214;

        public static int congratulationView = 2131362225;

        public static int constraintLayout = 2131362227;

        public static int container = 2131362232;

        public static int containerEmpty = 2131362233;

        public static int content = 2131362235;

        public static int contentContainer = 2131362237;

        public static int contentListRecyclerView = 2131362248;

        public static int contentRoot = 2131362252;

        public static int contentTabs = 2131362259;

        public static int coordinator = 2131362266;

        public static int courseCount = 2131362281;

        public static int coursesTitle = 2131362291;

        public static int defaultThumbnail = 2131362359;

        public static int defaultThumbnailIcon = 2131362360;

        public static int defaultThumbnailLayout = 2131362361;

        public static int descriptionBackground = 2131362388;

        public static int descriptionTopPadding = 2131362398;

        public static int divider = 2131362425;

        public static int downloads = 2131362458;

        public static int downloadsButtonClickableArea = 2131362459;

        public static int emptyContainer = 2131362524;

        public static int emptyListImage = 2131362529;

        public static int emptyListLayout = 2131362530;

        public static int emptyRecyclerView = 2131362533;

        public static int emptyScreenView = 2131362536;

        public static int emptyTodoCompliment = 2131362544;

        public static int emptyViewText = 2131362547;

        public static int end = 2131362549;

        public static int endGuideline = 2131362550;

        public static int errorLayout = 2131362582;

        public static int error_image = 2131362585;

        public static int fastadapter_type_big_content_tile = 2131362671;

        public static int fastadapter_type_catalog_category = 2131362672;

        public static int fastadapter_type_content_tile = 2131362673;

        public static int fastadapter_type_empty_tile = 2131362674;

        public static int fastadapter_type_label_tile = 2131362675;

        public static int fastadapter_type_learning_tracks_list = 2131362676;

        public static int filtersButton = 2131362708;

        public static int guidelineLeft = 2131362794;

        public static int guidelineRight = 2131362798;

        public static int guidelineTop = 2131362802;

        public static int imageView2 = 2131362853;

        public static int imgDeletedIcon = 2131362862;

        public static int imgDeletedOverlay = 2131362863;

        public static int imgFailedStatus = 2131362864;

        public static int imgStartIcon = 2131362868;

        public static int imgSyncWaiting = 2131362869;

        public static int imgWaitStatus = 2131362871;

        public static int imgWarningIcon = 2131362872;

        public static int itemClickableArea = 2131362930;

        public static int label = 2131362948;

        public static int lastViewed = 2131362955;

        public static int launchButton = 2131362956;

        public static int layDeleted = 2131362964;

        public static int layDescription = 2131362965;

        public static int layRestriction = 2131362978;

        public static int layRestrictionIcon = 2131362979;

        public static int layStatus = 2131362982;

        public static int layStatusIcon = 2131362983;

        public static int laySyncWaiting = 2131362984;

        public static int layout = 2131362989;

        public static int learningTrackFilter = 2131363004;

        public static int learningTrackList = 2131363007;

        public static int learningTrackPreview = 2131363008;

        public static int ltCourseCount = 2131363071;

        public static int meetingsContainer = 2131363128;

        public static int menu = 2131363135;

        public static int menuLayout = 2131363140;

        public static int openCatalogButton = 2131363271;

        public static int overdueCount = 2131363306;

        public static int pbProgress = 2131363334;

        public static int progress = 2131363398;

        public static int progressBar = 2131363399;

        public static int progressDescription = 2131363401;

        public static int ratingWidget = 2131363433;

        public static int restrictionDescription = 2131363477;

        public static int restrictionIcon = 2131363478;

        public static int restrictionsContainer = 2131363483;

        public static int rootLayout = 2131363512;

        public static int search = 2131363535;

        public static int selection = 2131363597;

        public static int settings = 2131363623;

        public static int start = 2131363696;

        public static int startGuideline = 2131363698;

        public static int statusIcon = 2131363714;

        public static int statusText = 2131363715;

        public static int statusView = 2131363716;

        public static int stub = 2131363724;

        public static int subtitle = 2131363741;

        public static int supervisorRecommendationBadge = 2131363752;

        public static int tabLayout = 2131363764;

        public static int text = 2131363796;

        public static int thumbnail = 2131363849;

        public static int thumbnailCard = 2131363851;

        public static int thumbnailIcon = 2131363853;

        public static int thumbnailLayout = 2131363854;

        public static int thumbnailsGroup = 2131363855;

        public static int title = 2131363863;

        public static int titleText = 2131363874;

        public static int toolbar = 2131363878;

        public static int tvRestriction = 2131363931;

        public static int tvStartLearning = 2131363932;

        public static int tvStatus = 2131363933;

        public static int tvSyncWaiting = 2131363935;

        public static int tvTileTitle = 2131363940;

        public static int typeIcon = 2131363946;

        public static int typeTitle = 2131363947;

        public static int unavailableIcon = 2131363951;

        public static int userAvatar = 2131363992;

        public static int viewPager = 2131364017;

        private id() {
        }
    }

    public static final class string {
        public static int api_error_dialog_message = 2131951847;

        public static int api_error_dialog_submit_button = 2131951848;

        public static int course_open_catalog_button = 2131952054;

        public static int courses_tab = 2131952058;

        public static int empty_image_todo_compliment_button_text = 2131952115;

        public static int empty_image_todo_compliment_title_with_button = 2131952116;

        public static int empty_image_todo_compliment_title_without_button = 2131952117;

        public static int pulse_banner_text_v1 = 2131952911;

        public static int pulse_banner_text_v2 = 2131952912;

        public static int pulse_banner_text_v3 = 2131952913;

        public static int pulse_banner_title_v1 = 2131952914;

        public static int pulse_banner_title_v2 = 2131952915;

        public static int pulse_banner_title_v3 = 2131952916;

        public static int trainings_tab = 2131953345;

        private string() {
        }
    }

    public static final class dimen {
        public static int content_tile_default_top_margin = 2131165361;

        public static int content_tile_min_height_for_default_top_margin = 2131165362;

        public static int content_tile_min_height_for_min_top_margin = 2131165363;

        public static int content_tile_min_top_margin = 2131165364;

        public static int content_tile_tablet_elevation = 2131165365;

        public static int learning_track_next_tile_visible_size = 2131165526;

        public static int learning_track_tile_margin = 2131165527;

        public static int outside_list_margin = 2131166155;

        public static int thumbnail_corner_radius = 2131166190;

        private dimen() {
        }
    }

    public static final class layout {
        public static int fragment_content_downloads_menu = 2131558515;

        public static int fragment_content_list = 2131558516;

        public static int fragment_courses_list_template = 2131558521;

        public static int fragment_downloads = 2131558528;

        public static int fragment_legacy_content_list = 2131558575;

        public static int item_content_list_catalog_category = 2131558700;

        public static int item_content_list_catalog_category_legacy = 2131558701;

        public static int item_content_list_catalog_course_label = 2131558702;

        public static int item_content_list_course = 2131558703;

        public static int item_content_list_course_legacy = 2131558704;

        public static int item_content_list_recently_viewed_course = 2131558705;

        public static int item_downloads = 2131558728;

        public static int item_empty = 2131558735;

        public static int item_learning_track = 2131558787;

        public static int item_learning_tracks_list = 2131558792;

        public static int item_pulse_banner = 2131558826;

        public static int lay_content_list_tabs = 2131558891;

        public static int lay_empty_todo_compliment = 2131558908;

        private layout() {
        }
    }
}
