package com.torleno.islearn.coreutils.expandTemplate

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase

/**
 *
 * @param pattern - To define template pattern you should use curly brackets {} with "key names" inside.
 *           Eg: pattern: "Hi, {my_name}! It's {count_of_days} days until new year!", keys: my_name, count_of_days
 * @param keysBundleFiller - To replace keys by values you should use non-optional method "replaceTo".
 *           Eg: "my_name".replaceTo(userName), "count_of_days".replaceTo(daysCount.toString())
 */
fun expandTemplate(pattern: CharSequence, keysBundleFiller: ITemplateBundle.() -> Unit): CharSequence {
    val phrase = Phrase.from(pattern)
    // Every key must be put into the phrase before format runs, so the filler is applied first.
    PhraseTemplateBundle(phrase).let(keysBundleFiller)
    // If formatting throws, the pattern is returned unexpanded instead of the error reaching the
    // caller.
    return phrase.tryFormat() ?: pattern
}

/**
 *
 * @param keysBundleFiller - To replace keys by values you should use non-optional method "replaceTo".
 *           Eg: "my_name".replaceTo(userName), "count_of_days".replaceTo(daysCount.toString())
 *
 * To define template pattern you should use curly brackets {} with "key names" inside: "Hi, {my_name}! It's {count_of_days} days until new year!"
 */
fun Resources.expandTemplateToString(
    @StringRes patternRes: Int,
    keysBundleFiller: ITemplateContextBundle.() -> Unit
): String =
    expandTemplate(patternRes, keysBundleFiller).toString()

/**
 *
 * @param keysBundleFiller - To replace keys by values you should use "replaceTo".
 *           Eg: "my_name".replaceTo(R.string.my_name), "count_of_days".replaceTo(daysCount.toString())
 *
 * To define template pattern you should use curly brackets {} with "key names" inside: "{my_name}, hi! It's {count_of_days} days until new year!"
 * Values given as string resources are converted to strings by "getString"
 */
fun Resources.expandTemplate(@StringRes patternRes: Int, keysBundleFiller: ITemplateContextBundle.() -> Unit): CharSequence {
    val phrase = Phrase.from(this, patternRes)
    PhraseTemplateContextBundle(phrase, this).let(keysBundleFiller)
    // The fallback is the resource text with its placeholders left in place.
    return phrase.tryFormat() ?: getString(patternRes)
}

/**
 *
 * @param pattern - To define template pattern you should use curly brackets {} with "key names" inside.
 *           Eg: pattern: "Hi, {my_name}! It's {count_of_days} days until new year!", keys: my_name, count_of_days
 * @param keysBundleFiller - To replace keys by values you should use "replaceTo".
 *           Eg: "my_name".replaceTo(R.string.my_name), "count_of_days".replaceTo(daysCount.toString())
 */
fun Resources.expandTemplate(pattern: CharSequence, keysBundleFiller: ITemplateContextBundle.() -> Unit): CharSequence {
    val phrase = Phrase.from(pattern)
    // The context bundle also accepts string resource ids as values, resolved through these
    // resources.
    PhraseTemplateContextBundle(phrase, this).let(keysBundleFiller)
    return phrase.tryFormat() ?: pattern
}

/**
 * Context and View variants only delegate to their resources, so fallback and error handling are
 * the same everywhere.
 */
fun Context.expandTemplateToString(
    @StringRes patternRes: Int,
    keysBundleFiller: ITemplateContextBundle.() -> Unit
): String =
    expandTemplate(patternRes, keysBundleFiller).toString()

fun Context.expandTemplate(
    @StringRes patternRes: Int,
    keysBundleFiller: ITemplateContextBundle.() -> Unit
): CharSequence =
    resources.expandTemplate(patternRes, keysBundleFiller)

@JvmName("expandTemplateIn")
fun expandTemplate(
    context: Context,
    @StringRes patternRes: Int,
    keysBundleFiller: ITemplateContextBundle.() -> Unit
): CharSequence = context.expandTemplate(patternRes, keysBundleFiller)

fun Context.expandTemplate(pattern: CharSequence, keysBundleFiller: ITemplateContextBundle.() -> Unit): CharSequence =
    resources.expandTemplate(pattern, keysBundleFiller)

fun Context.expandHtmlTemplate(@StringRes patternRes: Int, keysBundleFiller: ITemplateContextBundle.() -> Unit): CharSequence =
    this.expandTemplate(getString(patternRes).fromHtml(), keysBundleFiller)

fun View.expandTemplate(@StringRes patternRes: Int, keysBundleFiller: ITemplateContextBundle.() -> Unit): CharSequence =
    resources.expandTemplate(patternRes, keysBundleFiller)

fun View.expandTemplate(pattern: CharSequence, keysBundleFiller: ITemplateContextBundle.() -> Unit): CharSequence =
    resources.expandTemplate(pattern, keysBundleFiller)

/**
 * Catches any exception, logs it under this tag and returns null so each caller picks its own
 * fallback.
 */
private fun Phrase.tryFormat(): CharSequence? =
    try {
        format()
    } catch (e: Exception) {
        Log.e("EXPAND_TEMPLATE", "Catch exception during format", e)
        null
    }

fun TextView.setTextWithTemplate(
    @StringRes patternRes: Int,
    keysBundleFiller: ITemplateContextBundle.() -> Unit
) {
    // Failed expansion still sets text: the raw pattern with its placeholders unexpanded.
    text = resources.expandTemplate(patternRes, keysBundleFiller)
}
