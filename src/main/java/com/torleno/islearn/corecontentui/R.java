package com.torleno.islearn.corecontentui;

public final class R {
  private R() {
  }
  
  public static final class array {
    private array() {
    }

    public static int course_completion_congrats=2130903040;
  }
  
  public static final class dimen {
    private dimen() {
    }

    public static int content_list_tab_spacing=2131165360;

    public static int downloads_button_layer_height=2131165427;

    public static int downloads_button_layer_width=2131165428;

    public static int infoview_launch_buttons_shadow_height=2131165506;

    public static int infoview_tabs_padding_top_bottom=2131165507;

    public static int infoview_title_top_margin=2131165508;

    public static int thumbnail_corner_radius=2131166190;
  }
  
  public static final class drawable {
    private drawable() {
    }

    public static int background_big_tile_thumb_blackout=2131231100;

    public static int background_content_tile_progress_bar_rectangular=2131231128;

    public static int background_content_tile_progress_bar_rounded=2131231129;

    public static int background_course_materials_count=2131231132;

    public static int background_info_header_progress_track=2131231167;

    public static int background_infoheader_progress_failed=2131231168;

    public static int background_infoheader_progress_in_progress=2131231169;

    public static int background_infoheader_progress_normal=2131231170;

    public static int background_infoview_chapter_item_progress_bar=2131231171;

    public static int background_infoview_chapter_item_progress_bar_track=2131231172;

    public static int background_infoview_launch_button_gradient=2131231173;

    public static int background_infoview_status=2131231174;

    public static int background_infoview_toolbar_overlay=2131231175;

    public static int background_item_supervisor_recommendation=2131231176;

    public static int background_learning_track_card_progress_bar=2131231181;

    public static int background_learning_track_restrictions_failure_outline=2131231183;

    public static int background_learning_track_restrictions_outline=2131231184;

    public static int background_learning_track_smart_sort_type=2131231185;

    public static int background_learning_track_type=2131231186;

    public static int background_player_status=2131231211;

    public static int background_rating_widget=2131231222;

    public static int background_rounded_button=2131231229;

    public static int background_toolbar_assignment=2131231252;

    public static int background_toolbar_course=2131231253;

    public static int background_toolbar_learning_path=2131231254;

    public static int background_toolbar_learning_track=2131231255;

    public static int default_thumbnail_audio=2131231298;

    public static int default_thumbnail_big_course=2131231299;

    public static int default_thumbnail_book=2131231300;

    public static int default_thumbnail_category=2131231301;

    public static int default_thumbnail_course=2131231302;

    public static int default_thumbnail_doc=2131231303;

    public static int default_thumbnail_folder=2131231304;

    public static int default_thumbnail_homework=2131231305;

    public static int default_thumbnail_link=2131231306;

    public static int default_thumbnail_presentation=2131231307;

    public static int default_thumbnail_quiz=2131231308;

    public static int default_thumbnail_survey=2131231309;

    public static int default_thumbnail_video=2131231310;

    public static int dotted_line=2131231317;

    public static int ic_badges=2131231451;

    public static int ic_badges_2=2131231452;

    public static int ic_points=2131231812;

    public static int ic_points_2=2131231813;

    public static int ic_restart=2131231831;

    public static int ic_salute=2131231842;
  }
  
  public static final class id {
    private id() {
    }

    public static int action=2131361855;

    public static int animationView=2131361913;

    public static int appBarContentContainer=2131361926;

    public static int attemptsCountFlow=2131361981;

    public static int attemptsCountIcon=2131361982;

    public static int attemptsCountTitle=2131361983;

    public static int attemptsCountValue=2131361984;

    public static int bottomBorder=2131362042;

    public static int btnLaunch=2131362070;

    public static int buttonsView=2131362096;

    public static int cancel=2131362105;

    public static int clickableArea=2131362166;

    public static int collapsingToolbar=2131362190;

    public static int congratsCard=2131362223;

    public static int congratsText=2131362224;

    public static int contactButton=2131362229;

    public static int contactSubtitle=2131362230;

    public static int contentSourceFlow=2131362253;

    public static int contentSourceIcon=2131362254;

    public static int contentSourceInfo=2131362255;

    public static int contentSourceTitle=2131362256;

    public static int contentSourceValue=2131362257;

    public static int courseExpertGroup=2131362283;

    public static int createRequest=2131362297;

    public static int delimiter=2131362374;

    public static int divider=2131362425;

    public static int downloadIconLayout=2131362447;

    public static int downloadStatusIcon=2131362451;

    public static int durationDivider=2131362472;

    public static int durationFlow=2131362473;

    public static int durationIcon=2131362474;

    public static int durationTitle=2131362478;

    public static int durationValue=2131362479;

    public static int durationViewWrap=2131362480;

    public static int durationWidget=2131362481;

    public static int end=2131362549;

    public static int expandableTextView=2131362651;

    public static int expertAvatar=2131362655;

    public static int expertName=2131362659;

    public static int expertTitle=2131362661;

    public static int frameLayout3=2131362738;

    public static int guidelineIconRight=2131362789;

    public static int guidelineLeft=2131362794;

    public static int guidelineRight=2131362798;

    public static int imageView=2131362852;

    public static int imgFlag=2131362865;

    public static int imgFlame=2131362866;

    public static int imgRedFlag=2131362867;

    public static int infoViewDuration=2131362893;

    public static int infoViewProgress=2131362895;

    public static int infoViewStatus=2131362896;

    public static int infoViewTitle=2131362897;

    public static int infoViewToolbar=2131362898;

    public static int layRestrictions=2131362980;

    public static int layTeamLearning=2131362987;

    public static int learningPathDescriptionTitle=2131363001;

    public static int learningTrackIcon=2131363005;

    public static int learningTrackInfoViewStatus=2131363006;

    public static int learningTrackStatusWidget=2131363009;

    public static int linearLayout2=2131363027;

    public static int lockIcon=2131363051;

    public static int lockedText=2131363054;

    public static int pbProgress=2131363334;

    public static int progressBar=2131363399;

    public static int progressDescription=2131363401;

    public static int progressWidget=2131363409;

    public static int rateCourseWidget=2131363427;

    public static int rating=2131363428;

    public static int ratingWidget=2131363433;

    public static int restart=2131363476;

    public static int restrictionDescription=2131363477;

    public static int restrictionIcon=2131363478;

    public static int restrictionTopBarrier=2131363482;

    public static int space=2131363659;

    public static int spentTimeFlow=2131363672;

    public static int spentTimeIcon=2131363673;

    public static int spentTimeTitle=2131363674;

    public static int spentTimeValue=2131363675;

    public static int start=2131363696;

    public static int statusBlock=2131363710;

    public static int statusChip=2131363711;

    public static int statusIcon=2131363714;

    public static int statusText=2131363715;

    public static int tabLayout=2131363764;

    public static int teamLearningImage=2131363790;

    public static int teamLearningTitle=2131363791;

    public static int title=2131363863;

    public static int titleText=2131363874;

    public static int toolbar=2131363878;

    public static int toolbarBackground=2131363880;

    public static int toolbarBackgroundFilter=2131363881;

    public static int toolbarTitle=2131363885;

    public static int tvPercentCount=2131363928;

    public static int tvType=2131363941;

    public static int typeIcon=2131363946;

    public static int typeTitle=2131363947;

    public static int unenrollButton=2131363953;

    public static int unenrollText=2131363959;

    public static int warningBackground=2131364033;

    public static int warningText=2131364035;
  }
  
  public static final class layout {
    private layout() {
    }

    public static int fragment_downloads_menu=2131558529;

    public static int item_description=2131558725;

    public static int item_duration_view=2131558729;

    public static int item_expert=2131558737;

    public static int item_team_learning=2131558861;

    public static int lay_content_learning_track_smart_sort_type=2131558889;

    public static int lay_content_learning_track_type=2131558890;

    public static int lay_course_expert=2131558894;

    public static int lay_infoview_toolbar=2131558919;

    public static int lay_infoview_unenroll=2131558920;

    public static int lay_learning_track_status_widget=2131558925;

    public static int lay_rating_widget=2131558941;

    public static int lay_restriction_icons=2131558942;

    public static int lay_supervisor_recommendation_badge=2131558958;

    public static int lay_team_learning=2131558961;

    public static int view_course_completion_congrats=2131559054;

    public static int view_infoview_buttons=2131559065;

    public static int view_infoview_duration=2131559066;

    public static int view_infoview_progress=2131559067;

    public static int view_infoview_status=2131559068;

    public static int view_infoview_title=2131559069;

    public static int view_infoview_toolbar=2131559070;
  }
  
  public static final class menu {
    private menu() {
    }

    public static int menu_download_chapter_item=2131689482;
  }
  
  public static final class plurals {
    private plurals() {
    }

    public static int learning_track_progress_not_started=2131820564;
  }
  
  public static final class raw {
    private raw() {
    }

    public static int confetti_animation=2131886080;
  }
  
  public static final class string {
    private string() {
    }

    public static int certificate_of_completion=2131951958;

    public static int contact_curator=2131952011;

    public static int contact_the_expert=2131952012;

    public static int course_curator=2131952040;

    public static int course_expert=2131952050;

    public static int expert=2131952216;

    public static int external_content_description_template=2131952220;

    public static int external_content_error_integration_disabled=2131952221;

    public static int external_content_platform_type_template=2131952222;

    public static int have_question_about_learning=2131952285;

    public static int infoview_attempts_left=2131952300;

    public static int infoview_course_duration=2131952303;

    public static int infoview_course_spent_time=2131952304;

    public static int infoview_duration_view_placeholder=2131952307;

    public static int infoview_open_error_description=2131952309;

    public static int infoview_progress_percents=2131952310;

    public static int launch_overdue_content_error_button=2131952321;

    public static int learning_track_coming_soon_popup_description=2131952351;

    public static int learning_track_coming_soon_popup_open_web_button=2131952352;

    public static int learning_track_coming_soon_preview=2131952353;

    public static int learning_track_curator=2131952356;

    public static int learning_track_progress=2131952362;

    public static int learning_tracks_courses_title=2131952370;

    public static int processing_sign=2131952908;

    public static int supervisor_recommendation=2131953227;

    public static int unenroll_from_course_confirmation_message=2131953358;

    public static int unenroll_from_course_confirmation_positive_button_text=2131953359;

    public static int unenroll_from_course_confirmation_title=2131953360;

    public static int unenroll_from_course_message_description=2131953361;

    public static int unenroll_from_course_message_title=2131953362;

    public static int unenroll_from_course_succesfull_message=2131953363;
  }
}
