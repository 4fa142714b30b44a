package com.torleno.islearn.feature_supervisor_dashboard_impl;

public final class R {

  public static final class drawable {
    public static int background_attentions_type = 2131231089;
    public static int background_completed_round = 2131231127;
    public static int background_filter_item = 2131231157;
    public static int background_in_progress_round = 2131231163;
    public static int background_not_passed_round = 2131231202;
    public static int background_not_started_round = 2131231203;
    public static int ic_attention_expired_certificate = 2131231433;
    public static int ic_attention_expiring_certificate = 2131231434;
    public static int ic_attention_not_passed = 2131231436;
    public static int ic_attention_not_visit = 2131231437;
    public static int ic_attention_overdue = 2131231438;

    private drawable() {
    }
  }

  public static final class id {
    public static int appBarLayout = 2131361930;
    public static int applyFilterButton = 2131361939;
    public static int asCoursePartContainer = 2131361954;
    public static int avatar = 2131362005;
    public static int badgesListPreview = 2131362024;
    public static int barrier = 2131362026;
    public static int bottomMargin = 2131362048;
    public static int buttonApply = 2131362076;
    public static int buttonContainer = 2131362080;
    public static int cancelButton = 2131362106;
    public static int certificatesList = 2131362137;
    public static int certificatesPreview = 2131362138;
    public static int clickableArea = 2131362166;
    public static int closeButton = 2131362171;
    public static int closeFilterButton = 2131362172;
    public static int collapsingToolbar = 2131362190;
    public static int completeBefore = 2131362204;
    public static int completeBeforeContainer = 2131362205;
    public static int completeBeforeGroup = 2131362206;
    public static int completedCount = 2131362208;
    public static int completedFilter = 2131362209;
    public static int completedIcon = 2131362210;
    public static int completedStatusImage = 2131362211;
    public static int completedStatusText = 2131362212;
    public static int completionStatus = 2131362215;
    public static int completionStatusGroup = 2131362216;
    public static int contentImageView = 2131362245;
    public static int contentLayout = 2131362246;
    public static int contentList = 2131362247;
    public static int contentView = 2131362261;
    public static int coordinatorLayout = 2131362267;
    public static int dateStatus = 2131362327;
    public static int dateStatusImage = 2131362328;
    public static int dateStatusText = 2131362329;
    public static int department = 2131362377;
    public static int departmentSize = 2131362384;
    public static int description = 2131362387;
    public static int descriptionEmpty = 2131362390;
    public static int detailTitle = 2131362408;
    public static int detailValue = 2131362409;
    public static int detailsList = 2131362410;
    public static int diagramContainer = 2131362412;
    public static int diagramTitle = 2131362413;
    public static int divider = 2131362425;
    public static int dividerView = 2131362433;
    public static int emptyText = 2131362543;
    public static int emptyView = 2131362545;
    public static int end = 2131362549;
    public static int enrolledDate = 2131362560;
    public static int enrolledDateContainer = 2131362561;
    public static int enrolledDateGroup = 2131362562;
    public static int enrolledDateTitle = 2131362563;
    public static int enrolledFilter = 2131362564;
    public static int enrolledIcon = 2131362565;
    public static int enrollmentType = 2131362567;
    public static int enrollmentTypeContainer = 2131362568;
    public static int enrollmentTypeGroup = 2131362570;
    public static int errorLayout = 2131362582;
    public static int errorText = 2131362583;
    public static int filter = 2131362699;
    public static int filterGroup = 2131362702;
    public static int guidelineLeft = 2131362794;
    public static int guidelineLeftEmpty = 2131362795;
    public static int guidelineRight = 2131362798;
    public static int guidelineRightEmpty = 2131362799;
    public static int image = 2131362840;
    public static int imageViewArrow = 2131362854;
    public static int infoGroup = 2131362887;
    public static int invisibleButton = 2131362920;
    public static int lastOnlineDate = 2131362952;
    public static int lastOnlineDateGroupClickableArea = 2131362953;
    public static int layoutLearnerInfo = 2131362990;
    public static int layoutSpreadsheet = 2131362991;
    public static int leaderboardPreview = 2131362992;
    public static int learnerAvatar = 2131362994;
    public static int learnerGroup = 2131362995;
    public static int learnerJobTitleAndDepartment = 2131362996;
    public static int learnerName = 2131362997;
    public static int learnerSummary = 2131362998;
    public static int leaveStatusView = 2131363014;
    public static int lernerPosition = 2131363021;
    public static int mainDate = 2131363073;
    public static int mainDateTitle = 2131363074;
    public static int marginBarrier = 2131363084;
    public static int menu = 2131363135;
    public static int nestedScrollView = 2131363220;
    public static int open_messenger = 2131363286;
    public static int open_recommendation = 2131363287;
    public static int overdueInfo = 2131363309;
    public static int parentCourseTitle = 2131363320;
    public static int pointsPreview = 2131363374;
    public static int preloader = 2131363384;
    public static int progressBarContainer = 2131363400;
    public static int progressDiagram = 2131363402;
    public static int reassignmentDate = 2131363438;
    public static int reassignmentDateContainer = 2131363439;
    public static int reassignmentDateTitle = 2131363440;
    public static int recyclerViewLearningContent = 2131363448;
    public static int refresher = 2131363450;
    public static int reset = 2131363470;
    public static int restrictionImage = 2131363479;
    public static int restrictionStatus = 2131363480;
    public static int restrictionText = 2131363481;
    public static int scrollView = 2131363531;
    public static int searchView = 2131363543;
    public static int selectedIcon = 2131363594;
    public static int separator = 2131363610;
    public static int session = 2131363615;
    public static int sessionContainer = 2131363617;
    public static int showCatalogFilter = 2131363631;
    public static int showCatalogFilterSwitch = 2131363632;
    public static int showMore = 2131363636;
    public static int showMoreClickableArea = 2131363637;
    public static int spreadsheetGroup = 2131363682;
    public static int start = 2131363696;
    public static int startedDate = 2131363704;
    public static int startedDateContainer = 2131363705;
    public static int statusContainer = 2131363712;
    public static int supervisorName = 2131363751;
    public static int supervisorTitle = 2131363753;
    public static int tabLayout = 2131363764;
    public static int textViewCompletedPrimaryValue = 2131363817;
    public static int textViewCompletedSecondaryValue = 2131363818;
    public static int textViewCompletedTitle = 2131363819;
    public static int textViewEmptySearch = 2131363822;
    public static int textViewExportReport = 2131363824;
    public static int textViewInProgressPrimaryValue = 2131363825;
    public static int textViewInProgressSecondaryValue = 2131363826;
    public static int textViewInProgressTitle = 2131363827;
    public static int textViewNotPassedPrimaryValue = 2131363829;
    public static int textViewNotPassedSecondaryValue = 2131363830;
    public static int textViewNotPassedTitle = 2131363831;
    public static int textViewNotStartedPrimaryValue = 2131363832;
    public static int textViewNotStartedSecondaryValue = 2131363833;
    public static int textViewNotStartedTitle = 2131363834;
    public static int textViewTitle = 2131363836;
    public static int title = 2131363863;
    public static int titleEmpty = 2131363869;
    public static int toolbar = 2131363878;
    public static int trainingFilter = 2131363905;
    public static int trainingIcon = 2131363906;
    public static int tryAgainButton = 2131363916;
    public static int viewPager = 2131364017;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_course_info = 2131558519;
    public static int fragment_learner = 2131558558;
    public static int fragment_learner_achievements = 2131558559;
    public static int fragment_learner_content = 2131558561;
    public static int fragment_learner_content_filter = 2131558562;
    public static int fragment_learner_details = 2131558563;
    public static int fragment_learner_learning_track = 2131558564;
    public static int fragment_learning_filter = 2131558567;
    public static int fragment_training_info = 2131558649;
    public static int item_diagram = 2131558726;
    public static int item_last_online_date = 2131558771;
    public static int item_learner_certificate_preview = 2131558773;
    public static int item_learner_content = 2131558774;
    public static int item_learner_department = 2131558775;
    public static int item_learner_field = 2131558776;
    public static int item_learner_supervisor = 2131558780;
    public static int item_learning_filter_content = 2131558781;
    public static int item_learning_filter_group = 2131558782;
    public static int item_learning_filter_single = 2131558783;
    public static int item_stage = 2131558854;
    public static int lay_learner_info = 2131558922;
    public static int lay_learner_summary = 2131558923;
    public static int lay_learning_diagram_spreadsheet = 2131558924;
    public static int lay_wait_export = 2131558969;
    public static int view_learner_certificates_preview = 2131559071;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_learner = 2131689490;

    private menu() {
    }
  }

  public static final class string {
    public static int learner_job_title_and_department_template = 2131952336;

    private string() {
    }
  }

  private R() {
  }
}
