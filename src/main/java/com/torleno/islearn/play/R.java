package com.torleno.islearn.play;

public final class R {
    private R() {
    }


    public static final class drawable {
        public static int default_video_poster = 2131231311;
        public static int ic_audio_notification = 2131231439;

        private drawable() {
        }
    }

    /**
     * Все id-шники.
     */
    public static final class id {
        public static int action_copy_link = 2131361874;
        public static int action_download = 2131361876;
        public static int action_open_in_browser = 2131361883;
        public static int appBarLayout = 2131361930;
        public static int btnReload = 2131362072;
        public static int cancelButton = 2131362106;
        public static int custom_view_container = 2131362316;
        public static int layRequestReload = 2131362977;
        public static int menuButton = 2131363137;
        public static int openButton = 2131363268;
        public static int password = 2131363329;
        public static int passwordInputLayout = 2131363330;
        public static int pdfView = 2131363335;
        public static int pdfViewToolbar = 2131363336;
        public static int progressBar = 2131363399;
        public static int title = 2131363863;
        public static int tvCheckConnection = 2131363924;
        public static int tvNoInternet = 2131363927;
        public static int webView = 2131364036;
        public static int webViewUrl = 2131364040;

        private id() {
        }
    }

    /**
     * Все лейауты
     */
    public static final class layout {
        public static int activity_web = 2131558433;
        public static int fragment_pdf_viewer = 2131558602;
        public static int fragment_web = 2131558652;
        public static int lay_password_dialog = 2131558935;
        public static int webview_layout = 2131559090;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_pdf_viewer = 2131689494;
        public static int menu_url_actions = 2131689502;

        private menu() {
        }
    }

    public static final class string {
        public static int cant_play_audio = 2131951946;
        public static int choose_email_agent = 2131951970;
        public static int fallback_locale = 2131952228;
        public static int longread_messages_local_v1 = 2131952406;
        public static int notification_channel = 2131952696;
        public static int pdf_input_password = 2131952854;
        public static int pdf_open_button = 2131952855;
        public static int pdf_protected_file = 2131952856;
        public static int web_print_app_name = 2131953383;

        private string() {
        }
    }
}
