package com.torleno.islearn.feature_info_learning_path;

public final class R {
    private R() {
    }

    public static final class dimen {

        public static int infoview_chapter_top_margin = 0x7f070140;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int ic_chapter_item_locked_small = 0x7f0802ef;

        public static int ic_chapter_item_main_completed = 0x7f0802f0;

        public static int ic_chapter_item_main_failed = 0x7f0802f1;

        public static int ic_chapter_item_main_in_progress = 0x7f0802f2;

        public static int ic_chapter_item_main_locked = 0x7f0802f3;

        public static int ic_chapter_item_main_normal = 0x7f0802f4;

        public static int ic_chapter_item_main_training = 0x7f0802f5;

        public static int ic_chapter_subtitle_locked = 0x7f0802f6;

        public static int ic_chapter_subtitle_passed = 0x7f0802f7;

        private drawable() {
        }
    }

    public static final class id {

        public static int audioContainer = 0x7f0a00cb;

        public static int bottomDivider = 0x7f0a00fb;

        public static int chapterRootView = 0x7f0a0163;

        public static int clickableArea = 0x7f0a0176;

        public static int congratulationView = 0x7f0a01b1;

        public static int coordinatorLayout = 0x7f0a01db;

        public static int descriptionDivider = 0x7f0a0255;

        public static int descriptionText = 0x7f0a0259;

        public static int downloadStatusIcon = 0x7f0a0293;

        public static int downloadStatusIconClickableArea = 0x7f0a0295;

        public static int expandableDescription = 0x7f0a0356;

        public static int expandableDescriptionButtonTitle = 0x7f0a0357;

        public static int expandableDescriptionClickableArea = 0x7f0a0358;

        public static int flow = 0x7f0a03a5;

        public static int fragment_container = 0x7f0a03af;

        public static int gradient = 0x7f0a03c2;

        public static int guidelineContentLeft = 0x7f0a03de;

        public static int guidelineContentRight = 0x7f0a03df;

        public static int guidelineLeft = 0x7f0a03ea;

        public static int guidelineRight = 0x7f0a03ee;

        public static int iconExpandState = 0x7f0a0410;

        public static int iconLocked = 0x7f0a0411;

        public static int imgWarningIcon = 0x7f0a0438;

        public static int infoviewAppBarLayout = 0x7f0a0456;

        public static int launchButtons = 0x7f0a048d;

        public static int launchClickArea = 0x7f0a048e;

        public static int mainIcon = 0x7f0a0505;

        public static int mainIconContainer = 0x7f0a0506;

        public static int mainProgressBar = 0x7f0a0508;

        public static int mainProgressBarTrack = 0x7f0a0509;

        public static int optionalStatus = 0x7f0a05d9;

        public static int rateCourseView = 0x7f0a0662;

        public static int ratingBar = 0x7f0a0665;

        public static int ratingWidgetText = 0x7f0a066a;

        public static int recyclerView = 0x7f0a0676;

        public static int refresher = 0x7f0a067a;

        public static int reviewsRootContainer = 0x7f0a06ad;

        public static int subtitle = 0x7f0a079d;

        public static int subtitleDescription = 0x7f0a079e;

        public static int subtitleDot = 0x7f0a07a0;

        public static int subtitleIcon = 0x7f0a07a1;

        public static int subtitleText = 0x7f0a07a2;

        public static int swipeRefreshReview = 0x7f0a07ae;

        public static int titleBarrier = 0x7f0a0819;

        public static int titleText = 0x7f0a0822;

        public static int view = 0x7f0a08a9;

        public static int viewPager = 0x7f0a08b1;

        private id() {
        }
    }

    public static final class layout {

        public static int fragment_learning_path_details = 0x7f0d00a8;

        public static int fragment_learning_path_info = 0x7f0d00a9;

        public static int fragment_learning_path_structure = 0x7f0d00aa;

        public static int item_learning_path_chapter = 0x7f0d0180;

        public static int item_learning_path_chapter_item = 0x7f0d0181;

        public static int item_learning_path_chapter_training_item = 0x7f0d0182;

        public static int view_rating_course = 0x7f0d02a7;

        private layout() {
        }
    }

    public static final class string {

        public static int chapter_item_optional = 0x7f13015d;

        private string() {
        }
    }
}
