package com.torleno.islearn.coreui.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreui.viewmodel.invoke
import com.google.android.material.appbar.AppBarLayout

private const val DISABLED_ALPHA = 0.4f

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleIfOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleIfOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.goneIfOrVisible(isGone: Boolean) = visibleIfOrGone(!isGone)

/**
 * A null action removes the listener.
 */
fun View.onClick(action: (() -> Unit)?) {
    setOnClickListener(action?.let { { _: View -> it() } })
}

fun View.onLongClick(action: (() -> Unit)?) {
    setOnLongClickListener(action?.let { { _: View -> it(); true } })
}

/**
 * A null margin keeps its current value; start and end follow the layout direction.
 */
fun View.updateMargin(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
    left: Int? = null,
    right: Int? = null,
) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        left?.let { leftMargin = it }
        right?.let { rightMargin = it }
        start?.let { marginStart = it }
        top?.let { topMargin = it }
        end?.let { marginEnd = it }
        bottom?.let { bottomMargin = it }
    }
}

fun View.setSelectableItemBackground() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}

/**
 * Dims the view while it is disabled.
 */
fun View.enabledAlpha(isEnabled: Boolean) {
    alpha = if (isEnabled) 1f else DISABLED_ALPHA
}

fun View.bottomSheetBehaviourOrNull(): BottomSheetBehavior<View>? =
    ((layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)
        ?.let { BottomSheetBehavior.from(this) }

fun View.updateBottomSheetBehaviour(block: BottomSheetBehavior<View>.() -> Unit) {
    bottomSheetBehaviourOrNull()?.run(block)
}

fun RecyclerView.ViewHolder.string(@StringRes res: Int): String = itemView.context.getString(res)

fun RecyclerView.ViewHolder.getString(@StringRes res: Int): String = string(res)

fun RecyclerView.ViewHolder.color(@ColorRes res: Int): Int = itemView.context.color(res)

fun RecyclerView.ViewHolder.drawable(@DrawableRes res: Int): Drawable = itemView.context.drawable(res)

fun RecyclerView.ViewHolder.dimen(@DimenRes res: Int): Float = itemView.resources.getDimension(res)

val RecyclerView.ViewHolder.resources: Resources?
    get() = itemView.context?.resources

fun TextView.setTextColorRes(@ColorRes res: Int) {
    setTextColor(context.color(res))
}

/**
 * Puts the icon at the start of the text and [end] at its end; null removes them.
 */
fun TextView.setCompoundDrawable(@DrawableRes icon: Int? = null, @DrawableRes end: Int? = null) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon?.let { context.drawable(it) }, null, end?.let { context.drawable(it) }, null)
}

fun TextView.setCompoundDrawable(icon: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
}

fun TextView.removeCompoundDrawable() = setCompoundDrawable(null as Drawable?)

/**
 * A dialog's window gets FLAG_SECURE when the window of the activity it is shown over has it.
 */
fun Window.addSecureFlagIfNeeded(context: Context) {
    var base: Context? = context
    while (base is ContextWrapper && base !is AppCompatActivity && base !is android.app.Activity) {
        base = base.baseContext
    }
    val activityFlags = (base as? android.app.Activity)?.window?.attributes?.flags ?: return
    if (activityFlags and WindowManager.LayoutParams.FLAG_SECURE != 0) {
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

fun SingleLiveEvent<Unit>.execute() = invoke(Unit)

/**
 * Opens this app's page in the system settings.
 */
fun ActivityResultLauncher<Intent>.openSettings(context: Context) {
    launch(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
    )
}

var Rect.end: Int
    get() = if (Resources.getSystem().isRtl()) left else right
    set(value) = setEnd(value)

/**
 * Runs [block] with the binding as its receiver: `binding { title.text = ... }`.
 */
inline operator fun <T : ViewBinding> T.invoke(block: T.() -> Unit) = block()

/**
 * The binding of the fragment's current view, made once per view; without [bind] the binding
 * class's static bind(View) is used.
 */
inline fun <reified T : ViewBinding> Fragment.viewBindings(noinline bind: ((View) -> T)? = null): Lazy<T> =
    lazyWithLifecycle {
        bind?.invoke(requireView())
            ?: T::class.java.getMethod("bind", View::class.java).invoke(null, requireView()) as T
    }

/**
 * True while the view is shown and some part of it is on the screen.
 */
fun View.isVisibleOnScreen(): Boolean = isShown && getGlobalVisibleRect(Rect())

/**
 * The elevation of a lifted app bar.
 */
fun AppBarLayout.setDefaultElevation() {
    elevation = resources.getDimension(com.google.android.material.R.dimen.design_appbar_elevation)
}

/**
 * Configures the view in place: `label.init { gravity = Gravity.CENTER }`.
 */
inline fun <T : View> T.init(block: T.() -> Unit): T = apply(block)
