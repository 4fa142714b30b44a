package com.torleno.islearn.feature_assignment_assessment_impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int background_attempt = 2131231087;
        public static int background_expand_button_gradient = 2131231155;
        public static int ic_assignment = 2131231429;
        public static int ic_empty_image_not_found_by_filters = 2131231638;
        public static int ic_empty_image_thumbs_up = 2131231645;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBarLayout = 2131361930;
        public static int applyButton = 2131361938;
        public static int arrow = 2131361948;
        public static int attemptDate = 2131361978;
        public static int attemptNumber = 2131361979;
        public static int attemptNumberText = 2131361980;
        public static int avatar = 2131362005;
        public static int barrier = 2131362026;
        public static int buttonContainer = 2131362080;
        public static int byteProgress = 2131362097;
        public static int cancelButton = 2131362106;
        public static int collapseClickableArea = 2131362186;
        public static int collapsingArrow = 2131362189;
        public static int collapsingToolbar = 2131362190;
        public static int courseCuratorPlaceholder = 2131362282;
        public static int courseFlow = 2131362284;
        public static int courseName = 2131362288;
        public static int coursePlaceholder = 2131362289;
        public static int courseText = 2131362290;
        public static int curatorFlow = 2131362301;
        public static int curatorName = 2131362303;
        public static int curatorPlaceholder = 2131362304;
        public static int curatorText = 2131362305;
        public static int date = 2131362320;
        public static int description = 2131362387;
        public static int descriptionPlaceholder = 2131362392;
        public static int divider = 2131362425;
        public static int employeeAvatar = 2131362510;
        public static int employeeName = 2131362519;
        public static int emptyRefresher = 2131362534;
        public static int end = 2131362549;
        public static int evaluatorAnswer = 2131362586;
        public static int evaluatorAnswerLayout = 2131362587;
        public static int expandButton = 2131362640;
        public static int expandButtonText = 2131362641;
        public static int expandableText = 2131362649;
        public static int expandableTextFrame = 2131362650;
        public static int expandableTextView = 2131362651;
        public static int filesRecyclerView = 2131362691;
        public static int filterButton = 2131362700;
        public static int filterList = 2131362703;
        public static int filtersCount = 2131362709;
        public static int icon = 2131362828;
        public static int imageRecyclerView = 2131362850;
        public static int imagesRecyclerView = 2131362858;
        public static int mediaPickerButtons = 2131363118;
        public static int name = 2131363208;
        public static int parentCourse = 2131363319;
        public static int percent = 2131363340;
        public static int percentTip = 2131363341;
        public static int placeholder1 = 2131363362;
        public static int placeholder2 = 2131363363;
        public static int placeholder3 = 2131363364;
        public static int progress = 2131363398;
        public static int rateButton = 2131363423;
        public static int ratingText = 2131363431;
        public static int recyclerView = 2131363446;
        public static int recyclerViewContent = 2131363447;
        public static int refresher = 2131363450;
        public static int resetButton = 2131363471;
        public static int rootContent = 2131363510;
        public static int score = 2131363524;
        public static int selectButton = 2131363580;
        public static int selectionClickableArea = 2131363598;
        public static int selectionTitle = 2131363600;
        public static int sendButton = 2131363606;
        public static int separator = 2131363610;
        public static int sortButton = 2131363653;
        public static int sortFiltersLayout = 2131363655;
        public static int start = 2131363696;
        public static int status = 2131363708;
        public static int stubComponent = 2131363725;
        public static int stubScreen = 2131363726;
        public static int stubScrollView = 2131363728;
        public static int subtitle = 2131363741;
        public static int text = 2131363796;
        public static int title = 2131363863;
        public static int titleBarrier = 2131363865;
        public static int toolbar = 2131363878;
        public static int userAnswer = 2131363989;
        public static int userAnswerLayout = 2131363990;
        public static int view1 = 2131364010;
        public static int view2 = 2131364011;
        public static int view3 = 2131364012;
        public static int view4 = 2131364013;
        public static int view5 = 2131364014;
        public static int view6 = 2131364015;
        public static int view7 = 2131364016;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_assignment_list = 2131558470;
        public static int fragment_attempt_rating = 2131558473;
        public static int fragment_attempts_list = 2131558474;
        public static int fragment_base_filter_template = 2131558488;
        public static int fragment_base_root_filter = 2131558489;
        public static int item_assignment_info = 2131558661;
        public static int item_assignment_list_attempt = 2131558662;
        public static int item_assignment_list_attempt_placeholder = 2131558663;
        public static int item_attempt_content = 2131558667;
        public static int item_attempt_placeholder = 2131558668;
        public static int item_base_filter_selectable = 2131558677;
        public static int item_base_root_filter = 2131558681;
        public static int item_file_attachment = 2131558739;
        public static int item_title = 2131558862;
        public static int item_title_placeholder = 2131558863;
        public static int lay_attempt_answer = 2131558878;
        public static int lay_ds_downloading_dialog = 2131558903;
        public static int view_expandable_text_component = 2131559061;

        private layout() {
        }
    }

    public static final class string {
        public static int AssignmentAssessment_AssignmentCourse = 2131951616;
        public static int AssignmentAssessment_AssignmentCourse_WithName = 2131951617;
        public static int AssignmentAssessment_AssignmentCurator = 2131951618;
        public static int AssignmentAssessment_AssignmentGrade = 2131951619;
        public static int AssignmentAssessment_Attempt_Number = 2131951620;
        public static int AssignmentAssessment_Attempt_Number_WithColon = 2131951621;
        public static int AssignmentAssessment_EditFeedback = 2131951622;
        public static int AssignmentAssessment_FeatureName = 2131951623;
        public static int AssignmentAssessment_Feedback_PercentPlaceholder = 2131951624;
        public static int AssignmentAssessment_Feedback_Placeholder = 2131951625;
        public static int AssignmentAssessment_Feedback_RequiredPercentTip = 2131951626;
        public static int AssignmentAssessment_Filter_AssignmentTitle = 2131951627;
        public static int AssignmentAssessment_Filter_CuratorTitle = 2131951628;
        public static int AssignmentAssessment_Filter_UserTitle = 2131951629;
        public static int AssignmentAssessment_Grade = 2131951630;
        public static int AssignmentAssessment_MyAttemps_Title = 2131951631;
        public static int AssignmentAssessment_NoAssinmentsToGrade = 2131951632;
        public static int AssignmentAssessment_NotFound_Subtitle = 2131951633;
        public static int AssignmentAssessment_NotFound_Title = 2131951634;
        public static int AssignmentAssessment_OtherAttemps_Title = 2131951635;
        public static int AssignmentAssessment_Sort_LessAttempts = 2131951636;
        public static int AssignmentAssessment_Sort_MoreAttempts = 2131951637;
        public static int AssignmentAssessment_Sort_Newest = 2131951638;
        public static int AssignmentAssessment_Sort_Oldest = 2131951639;
        public static int AssignmentAssessment_Sort_Title = 2131951640;
        public static int AssignmentAssessment_Status_Accepted = 2131951641;
        public static int AssignmentAssessment_Status_Accepted_WithPercent = 2131951642;
        public static int AssignmentAssessment_Status_Declined = 2131951643;
        public static int AssignmentAssessment_Status_Declined_WithPercent = 2131951644;
        public static int AssignmentAssessment_Status_Pending = 2131951645;
        public static int AssignmentAssessment_Title = 2131951646;

        private string() {
        }
    }
}
