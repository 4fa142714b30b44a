package com.torleno.islearn.feature_awards_impl;

public final class R {
    private R() { }

    public static final class layout {
        private layout() { }
        public static int fragment_awards = 2131558478;
        public static int fragment_learner_awards = 2131558560;
    }

    public static final class drawable {
        private drawable() { }
        public static int background_award_confetti = 2131231091;
        public static int ic_award_crown = 2131231448;
    }

    public static final class id {
        private id() { }
        public static int composeEmptyStubComponent = 2131362217;
        public static int composeView = 2131362218;
    }

    public static final class string {
        private string() { }
        public static int Awards_AwardedEmployee_CoolButton = 2131951647;
        public static int Awards_AwardsList_Title = 2131951648;
    }
}
