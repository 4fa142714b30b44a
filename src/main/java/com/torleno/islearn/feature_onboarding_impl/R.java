package com.torleno.islearn.feature_onboarding_impl;

public final class R {
  private R() {}

  public static final class dimen {
    public static int gallery_icon_bottom_margin = 2131165483;

    public static int gallery_icon_inner_left = 2131165484;

    public static int gallery_icon_inner_right = 2131165485;

    public static int gallery_icon_inner_text_left = 2131165486;

    public static int gallery_icon_inner_text_right = 2131165487;

    public static int gallery_icon_inner_text_size = 2131165488;

    public static int gallery_icon_top = 2131165489;

    public static int gallery_indicator_margin = 2131165491;

    public static int gallery_indicator_top = 2131165492;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_dot = 2131231143;

    public static int background_onboarding_instruction_gradient = 2131231204;

    public static int ic_onboarding_instruction_1 = 2131231791;

    public static int ic_onboarding_instruction_2 = 2131231792;

    public static int ic_onboarding_slide_1 = 2131231794;

    public static int ic_onboarding_slide_2 = 2131231795;

    public static int ic_onboarding_slide_3 = 2131231796;

    public static int ic_onboarding_slide_4 = 2131231797;

    public static int ic_onboarding_slide_5 = 2131231798;

    public static int ic_onboarding_slide_6 = 2131231799;

    public static int ic_onboarding_slide_7 = 2131231800;

    private drawable() {}
  }

  public static final class id {
    public static int btnStartLogin = 2131362073;

    public static int buttons = 2131362091;

    public static int description = 2131362387;

    public static int dot0 = 2131362435;

    public static int dot1 = 2131362436;

    public static int dot2 = 2131362437;

    public static int dot3 = 2131362438;

    public static int dot4 = 2131362439;

    public static int dot5 = 2131362440;

    public static int dot6 = 2131362441;

    public static int end = 2131362549;

    public static int flow = 2131362725;

    public static int fragmentRoot = 2131362734;

    public static int guidelineGalleryTop = 2131362788;

    public static int guidelineIndicatorTop = 2131362790;

    public static int guidelineLayoutBottom = 2131362793;

    public static int guidelineLeft = 2131362794;

    public static int guidelineRight = 2131362798;

    public static int helpButton = 2131362813;

    public static int imageGallery = 2131362845;

    public static int ivIcon = 2131362943;

    public static int mainDot = 2131363075;

    public static int nextButton = 2131363235;

    public static int okButton = 2131363262;

    public static int pageIndicator = 2131363316;

    public static int start = 2131363696;

    public static int textGuidelineLeft = 2131363807;

    public static int textGuidelineRight = 2131363808;

    public static int title = 2131363863;

    public static int titleBar = 2131363864;

    public static int tvText = 2131363939;

    public static int vpGallery = 2131364029;

    private id() {}
  }

  public static final class layout {
    public static int fragment_gallery_onboarding = 2131558545;

    public static int fragment_image_slide = 2131558549;

    public static int fragment_instruction_onboarding = 2131558551;

    public static int fragment_onboarding_lastpage = 2131558598;

    public static int lay_slide_1 = 2131558950;

    public static int lay_slide_2 = 2131558951;

    public static int lay_slide_3 = 2131558952;

    public static int lay_slide_4 = 2131558953;

    public static int lay_slide_5 = 2131558954;

    public static int lay_slide_6 = 2131558955;

    public static int lay_slide_7 = 2131558956;

    public static int view_dot = 2131559057;

    public static int view_dot_indicator = 2131559058;

    private layout() {}
  }

  public static final class string {
    public static int gallery_slide_1 = 2131952268;

    public static int gallery_slide_2 = 2131952269;

    public static int gallery_slide_3 = 2131952270;

    public static int gallery_slide_4 = 2131952271;

    public static int gallery_slide_5 = 2131952272;

    public static int gallery_slide_6 = 2131952273;

    public static int gallery_slide_7 = 2131952274;

    public static int gallery_start_button = 2131952275;

    public static int onboarding_v2_button_continue = 2131952794;

    public static int onboarding_v2_button_help = 2131952795;

    public static int onboarding_v2_button_ok = 2131952796;

    public static int onboarding_v2_description = 2131952797;

    public static int onboarding_v2_support_email_subject = 2131952798;

    public static int onboarding_v2_support_email_text = 2131952799;

    public static int onboarding_v2_title = 2131952800;

    private string() {}
  }
}
