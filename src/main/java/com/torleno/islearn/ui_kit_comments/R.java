package com.torleno.islearn.ui_kit_comments;

public final class R {
    private R() {}

public static final class animator {
public static int animator_text_button_alpha=0x7f020008;
private animator() {}
}

public static final class drawable {
public static int background_commentary=0x7f080192;
public static int background_commentary_list=0x7f080193;
public static int ic_answer_to_comment=0x7f0802ab;
public static int ic_comment_edited=0x7f08030e;
public static int ic_menu_option_answer=0x7f080416;
public static int ic_menu_option_complain=0x7f080417;
public static int ic_menu_option_profile=0x7f080418;
public static int ic_menu_option_react=0x7f080419;
public static int ic_menu_options_delete=0x7f08041a;
public static int ic_menu_options_edit=0x7f08041b;
private drawable() {}
}

public static final class plurals {
public static int news_comments_comment_replies_count=0x7f110019;
private plurals() {}
}

public static final class string {
public static int news_comments_comment_has_been_deleted=0x7f1303fd;
public static int news_comments_comment_input_edit=0x7f1303fe;
public static int news_comments_comment_send_error=0x7f130400;
public static int news_comments_second_level_list_title=0x7f130413;
private string() {}
}

}
