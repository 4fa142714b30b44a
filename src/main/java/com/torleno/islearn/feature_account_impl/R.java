package com.torleno.islearn.feature_account_impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int about_account_url_description_top_margin = 2131165274;

    public static int about_account_url_top_margin = 2131165275;

    public static int account_url_initialization_button_top_margin = 2131165276;

    public static int account_url_initialization_info_button_top_margin = 2131165277;

    public static int account_url_initialization_input_top_margin = 2131165278;

    public static int account_url_initialization_top_margin = 2131165279;

    public static int common_login_body_bottom_margin = 2131165344;

    public static int common_login_page_title_size = 2131165346;

    public static int login_account_url_subtitle_top_margin = 2131165528;

    public static int login_account_url_top_margin = 2131165529;

    public static int login_button_top_margin = 2131165530;

    public static int login_first_element_top_margin = 2131165531;

    public static int login_info_button_top_margin = 2131165532;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int background_debug_colored_url = 2131231135;

    public static int background_previous_url_item = 2131231214;

    private drawable() {
    }
  }

  public static final class id {
    public static int accountUrl = 2131361852;

    public static int accountUrlBarrier = 2131361853;

    public static int accountUrlSubtitle = 2131361854;

    public static int appBarLayout = 2131361930;

    public static int basicAuthenticationLayout = 2131362029;

    public static int clickableArea = 2131362166;

    public static int codeGroup = 2131362183;

    public static int codeInput = 2131362184;

    public static int contentLayout = 2131362246;

    public static int customUrlInitPreloader = 2131362315;

    public static int description = 2131362387;

    public static int descriptionText = 2131362393;

    public static int divider = 2131362425;

    public static int dividerText = 2131362432;

    public static int enterAccountUrlButton = 2131362571;

    public static int fragmentContainer = 2131362733;

    public static int glLeft = 2131362748;

    public static int glRight = 2131362749;

    public static int guidelineLeft = 2131362794;

    public static int guidelineRight = 2131362798;

    public static int helpLoginButton = 2131362814;

    public static int layInputAccountUrl = 2131362970;

    public static int layInputPhone = 2131362971;

    public static int layLoginFieldsGroup = 2131362972;

    public static int login = 2131363056;

    public static int loginButton = 2131363057;

    public static int loginButtonProgressBar = 2131363058;

    public static int loginByPhoneButtonText = 2131363059;

    public static int loginBySSOButton = 2131363060;

    public static int loginDescription = 2131363061;

    public static int loginInputLayout = 2131363065;

    public static int logo = 2131363067;

    public static int name = 2131363208;

    public static int otherLoginTypesGroup = 2131363296;

    public static int password = 2131363329;

    public static int passwordInputLayout = 2131363330;

    public static int phone = 2131363343;

    public static int previousAccountsUrlsContainer = 2131363390;

    public static int previousAccountsUrlsScroll = 2131363391;

    public static int progress = 2131363398;

    public static int progressBar = 2131363399;

    public static int recyclerView = 2131363446;

    public static int removeClickableArea = 2131363456;

    public static int removeIcon = 2131363459;

    public static int repeatButton = 2131363460;

    public static int resetPasswordFragmentContainer = 2131363474;

    public static int submitButton = 2131363738;

    public static int submitProgressBar = 2131363739;

    public static int termsOfUseLink = 2131363792;

    public static int title = 2131363863;

    public static int titleText = 2131363874;

    public static int toolbar = 2131363878;

    public static int topErrorGroup = 2131363892;

    public static int topErrorText = 2131363893;

    public static int touchInterceptor = 2131363901;

    public static int tvRecoverPassword = 2131363930;

    public static int url = 2131363974;

    public static int urlDescription = 2131363975;

    public static int urlDescriptionHelpButton = 2131363976;

    public static int urlText = 2131363978;

    public static int webView = 2131364036;

    private id() {
    }
  }

  public static final class layout {
    public static int dialog_debug_urls_chooser = 2131558453;

    public static int fragment_about_account_url = 2131558465;

    public static int fragment_code_confirmation = 2131558509;

    public static int fragment_login = 2131558576;

    public static int fragment_login_by_sso = 2131558577;

    public static int fragment_login_by_sso_in_sso_auth_flow = 2131558578;

    public static int fragment_login_by_yandex_id = 2131558579;

    public static int fragment_recaptcha = 2131558616;

    public static int fragment_url_init = 2131558650;

    public static int item_debug_urls_chooser_title = 2131558718;

    public static int item_debug_urls_chooser_url = 2131558719;

    public static int item_debug_urls_chooser_url_colored = 2131558720;

    public static int item_previous_account_url = 2131558823;

    public static int lay_custom_url_init_preloader = 2131558896;

    private layout() {
    }
  }

  public static final class string {
    public static int about_account_url_description_paragraph_1 = 2131951812;

    public static int about_account_url_title = 2131951813;

    public static int account_url_initialization_description = 2131951821;

    public static int account_url_initialization_description_new = 2131951822;

    public static int account_url_initialization_info_button = 2131951823;

    public static int account_url_initialization_next_button = 2131951824;

    public static int account_url_initialization_url_placeholder = 2131951825;

    public static int api_error_deprecated_app_cancel_button = 2131951844;

    public static int api_error_deprecated_app_description = 2131951845;

    public static int api_error_deprecated_app_submit_button = 2131951846;

    public static int auth_description_can_not_login = 2131951878;

    public static int auth_description_text_field_hint = 2131951879;

    public static int authorization_title = 2131951881;

    public static int error_loading_data = 2131952134;

    public static int login_button = 2131952390;

    public static int login_by_password_and_login_description = 2131952391;

    public static int login_by_password_and_login_start_button = 2131952392;

    public static int login_by_phone_error_invalid_phone = 2131952393;

    public static int login_by_phone_error_phone_not_found = 2131952394;

    public static int login_by_phone_start_button = 2131952395;

    public static int login_email_placeholder = 2131952396;

    public static int login_password_placeholder = 2131952398;

    public static int login_phone_placeholder = 2131952399;

    public static int login_placeholder = 2131952400;

    public static int login_sso_basic_auth_title = 2131952401;

    public static int login_sso_divider = 2131952402;

    public static int login_sso_start_button = 2131952403;

    public static int two_factor_auth_code_placeholder = 2131953347;

    public static int two_factor_auth_code_repeat_title = 2131953348;

    public static int two_factor_auth_code_submit = 2131953349;

    public static int two_factor_auth_code_timer = 2131953350;

    public static int two_factor_auth_description_via_email = 2131953351;

    public static int two_factor_auth_description_via_sms = 2131953352;

    public static int two_factor_auth_error_email_not_found = 2131953353;

    public static int two_factor_auth_error_invalid_code = 2131953354;

    public static int two_factor_auth_error_phone_number_not_found = 2131953355;

    public static int two_factor_auth_error_required_relogin_dialog_message = 2131953356;

    public static int two_factor_auth_error_to_many_requests = 2131953357;

    public static int valid_phone_format = 2131953370;

    private string() {
    }
  }

  public static final class style {
    public static int AuthToolbar = 2132017167;

    public static int CustomUrlInitProgressBar = 2132017477;

    private style() {
    }
  }
}
