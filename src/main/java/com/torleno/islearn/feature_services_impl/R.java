package com.torleno.islearn.feature_services_impl;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int appBarLayout = 2131361930;

    public static int collapsingToolbar = 2131362190;

    public static int descriptionView = 2131362399;

    public static int emptyListText = 2131362532;

    public static int emptyRefresher = 2131362534;

    public static int expandButton = 2131362640;

    public static int expandableText = 2131362649;

    public static int expandableTextFrame = 2131362650;

    public static int expandableTextView = 2131362651;

    public static int guidelineLeft = 2131362794;

    public static int guidelineRight = 2131362798;

    public static int openButton = 2131363268;

    public static int openButtonOnTablet = 2131363269;

    public static int refresher = 2131363450;

    public static int serviceList = 2131363614;

    public static int titleView = 2131363875;

    public static int urlView = 2131363980;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_services_list = 2131558634;

    public static int item_service = 2131558846;

    public static int view_service_expandable_text_view = 2131559082;
  }

  public static final class string {
    private string() {
    }

    public static int open_service = 2131952808;

    public static int services = 2131953151;
  }
}
