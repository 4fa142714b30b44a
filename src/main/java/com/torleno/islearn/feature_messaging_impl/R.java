package com.torleno.islearn.feature_messaging_impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int background_message_input_with_attachments = 2131231196;

    public static int background_message_input_without_attachments = 2131231197;

    public static int background_picked_attachment = 2131231208;

    public static int background_picked_attachments = 2131231209;
  }

  public static final class id {
    private id() {
    }

    public static int actionName = 2131361862;

    public static int addAttachButton = 2131361892;

    public static int addButton = 2131361893;

    public static int addMembersButton = 2131361895;

    public static int addMembersItem = 2131361896;

    public static int appBarLayout = 2131361930;

    public static int attachmentsBarrier = 2131361973;

    public static int authorAvatar = 2131361997;

    public static int authorName = 2131361998;

    public static int avatar = 2131362005;

    public static int background = 2131362012;

    public static int barrier = 2131362026;

    public static int bottomSheet = 2131362056;

    public static int buttonLayout = 2131362086;

    public static int cancelButton = 2131362106;

    public static int chatName = 2131362148;

    public static int clickableArea = 2131362166;

    public static int closeButton = 2131362171;

    public static int closeSearchButton = 2131362174;

    public static int collapsingToolbar = 2131362190;

    public static int commonContainer = 2131362197;

    public static int containerMessaging = 2131362234;

    public static int content = 2131362235;

    public static int continueButton = 2131362263;

    public static int conversationList = 2131362265;

    public static int counterValue = 2131362279;

    public static int createButton = 2131362293;

    public static int createChatButton = 2131362294;

    public static int createChatButtonLayout = 2131362295;

    public static int date = 2131362320;

    public static int deleteButton = 2131362363;

    public static int deleteButtonClickableArea = 2131362364;

    public static int deleteConversationClickableArea = 2131362367;

    public static int description = 2131362387;

    public static int descriptionTextField = 2131362395;

    public static int divider = 2131362425;

    public static int downloadIcons = 2131362448;

    public static int downloadStatus = 2131362450;

    public static int editBarrier = 2131362487;

    public static int employeeName = 2131362519;

    public static int employees = 2131362521;

    public static int emptyScreen = 2131362535;

    public static int emptyScreenView = 2131362536;

    public static int emptyScrollView = 2131362537;

    public static int emptySelectedLabel = 2131362540;

    public static int end = 2131362549;

    public static int fileAttachments = 2131362686;

    public static int fragmentContainer = 2131362733;

    public static int groupChats = 2131362763;

    public static int icon = 2131362828;

    public static int image = 2131362840;

    public static int imageMock = 2131362848;

    public static int imgDelete = 2131362861;

    public static int info = 2131362883;

    public static int inputFlow = 2131362907;

    public static int items = 2131362941;

    public static int label = 2131362948;

    public static int lastMessage = 2131362951;

    public static int mediaAttachments = 2131363117;

    public static int memberLayout = 2131363133;

    public static int membersCount = 2131363134;

    public static int menuEdit = 2131363138;

    public static int menuLayout = 2131363140;

    public static int menuMore = 2131363142;

    public static int messageInput = 2131363149;

    public static int messageInputView = 2131363152;

    public static int messageText = 2131363153;

    public static int messageView = 2131363155;

    public static int messagingDisabledBlock = 2131363159;

    public static int name = 2131363208;

    public static int nameBarrier = 2131363209;

    public static int nameTextField = 2131363210;

    public static int newMessageButton = 2131363224;

    public static int new_message = 2131363231;

    public static int noMessagesText = 2131363241;

    public static int overlay = 2131363312;

    public static int participantList = 2131363326;

    public static int participantName = 2131363327;

    public static int pickedFileAttachments = 2131363356;

    public static int pickedMediaAttachments = 2131363357;

    public static int pickerContainer = 2131363358;

    public static int placeholder = 2131363361;

    public static int saveButton = 2131363517;

    public static int scrollButton = 2131363527;

    public static int scrollDownLayout = 2131363528;

    public static int search = 2131363535;

    public static int searchButton = 2131363537;

    public static int searchView = 2131363543;

    public static int searchedCount = 2131363568;

    public static int selectedEmployees = 2131363592;

    public static int selectedMembers = 2131363596;

    public static int selection = 2131363597;

    public static int sendButton = 2131363606;

    public static int separator = 2131363610;

    public static int start = 2131363696;

    public static int startConversation = 2131363697;

    public static int stub = 2131363724;

    public static int subjectTitle = 2131363736;

    public static int timeText = 2131363862;

    public static int titleBarrier = 2131363865;

    public static int titleFlow = 2131363870;

    public static int titleText = 2131363874;

    public static int toolbar = 2131363878;

    public static int toolbarClickableArea = 2131363882;

    public static int toolbarContent = 2131363883;

    public static int toolbarSeparator = 2131363884;

    public static int touchInterceptor = 2131363901;

    public static int unreadMessageCount = 2131363964;

    public static int unreadMessageWidget = 2131363965;

    public static int unreadMessagesCounter = 2131363966;

    public static int userAvatar = 2131363992;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_add_to_group_chat = 2131558466;

    public static int fragment_base_chat = 2131558481;

    public static int fragment_conversation_list = 2131558518;

    public static int fragment_group_chat_creation = 2131558546;

    public static int fragment_group_chat_employee_selection = 2131558547;

    public static int fragment_group_chat_info = 2131558548;

    public static int fragment_messaging = 2131558586;

    public static int fragment_participant_list = 2131558600;

    public static int item_base_message = 2131558679;

    public static int item_base_subtitle = 2131558682;

    public static int item_chat_info_header = 2131558692;

    public static int item_conversation = 2131558706;

    public static int item_direct_chat_start_stub = 2131558727;

    public static int item_group_chat_notification = 2131558750;

    public static int item_group_chat_start_stub = 2131558751;

    public static int item_group_chat_summary = 2131558752;

    public static int item_message_file_attachment = 2131558797;

    public static int item_message_file_picked_attachment = 2131558798;

    public static int item_message_image_attachment = 2131558799;

    public static int item_message_media_picked_attachment = 2131558800;

    public static int item_new_chat_info = 2131558806;

    public static int item_selected_chat_member = 2131558841;

    public static int lay_convercation_context_dialog = 2131558893;

    public static int view_message = 2131559073;

    public static int view_message_input = 2131559074;
  }

  public static final class menu {
    private menu() {
    }

    public static int menu_conversation_list = 2131689478;

    public static int menu_edit_more = 2131689484;

    public static int menu_more = 2131689492;
  }
}
