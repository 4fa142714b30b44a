package com.torleno.islearn.feature_avatar_change_impl;

public final class R {

    public static final class id {
        public static int buttonsContainer = 2131362093;
        public static int closeButton = 2131362171;
        public static int deletePhoto = 2131362369;
        public static int downloadFromDevice = 2131362444;
        public static int fragmentContainer = 2131362733;
        public static int invisibleButton = 2131362920;
        public static int makePhoto = 2131363082;
        public static int menuLayout = 2131363140;
        public static int parentLayout = 2131363321;
        public static int photoZoomForegroundView = 2131363349;
        public static int photoZoomView = 2131363350;
        public static int progressBar = 2131363399;
        public static int saveButton = 2131363517;
        public static int saveButtonProgressBar = 2131363518;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_avatar_change = 2131558477;
        public static int fragment_change_user_avatar_bottom_sheet = 2131558504;
        public static int fragment_create_thumbnail = 2131558522;

        private layout() {
        }
    }

    public static final class string {
        public static int allow_access = 2131951839;
        public static int cancel_delete_avatar = 2131951942;
        public static int change_profile_photo = 2131951964;
        public static int delete_avatar = 2131952076;
        public static int delete_profile_photo = 2131952080;
        public static int download_from_device = 2131952096;
        public static int make_photo = 2131952482;
        public static int message_wrong_file_size = 2131952519;
        public static int message_wrong_photo_size = 2131952520;
        public static int no_access_to_file_system = 2131952666;
        public static int profile_photo = 2131952909;
        public static int warning_delete_profile_photo = 2131953377;
        public static int warning_remove_avatar = 2131953381;

        private string() {
        }
    }

    private R() {
    }
}
