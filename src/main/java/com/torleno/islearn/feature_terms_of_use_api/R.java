package com.torleno.islearn.feature_terms_of_use_api;

public final class R {

    public static final class id {
        public static int complain = 2131362199;

        private id() {
        }
    }

    public static final class menu {
        public static int menu_complain = 2131689475;

        private menu() {
        }
    }


    private R() {
    }
}
