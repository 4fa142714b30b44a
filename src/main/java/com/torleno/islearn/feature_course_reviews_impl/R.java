package com.torleno.islearn.feature_course_reviews_impl;

public final class R {
  private R() {}

  public static final class dimen {
    public static int rate_course_dialog_width_percent = 2131166162;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_rating_star_filled = 2131231819;

    private drawable() {}
  }

  public static final class id {
    public static int action_send = 2131361884;

    public static int actionsBarrier = 2131361888;

    public static int appBarLayout = 2131361930;

    public static int authorToReplyName = 2131361999;

    public static int avatar = 2131362005;

    public static int barrier = 2131362026;

    public static int blockerLayout = 2131362036;

    public static int bottomSheet = 2131362056;

    public static int bottomSheetContainer = 2131362057;

    public static int comment = 2131362193;

    public static int commentBackground = 2131362194;

    public static int content = 2131362235;

    public static int contentGroup = 2131362241;

    public static int contentRating = 2131362250;

    public static int dialogActionSend = 2131362414;

    public static int dot = 2131362434;

    public static int editText = 2131362497;

    public static int emptyScreen = 2131362535;

    public static int end = 2131362549;

    public static int guidelineLeft = 2131362794;

    public static int guidelineRight = 2131362798;

    public static int icon = 2131362828;

    public static int label = 2131362948;

    public static int menu = 2131363135;

    public static int menuBottomSheet = 2131363136;

    public static int messageInputLayout = 2131363151;

    public static int messageInputView = 2131363152;

    public static int negativeButton = 2131363218;

    public static int openRepliesButton = 2131363280;

    public static int overlay = 2131363312;

    public static int passedTime = 2131363328;

    public static int positiveButton = 2131363380;

    public static int progressBar = 2131363399;

    public static int rateCourseDialog = 2131363424;

    public static int rateCourseDialogTitle = 2131363425;

    public static int ratingBar = 2131363429;

    public static int ratingView = 2131363432;

    public static int recyclerView = 2131363446;

    public static int repliesCount = 2131363465;

    public static int replyAction = 2131363466;

    public static int review = 2131363489;

    public static int reviewsCount = 2131363500;

    public static int rootLayout = 2131363512;

    public static int separator = 2131363610;

    public static int star1 = 2131363691;

    public static int star2 = 2131363692;

    public static int star3 = 2131363693;

    public static int star4 = 2131363694;

    public static int star5 = 2131363695;

    public static int start = 2131363696;

    public static int subtitle = 2131363741;

    public static int textReview = 2131363811;

    public static int toolbar = 2131363878;

    public static int touchInterceptor = 2131363901;

    public static int userName = 2131363998;

    public static int view = 2131364009;

    private id() {}
  }

  public static final class layout {
    public static int fragment_course_review = 2131558520;

    public static int fragment_reviews_comments_root = 2131558626;

    public static int fragment_reviews_root = 2131558627;

    public static int item_course_rating = 2131558707;

    public static int item_course_review = 2131558708;

    public static int item_course_review_comment = 2131558709;

    public static int item_menu_action = 2131558795;

    public static int lay_review_comment_menu = 2131558944;

    public static int view_rate_course_dialog = 2131559078;

    public static int view_review_rating = 2131559081;

    private layout() {}
  }

  public static final class menu {
    public static int menu_send_or_edit_review = 2131689499;

    private menu() {}
  }

  public static final class plurals {
    public static int course_reviews_reviews_count = 2131820556;

    private plurals() {}
  }

  public static final class string {
    public static int course_reviews_input_hint = 2131952055;

    private string() {}
  }
}
