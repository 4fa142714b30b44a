package com.torleno.islearn.coreui.textWithIcon

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Shows [text], then [spacesCount] spaces and the icon [iconRes] at the text's size. The icon is a
 * character of the text, so it wraps with the last word.
 */
fun TextView.setTextWithEndIcon(text: CharSequence, @DrawableRes iconRes: Int, spacesCount: Int) {
    val icon = ContextCompat.getDrawable(context, iconRes)!!
    val size = textSize.toInt()
    icon.setBounds(0, 0, size, size)
    this.text = SpannableStringBuilder(text)
        .append(" ".repeat(spacesCount))
        .append(" ", ImageSpan(icon, ImageSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
