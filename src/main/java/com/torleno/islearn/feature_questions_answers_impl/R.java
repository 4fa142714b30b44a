package com.torleno.islearn.feature_questions_answers_impl;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int answer_start_margin = 2131165281;
    }

    public static final class drawable {
        private drawable() {}

        public static int background_answer = 2131231084;
        public static int background_answer_box = 2131231085;
        public static int background_answer_input_group = 2131231086;
        public static int background_edit_attempt_attach_buttons_shadow = 2131231148;
        public static int background_question = 2131231220;
        public static int background_question_by_user = 2131231221;
        public static int background_video_time = 2131231257;
    }

    public static final class id {
        private id() {}

        public static int action_ask_question = 2131361864;
        public static int addAnswerButton = 2131361891;
        public static int answerButtonIcon = 2131361914;
        public static int answerInput = 2131361915;
        public static int answerInputGroup = 2131361916;
        public static int answerModeTint = 2131361917;
        public static int answersCount = 2131361918;
        public static int appBarContainer = 2131361925;
        public static int appBarLayout = 2131361930;
        public static int askQuestionButton = 2131361958;
        public static int askQuestionGroup = 2131361959;
        public static int attachButtonsCard = 2131361961;
        public static int attachmentName = 2131361969;
        public static int attachmentsContainer = 2131361974;
        public static int attachmentsList = 2131361976;
        public static int attachmentsListBottomDivider = 2131361977;
        public static int avatar = 2131362005;
        public static int bottomDivider = 2131362043;
        public static int clickableArea = 2131362166;
        public static int complainAboutContent = 2131362200;
        public static int contentGroup = 2131362241;
        public static int contentGroupBackground = 2131362242;
        public static int coordinator = 2131362266;
        public static int date = 2131362320;
        public static int downloadClickableArea = 2131362443;
        public static int emptyRefresher = 2131362534;
        public static int footerGroup = 2131362728;
        public static int guidelineInnerLeft = 2131362791;
        public static int guidelineInnerRight = 2131362792;
        public static int guidelineLeft = 2131362794;
        public static int guidelineRight = 2131362798;
        public static int icon = 2131362828;
        public static int iconExpandState = 2131362832;
        public static int module = 2131363168;
        public static int moduleBottomDivider = 2131363169;
        public static int moduleTitle = 2131363170;
        public static int name = 2131363208;
        public static int pickAttachmentButton = 2131363351;
        public static int pickAttachmentButtonClickableArea = 2131363352;
        public static int popupMenu = 2131363377;
        public static int preview = 2131363386;
        public static int previewCard = 2131363387;
        public static int primaryProgressBar = 2131363394;
        public static int progressBar = 2131363399;
        public static int recyclerView = 2131363446;
        public static int refresher = 2131363450;
        public static int removeButton = 2131363454;
        public static int removeButtonClickableArea = 2131363455;
        public static int removeClickableArea = 2131363456;
        public static int removeIcon = 2131363459;
        public static int scrollView = 2131363531;
        public static int selectModuleClickableArea = 2131363583;
        public static int selectModuleIcon = 2131363584;
        public static int selectedIcon = 2131363594;
        public static int sendAnswerClickableArea = 2131363603;
        public static int sendAnswerFooterGroup = 2131363604;
        public static int sendAnswerGroup = 2131363605;
        public static int shadowAnswerInput = 2131363624;
        public static int showAnswersButton = 2131363629;
        public static int text = 2131363796;
        public static int textField = 2131363802;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int topDivider = 2131363890;
        public static int trainingBackground = 2131363904;
        public static int userGroup = 2131363995;
        public static int videoTime = 2131364006;
    }

    public static final class layout {
        private layout() {}

        public static int fragment_module_picker = 2131558587;
        public static int fragment_question_editor = 2131558611;
        public static int fragment_questions_list = 2131558613;
        public static int item_answer = 2131558658;
        public static int item_picked_answer_attachment = 2131558817;
        public static int item_question = 2131558827;
        public static int item_question_editor_attachment = 2131558828;
        public static int item_question_module_chapter = 2131558829;
        public static int item_question_module_chapter_item = 2131558830;
        public static int item_questions_list_attachment = 2131558831;
        public static int lay_primary_button = 2131558936;
        public static int lay_send_answer_footer_group = 2131558948;
    }

    public static final class menu {
        private menu() {}

        public static int menu_complaint = 2131689476;
        public static int question_editor = 2131689504;
    }

    public static final class string {
        private string() {}

        public static int answer_button = 2131951842;
        public static int answer_placeholder = 2131951843;
        public static int max_attachments_exceed = 2131952505;
        public static int module_picker_whole_content_title = 2131952526;
        public static int module_title = 2131952527;
        public static int question_answers_count_collapsed = 2131953053;
        public static int question_answers_count_empty = 2131953054;
        public static int question_answers_count_expanded = 2131953055;
        public static int question_button = 2131953056;
        public static int question_editor_send = 2131953057;
        public static int question_editor_text_placeholder = 2131953058;
        public static int question_editor_title = 2131953059;
        public static int question_module_deleted_title = 2131953060;
        public static int question_module_title = 2131953061;
        public static int question_module_whole_content_title = 2131953062;
        public static int question_training_deleted = 2131953064;
        public static int question_training_title = 2131953065;
        public static int questions_answers_start_download_attachment = 2131953066;
        public static int questions_empty = 2131953068;
    }
}
