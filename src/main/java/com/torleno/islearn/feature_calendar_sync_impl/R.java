package com.torleno.islearn.feature_calendar_sync_impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int toolbar_margin_end = 2131166192;
        public static int toolbar_margin_start = 2131166193;

        private dimen() {
        }
    }

    public static final class drawable {
        
        public static int background_link_field = 2131231188;
        public static int background_list_number = 2131231189;
        
        public static int ic_google_calendar = 2131231678;
        
        public static int ic_other_calendar = 2131231802;
        
        public static int ic_outlook_calendar = 2131231803;
        
        public static int ic_plus = 2131231809;
        
        public static int ic_yandex_calendar = 2131231945;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBarLayout = 2131361930;
        public static int buttonLayout = 2131362086;
        
        public static int calendarName = 2131362099;
        public static int calendars = 2131362102;
        public static int close = 2131362170;
        public static int content = 2131362235;
        public static int contentGroup = 2131362241;
        
        public static int copyLinkButton = 2131362269;
        
        public static int copyLinkText = 2131362270;
        public static int errorLayout = 2131362582;
        
        
        public static int fragmentContainer = 2131362733;
        public static int gifInstruction = 2131362746;
        public static int gifPlaceholder = 2131362747;
        public static int infoText = 2131362890;
        public static int instruction1 = 2131362911;
        public static int instruction2 = 2131362912;
        public static int layError = 2131362967;
        public static int learnMoreText = 2131362993;
        public static int leftGuideline = 2131363017;
        public static int listNumber1 = 2131363032;
        public static int listNumber2 = 2131363033;
        public static int listNumber3 = 2131363034;
        public static int listNumberBarrier = 2131363035;
        public static int openCalendarButton = 2131363270;
        public static int organizerInfo = 2131363291;
        public static int progressBar = 2131363399;
        public static int rightGuideline = 2131363503;
        public static int scrollView = 2131363531;
        public static int selectCalendarText = 2131363582;
        
        public static int syncLinkField = 2131363759;
        public static int syncLinkFieldTouchArea = 2131363760;
        public static int toolbar = 2131363878;
        public static int useLinkText = 2131363981;

        private id() {
        }
    }

    public static final class layout {
        
        public static int fragment_calendar_list = 2131558497;
        
        public static int fragment_calendar_template = 2131558498;
        
        
        public static int fragment_other_calendar = 2131558599;
        
        
        public static int fragment_root = 2131558628;
        
        
        
        
        public static int item_calendar = 2131558686;
        
        
        
        
        private layout() {
        }
    }

    public static final class menu {
        public static int menu_close = 2131689474;

        private menu() {
        }
    }

    public static final class string {

        
        public static int calendar_sync_copy_link = 2131951912;
        public static int calendar_sync_google_instruction_1 = 2131951913;
        public static int calendar_sync_google_instruction_2 = 2131951914;

        
        public static int calendar_sync_learn_more = 2131951915;

        
        public static int calendar_sync_link_was_copied = 2131951916;
        public static int calendar_sync_open_google_calendar = 2131951917;
        public static int calendar_sync_open_outlook_calendar = 2131951918;
        public static int calendar_sync_open_yandex_calendar = 2131951919;
        public static int calendar_sync_organizer_info = 2131951920;
        public static int calendar_sync_other_calendar_info = 2131951921;
        public static int calendar_sync_other_calendar_title = 2131951922;
        
        public static int calendar_sync_outlook_instruction_1 = 2131951923;
        public static int calendar_sync_outlook_instruction_2 = 2131951924;
        
        public static int calendar_sync_select_calendar = 2131951925;
        public static int calendar_sync_title = 2131951926;
        
        public static int calendar_sync_try_again = 2131951927;
        public static int calendar_sync_use_sync_link = 2131951928;
        public static int calendar_sync_yandex_instruction_1 = 2131951929;
        public static int calendar_sync_yandex_instruction_2 = 2131951930;
        public static int google_calendar = 2131952280;
        public static int other_calendar = 2131952839;
        public static int outlook_calendar = 2131952840;
        public static int yandex_calendar = 2131953408;

        private string() {
        }
    }

    public static final class style {
        public static int BottomSheetTitleTextAppearance = 2132017458;

        private style() {
        }
    }
}
