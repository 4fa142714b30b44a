package com.torleno.islearn.feature_media_picker_api;

public final class R {
  private R() {}

  public static final class dimen {
    public static int picked_attachment_margin_bottom = 2131166157;

    public static int picked_attachment_margin_end = 2131166158;

    public static int picked_attachment_margin_start_first = 2131166159;

    public static int picked_attachment_margin_top = 2131166160;

    private dimen() {}
  }

  public static final class id {
    public static int fileExtension = 2131362688;

    public static int fileName = 2131362689;

    public static int fileTypeIcon = 2131362690;

    public static int previewCard = 2131363387;

    public static int removeButton = 2131363454;

    public static int removeButtonClickableArea = 2131363455;

    public static int uploadProgress = 2131363971;

    private id() {}
  }

  public static final class layout {
    public static int item_picked_attachment = 2131558818;

    private layout() {}
  }
}
