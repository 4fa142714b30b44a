/*
 * Legacy palette colors are exposed as composable getters that call colorResource on each read.
 * The value therefore comes from the current resources and their configuration, such as night
 * mode, instead of being fixed once. Each getter can be read only inside composition.
 */
package com.torleno.islearn.core_ui_kit.compose.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.torleno.islearn.coreui.R

/**
 * Цвета старой палитры, значения которых берутся из ресурсов R.color.
 */

object LegacyColor {

    /**
     * Nothing here is cached, so each access resolves the resource again. Reading any of these
     * properties from a non-composable function fails to compile.
     */
    val page_Background: Color
        @Composable get() = colorResource(R.color.Page_Background)

    val player_Background: Color
        @Composable get() = colorResource(R.color.Player_Background)

    val page_Title: Color
        @Composable get() = colorResource(R.color.Page_Title)

    val page_Prompt: Color
        @Composable get() = colorResource(R.color.Page_Prompt)

    val list_Section_Separator: Color
        @Composable get() = colorResource(R.color.List_Section_Separator)

    val icons_Info: Color
        @Composable get() = colorResource(R.color.Icons_Info)

    val page_Paragraph: Color
        @Composable get() = colorResource(R.color.Page_Paragraph)

    val icons_CourseList_Normal: Color
        @Composable get() = colorResource(R.color.Icons_CourseList_Normal)

    val page_Hyperlink: Color
        @Composable get() = colorResource(R.color.Page_Hyperlink)
}
