package com.torleno.islearn.feature_remark;

public final class R {
  private R() {}

  public static final class dimen {
    public static int item_remark_test_min_height = 0x7f070147;
    private dimen() {}

  }

  public static final class id {
    public static int appBarLayout = 0x7f0a008a;
    public static int clickableArea = 0x7f0a0176;
    public static int collapsingToolbar = 0x7f0a018e;
    public static int descriptionText = 0x7f0a0259;
    public static int durationText = 0x7f0a02ad;
    public static int emptyScreenView = 0x7f0a02e8;
    public static int end = 0x7f0a02f5;
    public static int openButton = 0x7f0a05c4;
    public static int questionCountText = 0x7f0a065a;
    public static int recyclerView = 0x7f0a0676;
    public static int refresher = 0x7f0a067a;
    public static int start = 0x7f0a0770;
    public static int testTitle = 0x7f0a07d3;
    private id() {}

  }

  public static final class layout {
    public static int fragment_remark_test_list = 0x7f0d00d9;
    public static int item_remark_description = 0x7f0d01b4;
    public static int item_remark_test = 0x7f0d01b5;
    private layout() {}

  }

  public static final class plurals {
    public static int remark_test_intellectual_duration_template = 0x7f110020;
    public static int remark_test_intellectual_question_count_template = 0x7f110021;
    public static int remark_test_psychological_question_count_template = 0x7f110022;
    private plurals() {}

  }

  public static final class string {
    public static int remark_description = 0x7f1305b5;
    public static int remark_intellectual_test_title = 0x7f1305b6;
    public static int remark_psychological_test_title = 0x7f1305b7;
    public static int remark_subtitle = 0x7f1305b8;
    public static int remark_test_button_status_in_progress = 0x7f1305b9;
    public static int remark_test_button_status_not_started = 0x7f1305ba;
    public static int remark_test_psychological_duration_template = 0x7f1305bb;
    public static int remark_test_status_expired = 0x7f1305bc;
    public static int remark_test_status_expired_text = 0x7f1305bd;
    public static int remark_test_status_finished = 0x7f1305be;
    public static int remark_test_status_finished_text = 0x7f1305bf;
    public static int remark_title = 0x7f1305c0;
    private string() {}

  }
}
