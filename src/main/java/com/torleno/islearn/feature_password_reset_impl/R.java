package com.torleno.islearn.feature_password_reset_impl;

public final class R {
    private R() {}
    
    public static final class dimen {
        private dimen() {}

        public static int common_reset_password_body_begin_percent = 2131165349;
        public static int common_reset_password_body_end_percent = 2131165350;
    }

    public static final class drawable {
        private drawable() {}
        
        public static int background_error_snackbar = 2131231150;
    }

    public static final class id {
        private id() {}
        
        public static int appBarLayout = 2131361930;
        public static int collapsingToolbarLayout = 2131362191;
        public static int email = 2131362503;
        public static int emailInputLayout = 2131362505;
        public static int enterEmailLayout = 2131362574;
        public static int enterEmailText = 2131362575;
        public static int image = 2131362840;
        public static int instructionSentText = 2131362913;
        public static int instructionsSentLayout = 2131362914;
        public static int loginButton = 2131363057;
        public static int messageText = 2131363153;
        public static int nextButton = 2131363235;
        public static int nextButtonProgressBar = 2131363236;
        public static int guidelineLeft = 2131362794;
        public static int guidelineRight = 2131362798;
        public static int scrollView = 2131363531;
        public static int toolbar = 2131363878;
    }

    public static final class layout {
        private layout() {}
        
        public static int fragment_reset_password = 2131558620;
        public static int lay_email_error_snackbar = 2131558906;
        public static int lay_enter_email = 2131558909;
        public static int lay_instructions_sent = 2131558921;
    }

    public static final class string {
        private string() {}
        
        public static int reset_password_email_not_found = 2131953096;
        public static int reset_password_email_placeholder = 2131953097;
        public static int reset_password_enter_email_text = 2131953098;
        public static int reset_password_instructions_sent_text = 2131953099;
        public static int reset_password_invalid_email = 2131953100;
        public static int reset_password_login_button = 2131953101;
        public static int reset_password_next_button = 2131953102;
        public static int reset_password_title = 2131953103;
    }
}
