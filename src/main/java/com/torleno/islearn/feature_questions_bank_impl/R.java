package com.torleno.islearn.feature_questions_bank_impl;

public final class R {

    private R() {
        // No instances.
    }

    public static final class id {
        private id() {
            // No instances.
        }

        public static int progressBar = 2131363399;

        public static int questionsBankFragment = 2131363420;

        public static int toolbar = 2131363878;

        public static int webView = 2131364036;
    }

    public static final class layout {
        private layout() {
            // No instances.
        }

        public static int activity_qustions_bank = 2131558431;

        public static int fragment_questions_bank = 2131558612;
    }

    public static final class string {
        private string() {
            // No instances.
        }

        public static int questions_bank_title = 2131953067;
    }
}
