package com.torleno.islearn.feature_messaging_res;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {

        }

        public static int slide_end_to_start = 2130772019;
        public static int slide_start_to_end = 2130772020;
    }

    public static final class dimen {
        private dimen() {

        }

        public static int collapsing_layout_height = 2131165333;
        public static int collapsing_layout_height_with_navigation_icon = 2131165334;
        public static int dialog_participant_width = 2131165422;
        public static int main_grid_margin_messaging = 2131165897;
        public static int message_margin = 2131165940;
        public static int participant_item_height = 2131166156;
        public static int toolbar_participant_height = 2131166194;
        public static int width_context_menu = 2131166203;
    }

    public static final class drawable {
        private drawable() {

        }

        public static int background_counter = 2131231131;
        public static int background_label = 2131231179;
        public static int background_message_incoming_2 = 2131231193;
        public static int background_message_outgoing_2 = 2131231199;
        public static int ic_empty_image_messaging_no_chat_messages = 2131231624;
    }

    public static final class id {
        private id() {

        }

        public static int actionDescription = 2131361859;
        public static int actionName = 2131361862;
        public static int avatar = 2131362005;
        public static int barrier = 2131362026;
        public static int clickableArea = 2131362166;
        public static int closeButton = 2131362171;
        public static int content = 2131362235;
        public static int deletion = 2131362373;
        public static int divider = 2131362425;
        public static int employeeInfo = 2131362514;
        public static int employeeName = 2131362519;
        public static int end = 2131362549;
        public static int icon = 2131362828;
        public static int imageView = 2131362852;
        public static int info = 2131362883;
        public static int menu = 2131363135;
        public static int name = 2131363208;
        public static int negativeButton = 2131363218;
        public static int ownerLabel = 2131363314;
        public static int positiveButton = 2131363380;
        public static int retry = 2131363486;
        public static int selection = 2131363597;
        public static int start = 2131363696;
        public static int text = 2131363796;
    }

    public static final class layout {
        private layout() {

        }

        public static int fragment_base_decision_bottom_sheet = 2131558485;
        public static int fragment_base_transformed = 2131558491;
        public static int item_base_persona = 2131558680;
        public static int item_messages_pagination_error = 2131558801;
        public static int item_messages_pagination_preloader = 2131558802;
        public static int item_messaging_employee = 2131558803;
        public static int item_simple_button = 2131558852;
    }

    public static final class plurals {
        private plurals() {

        }

        public static int Messaging_AddMembers_SuccessMessage = 2131820546;
        public static int Messaging_Attachments_FileCount = 2131820547;
        public static int Messaging_Attachments_ImageCount = 2131820548;
        public static int Messaging_Attachments_VideoCount = 2131820549;
        public static int Messaging_GroupChat_MembersCount = 2131820550;
        public static int Messaging_GroupChat_Notification_MembersAdded = 2131820551;
        public static int Messaging_GroupChat_Notification_MembersExcluded = 2131820552;
        public static int Messaging_NewChat_Name_Template3 = 2131820553;
    }

    public static final class string {
        private string() {

        }

        public static int Messaging_AddMembers_Action_AddMembers = 2131951704;
        public static int Messaging_AddToChat_Action_Add = 2131951705;
        public static int Messaging_AddToChat_ChatHistoryWarning = 2131951706;
        public static int Messaging_AddToChat_CreateNewChat = 2131951707;
        public static int Messaging_AddToChat_Description = 2131951708;
        public static int Messaging_AddToChat_Title = 2131951709;
        public static int Messaging_Attachments_File = 2131951710;
        public static int Messaging_Attachments_Image = 2131951711;
        public static int Messaging_Attachments_Video = 2131951712;
        public static int Messaging_ChatInfo_Edit_SuccessMessage = 2131951713;
        public static int Messaging_ChatInfo_Edit_Title = 2131951714;
        public static int Messaging_ChatInfo_MembersCount = 2131951715;
        public static int Messaging_ChatInfo_MembersCount_Found = 2131951716;
        public static int Messaging_ChatInfo_MembersSearch_Hint = 2131951717;
        public static int Messaging_ChatInfo_Title = 2131951718;
        public static int Messaging_ChatList_Chat_NoMessages = 2131951719;
        public static int Messaging_ChatList_CreateNewDialog = 2131951720;
        public static int Messaging_ChatList_NoDialogs = 2131951721;
        public static int Messaging_ChatList_Search_Hint = 2131951722;
        public static int Messaging_ChatMember_Owner = 2131951723;
        public static int Messaging_ChatMenu_Action_Delete = 2131951724;
        public static int Messaging_ChatMenu_Action_Leave = 2131951725;
        public static int Messaging_ChatMenu_Action_OpenInfo = 2131951726;
        public static int Messaging_Chat_StartConversation = 2131951727;
        public static int Messaging_Dialog_DeleteChat_Action = 2131951728;
        public static int Messaging_Dialog_DeleteChat_Description = 2131951729;
        public static int Messaging_Dialog_DeleteChat_SuccessMessage = 2131951730;
        public static int Messaging_Dialog_DeleteChat_Title = 2131951731;
        public static int Messaging_Dialog_DeleteMessage_Action = 2131951732;
        public static int Messaging_Dialog_DeleteMessage_Description = 2131951733;
        public static int Messaging_Dialog_DeleteMessage_Title = 2131951734;
        public static int Messaging_Dialog_ExcludeMember_Action = 2131951735;
        public static int Messaging_Dialog_ExcludeMember_Cancel = 2131951736;
        public static int Messaging_Dialog_ExcludeMember_Description = 2131951737;
        public static int Messaging_Dialog_ExcludeMember_SuccessMessage = 2131951738;
        public static int Messaging_Dialog_ExcludeMember_Title = 2131951739;
        public static int Messaging_Dialog_LeaveChat_Action = 2131951740;
        public static int Messaging_Dialog_LeaveChat_Description = 2131951741;
        public static int Messaging_Dialog_LeaveChat_OwnerWarning_Description = 2131951742;
        public static int Messaging_Dialog_LeaveChat_OwnerWarning_Ok = 2131951743;
        public static int Messaging_Dialog_LeaveChat_OwnerWarning_Title = 2131951744;
        public static int Messaging_Dialog_LeaveChat_Title = 2131951745;
        public static int Messaging_Dialog_SetOwner_Action = 2131951746;
        public static int Messaging_Dialog_SetOwner_Description = 2131951747;
        public static int Messaging_Dialog_SetOwner_SuccessMessage = 2131951748;
        public static int Messaging_Dialog_SetOwner_Title = 2131951749;
        public static int Messaging_Dialog_UnsavedChangesWarning_Action = 2131951750;
        public static int Messaging_Dialog_UnsavedChangesWarning_Description = 2131951751;
        public static int Messaging_Dialog_UnsavedChangesWarning_Title = 2131951752;
        public static int Messaging_GroupChat_Notification_ChatOwnerChanged = 2131951753;
        public static int Messaging_GroupChat_Notification_ChatTitleChanged = 2131951754;
        public static int Messaging_GroupChat_Notification_MemberAdded = 2131951755;
        public static int Messaging_GroupChat_Notification_MemberExcluded = 2131951756;
        public static int Messaging_GroupChat_Notification_MemberLeaved = 2131951757;
        public static int Messaging_GroupChat_StartStub_CreationTime = 2131951758;
        public static int Messaging_GroupChat_StartStub_CreationTime_Owner = 2131951759;
        public static int Messaging_MemberMenu_Action_Exclude = 2131951760;
        public static int Messaging_MemberMenu_Action_OpenMessenger = 2131951761;
        public static int Messaging_MemberMenu_Action_OpenPublicProfile = 2131951762;
        public static int Messaging_MemberMenu_Action_SetOwner = 2131951763;
        public static int Messaging_MessageInput_Edit = 2131951764;
        public static int Messaging_MessageInput_Hint = 2131951765;
        public static int Messaging_MessageMenu_Action_Copy = 2131951766;
        public static int Messaging_MessageMenu_Action_Delete = 2131951767;
        public static int Messaging_MessageMenu_Action_Edit = 2131951768;
        public static int Messaging_Message_Edited = 2131951769;
        public static int Messaging_NewChat_Action_CreateChat = 2131951770;
        public static int Messaging_NewChat_Action_Next = 2131951771;
        public static int Messaging_NewChat_ChatDescriptionLimitError = 2131951772;
        public static int Messaging_NewChat_ChatNameLimitError = 2131951773;
        public static int Messaging_NewChat_Description = 2131951774;
        public static int Messaging_NewChat_Description_Hint = 2131951775;
        public static int Messaging_NewChat_Name = 2131951776;
        public static int Messaging_NewChat_Name_Template1 = 2131951777;
        public static int Messaging_NewChat_Name_Template2 = 2131951778;
        public static int Messaging_NewChat_NoPossibleMembers = 2131951779;
        public static int Messaging_NewChat_SelectMembers = 2131951780;
        public static int Messaging_NewChat_SelectedMembers = 2131951781;
        public static int Messaging_NewChat_Title = 2131951782;
        public static int Messaging_NewMessage_CreateGroupChat = 2131951783;
        public static int Messaging_NewMessage_Title = 2131951784;
        public static int attached_course_title = 2131951864;
        public static int attached_file = 2131951865;
        public static int choose_participant = 2131951971;
        public static int conversation_action_detele = 2131952036;
        public static int conversation_not_found = 2131952037;
        public static int delete_conversation = 2131952077;
        public static int delete_conversation_message = 2131952078;
        public static int deleted_user_message = 2131952082;
        public static int edited_message = 2131952106;
        public static int empty_conversation = 2131952113;
        public static int empty_conversation_list_text = 2131952114;
        public static int input_message = 2131952312;
        public static int last_message_prefix = 2131952318;
        public static int message_action_copy = 2131952513;
        public static int message_action_delete = 2131952514;
        public static int message_action_edit = 2131952515;
        public static int message_deleted = 2131952516;
        public static int message_editing_title = 2131952517;
        public static int message_not_found = 2131952518;
        public static int messaging = 2131952521;
        public static int messaging_is_disabled = 2131952522;
        public static int new_messages_title = 2131952628;
        public static int no_one_users_text = 2131952681;
        public static int no_such_users_text = 2131952684;
        public static int question_on_material = 2131953063;
    }
}
