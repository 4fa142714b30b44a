package com.torleno.islearn.feature_info_course;

public final class R {
  private R() {}

  public static final class id {
    public static int audioContainer = 2131361995;
    public static int closeButton = 2131362171;
    public static int congratulationView = 2131362225;
    public static int contentLayout = 2131362246;
    public static int coordinatorLayout = 2131362267;
    public static int courseExpertGroup = 2131362283;
    public static int descriptionGroup = 2131362391;
    public static int descriptionTitle = 2131362397;
    public static int divider2 = 2131362427;
    public static int durationWidget = 2131362481;
    public static int expandableTextView = 2131362651;
    public static int gradient = 2131362754;
    public static int guidelineLeft = 2131362794;
    public static int guidelineRight = 2131362798;
    public static int infoViewDuration = 2131362893;
    public static int infoViewExpert = 2131362894;
    public static int infoviewAppBarLayout = 2131362902;
    public static int infoviewUnenroll = 2131362905;
    public static int invisibleButton = 2131362920;
    public static int launchButtons = 2131362957;
    public static int rootLayout = 2131363512;
    public static int scrollableView = 2131363534;
    public static int teamLearningGroup = 2131363788;
    public static int teamLearningGroupLayout = 2131363789;
    public static int title = 2131363863;
    public static int unenrollGroup = 2131363958;
    public static int widgetContent = 2131364056;

    private id() {}
  }

  public static final class layout {
    public static int fragment_external_course_description = 2131558538;
    public static int fragment_info_course = 2131558550;

    private layout() {}
  }
}
