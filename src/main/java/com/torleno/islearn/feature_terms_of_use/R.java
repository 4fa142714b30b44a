package com.torleno.islearn.feature_terms_of_use;

public final class R {
    private R() { } // prevent instantiation

    public static final class drawable {
        private drawable() { } // prevent instantiation
        public static int background_complaint_info = 2131231126;
    }

    public static final class id {
        private id() { } // prevent instantiation
        public static int acceptButton = 2131361814;
        public static int appBarLayout = 2131361930;
        public static int blockerLayout = 2131362036;
        public static int candidImageDivider = 2131362109;
        public static int candidImageIcon = 2131362110;
        public static int candidImageLayout = 2131362111;
        public static int complaintCauseTitle = 2131362201;
        public static int complaintExtraInfo = 2131362202;
        public static int deceptionDivider = 2131362346;
        public static int deceptionIcon = 2131362347;
        public static int deceptionLayout = 2131362348;
        public static int guidelineLeft = 2131362794;
        public static int guidelineRight = 2131362798;
        public static int infoText = 2131362890;
        public static int link = 2131363029;
        public static int otherIcon = 2131363294;
        public static int otherLayout = 2131363295;
        public static int progressBar = 2131363399;
        public static int scrollView = 2131363531;
        public static int spamDivider = 2131363664;
        public static int spamIcon = 2131363665;
        public static int spamLayout = 2131363666;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int violenceAndHostilityDivider = 2131364024;
        public static int violenceAndHostilityIcon = 2131364025;
        public static int violenceAndHostilityLayout = 2131364026;
        public static int webView = 2131364036;
    }

    public static final class layout {
        private layout() { } // prevent instantiation
        public static int fragment_complaint = 2131558513;
        public static int fragment_fpp_send_report = 2131558543;
        public static int fragment_terms_of_use = 2131558646;
        public static int fragment_terms_of_use_changed = 2131558647;
    }

    public static final class string {
        private string() { } // prevent instantiation
        public static int cause_of_complaint_candid_image = 2131951953;
        public static int cause_of_complaint_deception = 2131951954;
        public static int cause_of_complaint_other = 2131951955;
        public static int cause_of_complaint_spam = 2131951956;
        public static int cause_of_complaint_violence_and_hostility = 2131951957;
        public static int complain_cause = 2131952004;
        public static int complain_title = 2131952005;
        public static int extra_information_hint = 2131952223;
        public static int fpp_send_report_info = 2131952263;
        public static int login_terms_of_use_link_com = 2131952404;
        public static int login_terms_of_use_link_ru = 2131952405;
        public static int terms_of_use_changed_accept = 2131953298;
        public static int terms_of_use_changed_link_com = 2131953299;
        public static int terms_of_use_changed_link_ru = 2131953300;
        public static int terms_of_use_changed_title_com = 2131953301;
        public static int terms_of_use_changed_title_ru = 2131953302;
        public static int terms_of_use_name_com = 2131953303;
        public static int terms_of_use_name_ru = 2131953304;
        public static int terms_of_use_title_com = 2131953305;
        public static int terms_of_use_title_ru = 2131953306;
        public static int thanks_for_your_attention = 2131953311;
    }
}
