package com.torleno.islearn.feature_on_the_job_training_dashboard;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_attention_no_result = 2131231435;
        public static int ic_create_on_the_job_training_session = 2131231549;

        private drawable() {}
    }

    public static final class id {
        public static int appBarLayout = 2131361930;
        public static int apply = 2131361937;
        public static int barrier2 = 2131362027;
        public static int buttonContainer = 2131362080;
        public static int decription = 2131362356;
        public static int diagram = 2131362411;
        public static int diagramContainer = 2131362412;
        public static int diagramTitle = 2131362413;
        public static int emptyScreen = 2131362535;
        public static int emptyView = 2131362545;
        public static int end = 2131362549;
        public static int errorGroup = 2131362580;
        public static int learningFilterItem = 2131363000;
        public static int recyclerView = 2131363446;
        public static int reset = 2131363470;
        public static int resultText = 2131363485;
        public static int separator = 2131363610;
        public static int sessionList = 2131363619;
        public static int sortChooser = 2131363654;
        public static int start = 2131363696;
        public static int status = 2131363708;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;

        private id() {}
    }

    public static final class layout {
        public static int fragment_checklist_filter = 2131558506;
        public static int fragment_learner_on_the_job_training = 2131558565;
        public static int item_on_the_job_training_diagram = 2131558811;
        public static int item_on_the_job_training_session = 2131558812;

        private layout() {}
    }
}
