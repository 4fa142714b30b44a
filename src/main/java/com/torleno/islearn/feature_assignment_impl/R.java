package com.torleno.islearn.feature_assignment_impl;

public final class R {

    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int attachment_preview_max_size = 2131165286;
        public static int attachment_previews_spacing = 2131165287;
        public static int attempt_screen_date_text_size = 2131165288;
        public static int attempt_screen_my_attempt_icon_margin_left = 2131165289;
        public static int attempt_screen_my_attempt_icon_size = 2131165290;
        public static int attempt_screen_my_attempt_margin_top = 2131165291;
        public static int attempt_screen_my_attempt_padding_left_right = 2131165292;
        public static int attempt_screen_rating_text_size = 2131165293;
        public static int attempt_screen_teacher_header_text_size = 2131165294;
        public static int attempts_list_item_date_top_margin = 2131165295;
        public static int attempts_list_item_padding_top_bottom = 2131165296;
        public static int attempts_list_item_status_text_size = 2131165297;
        public static int collapsed_audio_player_height = 2131165332;
        public static int edit_attempt_attach_button_border_margin = 2131165430;
        public static int edit_attempt_attach_button_icon_height = 2131165431;
        public static int edit_attempt_attach_button_text_size = 2131165432;
        public static int edit_attempt_attach_top_bottom_margin = 2131165433;
        public static int edit_attempt_attachments_margin = 2131165434;
        public static int edit_attempt_padding_left = 2131165435;
        public static int edit_attempt_padding_right = 2131165436;
        public static int edit_attempt_padding_top_bottom = 2131165437;
        public static int infoview_homework_attach_text_size = 2131165505;
        public static int infoview_launch_buttons_shadow_height = 2131165506;
    }

    public static final class drawable {
        private drawable() {}

        public static int background_attempt_screen_my_attempt = 2131231088;
        public static int background_downloads_status = 2131231144;
        public static int background_edit_attempt_attach_buttons_shadow = 2131231148;
        public static int background_preview_border = 2131231213;
        public static int ic_attempt_editor_menu_photo = 2131231430;
        public static int ic_attempt_editor_menu_video = 2131231431;
    }

    public static final class string {
        private string() {}

        public static int assignment_curator = 2131951862;
        public static int assignment_curator_contact_subtitle_question = 2131951863;
        public static int attempt_already_accepted = 2131951868;
        public static int attempt_already_rated = 2131951870;
        public static int attempt_edit_button = 2131951872;
        public static int download_to_gallery = 2131952099;
        public static int gallery_please_wait = 2131952267;
        public static int infoview_attachments_title = 2131952299;
        public static int infoview_attempts_list_empty_placeholder = 2131952301;
        public static int infoview_attempts_tab_title = 2131952302;
        public static int infoview_description_tab_title = 2131952305;
        public static int preview_counter = 2131952898;
    }

    public static final class style {
        private style() {}

        public static int AttachmentPreviewStyle = 2132017165;
    }

    public static final class menu {
        private menu() {}

        public static int menu_edit_attempt = 2131689483;
    }

    public static final class layout {
        private layout() {}

        public static int fragment_assignment_details = 2131558468;
        public static int fragment_assignment_info = 2131558469;
        public static int fragment_attempt = 2131558471;
        public static int fragment_attempt_list = 2131558472;
        public static int fragment_edit_attempt = 2131558531;
        public static int item_assignment_attach = 2131558660;
        public static int item_assignment_preview_attach = 2131558664;
        public static int item_attempt = 2131558666;
        public static int lay_attempt = 2131558877;
        public static int lay_attempt_buttons = 2131558879;
        public static int lay_attempt_editor_attach_buttons = 2131558880;
        public static int lay_curator = 2131558895;
        public static int lay_edit_attempt = 2131558904;
    }

    public static final class integer {
        private integer() {}

        public static int attachment_previews_span_count = 2131427332;
    }

    public static final class id {
        private id() {}

        public static int action_send_attempt = 2131361885;
        public static int appBarContainer = 2131361925;
        public static int appBarLayout = 2131361930;
        public static int attachButtonsCard = 2131361961;
        public static int attachFileImage = 2131361962;
        public static int attachTitle = 2131361963;
        public static int attachmentItems = 2131361968;
        public static int attachmentTitle = 2131361972;
        public static int attachmentsItems = 2131361975;
        public static int attemptsList = 2131361985;
        public static int bottomDivider = 2131362043;
        public static int btnPhoto = 2131362071;
        public static int btnVideo = 2131362074;
        public static int buttonsView = 2131362096;
        public static int clickableArea = 2131362166;
        public static int comment = 2131362193;
        public static int contactSubtitle = 2131362230;
        public static int contactWithCuratorClickableArea = 2131362231;
        public static int container = 2131362232;
        public static int contentContainer = 2131362237;
        public static int coordinatorLayout = 2131362267;
        public static int counter = 2131362276;
        public static int counterOverlay = 2131362278;
        public static int curatorAvatar = 2131362300;
        public static int curatorGroup = 2131362302;
        public static int curatorName = 2131362303;
        public static int curatorTitle = 2131362306;
        public static int deleteButton = 2131362363;
        public static int description = 2131362387;
        public static int descriptionGroup = 2131362391;
        public static int descriptionTitle = 2131362397;
        public static int divider = 2131362425;
        public static int divider5 = 2131362429;
        public static int downloadClickableArea = 2131362443;
        public static int downloadIcons = 2131362448;
        public static int downloadStatusIcon = 2131362451;
        public static int downloadStatusIconBackground = 2131362452;
        public static int durationDivider = 2131362472;
        public static int editButton = 2131362488;
        public static int editButtonsWrap = 2131362489;
        public static int editButtonsWrapShadow = 2131362490;
        public static int editFrame = 2131362492;
        public static int emptyView = 2131362545;
        public static int expertBarrier = 2131362656;
        public static int frameLayout2 = 2131362737;
        public static int gradient = 2131362754;
        public static int guideline8 = 2131362776;
        public static int guideline9 = 2131362777;
        public static int guidelineCenter = 2131362779;
        public static int guidelineLeft = 2131362794;
        public static int guidelineLeftForTeacher = 2131362797;
        public static int guidelineRight = 2131362798;
        public static int guidelineRightForTeacher = 2131362801;
        public static int guidelineUserLeft = 2131362803;
        public static int guidelineUserRight = 2131362804;
        public static int image = 2131362840;
        public static int imageMock = 2131362848;
        public static int imgDelete = 2131362861;
        public static int infoViewDuration = 2131362893;
        public static int infoviewAppBarLayout = 2131362902;
        public static int infoviewCurator = 2131362903;
        public static int infoviewUnenroll = 2131362905;
        public static int launchButtons = 2131362957;
        public static int layAttempt = 2131362960;
        public static int layAttemptButtons = 2131362961;
        public static int layEditAttempt = 2131362966;
        public static int layMyAnswer = 2131362973;
        public static int layMyAnswerBottomMargin = 2131362974;
        public static int layPhotoVideoButtons = 2131362975;
        public static int layTeacherAnswer = 2131362985;
        public static int layTeacherAnswerHeader = 2131362986;
        public static int linearLayout6 = 2131363028;
        public static int listTopMargin = 2131363037;
        public static int previews = 2131363388;
        public static int publicProfileClickableArea = 2131363412;
        public static int questionSubtitle = 2131363419;
        public static int scrollView = 2131363531;
        public static int space = 2131363659;
        public static int teacherAttachmentsList = 2131363784;
        public static int teacherAvatar = 2131363785;
        public static int teacherPreviews = 2131363786;
        public static int teachersBottomBorder = 2131363787;
        public static int titleBarrier = 2131363865;
        public static int toolbar = 2131363878;
        public static int tvAttemptDate = 2131363917;
        public static int tvAttemptEdited = 2131363918;
        public static int tvAttemptNum = 2131363919;
        public static int tvAttemptStatus = 2131363920;
        public static int tvAttemptUserHeader = 2131363921;
        public static int tvRatingStatus = 2131363929;
        public static int tvTeacherAnswerTime = 2131363936;
        public static int tvTeacherComment = 2131363937;
        public static int tvTeacherName = 2131363938;
        public static int tvUserComment = 2131363942;
        public static int tvUserCommentLayout = 2131363943;
        public static int unenrollGroup = 2131363958;
        public static int userAttachmentsList = 2131363991;
        public static int userAvatar = 2131363992;
        public static int userInfoGroup = 2131363997;
        public static int userPreviews = 2131363999;
        public static int viewPager = 2131364017;
    }
}
