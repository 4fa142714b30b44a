package com.torleno.islearn.contentinfo;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int are_you_sure = 2131951859;
        public static int certificate_text = 2131951961;
        public static int delete = 2131952075;
        public static int delete_review = 2131952081;
        public static int edit_review = 2131952105;
        public static int help_us_improve_our_course_send_your_review_not_necessary = 2131952286;
        public static int infoview_details_title = 2131952306;
        public static int infoview_learning_path_structure_title = 2131952308;
        public static int infoview_open_error_description = 2131952309;
        public static int infoview_questions_title = 2131952311;
        public static int later = 2131952320;
        public static int launch_overdue_content_error_button = 2131952321;
        public static int learning_track_certificate_title = 2131952350;
        public static int learning_track_description_title = 2131952357;
        public static int rate_course_subtitle = 2131953071;
        public static int rate_course_title = 2131953072;
        public static int rate_the_course = 2131953073;
        public static int send = 2131953148;
        public static int share_your_opinion = 2131953202;
        public static int speed = 2131953215;
        public static int speed_pattern = 2131953216;
        public static int training_ended = 2131953330;
        public static int training_need_to_choose_session = 2131953335;
        public static int training_running = 2131953337;
        public static int your_rating = 2131953413;
        public static int your_review = 2131953414;
    }
}
