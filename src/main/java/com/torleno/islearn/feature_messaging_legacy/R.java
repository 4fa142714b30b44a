package com.torleno.islearn.feature_messaging_legacy;

public final class R {
  private R() {
  }


  public static final class drawable {
    private drawable() {
    }

    public static int background_message_incoming = 2131231192;
    public static int background_message_input = 2131231194;
    public static int background_message_outgoing = 2131231198;
  }

  public static final class id {
    private id() {
    }

    public static int bottomGroup = 2131362046;
    public static int messageText = 2131363153;
    public static int editMessageTitle = 2131362494;
    public static int removeEditMessageIcon = 2131363458;
    public static int participantAvatar = 2131363325;
    public static int participantName = 2131363327;
    public static int date = 2131362320;
    public static int copyClickableArea = 2131362268;
    public static int incomingTime = 2131362881;
    public static int newMessagesTitle = 2131363225;
    public static int messagesList = 2131363157;

    public static int incomingMessage = 2131362880;
    public static int emptyView = 2131362545;
    public static int outgoingMessage = 2131363302;
    public static int inputHeaderGroup = 2131362908;
    public static int removeEditMessageClickableArea = 2131363457;
    public static int messageTextStart = 2131363154;
    public static int preLoaderView = 2131363383;
    public static int outgoingAttachedCourse = 2131363297;
    public static int removeAttachedCourseClickableArea = 2131363452;
    public static int deleteConversation = 2131362366;
    public static int pickerContainer = 2131363358;
    public static int outgoingGroupMessage = 2131363301;
    public static int attachedCourseTitle = 2131361966;
    public static int outgoingEditedSeparator = 2131363300;
    public static int sendButtonProgress = 2131363608;
    public static int newMessagesTitleSeparatorRight = 2131363227;
    public static int removeAttachedCourseIcon = 2131363453;
    public static int attachedCourseName = 2131361965;
    public static int incomingAttachments = 2131362876;
    public static int attachedCourseGroup = 2131361964;
    public static int incomingGroupMessage = 2131362879;
    public static int outgoingTime = 2131363303;
    public static int editableMessageGroup = 2131362501;
    public static int pickAttachmentsButton = 2131363353;
    public static int attachmentIcon = 2131361967;
    public static int outgoingAttachments = 2131363298;
    public static int pickedAttachmentList = 2131363354;
    public static int editClickableArea = 2131362491;
    public static int newMessagesTitleSeparatorLeft = 2131363226;
    public static int pickedAttachmentListBottomDivider = 2131363355;
    public static int deletedUserErrorGroup = 2131362371;
    public static int editableMessage = 2131362500;
    public static int incomingAttachedCourse = 2131362875;
    public static int sendButton = 2131363606;
    public static int sendButtonClickableArea = 2131363607;
    public static int deleteClickableArea = 2131362365;
    public static int messageInputGroup = 2131363150;
    public static int incomingEdited = 2131362877;
    public static int deletedUserIcon = 2131362372;
    public static int deletedUserDescription = 2131362370;
    public static int incomingEditedSeparator = 2131362878;
    public static int outgoingEdited = 2131363299;
    public static int attachmentText = 2131361971;
    public static int attachmentParent = 2131361970;
    public static int toolbar = 2131363878;
    public static int toolbarSeparator = 2131363884;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_conversation = 2131558517;
    public static int item_attachment = 2131558665;
    public static int fragment_message_context_menu = 2131558585;
    public static int item_message = 2131558796;
    public static int lay_edit_text_field = 2131558905;
  }

  public static final class menu {
    private menu() {
    }

    public static int menu_conversation = 2131689477;
  }
}
