/*
 * Exposes the design system's named colours to Jetpack Compose code by mapping each property to
 * the colour resource with the same name in this module. Every property is a composable getter, so
 * the value is looked up through colorResource on each read instead of being stored, and it can
 * only be read inside a composition. Because the lookup goes through the current context's
 * resources, a colour defined in qualified resource folders, such as a night variant, follows the
 * active configuration without any change here.
 */
package com.torleno.islearn.core_ui_kit.compose.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.torleno.islearn.core_ui_kit.R

/**
 * Property names match their R.color identifiers one to one, so adding a token means defining the
 * colour resource first, since a getter that names a missing resource will not compile. The object
 * shares its simple name with Compose's Color class, which is the type colorResource returns, so a
 * file using both needs an import alias or a qualified name.
 */
object Color {
    //Текст
    val Text_Default  @Composable get() = colorResource(R.color.Text_Default)
    val Text_Secondary  @Composable get() = colorResource(R.color.Text_Secondary)
    val Text_Tertiary  @Composable get() = colorResource(R.color.Text_Tertiary)
    val Text_Disabled  @Composable get() = colorResource(R.color.Text_Disabled)
    /**
     * The two on-colour text tokens exist only for text; the icon group below has no on-colour
     * counterpart.
     */
    val Text_OnColorDefault  @Composable get() = colorResource(R.color.Text_OnColorDefault)
    val Text_OnColorSecondary  @Composable get() = colorResource(R.color.Text_OnColorSecondary)
    val Text_Accent  @Composable get() = colorResource(R.color.Text_Accent)
    val Text_Info  @Composable get() = colorResource(R.color.Text_Info)
    val Text_Success  @Composable get() = colorResource(R.color.Text_Success)
    val Text_Warning  @Composable get() = colorResource(R.color.Text_Warning)
    val Text_Critical  @Composable get() = colorResource(R.color.Text_Critical)
    val Text_New @Composable get() = colorResource(R.color.Text_New)

    //Иконки
    val Icon_Default @Composable get() = colorResource(R.color.Icon_Default)
    val Icon_Secondary @Composable get() = colorResource(R.color.Icon_Secondary)
    val Icon_Tertiary @Composable get() = colorResource(R.color.Icon_Tertiary)
    val Icon_Disabled @Composable get() = colorResource(R.color.Icon_Disabled)
    val Icon_Accent @Composable get() = colorResource(R.color.Icon_Accent)
    val Icon_Info @Composable get() = colorResource(R.color.Icon_Info)
    val Icon_Success @Composable get() = colorResource(R.color.Icon_Success)
    val Icon_Warning @Composable get() = colorResource(R.color.Icon_Warning)
    val Icon_Critical @Composable get() = colorResource(R.color.Icon_Critical)
    val Icon_New @Composable get() = colorResource(R.color.Icon_New)

    //Акцентный индикатор
    val Accent_Indicator @Composable get() = colorResource(R.color.Accent_Indicator)

    //Обложки
    val Surface_Default @Composable get() = colorResource(R.color.Surface_Default)
    val Surface_Subdued @Composable get() = colorResource(R.color.Surface_Subdued)
    val Surface_InfoTinted @Composable get() = colorResource(R.color.Surface_InfoTinted)
    val Surface_SuccessTinted @Composable get() = colorResource(R.color.Surface_SuccessTinted)
    val Surface_WarningTinted @Composable get() = colorResource(R.color.Surface_WarningTinted)
    val Surface_CriticalTinted @Composable get() = colorResource(R.color.Surface_CriticalTinted)
    val Surface_NewTinted @Composable get() = colorResource(R.color.Surface_NewTinted)
    val Surface_Modal @Composable get() = colorResource(R.color.Surface_Modal)
    val Surface_Snackbar @Composable get() = colorResource(R.color.Surface_Snackbar)

    // Ripple кнопки
    val State_Transparent_Ripple @Composable get() = colorResource(R.color.State_Transparent_Ripple)

    //Фоны полей
    val Background_Field_Default @Composable get() = colorResource(R.color.Background_Field_Default)
    val Background_Field_Disabled @Composable get() = colorResource(R.color.Background_Field_Disabled)
    val Background_Field_Critical @Composable get() = colorResource(R.color.Background_Field_Critical)
    val Background_Field_Search @Composable get() = colorResource(R.color.Background_Field_Search)

    //Общий фон
    val Background_Default @Composable get() = colorResource(R.color.Background_Default)

    //Обводки
    val Stroke_Field_Default @Composable get() = colorResource(R.color.Stroke_Field_Default)
    val Stroke_Field_Disabled @Composable get() = colorResource(R.color.Stroke_Field_Disabled)
    val Stroke_Field_Active @Composable get() = colorResource(R.color.Stroke_Field_Active)
    val Stroke_Field_Critical @Composable get() = colorResource(R.color.Stroke_Field_Critical)
    val Stroke_Separator_Default @Composable get() = colorResource(R.color.Stroke_Separator_Default)
    val Stroke_Separator_Subdued @Composable get() = colorResource(R.color.Stroke_Separator_Subdued)
    val Stroke_Image_Default @Composable get() = colorResource(R.color.Stroke_Image_Default)

    //фоновые слои над др цветом (оверлэи)
    val Overlay_Modal @Composable get() = colorResource(R.color.Overlay_Modal)
    val Overlay_Background_OnColor @Composable get() = colorResource(R.color.Overlay_Background_OnColor)

    //цвета кнопок
    val Button_Primary_BackgroundDefault @Composable get() = colorResource(R.color.Button_Primary_BackgroundDefault)
    val Button_Primary_BackgroundRipple @Composable get() = colorResource(R.color.Button_Primary_BackgroundRipple)
    val Button_Primary_BackgroundDisabled @Composable get() = colorResource(R.color.Button_Primary_BackgroundDisabled)
    val Button_Primary_ForegroundDefault @Composable get() = colorResource(R.color.Button_Primary_ForegroundDefault)
    val Button_Primary_ForegroundDisabled @Composable get() = colorResource(R.color.Button_Primary_ForegroundDisabled)
    val Button_Complementary_BackgroundDefault @Composable get() = colorResource(R.color.Button_Complementary_BackgroundDefault)
    val Button_Complementary_BackgroundRipple @Composable get() = colorResource(R.color.Button_Complementary_BackgroundRipple)
    val Button_Complementary_BackgroundDisabled @Composable get() = colorResource(R.color.Button_Complementary_BackgroundDisabled)
    val Button_Complementary_ForegroundDefault @Composable get() = colorResource(R.color.Button_Complementary_ForegroundDefault)
    val Button_Complementary_ForegroundDisabled @Composable get() = colorResource(R.color.Button_Complementary_ForegroundDisabled)
    val Button_Secondary_BackgroundDefault @Composable get() = colorResource(R.color.Button_Secondary_BackgroundDefault)
    val Button_Secondary_BackgroundRipple @Composable get() = colorResource(R.color.Button_Secondary_BackgroundRipple)
    val Button_Secondary_BackgroundDisabled @Composable get() = colorResource(R.color.Button_Secondary_BackgroundDisabled)
    val Button_Secondary_ForegroundDefault @Composable get() = colorResource(R.color.Button_Secondary_ForegroundDefault)
    val Button_Secondary_ForegroundDisabled @Composable get() = colorResource(R.color.Button_Secondary_ForegroundDisabled)
    val Button_SecondaryOncolor_BackgroundDefault @Composable get() = colorResource(R.color.Button_SecondaryOncolor_BackgroundDefault)
    val Button_SecondaryOncolor_BackgroundRipple @Composable get() = colorResource(R.color.Button_SecondaryOncolor_BackgroundRipple)
    val Button_SecondaryOncolor_BackgroundDisabled @Composable get() = colorResource(R.color.Button_SecondaryOncolor_BackgroundDisabled)
    val Button_SecondaryOncolor_ForegroundDefault @Composable get() = colorResource(R.color.Button_SecondaryOncolor_ForegroundDefault)
    val Button_SecondaryOncolor_ForegroundDisabled @Composable get() = colorResource(R.color.Button_SecondaryOncolor_ForegroundDisabled)
    /**
     * TertiaryOncolor defines only three tokens, with no ripple and no disabled background, so
     * code that selects button colours by style cannot assume all five exist for it.
     */
    val Button_TertiaryOncolor_ForegroundDefault @Composable get() = colorResource(R.color.Button_TertiaryOncolor_ForegroundDefault)
    val Button_TertiaryOncolor_BackgroundDefault @Composable get() = colorResource(R.color.Button_TertiaryOncolor_BackgroundDefault)
    val Button_TertiaryOncolor_ForegroundDisabled @Composable get() = colorResource(R.color.Button_TertiaryOncolor_ForegroundDisabled)
}
