package com.torleno.islearn.feature_info_learning_track_impl;

public final class R {
    private R() {
    }

    public static final class dimen {

        public static int learning_track_incomplete_restrictions_top_margin = 2131165525;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int background_learning_track_course_progress_bar = 2131231182;

        public static int ic_learning_track_certificate = 2131231718;

        public static int ic_learning_track_certificate_available = 2131231719;

        public static int ic_stage_course_status_completed = 2131231870;

        public static int ic_stage_course_status_in_progress = 2131231871;

        public static int ic_stage_course_status_incomplete = 2131231872;

        public static int ic_stage_course_status_locked = 2131231873;

        public static int ic_stage_course_status_not_started = 2131231874;

        public static int ic_stage_status_completed = 2131231875;

        public static int ic_stage_status_locked = 2131231876;

        public static int ic_stage_status_opened = 2131231877;

        private drawable() {
        }
    }

    public static final class id {

        public static int bottomDivider = 2131362043;

        public static int bottomDottedLinePart = 2131362044;

        public static int certificateLayout = 2131362134;

        public static int certificateWidget = 2131362136;

        public static int container = 2131362232;

        public static int coordinatorLayout = 2131362267;

        public static int courseExpertGroup = 2131362283;

        public static int defaultThumbnail = 2131362359;

        public static int descriptionGroup = 2131362391;

        public static int descriptionTitle = 2131362397;

        public static int divider = 2131362425;

        public static int durationWidget = 2131362481;

        public static int expandClickableArea = 2131362642;

        public static int expandableTextView = 2131362651;

        public static int gradient = 2131362754;

        public static int guidelineLeft = 2131362794;

        public static int guidelineRight = 2131362798;

        public static int icon = 2131362828;

        public static int iconExpandState = 2131362832;

        public static int imageView2 = 2131362853;

        public static int imgThumbnailIcon = 2131362870;

        public static int infoViewDuration = 2131362893;

        public static int infoViewExpert = 2131362894;

        public static int infoviewAppBarLayout = 2131362902;

        public static int infoviewUnenroll = 2131362905;

        public static int launchButtons = 2131362957;

        public static int launchClickableArea = 2131362959;

        public static int progressBar = 2131363399;

        public static int recyclerView = 2131363446;

        public static int refresher = 2131363450;

        public static int restrictionDescription = 2131363477;

        public static int restrictionIcon = 2131363478;

        public static int stageRootView = 2131363688;

        public static int statusIcon = 2131363714;

        public static int statusText = 2131363715;

        public static int thumbnail = 2131363849;

        public static int thumbnailCard = 2131363851;

        public static int title = 2131363863;

        public static int topDottedLinePart = 2131363891;

        public static int typeTitle = 2131363947;

        public static int unenrollGroup = 2131363958;

        public static int viewPager = 2131364017;

        public static int сlickableArea = 2131364069;

        private id() {
        }
    }

    public static final class layout {

        public static int fragment_learning_track = 2131558571;

        public static int fragment_learning_track_description = 2131558572;

        public static int fragment_learning_track_structure = 2131558573;

        public static int item_learning_track_certificate = 2131558788;

        public static int item_learning_track_course = 2131558789;

        public static int item_learning_track_stage = 2131558790;

        public static int item_learning_track_stage_built_in = 2131558791;

        public static int lay_certificate = 2131558887;

        private layout() {
        }
    }

    public static final class string {

        public static int learning_track_added_from_catalog = 2131952349;

        public static int learning_track_unenroll_action = 2131952366;

        public static int learning_track_unenroll_subtitle = 2131952367;

        public static int learning_track_unenroll_success = 2131952368;

        public static int learning_track_unenroll_title = 2131952369;

        private string() {
        }
    }
}
