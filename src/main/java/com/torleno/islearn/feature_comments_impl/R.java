package com.torleno.islearn.feature_comments_impl;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int background_comment_item = 2131231121;
        public static int background_comments_bottom_sheet = 2131231124;
        public static int ic_reaction_angry = 2131231820;
        public static int ic_reaction_claps = 2131231821;
        public static int ic_reaction_cry = 2131231822;
        public static int ic_reaction_heart = 2131231823;
        public static int ic_reaction_laugh = 2131231824;
        public static int ic_reaction_to_comment = 2131231825;

        private drawable() {
        }
    }

    public static final class layout {
        public static int fragment_root_comments = 2131558629;
        public static int item_comment = 2131558698;
        public static int item_emoji_type_picker = 2131558730;
        public static int item_emoji_type_tray = 2131558731;
        public static int view_emoji_tray = 2131559060;
        public static int view_reactions_picker = 2131559080;
        public static int view_small_icon_button = 2131559084;

        private layout() {
        }
    }

    public static final class string {
        public static int news_comments_comment_input_hint = 2131952639;
        public static int news_comments_empty_list_action_button = 2131952644;
        public static int news_comments_empty_list_subtitle = 2131952645;
        public static int news_comments_empty_list_title = 2131952646;
        public static int news_comments_first_level_list_title = 2131952647;
        public static int news_comments_reaction_angry = 2131952648;
        public static int news_comments_reaction_angry_template = 2131952649;
        public static int news_comments_reaction_claps = 2131952650;
        public static int news_comments_reaction_claps_template = 2131952651;
        public static int news_comments_reaction_cry = 2131952652;
        public static int news_comments_reaction_cry_template = 2131952653;
        public static int news_comments_reaction_heart = 2131952654;
        public static int news_comments_reaction_heart_template = 2131952655;
        public static int news_comments_reaction_laugh = 2131952656;
        public static int news_comments_reaction_laugh_template = 2131952657;

        private string() {
        }
    }

    public static final class id {
        public static int actionsBarrier = 2131361888;
        public static int authorToReplyName = 2131361999;
        public static int avatar = 2131362005;
        public static int barrier = 2131362026;
        public static int bottomSheet = 2131362056;
        public static int bottomSheetContainer = 2131362057;
        public static int cardView = 2131362119;
        public static int clickableArea = 2131362166;
        public static int commentBackground = 2131362194;
        public static int commentary = 2131362195;
        public static int contentGroup = 2131362241;
        public static int emoji = 2131362507;
        public static int emojiClickableArea = 2131362508;
        public static int emojiTray = 2131362509;
        public static int end = 2131362549;
        public static int icon = 2131362828;
        public static int label = 2131362948;
        public static int likeAction = 2131363023;
        public static int openRepliesButton = 2131363280;
        public static int overlay = 2131363312;
        public static int passedTime = 2131363328;
        public static int reactionsCount = 2131363436;
        public static int reactionsPicker = 2131363437;
        public static int recyclerView = 2131363446;
        public static int repliesCount = 2131363465;
        public static int replyAction = 2131363466;
        public static int start = 2131363696;
        public static int totalCount = 2131363899;
        public static int userName = 2131363998;

        private id() {
        }
    }
}
