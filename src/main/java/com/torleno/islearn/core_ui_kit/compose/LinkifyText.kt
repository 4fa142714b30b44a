/*
 * Builds an annotated string in which each email or web match becomes an underlined URL link,
 * keeps the text between matches as it is, and shows the result with Text.
 */
package com.torleno.islearn.core_ui_kit.compose

import android.util.Patterns
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

/**
 * Text whose web addresses and e-mail addresses open on a tap.
 */
@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    // Rebuilt only when text changes.
    val linked = remember(text) {
        buildAnnotatedString {
            var start = 0
            val matcher = LINK.matcher(text)
            while (matcher.find()) {
                append(text.substring(start, matcher.start()))
                val link = matcher.group()
                val url = when {
                    Patterns.EMAIL_ADDRESS.matcher(link).matches() -> "mailto:$link"
                    link.contains("://") -> link
                    else -> "https://$link"
                }
                withLink(LinkAnnotation.Url(url, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)))) {
                    append(link)
                }
                start = matcher.end()
            }
            // Copies the tail after the last match, or the whole text when nothing matched.
            append(text.substring(start))
        }
    }
    Text(text = linked, modifier = modifier, color = color, style = style)
}

/**
 * Email comes first in the alternation, so at a position where both could match, the email is
 * taken.
 */
private val LINK = Regex("${Patterns.EMAIL_ADDRESS.pattern()}|${Patterns.WEB_URL.pattern()}").toPattern()
