/*
 * Context helpers for layout checks, starting outside activities, toasts, resource lookup and a
 * date picker. Most launch helpers report failure by return value or callback rather than
 * throwing. Toasts also carry the error paths of the browse helpers. The date picker converts
 * between the UTC-midnight epoch millis that MaterialDatePicker uses and ZonedDateTime in the
 * system zone.
 */
package com.torleno.islearn.coreui.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.MaterialDatePicker
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import androidx.annotation.StringRes

fun Context.isPhoneLayout(): Boolean = resources.isPhoneLayout()

val Context.isTabletLayout: Boolean
    get() = !isPhoneLayout()

val Context.isLandscape: Boolean
    get() = resources.isLandscape()

val Context.isPortrait: Boolean
    get() = !resources.isLandscape()

/**
 * Catches every Exception, not only ActivityNotFoundException. Any launch failure calls onError
 * when it is given, then returns false.
 */
fun Context.tryStartActivity(intent: Intent, onError: ((Exception) -> Unit)? = null): Boolean {
    return try {
        startActivity(intent)
        true
    } catch (e: Exception) {
        onError?.invoke(e)
        false
    }
}

fun Context.placeholderFor(vararg views: View) = EmptyPlaceholder(this, *views)

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. Only
 * ActivityNotFoundException is caught: it shows the generic error toast and returns false.
 */
fun Context.browseOrError(url: String): Boolean {
    return try {
        val browseIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(browseIntent)
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        toast(R.string.error)
        false
    }
}

/**
 * Asks for a handler of text/html. When none exists, the stack trace is printed. Any other
 * exception shows the error toast instead.
 */
fun Context.browseHtmlOrError(url: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(Uri.parse(url), "text/html")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Intent.createChooser(intent, "")
        e.printStackTrace()
    } catch (e: Exception) {
        toast(R.string.error)
    }
}

/**
 * Margin in px is the common_body_begin_percent value read as a float fraction, times the window
 * or display width. For example, 0.05 with a 1080 px width gives 54. A null context gives 0.
 */
val Context?.commonMarginInPx: Int
    get() {
        if (this == null) return 0

        return TypedValue().also {
            // resolveRefs = true follows resource references through to the final value.
            resources.getValue(
                com.torleno.islearn.coreui.R.dimen.common_body_begin_percent,
                it,
                true
            )
        }.run {
            // On API 30 and above, uses the current window bounds and falls back to 0 when the
            // window service is missing. Older versions use the deprecated default display size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics =
                    (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                        ?.currentWindowMetrics
                        ?: return@run 0
                return@run (float * windowMetrics.bounds.width()).toInt()
            }

            val displayMetrics = Point()
            @Suppress("DEPRECATION")
            val display =
                (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            display.getSize(displayMetrics)

            (float * displayMetrics.x).toInt()
        }
    }

/**
 * Email the given [email] by starting an [Intent.ACTION_SENDTO] activity.
 * @param subject the email subject
 * @param text the email text
 */
fun Context.email(email: String, subject: String = "", text: String = ""): Boolean {
    // ACTION_SENDTO with a bare mailto: URI limits matches to email apps. The address goes into
    // EXTRA_EMAIL as a one-element array.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // An empty subject or text is left out rather than sent as an empty extra.
        if (subject.isNotEmpty()) putExtra(Intent.EXTRA_SUBJECT, subject)
        if (text.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, text)
    }

    // Starts only when some activity resolves the intent. Otherwise returns false without
    // throwing.
    return if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }
}

fun Context.phoneCall(phone: String) {
    // ACTION_DIAL only fills in the dialer and places no call. Nothing happens when no dialer
    // resolves.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun Context.toast(textRes: Int) = Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show()

fun Context.longToast(textRes: Int) = Toast.makeText(this, textRes, Toast.LENGTH_LONG).show()

/**
 * Throws NullPointerException instead of returning null when the drawable cannot be loaded.
 */
fun Context.drawable(res: Int): Drawable = ContextCompat.getDrawable(this, res)!!

fun Context.color(res: Int) = ContextCompat.getColor(this, res)

fun Context.dimen(@DimenRes resource: Int) = resources.getDimensionPixelSize(resource)

/**
 * Builds and returns the picker with the selection set, but does not show it.
 */
fun showDatePicker(
    selection: ZonedDateTime? = null,
    onSelect: (ZonedDateTime) -> Unit,
): MaterialDatePicker<Long> {
    // Epoch millis of UTC midnight of the given local date, or now when null.
    val initSelection = selection
        ?.let { it.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        ?: Instant.now().toEpochMilli()

    return MaterialDatePicker
        .Builder
        .datePicker()
        .setTheme(com.torleno.islearn.coreui.R.style.MaterialDatePickerStyle)
        .setSelection(initSelection)
        .build()
        .apply {
            // The picker reports UTC midnight of the chosen day. atZoneSimilarLocal keeps that
            // local date and time in the system zone, so the chosen day comes back at 00:00
            // locally instead of being moved by the zone offset.
            val listener: (Long) -> Unit = {
                onSelect(
                    Instant
                        .ofEpochMilli(it)
                        .atOffset(ZoneOffset.UTC)
                        .atZoneSimilarLocal(ZoneId.systemDefault())
                )
            }
            addOnPositiveButtonClickListener(listener)
        }
}

/**
 * Count serves both as the plural selector and as the format argument, so the plural strings can
 * use %d.
 */
fun Context.getQuantityString(@PluralsRes res: Int, count: Int): String =
    resources.getQuantityString(res, count, count)

fun Context.stringRes(@StringRes res: Int): String = getString(res)
