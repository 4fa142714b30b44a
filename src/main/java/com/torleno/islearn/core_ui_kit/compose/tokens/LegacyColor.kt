package com.torleno.islearn.core_ui_kit.compose.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.torleno.islearn.coreui.R

/**
 * Цвета старой палитры, значения которых берутся из ресурсов R.color.
 */

object LegacyColor {

    val Page_Background: Color
        @Composable get() = colorResource(R.color.Page_Background)

    val Player_Background: Color
        @Composable get() = colorResource(R.color.Player_Background)

    val Page_Title: Color
        @Composable get() = colorResource(R.color.Page_Title)

    val Page_Prompt: Color
        @Composable get() = colorResource(R.color.Page_Prompt)

    val List_Section_Separator: Color
        @Composable get() = colorResource(R.color.List_Section_Separator)

    val Icons_Info: Color
        @Composable get() = colorResource(R.color.Icons_Info)

    val Page_Paragraph: Color
        @Composable get() = colorResource(R.color.Page_Paragraph)

    val Icons_CourseList_Normal: Color
        @Composable get() = colorResource(R.color.Icons_CourseList_Normal)

    val Page_Hyperlink: Color
        @Composable get() = colorResource(R.color.Page_Hyperlink)
}
