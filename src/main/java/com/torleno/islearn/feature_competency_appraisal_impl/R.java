package com.torleno.islearn.feature_competency_appraisal_impl;

public final class R {

    public static final class dimen {
        public static int button_padding_bottom = 2131165321;
        public static int completed_session_bottom_padding = 2131165358;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_competency_appraisal_comparison = 2131231503;
        public static int ic_competency_appraisal_report = 2131231504;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBarLayout = 2131361930;
        public static int appraisalComparisonButton = 2131361942;
        public static int appraisalResult = 2131361943;
        public static int buttonClickableArea = 2131362079;
        public static int buttonGroup = 2131362084;
        public static int clickableArea = 2131362166;
        public static int close = 2131362170;
        public static int detailReportButton = 2131362407;
        public static int divider = 2131362425;
        public static int end = 2131362549;
        public static int errorButton = 2131362577;
        public static int errorGroup = 2131362580;
        public static int errorText = 2131362583;
        public static int footer = 2131362727;
        public static int guidelineLeft = 2131362794;
        public static int guidelineLeftFooter = 2131362796;
        public static int guidelineRight = 2131362798;
        public static int guidelineRightFooter = 2131362800;
        public static int infoGroup = 2131362887;
        public static int infoText = 2131362890;
        public static int infoTitle = 2131362891;
        public static int itemRoot = 2131362937;
        public static int items = 2131362941;
        public static int preloader = 2131363384;
        public static int rootView = 2131363514;
        public static int selectedIcon = 2131363594;
        public static int sessions = 2131363621;
        public static int start = 2131363696;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int toolbarTitle = 2131363885;
        public static int webView = 2131364036;
        public static int webViewFrame = 2131364039;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_competency_appraisal = 2131558512;
        public static int fragment_completed_sessions = 2131558514;
        public static int item_button = 2131558685;
        public static int item_completed_session = 2131558699;
        public static int item_radar = 2131558832;

        private layout() {
        }
    }

    public static final class string {
        public static int appraisal_result = 2131951858;
        public static int competency_appraisal_info = 2131952001;
        public static int competency_not_appraisal = 2131952002;
        public static int detail_report = 2131952091;
        public static int select_session = 2131953142;
        public static int session_comparison = 2131953152;
        public static int сompare_results = 2131953415;

        private string() {
        }
    }

    private R() {
    }
}
