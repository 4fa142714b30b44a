/*
 * Defines the kit's typography as a singleton of shared Compose text styles, each fixing only font
 * size, weight and line height in sp, grouped into heading, body and caption tiers. Callers read a
 * property and pass it to text composables, or derive variants with copy(), since the styles are
 * immutable and built once when the object is first accessed.
 */
package com.torleno.islearn.core_ui_kit.compose.tokens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Named text styles of the UI kit: font size, weight and line height.
 */
object TextStyle {

    // Heading

    val display = androidx.compose.ui.text.TextStyle(
        fontSize = 33.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 36.sp,
    )

    /**
     * Inside this object its own name shadows Compose's TextStyle, so every initializer names the
     * class by its full package path; a bare TextStyle would resolve to this object. Line height
     * here is 28/24, about 1.17 times the font size.
     */
    val title1 = androidx.compose.ui.text.TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 28.sp,
    )

    /**
     * Both size and line height are in sp, so they grow together with the user's font scale: at a
     * scale of 1.3, 20 sp over 24 sp becomes 26 over 31.2.
     */
    val title2 = androidx.compose.ui.text.TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 24.sp,
    )

    /**
     * The title2 family shares 20 sp over 24 sp and differs only in weight: W600 for the base,
     * W400 here and W500 for Medium.
     */
    val title2Regular = androidx.compose.ui.text.TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 24.sp,
    )

    val title2Medium = androidx.compose.ui.text.TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 24.sp,
    )

    /**
     * The title3 family repeats that pattern at 17 sp over 22 sp.
     */
    val title3 = androidx.compose.ui.text.TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 22.sp,
    )

    val title3Regular = androidx.compose.ui.text.TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 22.sp,
    )

    val title3Medium = androidx.compose.ui.text.TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 22.sp,
    )

    // Body

    val headline1 = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 20.sp,
    )

    val headline1Regular = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 20.sp,
    )

    val headline1Semibold = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 20.sp,
    )

    /**
     * Holds the same values as paragraphMedium.
     */
    val headline2 = androidx.compose.ui.text.TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 20.sp,
    )

    /**
     * Holds the same values as headline1Regular, and textMedium and textSemibold likewise match
     * headline1 and headline1Semibold. Compose compares these styles by value, so each pair is
     * equal.
     */
    val text = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 20.sp,
    )

    val textMedium = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 20.sp,
    )

    val textSemibold = androidx.compose.ui.text.TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 20.sp,
    )

    val paragraph = androidx.compose.ui.text.TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 20.sp,
    )

    val paragraphMedium = androidx.compose.ui.text.TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 20.sp,
    )

    val paragraphSemibold = androidx.compose.ui.text.TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 20.sp,
    )

    /**
     * The subhead family sits at 14 sp over 18 sp, with weights W400, W500 and W600.
     */
    val subhead = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 18.sp,
    )

    val subheadMedium = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 18.sp,
    )

    val subheadSemibold = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 18.sp,
    )

    /**
     * Holds the same values as caption1. The Medium and Semibold variants below use the subhead
     * metrics of 14 sp over 18 sp, not this 13 sp over 16 sp.
     */
    val description = androidx.compose.ui.text.TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    )

    val descriptionMedium = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 18.sp,
    )

    val descriptionSemibold = androidx.compose.ui.text.TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 18.sp,
    )

    // Caption tier

    val caption1 = androidx.compose.ui.text.TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    )

    /**
     * FontWeight.Bold is W700. No letter spacing or case transform is set, so only the weight sets
     * this apart from caption1, and any upper-casing comes from the text passed in.
     */
    val caption1Caps = androidx.compose.ui.text.TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
    )

    val caption2 = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    )

    val caption2Caps = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
    )

    val caption2Semibold = androidx.compose.ui.text.TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 16.sp,
    )

    /**
     * This is the smallest tier, at 11 sp over 14 sp; caption3Caps below adds only the Bold
     * weight.
     */
    val caption3 = androidx.compose.ui.text.TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 14.sp,
    )

    val caption3Caps = androidx.compose.ui.text.TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 14.sp,
    )

}
