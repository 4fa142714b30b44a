package com.torleno.islearn.feature_app_update_impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_thumbs_up = 2131231881;

        private drawable() {
        }
    }

    public static final class id {
        public static int appIcon = 2131361935;
        public static int buttonsLayout = 2131362095;
        public static int denyButton = 2131362376;
        public static int guidelineLeft = 2131362794;
        public static int guidelineRight = 2131362798;
        public static int image = 2131362840;
        public static int images = 2131362856;
        public static int imagesBarrier = 2131362857;
        public static int message = 2131363148;
        public static int subtitle = 2131363741;
        public static int title = 2131363863;
        public static int updateButton = 2131363970;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_app_update = 2131558467;
        public static int lay_app_update_snackbar = 2131558876;

        private layout() {
        }
    }

    public static final class string {
        public static int app_update_action_deny = 2131951850;
        public static int app_update_action_update = 2131951851;
        public static int app_update_available_subtitle = 2131951852;
        public static int app_update_available_title = 2131951853;
        public static int app_update_download_completed = 2131951854;
        public static int app_update_download_started = 2131951855;

        private string() {
        }
    }
}
