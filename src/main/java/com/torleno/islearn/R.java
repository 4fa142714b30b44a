package com.torleno.islearn;

public final class R {
  private R() {}

  public static final class drawable {
    public static int background_main_menu_point_badge=2131231191;

    private drawable() {}
  }
  public static final class id {
    public static int appBarLayout=2131361930;
    public static int arrowRight=2131361952;
    public static int avatar=2131362005;
    public static int badgeCounter=2131362016;
    public static int badgePoint=2131362020;
    public static int bottomMenuView=2131362051;
    public static int centrifugeLogger=2131362131;
    public static int clickInterceptor=2131362165;
    public static int clickableArea=2131362166;
    public static int collapsingToolbar=2131362190;
    public static int contentRoot=2131362252;
    public static int debugMenuFragmentContainer=2131362343;
    public static int designSystem=2131362400;
    public static int featureContainer=2131362677;
    public static int fragmentContainer=2131362733;
    public static int fullScreenFragmentContainer=2131362740;
    public static int icon=2131362828;
    public static int jobTitle=2131362944;
    public static int mainFrame=2131363076;
    public static int mainMenuFeaturesSettings=2131363079;
    public static int menuLoadingLayout=2131363141;
    public static int menuSeparator=2131363144;
    public static int name=2131363208;
    public static int placeholder=2131363361;
    public static int progressBar=2131363399;
    public static int push=2131363413;
    public static int pushFromGli=2131363414;
    public static int pushRealtimeLog=2131363415;
    public static int recyclerView=2131363446;
    public static int remoteConfig=2131363451;
    public static int resetButton=2131363471;
    public static int resetCatalogCoursesTimestamp=2131363472;
    public static int resetEnrolledCoursesTimestamp=2131363473;
    public static int reviewAppSettings=2131363492;
    public static int root=2131363508;
    public static int rootFeatureFragmentContainer=2131363511;
    public static int saveButton=2131363517;
    public static int showApiError=2131363630;
    public static int text=2131363796;
    public static int toolbar=2131363878;
    public static int tooltipClickableArea=2131363888;
    public static int userInfo=2131363996;
    public static int values=2131364001;
    public static int version30=0x7f0a08e6;
    public static int version31=0x7f0a08e7;
    public static int version32=0x7f0a08e8;
    public static int version33=0x7f0a08e9;

    private id() {}
  }
  public static final class layout {
    public static int activity_change_theme_placeholder=2131558428;
    public static int activity_main=2131558429;
    public static int dialog_debug_mapi_version_settings=0x7f0d02b3;
    public static int dialog_debug_user_info=0x7f0d02b4;
    public static int fragment_debug_remote_config=2131558525;
    public static int fragment_main_menu=2131558581;
    public static int fragment_main_menu_features_root=2131558582;
    public static int fragment_more_menu=2131558588;
    public static int item_bottom_menu=2131558684;
    public static int item_profile=2131558824;
    public static int view_bottom_menu=2131559049;

    private layout() {}
  }
  public static final class menu {
    public static int menu_debug=2131689480;

    private menu() {}
  }
  public static final class string {
    public static int app_name=2131951849;
    public static int com_google_firebase_crashlytics_mapping_file_id=2131951981;
    public static int default_web_client_id=2131952073;
    public static int firebase_database_url=2131952253;
    public static int gcm_defaultSenderId=2131952276;
    public static int google_api_key=2131952278;
    public static int google_app_id=2131952279;
    public static int google_crash_reporting_api_key=2131952281;
    public static int google_storage_bucket=2131952282;
    public static int project_id=2131952910;

    private string() {}
  }
  public static final class style {
    public static int TransparentTheme=2132018039;

    private style() {}
  }
  public static final class xml {
    public static int firebase_remote_config_defaults=2132148224;
    public static int locales_config=2132148227;
    public static int provider_paths=2132148228;

    private xml() {}
  }
}
