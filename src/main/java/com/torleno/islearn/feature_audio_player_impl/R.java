package com.torleno.islearn.feature_audio_player_impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_audio_player_close = 0x7f0802d0;
        public static int ic_audio_player_collapse_pause = 0x7f0802d1;
        public static int ic_audio_player_collapse_play = 0x7f0802d2;
        public static int ic_audio_player_forward = 0x7f0802d3;
        public static int ic_audio_player_pause = 0x7f0802d4;
        public static int ic_audio_player_play = 0x7f0802d5;
        public static int ic_audio_player_replay = 0x7f0802d6;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int collapsed_audio_player_height = 0x7f070094;

        private dimen() {
        }
    }

    public static final class id {
        public static int actionButton = 0x7f0a0041;
        public static int actionCollapseButton = 0x7f0a0042;
        public static int audioProgress = 0x7f0a00cc;
        public static int clear = 0x7f0a0173;
        public static int collapsedTitle = 0x7f0a018b;
        public static int currentProgress = 0x7f0a0204;
        public static int duration = 0x7f0a02a7;
        public static int expandedPlayerGroup = 0x7f0a035c;
        public static int flow = 0x7f0a03a5;
        public static int forward = 0x7f0a03ac;
        public static int guidelineCollapseLeft = 0x7f0a03dc;
        public static int guidelineCollapseRight = 0x7f0a03dd;
        public static int guidelineLeft = 0x7f0a03ea;
        public static int guidelineRight = 0x7f0a03ee;
        public static int replay = 0x7f0a0688;
        public static int speed = 0x7f0a0756;
        public static int status = 0x7f0a077c;
        public static int statusFrame = 0x7f0a0781;
        public static int title = 0x7f0a0817;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_audio_player = 0x7f0d004b;
        public static int fragment_audio_player_collapsed = 0x7f0d004c;

        private layout() {
        }
    }
}
