package com.torleno.islearn.feature_privacy_policy;

public final class R {
    private R() {
    }

    public static final class id {
        public static int acceptButtonText = 0x7f0a0017;
        public static int acceptClickableArea = 0x7f0a0018;
        public static int acceptedButtonGroup = 0x7f0a0019;
        public static int appBarLayout = 0x7f0a008a;
        public static int buttonGroup = 0x7f0a0124;
        public static int declineButtonGroup = 0x7f0a022d;
        public static int declineButtonText = 0x7f0a022e;
        public static int declineClickableArea = 0x7f0a022f;
        public static int privacyPolicyContainer = 0x7f0a0643;
        public static int progressBar = 0x7f0a0647;
        public static int toolbar = 0x7f0a0826;
        public static int webView = 0x7f0a08c4;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_privacy_policy = 0x7f0d001e;
        public static int fragment_privacy_policy = 0x7f0d00cf;

        private layout() {
        }
    }

    public static final class string {
        public static int privacy_police_error_invalid_version = 0x7f130503;
        public static int privacy_policy = 0x7f130504;
        public static int privacy_policy_accept = 0x7f130505;
        public static int privacy_policy_attention = 0x7f130506;
        public static int privacy_policy_decline = 0x7f130507;
        public static int privacy_policy_error_unable_to_open = 0x7f130508;
        public static int privacy_policy_logout = 0x7f130509;
        public static int privacy_policy_retry = 0x7f13050a;
        public static int privacy_policy_warning_text = 0x7f13050b;

        private string() {
        }
    }
}
