package com.torleno.islearn.achievements;

public final class R {
  private R() {}

  public static final class color {
    public static int black_transparent_overlay=2131099955;

    private color() {}
  }
  public static final class dimen {
    public static int achiv_list_side=2131165280;
    public static int badge_icon_top=2131165301;
    public static int badge_info__descr_text_size=2131165302;
    public static int badge_info_button_bottom=2131165303;
    public static int badge_info_text_size=2131165304;
    public static int common_grid_gutter=2131165342;

    private dimen() {}
  }
  public static final class drawable {
    public static int background_badge_header=2131231093;

    private drawable() {}
  }
  public static final class id {
    public static int appBarLayout=2131361930;
    public static int avatar=2131362005;
    public static int badgeGalleryList=2131362019;
    public static int badgesCount=2131362021;
    public static int badgesGalleryWrapper=2131362022;
    public static int badgesIcon=2131362023;
    public static int bottomDivider=2131362043;
    public static int btnBadgeInfo=2131362069;
    public static int cardBadgeInfo=2131362117;
    public static int clickableArea=2131362166;
    public static int collapsingToolbar=2131362190;
    public static int completionDate=2131362213;
    public static int coordinator=2131362266;
    public static int count=2131362273;
    public static int countIcon=2131362275;
    public static int date=2131362320;
    public static int description=2131362387;
    public static int dividerBarrier=2131362430;
    public static int dividerBottom=2131362431;
    public static int emptyRefresher=2131362534;
    public static int fragmentContainer=2131362733;
    public static int guideline10=2131362771;
    public static int guideline11=2131362772;
    public static int guideline12=2131362773;
    public static int guideline13=2131362774;
    public static int guideline2=2131362775;
    public static int guideline9=2131362777;
    public static int guidelineLeft=2131362794;
    public static int guidelineRight=2131362798;
    public static int icon=2131362828;
    public static int image=2131362840;
    public static int imageView=2131362852;
    public static int imgBadge=2131362859;
    public static int imgBadgeBack=2131362860;
    public static int layBadgeScroll=2131362963;
    public static int layImgBadge=2131362969;
    public static int name=2131363208;
    public static int phoneRoot=2131363347;
    public static int pointsCount=2131363372;
    public static int pointsIcon=2131363373;
    public static int position=2131363379;
    public static int ratingDividerBottom=2131363430;
    public static int recyclerView=2131363446;
    public static int refresher=2131363450;
    public static int scrollView2=2131363532;
    public static int selectedBackground=2131363587;
    public static int tabLayout=2131363764;
    public static int tabLayoutContainer=2131363765;
    public static int title=2131363863;
    public static int tvBadgeDescription=2131363922;
    public static int tvBadgeTitle=2131363923;
    public static int viewPager=2131364017;

    private id() {}
  }
  public static final class integer {
    public static int common_grid_column_count=2131427336;

    private integer() {}
  }
  public static final class layout {
    public static int badge_info_item=2131558434;
    public static int fragment_badges=2131558479;
    public static int fragment_certificates=2131558502;
    public static int fragment_points=2131558606;
    public static int fragment_rank_group=2131558614;
    public static int fragment_ranks=2131558615;
    public static int item_badge=2131558670;
    public static int item_badge_info_card=2131558671;
    public static int item_learner_certificate=2131558772;
    public static int item_point=2131558820;
    public static int item_rank=2131558833;
    public static int item_user_certificate=2131558869;

    private layout() {}
  }
  public static final class string {
    public static int badge_date=2131951884;
    public static int badge_gallery_fling_factor=2131951885;

    private string() {}
  }
}
