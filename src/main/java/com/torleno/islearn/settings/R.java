package com.torleno.islearn.settings;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static int hint_size = 2131165502;
    public static int title_size = 2131166191;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_settings_about_app = 2131231857;
    public static int ic_settings_dark_theme = 2131231858;
    public static int ic_settings_downloads = 2131231859;
    public static int ic_settings_logout = 2131231860;
    public static int ic_settings_password_change = 2131231861;
    public static int ic_settings_personal_info = 2131231862;
    public static int ic_settings_privacy_policy = 2131231863;
  }

  public static final class string {
    private string() {
    }

    public static int about_app = 2131951814;
    public static int action_contact_us = 2131951827;
    public static int action_delete_completed = 2131951829;
    public static int action_logout = 2131951831;
    public static int app_version_info_template = 2131951856;
    public static int change_password = 2131951963;
    public static int dark_mode = 2131952061;
    public static int download_settings = 2131952097;
    public static int personal_info = 2131952869;
    public static int pref_auto_delete = 2131952893;
    public static int pref_auto_load = 2131952894;
    public static int pref_summary_auto_delete = 2131952895;
    public static int pref_summary_auto_load = 2131952896;
    public static int privacy_policy = 2131952900;
  }
}
