package com.torleno.islearn.feature_new_employees_impl;

public final class R {
    public static final class animator {

        public static int animator_employee_field = 2130837506;

        public static int animator_employee_field_last = 2130837507;

        private animator() {
        }
    }

    public static final class dimen {

        public static int fieldBorderRadiusLeft = 2131165480;

        public static int fieldBorderRadiusRight = 2131165481;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_card_gradient = 2131231112;
        public static int background_name_field = 2131231200;
        public static int background_profile_form_gradient = 2131231215;
        public static int background_profile_form_gradient_inner = 2131231216;
        public static int background_progress_gradient = 2131231218;
        public static int background_swipe = 2131231243;
        public static int ic_bubble_arrow = 2131231456;
        public static int ic_gallery_avatar_placeholder = 2131231675;
        public static int ic_gallery_close = 2131231676;
        public static int ic_gallery_more = 2131231677;

        private drawable() {
        }
    }

    public static final class id {
        public static int about = 2131361807;
        public static int aboutField = 2131361809;
        public static int aboutMeTitle = 2131361811;
        public static int appBarLayout = 2131361930;
        public static int authorAvatar = 2131361997;
        public static int authorName = 2131361998;
        public static int avatar = 2131362005;
        public static int avatarBlur = 2131362006;
        public static int avatarBottomGradient = 2131362007;
        public static int avatarClickableArea = 2131362008;
        public static int avatarPickerFragmentContainer = 2131362011;
        public static int barrier = 2131362026;
        public static int blur = 2131362038;
        public static int bottomPanelColor = 2131362052;
        public static int bottomPanelGradient = 2131362053;
        public static int bottomSheetContainer = 2131362057;
        public static int buttonExpand = 2131362082;
        public static int buttonExpandLayout = 2131362083;
        public static int buttonLayout = 2131362086;
        public static int buttonProgress = 2131362089;
        public static int closeButton = 2131362171;
        public static int collapsingToolbar = 2131362190;
        public static int colorBlock = 2131362192;
        public static int content = 2131362235;
        public static int contentRefresher = 2131362251;
        public static int end = 2131362549;
        public static int errorLayout = 2131362582;
        public static int fieldTitle = 2131362682;
        public static int fieldValue = 2131362683;
        public static int fields = 2131362684;
        public static int fieldsBlock = 2131362685;
        public static int greetingArrow = 2131362757;
        public static int greetingSubtitle = 2131362758;
        public static int greetingTitle = 2131362759;
        public static int greetings = 2131362760;
        public static int greetingsBlock = 2131362761;
        public static int greetingsText = 2131362762;
        public static int guidelineLeft = 2131362794;
        public static int guidelineRight = 2131362798;
        public static int jobTitle = 2131362944;
        public static int layError = 2131362967;
        public static int lay_progress_indicator = 2131362988;
        public static int leftTapArea = 2131363018;
        public static int menuButton = 2131363137;
        public static int name = 2131363208;
        public static int openInOrgChartButton = 2131363274;
        public static int originalAvatar = 2131363293;
        public static int profileForm = 2131363397;
        public static int progress = 2131363398;
        public static int progressIndicator = 2131363404;
        public static int progressView = 2131363408;
        public static int recyclerView = 2131363446;
        public static int rightTapArea = 2131363504;
        public static int scrollView = 2131363531;
        public static int sendButton = 2131363606;
        public static int separator = 2131363610;
        public static int show_public_profile = 2131363641;
        public static int start = 2131363696;
        public static int stopTapArea = 2131363722;
        public static int tabLayout = 2131363764;
        public static int thanksText = 2131363848;
        public static int view = 2131364009;
        public static int viewPager = 2131364017;
        public static int warningInfo = 2131364034;

        private id() {
        }
    }

    public static final class layout {

        public static int fragment_employees_gallery = 2131558536;
        public static int fragment_new_employees = 2131558591;
        public static int fragment_new_employees_template = 2131558592;
        public static int fragment_profile_form = 2131558609;
        public static int item_employee_gallery_card = 2131558733;
        public static int item_fields = 2131558738;
        public static int item_greeting = 2131558748;
        public static int item_new_employee = 2131558807;
        public static int item_new_employee_field = 2131558808;
        public static int item_new_employee_name = 2131558809;
        public static int item_progress = 2131558825;
        public static int lay_profile_form = 2131558937;
        public static int lay_progress_indicator = 2131558938;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_new_employees_gallery = 2131689493;

        private menu() {
        }
    }

    public static final class string {
        public static int borderRadiusLeftBottom = 2131951903;
        public static int borderRadiusLeftTop = 2131951904;
        public static int new_employees_department = 2131952615;
        public static int new_employees_empty_state = 2131952616;
        public static int new_employees_form_about_field_warning = 2131952617;
        public static int new_employees_form_already_filled = 2131952618;
        public static int new_employees_form_complete = 2131952619;
        public static int new_employees_form_send = 2131952620;
        public static int new_employees_form_tell_about_yourself = 2131952621;
        public static int new_employees_form_thanks = 2131952622;
        public static int new_employees_job_title = 2131952623;
        public static int new_employees_menu_show_public_profile = 2131952624;
        public static int new_employees_supervisor = 2131952625;
        public static int new_employees_tab_all = 2131952626;
        public static int new_employees_title = 2131952627;

        private string() {
        }
    }

    private R() {
    }
}
