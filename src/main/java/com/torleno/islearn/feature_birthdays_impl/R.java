package com.torleno.islearn.feature_birthdays_impl;

public final class R {

    private R() {}

    public static final class animator {
        public static int animator_decorations=2130837505;

        private animator() {}
    }

    public static final class array {
        public static int font_nickainley_locales=2130903042;

        private array() {}
    }

    public static final class dimen {
        public static int bottom_animation_offset=2131165314;
        public static int bottom_button_animated_offset=2131165315;
        public static int bottom_button_offset=2131165316;

        private dimen() {}
    }

    public static final class drawable {
        public static int background_birthday_greeting_card=2131231101;
        public static int background_decorations_animated=2131231136;
        public static int background_decorations_animated_state=2131231137;
        public static int background_decorations_default_state=2131231138;
        public static int ic_birthday_hat=2131231454;

        private drawable() {}
    }

    public static final class font {
        public static int font_nickainley=2131296256;

        private font() {}
    }

    public static final class id {
        public static int appBarLayout=2131361930;
        public static int avatar=2131362005;
        public static int avatarCorner=2131362009;
        public static int background=2131362012;
        public static int barrier=2131362026;
        public static int birthday=2131362033;
        public static int birthdayIndicator=2131362034;
        public static int collapsingToolbar=2131362190;
        public static int content=2131362235;
        public static int decorations=2131362355;
        public static int departmentName=2131362383;
        public static int divider=2131362425;
        public static int emptyImage=2131362525;
        public static int emptyLayout=2131362527;
        public static int emptyText=2131362543;
        public static int end=2131362549;
        public static int errorLayout=2131362582;
        public static int layError=2131362967;
        public static int name=2131363208;
        public static int recyclerView=2131363446;
        public static int start=2131363696;
        public static int subtitle=2131363741;
        public static int tabLayout=2131363764;
        public static int thanksButton=2131363847;
        public static int title=2131363863;
        public static int unreadIndicator=2131363962;
        public static int unreadIndicatorLayout=2131363963;
        public static int viewPager=2131364017;

        private id() {}
    }

    public static final class integer {
        public static int animation_duration=2131427330;

        private integer() {}
    }

    public static final class layout {
        public static int fragment_birthday_greeting_card=2131558494;
        public static int fragment_birthdays=2131558495;
        public static int fragment_birthdays_list_template=2131558496;
        public static int fragment_webview=2131558654;
        public static int item_birthday=2131558683;
        public static int item_subtitle=2131558858;

        private layout() {}
    }

    public static final class string {
        public static int birthday_greeting_button=2131951889;
        public static int birthdays_day_today=2131951890;
        public static int birthdays_day_tomorrow=2131951891;
        public static int birthdays_day_yesterday=2131951892;
        public static int birthdays_empty_future=2131951893;
        public static int birthdays_empty_past=2131951894;
        public static int birthdays_greeting_subtitle=2131951895;
        public static int birthdays_greeting_title_with_name=2131951896;
        public static int birthdays_greeting_title_without_name=2131951897;
        public static int birthdays_subtitle_soon=2131951898;
        public static int birthdays_subtitle_today=2131951899;
        public static int birthdays_tab_future=2131951900;
        public static int birthdays_tab_past=2131951901;
        public static int birthdays_title=2131951902;

        private string() {}
    }
}
