package com.torleno.islearn.feature_downloader;

public final class R {
  private R() {
  }

  public static final class plurals {
    public static int courses_downloading = 2131820557;

    private plurals() {
    }
  }

  public static final class string {
    public static int course_downloading = 2131952046;

    public static int courses_downloaded = 2131952057;

    public static int error_downloading = 2131952131;

    public static int notification_channel_name = 2131952697;

    private string() {
    }
  }
}
