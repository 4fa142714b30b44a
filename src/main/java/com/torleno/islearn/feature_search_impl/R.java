package com.torleno.islearn.feature_search_impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static int empty_text_margin_top = 2131165441;

    public static int search_field_horizontal_margin = 2131166164;

    public static int search_suggestions_start_margin = 2131166165;
  }

  public static final class id {
    private id() {
    }

    public static int appBarLayout = 2131361930;

    public static int categoryMenu = 2131362125;

    public static int clickableArea = 2131362166;

    public static int contentList = 2131362247;

    public static int coordinator = 2131362266;

    public static int dividerBottom = 2131362431;

    public static int guidelineLeft = 2131362794;

    public static int guidelineRight = 2131362798;

    public static int imageView = 2131362852;

    public static int queryDeleteButton = 2131363416;

    public static int queryText = 2131363417;

    public static int recentQueries = 2131363441;

    public static int recentTitle = 2131363442;

    public static int searchView = 2131363543;

    public static int stubScreen = 2131363726;

    public static int stubScreenWrapper = 2131363727;

    public static int suggestions = 2131363747;

    public static int tabLayout = 2131363764;

    public static int textView = 2131363816;

    public static int toolbar = 2131363878;

    public static int viewPager = 2131364017;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_search = 2131558631;

    public static int fragment_search_content_list_template = 2131558632;

    public static int item_recent_queries_title = 2131558834;

    public static int item_recent_query = 2131558835;

    public static int item_suggestion = 2131558859;

    public static int lay_search_tabs = 2131558946;
  }

  public static final class string {
    private string() {
    }

    public static int recent_queries_title = 2131953074;

    public static int search_input_search_query = 2131953133;

    public static int search_start_searching = 2131953135;
  }
}
