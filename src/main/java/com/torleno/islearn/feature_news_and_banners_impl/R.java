package com.torleno.islearn.feature_news_and_banners_impl;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int animator_banner = 0x7f020000;

        private animator() {
        }
    }

    public static final class dimen {
        public static int badge_margin = 0x7f070079;
        public static int banner_bottom_padding = 0x7f07007a;
        public static int banner_button_progress_size = 0x7f07007b;
        public static int banner_button_text_size = 0x7f07007c;
        public static int banner_start_end_top_padding = 0x7f07007d;
        public static int banner_title_text_size = 0x7f07007e;
        public static int news_title_size = 0x7f0703bb;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_banner_button = 0x7f080176;
        public static int background_banner_progress = 0x7f080177;
        public static int background_banner_test = 0x7f080178;
        public static int background_close_news = 0x7f080190;
        public static int background_overlay = 0x7f0801e7;
        public static int ic_close_news_default = 0x7f08030a;
        public static int ic_close_news_pressed = 0x7f08030b;
        public static int ic_long_arrow_up = 0x7f0803ef;
        public static int ic_news_comment = 0x7f080427;
        public static int ic_news_like = 0x7f080428;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBarLayout = 0x7f0a008a;
        public static int background = 0x7f0a00dc;
        public static int banners = 0x7f0a00e9;
        public static int barrier = 0x7f0a00ea;
        public static int button = 0x7f0a011b;
        public static int closeNewsButton = 0x7f0a017d;
        public static int collapsingToolbar = 0x7f0a018e;
        public static int commentsCount = 0x7f0a0194;
        public static int date = 0x7f0a0210;
        public static int description = 0x7f0a0253;
        public static int emptyListImage = 0x7f0a02e1;
        public static int emptyListLayout = 0x7f0a02e2;
        public static int emptyView = 0x7f0a02f1;
        public static int errorGroup = 0x7f0a0314;
        public static int errorText = 0x7f0a0317;
        public static int error_image = 0x7f0a0319;
        public static int fab = 0x7f0a0368;
        public static int guidelineBottom = 0x7f0a03da;
        public static int guidelineLeft = 0x7f0a03ea;
        public static int guidelineRight = 0x7f0a03ee;
        public static int guidelineTop = 0x7f0a03f2;
        public static int loadingContent = 0x7f0a04e0;
        public static int loadingImage = 0x7f0a04e1;
        public static int loadingText = 0x7f0a04e4;
        public static int newsAndBanners = 0x7f0a05a0;
        public static int newsClickableArea = 0x7f0a05a1;
        public static int newsSeparator = 0x7f0a05a2;
        public static int onlyBannerInfo = 0x7f0a05c3;
        public static int overlay = 0x7f0a05f0;
        public static int progress = 0x7f0a0646;
        public static int progressBar = 0x7f0a0647;
        public static int reactionsCount = 0x7f0a066c;
        public static int refresher = 0x7f0a067a;
        public static int textBarrier = 0x7f0a07d7;
        public static int thumbnail = 0x7f0a0809;
        public static int title = 0x7f0a0817;
        public static int toolbar = 0x7f0a0826;
        public static int tryAgainButton = 0x7f0a084c;
        public static int webViewContent = 0x7f0a08c6;

        private id() {
        }
    }

    public static final class integer {
        public static int banner_animation_duration = 0x7f0b0005;

        private integer() {
        }
    }

    public static final class layout {
        public static int fragment_news_and_banners = 0x7f0d00c1;
        public static int fragment_news_view = 0x7f0d00c2;
        public static int item_banner = 0x7f0d0111;
        public static int item_banner_carousel = 0x7f0d0112;
        public static int item_news_list = 0x7f0d019a;

        private layout() {
        }
    }

    public static final class string {
        public static int banner_button_default_text = 0x7f13010f;
        public static int news = 0x7f1303f6;
        public static int news_empty = 0x7f130415;
        public static int news_error_loading = 0x7f130416;
        public static int news_new = 0x7f130417;

        private string() {
        }
    }
}
