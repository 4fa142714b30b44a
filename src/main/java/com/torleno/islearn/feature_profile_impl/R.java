package com.torleno.islearn.feature_profile_impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int background_editable_field = 2131231149;
        public static int background_leave_status_description = 2131231187;

        private drawable() {
        }
    }

    public static final class id {
        public static int about = 2131361807;
        public static int aboutBarrier = 2131361808;
        public static int aboutField = 2131361809;
        public static int aboutHint = 2131361810;
        public static int aboutValue = 2131361812;
        public static int appBarLayout = 2131361930;
        public static int arrowEnd = 2131361950;
        public static int avatar = 2131362005;
        public static int avatarLayout = 2131362010;
        public static int badgesListPreview = 2131362024;
        public static int buttonLayout = 2131362086;
        public static int certificatesPreview = 2131362138;
        public static int changeAvatar = 2131362142;
        public static int closeButton = 2131362171;
        public static int contentLayout = 2131362246;
        public static int copyUrlButton = 2131362271;
        public static int description = 2131362387;
        public static int divider = 2131362425;
        public static int editProfile = 2131362495;
        public static int end = 2131362549;
        public static int fragmentContainer = 2131362733;
        public static int guidelineLeft = 2131362794;
        public static int guidelineRight = 2131362798;
        public static int hideClickableArea = 2131362815;
        public static int hideSelectedIcon = 2131362816;
        public static int hideText = 2131362817;
        public static int icon = 2131362828;
        public static int invisibleButton = 2131362920;
        public static int leaveStatusClickableArea = 2131363010;
        public static int leaveStatusHint = 2131363011;
        public static int leaveStatusIcon = 2131363012;
        public static int leaveStatusValue = 2131363013;
        public static int leaveStatusVisibilityIndicator = 2131363015;
        public static int loginFieldGroup = 2131363062;
        public static int loginHint = 2131363063;
        public static int loginInfoButton = 2131363064;
        public static int loginValue = 2131363066;
        public static int openProfileCard = 2131363277;
        public static int openProfileCardClickableArea = 2131363278;
        public static int openWebVersion = 2131363283;
        public static int openWebVersionClickableArea = 2131363284;
        public static int open_settings = 2131363288;
        public static int phone = 2131363343;
        public static int phoneBarrier = 2131363344;
        public static int phoneField = 2131363345;
        public static int phoneHint = 2131363346;
        public static int phoneValue = 2131363348;
        public static int pointsPreview = 2131363374;
        public static int profileAvatar = 2131363396;
        public static int rankPreview = 2131363422;
        public static int refresher = 2131363450;
        public static int saveButton = 2131363517;
        public static int saveProgressBar = 2131363519;
        public static int scrollView = 2131363531;
        public static int separator = 2131363610;
        public static int showClickableArea = 2131363633;
        public static int showSelectedIcon = 2131363638;
        public static int showText = 2131363639;
        public static int start = 2131363696;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int touchBlocker = 2131363900;
        public static int urlHint = 2131363977;
        public static int urlValue = 2131363979;
        public static int userData = 2131363993;
        public static int userEmail = 2131363994;
        public static int userName = 2131363998;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_leave_status_visibility = 2131558574;
        public static int fragment_login_info = 2131558580;
        public static int fragment_personal_info = 2131558604;
        public static int fragment_profile = 2131558608;
        public static int view_profile_avatar = 2131559076;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_personal_info = 2131689495;
        public static int menu_profile = 2131689496;

        private menu() {
        }
    }

    public static final class string {
        public static int account_url = 2131951820;
        public static int login = 2131952389;
        public static int login_info = 2131952397;
        public static int open_in_browser = 2131952805;
        public static int personal_info = 2131952869;
        public static int personal_info_about_field_hint = 2131952870;
        public static int personal_info_about_field_placeholder = 2131952871;
        public static int personal_info_cancel = 2131952872;
        public static int personal_info_edit_title = 2131952873;
        public static int personal_info_incorrect_phone_format = 2131952874;
        public static int personal_info_phone_field_hint = 2131952875;
        public static int personal_info_phone_field_placeholder = 2131952876;
        public static int personal_info_profile_card = 2131952877;
        public static int personal_info_reset = 2131952878;
        public static int personal_info_reset_changes_message = 2131952879;
        public static int personal_info_reset_changes_title = 2131952880;
        public static int personal_info_save = 2131952881;
        public static int work_leave_status_hide = 2131953396;
        public static int work_leave_status_show = 2131953402;
        public static int work_leave_status_status = 2131953403;
        public static int work_leave_status_visibility_description = 2131953405;

        private string() {
        }
    }
}
