package com.torleno.islearn.core_navigation;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fade_in=0x7f010022;

    public static int fade_out=0x7f010023;

    public static int slide_bottom_to_top=0x7f010032;

    public static int slide_top_to_bottom=0x7f010035;

    private anim() {
    }
  }

  public static final class id {
    public static int rootAppFragmentContainer=0x7f0a06b5;

    private id() {
    }
  }

  public static final class layout {
    public static int lay_root_app_fragment_container=0x7f0d0221;

    private layout() {
    }
  }
}
