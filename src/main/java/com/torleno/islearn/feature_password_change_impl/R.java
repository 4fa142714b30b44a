package com.torleno.islearn.feature_password_change_impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int common_password_body_begin_percent = 0x7f0700a3;

    public static int common_password_body_end_percent = 0x7f0700a4;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int ic_condition_failed = 0x7f080315;

    public static int ic_condition_unspecified = 0x7f080316;

    public static int ic_condition_valid = 0x7f080317;

    private drawable() {
    }
  }

  public static final class id {
    public static int appBarLayout = 0x7f0a008a;

    public static int collapsingToolbarLayout = 0x7f0a018f;

    public static int content = 0x7f0a01bb;

    public static int digitCondition = 0x7f0a0270;

    public static int digitIcon = 0x7f0a0271;

    public static int guidelineLeft = 0x7f0a03ea;

    public static int guidelineRight = 0x7f0a03ee;

    public static int loadingLayout = 0x7f0a04e2;

    public static int lowerCaseCondition = 0x7f0a04fd;

    public static int lowerCaseIcon = 0x7f0a04fe;

    public static int message = 0x7f0a054c;

    public static int minSymbolCountCondition = 0x7f0a055c;

    public static int minSymbolCountIcon = 0x7f0a055d;

    public static int newPassword = 0x7f0a059c;

    public static int newPasswordInputLayout = 0x7f0a059d;

    public static int nextButton = 0x7f0a05a3;

    public static int nextButtonProgressBar = 0x7f0a05a4;

    public static int password = 0x7f0a0601;

    public static int passwordInputLayout = 0x7f0a0602;

    public static int repeatedNewPassword = 0x7f0a0686;

    public static int repeatedNewPasswordInputLayout = 0x7f0a0687;

    public static int saveButton = 0x7f0a06bd;

    public static int saveButtonProgressBar = 0x7f0a06be;

    public static int scrollView = 0x7f0a06cb;

    public static int specialSymbolCondition = 0x7f0a0753;

    public static int specialSymbolIcon = 0x7f0a0754;

    public static int toolbar = 0x7f0a0826;

    public static int tvEnterCurrentPassword = 0x7f0a0855;

    public static int tvStrongPasswordDesc = 0x7f0a085e;

    public static int upperCaseCondition = 0x7f0a0884;

    public static int upperCaseIcon = 0x7f0a0885;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_current_password = 0x7f0d007b;

    public static int fragment_password_creation = 0x7f0d00c9;

    public static int lay_error_snackbar = 0x7f0d0200;

    public static int lay_password_creation = 0x7f0d0216;

    private layout() {
    }
  }

  public static final class string {
    public static int current_password = 0x7f1301bc;

    public static int enter_current_password = 0x7f1301ff;

    public static int incorrect_current_password = 0x7f1302a9;

    public static int make_new_password = 0x7f130361;

    public static int min_count_of_symbols = 0x7f13038c;

    public static int new_password = 0x7f1303f5;

    public static int next = 0x7f130418;

    public static int one_digit = 0x7f1304a1;

    public static int one_lowercase_letter = 0x7f1304a2;

    public static int one_special_symbol = 0x7f1304a3;

    public static int one_uppercase_letter = 0x7f1304a4;

    public static int password_are_not_equal = 0x7f1304ce;

    public static int password_changing = 0x7f1304cf;

    public static int repeat_the_password = 0x7f1305c4;

    public static int strong_password_description = 0x7f130646;

    public static int unreliable_password = 0x7f1306d5;

    public static int your_password_was_changed = 0x7f130704;

    private string() {
    }
  }

  public static final class style {
    public static int ConditionImageView = 0x7f140142;

    public static int ConditionTextView = 0x7f140143;

    private style() {
    }
  }
}
