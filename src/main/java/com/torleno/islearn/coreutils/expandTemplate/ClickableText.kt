/*
 * Turns string resources or plain strings into TextView content whose marked parts become
 * clickable links, all calling the one onClick callback. One overload links the first {…} pair;
 * the separator overloads split on a separator and link every odd piece, with the resource and
 * CharSequence overloads converting their input to a String and delegating. Each variant sets
 * LinkMovementMethod so the spans receive taps, and the template variant then passes the spanned
 * text to resources.expandTemplate with each map key and value.
 */
package com.torleno.islearn.coreutils.expandTemplate

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.torleno.islearn.coreutils.extensions.isEven
import com.torleno.islearn.coreutils.extensions.isOdd

fun TextView.setClickableText(
    textRes: Int,
    onClick: () -> Unit
) {
    // убираем фигурные скобки, текст между ними становится кликабельным
    val link = resources.getString(textRes)
    // Needs a '{' before a '}'; indexOf gives -1 when one is missing, which makes removeRange
    // throw, and only the first pair is used.
    val firstSymbol = link.indexOf("{")
    val secondSymbol = link.indexOf("}")
    val noOpenedCurlyBraceText = link.removeRange(firstSymbol, firstSymbol + 1)
    // After the '{' is removed, the '}' sits one index earlier. Example: "Read {terms} now" has
    // them at 5 and 11, which leaves "Read terms now" with the span 5..10 covering "terms".
    val withoutKeys = noOpenedCurlyBraceText.removeRange(secondSymbol - 1, secondSymbol)
    val spannableText = SpannableString(withoutKeys)
    spannableText.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        // Keeps the theme's link color but drops the underline.
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.color = textPaint.linkColor
            textPaint.isUnderlineText = false
        }
    }, firstSymbol, secondSymbol - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod the ClickableSpan receives no clicks.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannableText
}

fun TextView.setClickableText(separator: String, textRes: Int, onClick: () -> Unit) {
    val text = resources.getString(textRes)
    setClickableText(separator, text, onClick)
}

fun TextView.setClickableText(separator: String, text: CharSequence, onClick: () -> Unit) {
    // toString drops any spans already on the text.
    setClickableText(separator, text.toString(), onClick)
}

fun TextView.setClickableText(separator: String, text: String, onClick: () -> Unit) {
    // между разделителями нечетные элементы - есть ссылка, четные - нет ссылки
    // нельзя сделать кликабл внутри кликабл, даже с вложенным спаном
    val textList = text.split(separator)
    // Balanced separators give an odd piece count; for an even count the view's text is left
    // unchanged.
    if (textList.size.isEven()) return

    val finalText = textList.joinToString("")
    val spannableText = SpannableString(finalText)
    // Offset of the current piece in the joined text. Example: "a|bc|d" split on "|" gives a, bc,
    // d; "bc" is index 1 and gets the span 1..3.
    var letterSum = 0
    textList.forEachIndexed { index, wordOrSentence ->
        if (index.isOdd()) {
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick.invoke()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = textPaint.linkColor
                    textPaint.isUnderlineText = false
                }
            }, letterSum, letterSum + wordOrSentence.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        letterSum += wordOrSentence.length
    }

    movementMethod = LinkMovementMethod.getInstance()
    this.text = spannableText
}

fun TextView.setClickableTextAndExpandTemplate(
    separatorRes: Int,
    textRes: Int,
    templates: Map<String, String>,
    onClick: () -> Unit
) {
    val separator = resources.getString(separatorRes)
    setClickableTextAndExpandTemplate(separator, textRes, templates, onClick)
}

fun TextView.setClickableTextAndExpandTemplate(
    separator: String,
    textRes: Int,
    templates: Map<String, String>,
    onClick: () -> Unit
) {
    val text = resources.getString(textRes)
    setClickableTextAndExpandTemplate(separator, text, templates, onClick)
}

fun TextView.setClickableTextAndExpandTemplate(
    separator: String,
    text: String,
    templates: Map<String, String>,
    onClick: () -> Unit
) {
    // между разделителями нечетные элементы - есть ссылка, четные - нет ссылки
    // нельзя сделать кликабл внутри кликабл, даже с вложенным спаном
    val textList = text.split(separator)
    // Same splitting as the plain separator variant. Spans are placed before the templates are
    // expanded, so their offsets refer to the text with the keys still in it.
    if (textList.size.isEven()) return

    val finalText = textList.joinToString("")
    val spannableText = SpannableString(finalText)
    var letterSum = 0
    textList.forEachIndexed { index, wordOrSentence ->
        if (index.isOdd()) {
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick.invoke()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = textPaint.linkColor
                    textPaint.isUnderlineText = false
                }
            }, letterSum, letterSum + wordOrSentence.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        letterSum += wordOrSentence.length
    }
    movementMethod = LinkMovementMethod.getInstance()
    // Each template pair is handed to replaceTo inside the expandTemplate builder.
    val spannableWithTemplate = resources.expandTemplate(spannableText) {
        templates.forEach { (key, value) ->
            replaceTo(key, value)
        }
    }
    this.text = spannableWithTemplate
}
