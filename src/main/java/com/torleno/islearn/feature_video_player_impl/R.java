package com.torleno.islearn.feature_video_player_impl;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int animationType = 2130968631;
        public static int type = 2130969894;

        private attr() {
        }
    }

    public static final class dimen {
        public static int arrow_height = 2131165283;
        public static int arrow_margin = 2131165284;
        public static int arrow_width = 2131165285;
        public static int corner_arrow_radius = 2131165366;
        public static int margin_top_animated_text = 2131165899;
        public static int seek_text_size = 2131166166;
        public static int text_margin_horizontal = 2131166188;
        public static int text_margin_top = 2131166189;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_controller = 2131231130;
        public static int background_progressbar = 2131231219;
        public static int background_video_frame = 2131231256;
        public static int ic_close_white = 2131231501;
        public static int ic_disable_fullscreen = 2131231579;
        public static int ic_fullscreen = 2131231674;
        public static int ic_item_select = 2131231683;
        public static int ic_playback_speed = 2131231808;
        public static int ic_seek_back = 2131231845;
        public static int ic_seek_forward = 2131231846;
        public static int ic_video_pause = 2131231932;
        public static int ic_video_play = 2131231933;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomMenu = 2131362049;
        public static int bottomMenuContainer = 2131362050;
        public static int close = 2131362170;
        public static int current_position = 2131362312;
        public static int delimiter = 2131362374;
        public static int duration = 2131362471;
        public static int filter = 2131362699;
        public static int fragmentContainer = 2131362733;
        public static int fragment_container = 2131362735;
        public static int gestureInterceptor = 2131362743;
        public static int guidelineCenter = 2131362779;
        public static int guidelineRight = 2131362798;
        public static int isSelected = 2131362922;
        public static int item = 2131362926;
        public static int left = 2131363016;
        public static int multiTapSeekBack = 2131363205;
        public static int multiTapSeekForward = 2131363206;
        public static int orientation = 2131363292;
        public static int play = 2131363369;
        public static int playbackSpeedList = 2131363370;
        public static int preloader = 2131363384;
        public static int right = 2131363502;
        public static int seekBack = 2131363575;
        public static int seekBackTextAnimation = 2131363576;
        public static int seekBarProgress = 2131363577;
        public static int seekForward = 2131363578;
        public static int seekForwardTextAnimation = 2131363579;
        public static int settingBackground = 2131363622;
        public static int settings = 2131363623;
        public static int speedText = 2131363671;
        public static int title = 2131363863;
        public static int topMenu = 2131363896;
        public static int videoPlayerController = 2131364004;
        public static int videoPlayerView = 2131364005;
        public static int videoTitle = 2131364007;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_video_player = 2131558432;
        public static int fragment_playback_speed_selector = 2131558605;
        public static int fragment_video_player = 2131558651;
        public static int item_playback_speed = 2131558819;
        public static int lay_bottom_menu = 2131558886;
        public static int lay_video_player_controllers = 2131558968;

        private layout() {
        }
    }

    public static final class string {
        public static int cant_play_audio = 2131951946;
        public static int choose_email_agent = 2131951970;
        public static int delimiter_text = 2131952083;
        public static int notification_channel = 2131952696;
        public static int playback_speed_0_5 = 2131952883;
        public static int playback_speed_0_75 = 2131952884;
        public static int playback_speed_1 = 2131952885;
        public static int playback_speed_1_25 = 2131952886;
        public static int playback_speed_1_5 = 2131952887;
        public static int playback_speed_1_75 = 2131952888;
        public static int playback_speed_2_0 = 2131952889;
        public static int seconds_seek_count = 2131953139;
        public static int video_player_playback_speed = 2131953372;
        public static int web_print_app_name = 2131953383;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] MultiTapSeekGestureView = {2130969894};
        public static int MultiTapSeekGestureView_type;
        public static int[] TextAnimationView = {2130968631};
        public static int TextAnimationView_animationType;

        private styleable() {
        }
    }
}
