package com.torleno.islearn.coreutils;

public final class R {
    private R() {}

    public static final class string {
        public static int date_format_1 = 2131952062;
        public static int date_format_3 = 2131952063;
        public static int date_format_9 = 2131952064;
        public static int date_time_format_2 = 2131952065;
        public static int language = 0x7f130708;
        public static int time_format_1 = 2131953313;
        public static int time_format_2 = 2131953314;
        public static int text_copied_to_clipboard = 0x7f13069c;
        public static int time_format_3 = 2131953315;

        private string() {}
    }
}
