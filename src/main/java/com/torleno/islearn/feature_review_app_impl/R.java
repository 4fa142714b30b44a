package com.torleno.islearn.feature_review_app_impl;

public final class R {
  private R() {}

  public static final class color {
    public static int status_bar = 2131100694;

    private color() {}
  }

  public static final class dimen {
    public static int button_container_height = 2131165320;

    public static int info_translation_y = 2131165503;

    public static int subtitle_margin = 2131166181;

    public static int subtitle_size = 2131166182;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_clickable_text = 2131231119;

    public static int background_review = 2131231223;

    public static int ic_review_app_star_normal = 2131231836;

    public static int ic_review_app_star_selected = 2131231837;

    public static int ic_selected_star = 2131231850;

    public static int ic_unselected_star = 2131231887;

    public static int layer_list_review_app_star = 2131231947;

    private drawable() {}
  }

  public static final class id {
    public static int action_send = 2131361884;

    public static int apply = 2131361937;

    public static int buttonContainer = 2131362080;

    public static int card = 2131362116;

    public static int close = 2131362170;

    public static int emailEditor = 2131362504;

    public static int info = 2131362883;

    public static int infoText = 2131362890;

    public static int rating = 2131363428;

    public static int ratingView = 2131363432;

    public static int reviewAppFragment = 2131363490;

    public static int reviewAppRatingBar = 2131363491;

    public static int reviewAppSubtitle = 2131363493;

    public static int reviewAppText = 2131363494;

    public static int reviewAppTitle = 2131363495;

    public static int reviewAppToolbar = 2131363496;

    public static int reviewEditor = 2131363497;

    public static int root = 2131363508;

    public static int star0 = 2131363690;

    public static int star1 = 2131363691;

    public static int star2 = 2131363692;

    public static int star3 = 2131363693;

    public static int star4 = 2131363694;

    public static int subtitle = 2131363741;

    public static int title = 2131363863;

    private id() {}
  }

  public static final class layout {
    public static int fragment_negative_review = 2131558590;

    public static int fragment_review_app = 2131558623;

    public static int fragment_review_app_bottom_sheet = 2131558624;

    public static int fragment_review_app_dialog = 2131558625;

    public static int lay_rating_bar = 2131558939;

    public static int lay_rating_view = 2131558940;

    public static int lay_review_app_dialog = 2131558943;

    private layout() {}
  }

  public static final class menu {
    public static int menu_send_review = 2131689500;

    private menu() {}
  }

  public static final class string {
    public static int review_app_apply = 2131953112;

    public static int review_app_continue = 2131953113;

    public static int review_app_email_hint = 2131953114;

    public static int review_app_info = 2131953115;

    public static int review_app_negative_action = 2131953116;

    public static int review_app_positive_action1 = 2131953117;

    public static int review_app_positive_action2 = 2131953118;

    public static int review_app_positive_action3 = 2131953119;

    public static int review_app_send = 2131953120;

    public static int review_app_subtitle1 = 2131953121;

    public static int review_app_subtitle2 = 2131953122;

    public static int review_app_text1 = 2131953123;

    public static int review_app_text2 = 2131953124;

    public static int review_app_text3 = 2131953125;

    public static int review_app_title = 2131953126;

    public static int review_app_toast_text = 2131953127;

    public static int review_app_toolbar_hint_text2 = 2131953128;

    public static int review_app_toolbar_title = 2131953129;

    private string() {}
  }

  public static final class style {
    public static int ReviewAppStarsStyle = 2132017588;

    private style() {}
  }
}
