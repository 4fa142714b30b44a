package com.torleno.islearn.feature_notifications_new_impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static int scrollView = 0x7f0a06cb;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_notification_info = 0x7f0d00c3;

        private layout() {
        }
    }
}
