package com.torleno.islearn.achievements_ui;

public final class R {
    private R() {}

    public static final class dimen {
        public static int profile_certificate_preview_margin = 2131166161;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_badge_default = 2131231450;
        public static int ic_points_preview = 2131231814;
        public static int ic_preview_certificate_default = 2131231815;

        private drawable() {}
    }

    public static final class id {
        public static int arrow = 2131361948;
        public static int avatar = 2131362005;
        public static int badgesCount = 2131362021;
        public static int badgesIcon = 2131362023;
        public static int certificateImage = 2131362133;
        public static int certificateTitle = 2131362135;
        public static int clickableArea = 2131362166;
        public static int contentView = 2131362261;
        public static int count = 2131362273;
        public static int description = 2131362387;
        public static int descriptionEmpty = 2131362390;
        public static int emptyView = 2131362545;
        public static int guidelineLeft = 2131362794;
        public static int guidelineLeftEmpty = 2131362795;
        public static int guidelineRight = 2131362798;
        public static int guidelineRightEmpty = 2131362799;
        public static int icon = 2131362828;
        public static int name = 2131363208;
        public static int pointsCount = 2131363372;
        public static int pointsIcon = 2131363373;
        public static int pointsView = 2131363375;
        public static int position = 2131363379;
        public static int recyclerView = 2131363446;
        public static int selectedBackground1 = 2131363588;
        public static int selectedBackground2 = 2131363589;
        public static int selectedBackground3 = 2131363590;
        public static int showMore = 2131363636;
        public static int showMoreClickableArea = 2131363637;
        public static int title = 2131363863;
        public static int titleEmpty = 2131363869;
        public static int user1Preview = 2131363983;
        public static int user1PreviewWrapper = 2131363984;
        public static int user2Preview = 2131363985;
        public static int user2PreviewWrapper = 2131363986;
        public static int user3Preview = 2131363987;
        public static int user3PreviewWrapper = 2131363988;

        private id() {}
    }

    public static final class layout {
        public static int item_badge_preview = 2131558672;
        public static int item_certificate_preview = 2131558691;
        public static int item_user_rank = 2131558871;
        public static int view_badges_preview = 2131559046;
        public static int view_certificates_preview = 2131559051;
        public static int view_points_preview = 2131559075;
        public static int view_rank_preview = 2131559077;

        private layout() {}
    }

    public static final class string {
        public static int certificate_state_expired = 2131951959;
        public static int certificate_state_valid = 2131951960;
        public static int empty_certificates = 2131952112;
        public static int points_owned_title = 2131952892;
        public static int show_more_achievements = 2131953204;
        public static int show_more_ranks = 2131953205;

        private string() {}
    }
}
