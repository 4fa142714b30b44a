package com.torleno.islearn.feature_knowledge_base_impl;

public final class R {

    public static final class anim {
        public static int anim_title_arrow_collapse = 2130771980;
        public static int anim_title_arrow_expand = 2130771981;

        private anim() {
        }
    }

    public static final class animator {
        public static int animator_tinted_card_scale = 2130837513;

        private animator() {
        }
    }

    public static final class color {
        public static int Kb_MaterialCard_Article_GradientEnd = 2131099745;
        public static int Kb_MaterialCard_Article_GradientStart = 2131099746;
        public static int Kb_MaterialCard_Document_GradientEnd = 2131099747;
        public static int Kb_MaterialCard_Document_GradientStart = 2131099748;
        public static int Kb_MaterialCard_Link_GradientEnd = 2131099749;
        public static int Kb_MaterialCard_Link_GradientStart = 2131099750;

        private color() {
        }
    }

    public static final class dimen {
        public static int knowledge_base_horizontal_offset = 2131165515;
        public static int knowledge_base_main_grid_margin = 2131165516;
        public static int knowledge_base_main_page_horizontal_offset = 2131165517;
        public static int knowledge_base_main_page_horizontal_offset_content = 2131165518;
        public static int knowledge_base_search_main_grid_margin = 2131165519;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_inactive_feedback_button = 2131231164;
        public static int background_kb_material_card_icon = 2131231177;
        public static int background_kb_material_list_icon = 2131231178;
        public static int background_negative_feedback_button = 2131231201;
        public static int background_positive_feedback_button = 2131231212;
        public static int background_round_icon = 2131231227;
        public static int background_small_download_button = 2131231239;
        public static int background_square_icon = 2131231242;
        public static int background_tinted_card_large = 2131231248;
        public static int background_tinted_card_medium = 2131231249;
        public static int background_tinted_card_placeholder_large = 2131231250;
        public static int background_tinted_card_placeholder_medium = 2131231251;
        public static int ic_empty_image_bookmarks = 2131231615;
        public static int ic_empty_image_content_deleted = 2131231616;
        public static int ic_empty_image_downloads = 2131231617;
        public static int ic_empty_image_folder = 2131231621;
        public static int ic_empty_image_no_access = 2131231630;
        public static int ic_empty_image_recent_content = 2131231639;
        public static int ic_kb_add_bookmark = 2131231687;
        public static int ic_kb_add_to_downloads = 2131231688;
        public static int ic_kb_arrow_download = 2131231689;
        public static int ic_kb_article = 2131231690;
        public static int ic_kb_case = 2131231691;
        public static int ic_kb_database = 2131231692;
        public static int ic_kb_document = 2131231693;
        public static int ic_kb_file = 2131231694;
        public static int ic_kb_folder = 2131231695;
        public static int ic_kb_handshake = 2131231696;
        public static int ic_kb_inactive_negative_feedback = 2131231697;
        public static int ic_kb_inactive_positive_feedback = 2131231698;
        public static int ic_kb_link = 2131231699;
        public static int ic_kb_material_article = 2131231700;
        public static int ic_kb_material_document = 2131231701;
        public static int ic_kb_material_link = 2131231702;
        public static int ic_kb_material_pdf = 2131231703;
        public static int ic_kb_material_presentation = 2131231704;
        public static int ic_kb_material_table = 2131231705;
        public static int ic_kb_negative_feedback = 2131231706;
        public static int ic_kb_not_found = 2131231707;
        public static int ic_kb_pen = 2131231708;
        public static int ic_kb_people = 2131231709;
        public static int ic_kb_positive_feedback = 2131231710;
        public static int ic_kb_profile = 2131231711;
        public static int ic_kb_remove_bookmark = 2131231712;
        public static int ic_kb_remove_from_downloads = 2131231713;
        public static int ic_kb_search_empty = 2131231714;
        public static int shape_kb_material_list_pause_download = 2131232030;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBarLayout = 2131361930;
        public static int arrow = 2131361948;
        public static int background = 2131362012;
        public static int backgroundLayout = 2131362014;
        public static int bookmarkButton = 2131362040;
        public static int bottom = 2131362041;
        public static int buttonBack = 2131362077;
        public static int buttonDownloads = 2131362081;
        public static int buttonMore = 2131362087;
        public static int buttonSearch = 2131362090;
        public static int card = 2131362116;
        public static int clickableArea = 2131362166;
        public static int collapsedToolbar = 2131362188;
        public static int collapsingToolbar = 2131362190;
        public static int content = 2131362235;
        public static int count = 2131362273;
        public static int defaultIcon = 2131362357;
        public static int defaultImage = 2131362358;
        public static int description = 2131362387;
        public static int divider = 2131362425;
        public static int downloadButton = 2131362442;
        public static int downloadStateView = 2131362449;
        public static int downloadToStorageButton = 2131362455;
        public static int downloadedMark = 2131362456;
        public static int downloadingProgress = 2131362457;
        public static int downloads = 2131362458;
        public static int emoji = 2131362507;
        public static int emptyRefresher = 2131362534;
        public static int emptyScrollView = 2131362537;
        public static int end = 2131362549;
        public static int expandedToolbar = 2131362653;
        public static int firstChar = 2131362711;
        public static int folderImage = 2131362726;
        public static int highLightedContent = 2131362822;
        public static int highLightedDescription = 2131362823;
        public static int icon = 2131362828;
        public static int image = 2131362840;
        public static int imageBackground = 2131362841;
        public static int imageIcon = 2131362846;
        public static int imageSquare = 2131362851;
        public static int imageWrapper = 2131362855;
        public static int list = 2131363030;
        public static int loadingContent = 2131363040;
        public static int loadingImage = 2131363041;
        public static int loadingProgress = 2131363043;
        public static int loadingText = 2131363044;
        public static int materialCard = 2131363090;
        public static int materialIcon = 2131363091;
        public static int materialIconBackground = 2131363092;
        public static int materialImage = 2131363093;
        public static int materialToolbar = 2131363094;
        public static int materialsCount = 2131363115;
        public static int more = 2131363177;
        public static int name = 2131363208;
        public static int negativeFeedbackButton = 2131363219;
        public static int openButton = 2131363268;
        public static int openCommentsButton = 2131363272;
        public static int overlay = 2131363312;
        public static int placeholder1 = 2131363362;
        public static int placeholder2 = 2131363363;
        public static int placeholder3 = 2131363364;
        public static int placeholder4 = 2131363365;
        public static int placeholder5 = 2131363366;
        public static int placeholders = 2131363368;
        public static int popupMenuAnchor = 2131363378;
        public static int positiveFeedbackButton = 2131363381;
        public static int progress = 2131363398;
        public static int recyclerView = 2131363446;
        public static int refresher = 2131363450;
        public static int rootContent = 2131363510;
        public static int search = 2131363535;
        public static int searchStub = 2131363541;
        public static int shareButton = 2131363625;
        public static int spaceDefaultBackground = 2131363660;
        public static int spaceThumbnail = 2131363661;
        public static int spaceThumbnailOverlay = 2131363662;
        public static int start = 2131363696;
        public static int stopDownloadClickableArea = 2131363720;
        public static int stopMark = 2131363721;
        public static int stubScreen = 2131363726;
        public static int stubScreenWrapper = 2131363727;
        public static int subtitle = 2131363741;
        public static int title = 2131363863;
        public static int toolbar = 2131363878;
        public static int toolbarContent = 2131363883;
        public static int top = 2131363889;
        public static int view1 = 2131364010;
        public static int view2 = 2131364011;
        public static int view3 = 2131364012;
        public static int workspaceDescription = 2131364060;
        public static int wrapperFolderImage = 2131364065;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_base_error = 2131558487;
        public static int fragment_kb_article = 2131558552;
        public static int fragment_kb_base_folder = 2131558553;
        public static int fragment_kb_downloads = 2131558554;
        public static int fragment_kb_material_info = 2131558555;
        public static int fragment_kb_search = 2131558556;
        public static int fragment_knowledge_base = 2131558557;
        public static int item_kb_common_title = 2131558754;
        public static int item_kb_divider = 2131558755;
        public static int item_kb_folder_card = 2131558756;
        public static int item_kb_folder_list = 2131558757;
        public static int item_kb_folder_placeholder = 2131558758;
        public static int item_kb_horizontal_list = 2131558759;
        public static int item_kb_material_card = 2131558760;
        public static int item_kb_material_list = 2131558761;
        public static int item_kb_material_placeholder = 2131558762;
        public static int item_kb_stub_empty = 2131558763;
        public static int item_kb_title_placeholder = 2131558764;
        public static int item_kb_title_with_count = 2131558765;
        public static int item_kb_vertical_list = 2131558766;
        public static int item_kb_workspace_card = 2131558767;
        public static int item_kb_workspace_list = 2131558768;
        public static int item_kb_workspace_placeholder = 2131558769;
        public static int lay_expanded_toolbar = 2131558914;
        public static int view_download_state = 2131559059;
        public static int view_folder_image = 2131559063;
        public static int view_material_image = 2131559072;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_knowledge_base = 2131689489;
        public static int menu_workspace = 2131689503;

        private menu() {
        }
    }

    public static final class plurals {
        public static int KnowledgeBase_Space_MaterialsCount = 2131820545;

        private plurals() {
        }
    }

    public static final class string {
        public static int KnowledgeBase_Bookmarks = 2131951655;
        public static int KnowledgeBase_Downloads_Empty_Subtitle = 2131951656;
        public static int KnowledgeBase_Downloads_Empty_Title = 2131951657;
        public static int KnowledgeBase_Downloads_Title = 2131951658;
        public static int KnowledgeBase_Empty = 2131951659;
        public static int KnowledgeBase_Error_Back_Button = 2131951660;
        public static int KnowledgeBase_Error_NoAccess_Subtitle = 2131951661;
        public static int KnowledgeBase_Error_NoAccess_Title = 2131951662;
        public static int KnowledgeBase_Error_NotFound_Subtitle = 2131951663;
        public static int KnowledgeBase_Error_NotFound_Title = 2131951664;
        public static int KnowledgeBase_Folder = 2131951665;
        public static int KnowledgeBase_Folder_Empty = 2131951666;
        public static int KnowledgeBase_Material_Action_AddToDownloads = 2131951667;
        public static int KnowledgeBase_Material_Action_Open = 2131951668;
        public static int KnowledgeBase_Material_Action_OpenComments = 2131951669;
        public static int KnowledgeBase_Material_Action_RemoveFromDownloads = 2131951670;
        public static int KnowledgeBase_Material_Action_ShareLink = 2131951671;
        public static int KnowledgeBase_Material_Downloading = 2131951672;
        public static int KnowledgeBase_Material_OpenError_Subtitle = 2131951673;
        public static int KnowledgeBase_Material_OpenError_Title = 2131951674;
        public static int KnowledgeBase_Material_Type_Article = 2131951675;
        public static int KnowledgeBase_Material_Type_Document = 2131951676;
        public static int KnowledgeBase_Material_Type_Link = 2131951677;
        public static int KnowledgeBase_MenuAction_Add_Bookmark = 2131951678;
        public static int KnowledgeBase_MenuAction_CardsView = 2131951679;
        public static int KnowledgeBase_MenuAction_ListView = 2131951680;
        public static int KnowledgeBase_MenuAction_Remove_Bookmark = 2131951681;
        public static int KnowledgeBase_MenuAction_Share = 2131951682;
        public static int KnowledgeBase_MenuAction_Sort_ByDate = 2131951683;
        public static int KnowledgeBase_MenuAction_Sort_ByName = 2131951684;
        public static int KnowledgeBase_MenuAction_Sort_Of_Default = 2131951685;
        public static int KnowledgeBase_RecentlyViewed_Empty = 2131951686;
        public static int KnowledgeBase_RecentlyViewed_Title = 2131951687;
        public static int KnowledgeBase_Search_Empty = 2131951688;
        public static int KnowledgeBase_Search_Folders = 2131951689;
        public static int KnowledgeBase_Search_Materials = 2131951690;
        public static int KnowledgeBase_Search_NotFound_Subtitle = 2131951691;
        public static int KnowledgeBase_Search_NotFound_Title = 2131951692;
        public static int KnowledgeBase_Search_Spaces = 2131951693;
        public static int KnowledgeBase_Search_SpacesAndFolders = 2131951694;
        public static int KnowledgeBase_Space = 2131951695;
        public static int KnowledgeBase_Spaces_Title = 2131951696;
        public static int KnowledgeBase_Stub_Action_UpdateApp = 2131951697;
        public static int KnowledgeBase_Stub_Description = 2131951698;
        public static int KnowledgeBase_Stub_Empty_Bookmarks = 2131951699;
        public static int KnowledgeBase_Stub_Title = 2131951700;
        public static int KnowledgeBase_Toast_Added_To_Bookmarks = 2131951701;
        public static int KnowledgeBase_Toast_Removed_To_Bookmarks = 2131951702;
        public static int KnowledgeBase_Toast_Thanks_For_The_Feedback = 2131951703;
        public static int open_in_browser_error = 2131952806;
        public static int open_in_file_error = 2131952807;
        public static int resources_list_is_empty = 2131953110;
        public static int title_resources_base = 2131953321;

        private string() {
        }
    }

    public static final class style {
        public static int PopupMenuAnimationStyle = 2132017584;
        public static int PopupMenuDS = 2132017585;
        public static int SpaceThumbnailCardShareAppearance = 2132017672;

        private style() {
        }
    }

    private R() {
    }
}
