package com.torleno.islearn.feature_media_picker_impl;

public final class R {
  private R() {}

  public static final class attr {
    public static int buttonIcon = 2130968733;

    public static int buttonText = 2130968741;

    private attr() {}
  }

  public static final class drawable {
    public static int background_grey_round_shape = 2131231161;

    public static int background_round_shape = 2131231228;

    public static int ic_media_picker_document = 2131231757;

    public static int ic_media_picker_image = 2131231758;

    public static int ic_media_picker_video = 2131231759;

    private drawable() {}
  }

  public static final class id {
    public static int attemptsCountFlow = 2131361981;

    public static int cameraButton = 2131362104;

    public static int fileButton = 2131362687;

    public static int imageButton = 2131362842;

    public static int imageContainer = 2131362843;

    public static int mediaTypeImage = 2131363119;

    public static int mediaTypeText = 2131363120;

    public static int videoButton = 2131364003;

    private id() {}
  }

  public static final class layout {
    public static int fragment_media_picker = 2131558583;

    public static int lay_media_type_button = 2131558927;

    private layout() {}
  }

  public static final class string {
    public static int add_attachments = 2131951835;

    public static int all_photos = 2131951837;

    public static int all_videos = 2131951838;

    public static int allow_access = 2131951839;

    public static int camera = 2131951938;

    public static int empty_storage = 2131952119;

    public static int file = 2131952234;

    public static int media_picker_cancel = 2131952512;

    public static int no_access_to_file_system = 2131952666;

    public static int photo = 2131952882;

    public static int video = 2131953371;

    public static int warning_max_attachments = 2131953379;

    private string() {}
  }

  public static final class styleable {
    public static int[] MediaTypeButton = {
      2130968733, 2130968741
    };

    public static int MediaTypeButton_buttonIcon = 0;

    public static int MediaTypeButton_buttonText = 1;

    private styleable() {}
  }
}
