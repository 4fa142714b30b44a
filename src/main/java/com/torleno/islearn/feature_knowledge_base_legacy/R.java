package com.torleno.islearn.feature_knowledge_base_legacy;

public final class R {

    public static final class id {
        public static int appCompatToolbar = 0x7f0a008e;
        public static int bottomDivider = 0x7f0a00fb;
        public static int collapsingToolbar = 0x7f0a018e;
        public static int dateSubtitle = 0x7f0a021a;
        public static int downloadClickableArea = 0x7f0a028b;
        public static int downloadIcon = 0x7f0a028d;
        public static int downloadIconGroup = 0x7f0a028e;
        public static int emptyListImage = 0x7f0a02e1;
        public static int emptyListLayout = 0x7f0a02e2;
        public static int emptyRefresher = 0x7f0a02e6;
        public static int emptyViewText = 0x7f0a02f3;
        public static int guidelineLeft = 0x7f0a03ea;
        public static int itemClickableArea = 0x7f0a0472;
        public static int itemClickableAreaBlocker = 0x7f0a0473;
        public static int loadDirectoryView = 0x7f0a04df;
        public static int progressDownload = 0x7f0a064b;
        public static int recyclerView = 0x7f0a0676;
        public static int refresher = 0x7f0a067a;
        public static int resourceTypeIcon = 0x7f0a0693;
        public static int sizeSubtitle = 0x7f0a073b;
        public static int subtitleDivider = 0x7f0a079f;
        public static int title = 0x7f0a0817;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_resources_list = 0x7f0d00dd;
        public static int item_resource = 0x7f0d01b6;
        public static int lay_toolbar_directory = 0x7f0d0232;
        public static int lay_toolbar_root = 0x7f0d0233;

        private layout() {
        }
    }

    public static final class string {
        public static int open_in_browser_error = 0x7f1304a6;
        public static int open_in_file_error = 0x7f1304a7;
        public static int resources_list_is_empty = 0x7f1305d6;
        public static int title_resources_base = 0x7f1306a9;

        private string() {
        }
    }

    private R() {
    }
}
