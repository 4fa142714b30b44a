package com.torleno.islearn.feature_public_profile_ui;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {
  private R() {}

  public static final class color {
    @ColorRes
    public static int LeaveStatuses_Badge_Fill_Blue = 0x7f060073;
    @ColorRes
    public static int LeaveStatuses_Badge_Fill_Orange = 0x7f060074;
    @ColorRes
    public static int LeaveStatuses_Badge_Fill_Red = 0x7f060075;
    @ColorRes
    public static int LeaveStatuses_Badge_Fill_Yellow = 0x7f060076;
    @ColorRes
    public static int LeaveStatuses_Badge_Text_Blue = 0x7f060077;
    @ColorRes
    public static int LeaveStatuses_Badge_Text_Orange = 0x7f060078;
    @ColorRes
    public static int LeaveStatuses_Badge_Text_Red = 0x7f060079;
    @ColorRes
    public static int LeaveStatuses_Badge_Text_Yellow = 0x7f06007a;

    private color() {}
  }

  public static final class drawable {
    @DrawableRes
    public static int background_work_leave_status_view = 0x7f080220;

    private drawable() {}
  }

  public static final class id {
    @IdRes
    public static int statusIcon = 0x7f0a0782;
    @IdRes
    public static int statusText = 0x7f0a0783;

    private id() {}
  }

  public static final class layout {
    @LayoutRes
    public static int view_work_leave_status_chip = 0x7f0d02b1;

    private layout() {}
  }
}
