package com.torleno.islearn.feature_image_viewer_impl;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int gallery_images_item_left_right_offset;
        public static int gallery_previews_item_right_offset;
        public static int gallery_previews_item_top_bottom_offset;

        static {
            gallery_images_item_left_right_offset = 2131165490;
            gallery_previews_item_right_offset = 2131165493;
            gallery_previews_item_top_bottom_offset = 2131165494;
        }
    }

    public static final class drawable {
        private drawable() {}

        public static int background_gallery_preview_selected;

        static {
            background_gallery_preview_selected = 2131231160;
        }
    }

    public static final class id {
        private id() {}

        public static int close;
        public static int counterBlur;
        public static int downloadToGallery;
        public static int galleryPreviews;
        public static int guidelineLeft;
        public static int guidelineRight;
        public static int image;
        public static int imageCounter;
        public static int imageLoadingGroup;
        public static int imageName;
        public static int images;
        public static int menu;
        public static int popupMenuAnchor;
        public static int previewsBlur;
        public static int progress;
        public static int textPleaseWait;
        public static int top;
        public static int topPanel;
        public static int topPanelBlur;

        static {
            close = 2131362170;
            counterBlur = 2131362277;
            downloadToGallery = 2131362454;
            galleryPreviews = 2131362742;
            guidelineLeft = 2131362794;
            guidelineRight = 2131362798;
            image = 2131362840;
            imageCounter = 2131362844;
            imageLoadingGroup = 2131362847;
            imageName = 2131362849;
            images = 2131362856;
            menu = 2131363135;
            popupMenuAnchor = 2131363378;
            previewsBlur = 2131363389;
            progress = 2131363398;
            textPleaseWait = 2131363810;
            top = 2131363889;
            topPanel = 2131363897;
            topPanelBlur = 2131363898;
        }
    }

    public static final class layout {
        private layout() {}

        public static int fragment_gallery;
        public static int item_gallery_full_screen_image;
        public static int item_gallery_preview;

        static {
            fragment_gallery = 2131558544;
            item_gallery_full_screen_image = 2131558746;
            item_gallery_preview = 2131558747;
        }
    }

    public static final class menu {
        private menu() {}

        public static int menu_gallery;

        static {
            menu_gallery = 2131689488;
        }
    }

    public static final class string {
        private string() {}

        public static int download_to_gallery;

        static {
            download_to_gallery = 2131952099;
        }
    }

    public static final class style {
        private style() {}

        public static int PreviewRoundedShapeAppearance;

        static {
            PreviewRoundedShapeAppearance = 2132017587;
        }
    }
}
