/*
 * Extension helpers that let fragments and dialog fragments show or hide the keyboard, show
 * toasts, attach arguments, cache values for the life of their view, handle back presses and
 * closing of bottom sheets, check permissions and react to window insets. The methods work
 * separately and share no state of their own. The lifecycle-bound lazy values read
 * viewLifecycleOwner, so they must first be read while the fragment's view exists. The
 * edge-to-edge helper collects the shared InsetsProvider.insets flow, and the keyboard animation
 * reads the current value of the insets provider it is given.
 */
package com.torleno.islearn.coreui.extensions

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.ui.fragments.BaseDialogFragment
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.IBaseToastController
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun Fragment.isLandscape() = context?.isLandscape ?: false

fun Fragment.isPhoneLayout() = context?.isPhoneLayout() ?: false

/**
 * With no context, isPhoneLayout returns false, so this returns true.
 */
fun Fragment.isTabletLayout() = !isPhoneLayout()

fun Fragment.showKeyboard(focusedView: View? = null) {
    val activity = activity ?: return
    // Focus is requested before the IME is shown so the keyboard has a view to type into.
    focusedView?.requestFocus()
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).show(
        WindowInsetsCompat.Type.ime()
    )
    // Asks for insets to be dispatched again so views that pad for the IME inset pick up the
    // change.
    activity.window.decorView.requestApplyInsets()
}

fun Fragment.hideKeyboard(focusedView: View? = null) {
    val activity = activity ?: return
    focusedView?.clearFocus()
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).hide(
        WindowInsetsCompat.Type.ime()
    )
    activity.window.decorView.requestApplyInsets()
}

fun DialogFragment.hideKeyboard(focusedView: View? = null) {
    // Uses the dialog's own window because a dialog has its own window and insets controller,
    // separate from the activity's.
    val window = dialog?.window ?: return
    focusedView?.clearFocus()
    WindowCompat.getInsetsController(window, window.decorView).hide(
        WindowInsetsCompat.Type.ime()
    )
    window.decorView.requestApplyInsets()
}

fun Fragment?.asBaseFragmentOrNull() = this as? BaseFragment

fun Fragment.asBaseDialogFragmentOrNull() = this as? BaseDialogFragment

fun Fragment.email(
    email: String,
    subject: String = "",
    text: String = ""
) = requireActivity().email(
    email = email,
    subject = subject,
    text = text
)

fun Fragment.phoneCall(phone: String) = requireActivity().phoneCall(phone)

fun Fragment.toast(text: String) = requireContext().toast(text)

fun Fragment.toast(@StringRes textRes: Int) = requireContext().toast(textRes)

fun Fragment.longToast(@StringRes textRes: Int) = requireContext().longToast(textRes)

/**
 * Does nothing when the activity does not implement IBaseToastController.
 */
fun Fragment.baseToast(text: String) {
    (activity as? IBaseToastController)?.message(text)
}

fun Fragment.baseToast(@StringRes textRes: Int) {
    (activity as? IBaseToastController)?.message(textRes)
}

fun Fragment.baseError(@StringRes textRes: Int) {
    (activity as? IBaseToastController)?.error(textRes)
}

/**
 * Replaces any existing arguments with a new Bundle built by block, so earlier arguments are lost.
 */
inline fun <T : Fragment> T.withArgs(block: Bundle.() -> Unit): T =
    this.apply { arguments = Bundle().apply(block) }

fun Fragment.drawable(@DrawableRes res: Int) = requireContext().drawable(res)

fun Fragment.color(@ColorRes res: Int) = requireContext().color(res)

fun Fragment.dimen(@DimenRes res: Int) = requireContext().dimen(res)

/**
 * Same as the Fragment overload; Kotlin picks this more specific one for bottom sheet fragments.
 */
inline fun <T : BottomSheetDialogFragment> T.withArgs(block: Bundle.() -> Unit): T =
    this.apply { arguments = Bundle().apply(block) }

// The cached value is dropped when the fragment's view lifecycle is destroyed
fun <T : RecyclerView.Adapter<*>> Fragment.lazyAdapter(initialize: () -> T): Lazy<T> {
    return object : Lazy<T> {
        private var cached: T? = null
        private val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cached = null
            }
        }

        /**
         * The first read calls viewLifecycleOwner, which throws if the view does not exist, so
         * read this between onCreateView and onDestroyView. When the view lifecycle reaches
         * ON_DESTROY the cache is cleared, so the next view gets a new adapter.
         */
        override val value: T
            get() {
                var adapter = cached
                if (adapter == null) {
                    adapter = initialize()
                    viewLifecycleOwner.lifecycle.addObserver(observer)
                    cached = adapter
                }
                return adapter
            }

        override fun isInitialized(): Boolean {
            return cached != null
        }
    }
}

fun <T : Any?> Fragment.lazyWithLifecycle(initialize: () -> T): Lazy<T> {
    return object : Lazy<T> {
        private var cached: T? = null
        private val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cached = null
            }
        }

        /**
         * A null result from initialize is never cached, so initialize runs again on every read
         * until it returns a non-null value.
         */
        @Suppress("UNCHECKED_CAST")
        override val value: T
            get() {
                var cachedValue = cached
                if (cachedValue == null) {
                    cachedValue = initialize()
                    viewLifecycleOwner.lifecycle.addObserver(observer)
                    cached = cachedValue
                }
                return cachedValue as T
            }

        override fun isInitialized(): Boolean {
            return cached != null
        }
    }
}

/**
 * Takes a CharSequence; a plain String argument resolves to the String overload above instead.
 */
fun Fragment.toast(text: CharSequence) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

/**
 * The callback is enabled from the start and registered with the fragment as lifecycle owner, so
 * the dispatcher removes it when the fragment is destroyed.
 */
fun BaseFragment.setOnBackPressedListener(onBackPressed: () -> Unit) =
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed()
    }.also { onBackPressedCallback ->
        requireActivity()
            .onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

/**
 * Returns null, registering nothing, when the dialog has not been created yet or is not a
 * BottomSheetDialog.
 */
fun DialogFragment.setOnBackPressedListener(onBackPressed: () -> Unit): OnBackPressedCallback? {
    return (dialog as? BottomSheetDialog)?.onBackPressedDispatcher?.addCallback(this) {
        onBackPressed()
    }
}

/**
 * return true if permission granted otherwise false
 */
fun Fragment.hasPermission(permission: Permission): Boolean {
    // Returns true only when the platform reports PERMISSION_GRANTED for permission.key.
    return requireContext().checkSelfPermission(permission.key) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns the platform's rationale flag: true after an earlier denial, false on a first request
 * and also after a permanent denial.
 */
fun Fragment.isPermissionAlreadyAsked(permission: Permission): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(
        requireActivity(),
        permission.key
    )
}

/**
 * Each of the three paths (back press, cancel, sheet hidden) calls onClose on its own, so onClose
 * must cope with being called from any of them.
 */
fun DialogFragment.onClose(onClose: () -> Unit) {
    setOnBackPressedListener { onClose() }
    dialog?.setOnCancelListener { onClose() }
    (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                onClose()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    })
}

fun BottomSheetDialogFragment.setBehaviour(init: BottomSheetBehavior<FrameLayout>.() -> Unit) {
    (dialog as? BottomSheetDialog)?.behavior?.run(init)
}

/**
 * Collection runs in the fragment's lifecycleScope. Without getTopInset the top inset becomes the
 * root view's top padding; with it, the value goes to the callback and any exception it throws is
 * swallowed by runCatching.
 */
fun BaseFragment.setSimpleEdgeToEdge(getTopInset: ((Int) -> Unit)? = null) {
    InsetsProvider.insets
        .onEach { inset ->
            if (getTopInset == null) {
                view?.run {
                    updatePadding(top = inset.top)
                }
            } else {
                runCatching {
                    getTopInset.invoke(inset.top)
                }
            }
        }
        .launchIn(lifecycleScope)
}

fun BaseFragment.onCloseBottomSheet(
    view: View,
    onClose: () -> Unit
) {
    setOnBackPressedListener { onClose() }
    // Nothing is registered for hiding when the view has no bottom sheet behaviour; the back press
    // handler is still added.
    view.bottomSheetBehaviourOrNull()?.onStateChanged { newState ->
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            onClose()
        }
    }
}

fun BottomSheetBehavior<*>.onStateChanged(action: (Int) -> Unit) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            action(newState)
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    })
}

fun DialogFragment.setOnBackInvokedCallback(callback: () -> Unit) {
    // API 33 and up uses the back-invoked dispatcher at overlay priority; older versions fall back
    // to a key listener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        dialog?.onBackInvokedDispatcher?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY
        ) {
            callback()
        }
    } else {
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                callback()
                true
            } else {
                false
            }
        }
    }
}

fun isNightMode(): Boolean {
    // Checks only the app-wide default mode, so MODE_NIGHT_FOLLOW_SYSTEM returns false even when
    // the system is in dark theme.
    return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}

fun Fragment.showNoInternetToast() {
    toast(R.string.no_internet_connection)
}

/**
 * These use the system toast; the BaseToast variants below go through the activity's
 * IBaseToastController error instead.
 */
fun Fragment.showServerErrorToast() {
    toast(R.string.no_connection_to_server)
}

fun Fragment.showUnknownErrorToast() {
    toast(R.string.unknown_error)
}

/**
 * Listens on childFragmentManager with this fragment as lifecycle owner, so results come from
 * child fragments.
 */
fun Fragment.setChildFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) =
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)

fun Fragment.showNoInternetBaseToast() {
    baseError(R.string.no_internet_connection)
}

fun Fragment.showServerErrorBaseToast() {
    baseError(R.string.no_connection_to_server)
}

fun Fragment.showUnknownErrorBaseToast() {
    baseError(R.string.unknown_error)
}

/**
 * Pads this fragment's view, not the dialog's, as the keyboard animates. The dialog window is set
 * to SOFT_INPUT_ADJUST_NOTHING so it does not resize, and the padding does the moving instead.
 * Below API 30 nothing is set up.
 */
fun Fragment.addAnimatedKeyboardForDialog(dialogFragment: DialogFragment?, insetsProvider: IInsetsProvider) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
    dialogFragment?.dialog?.window?.let { window ->
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        ViewCompat.setWindowInsetsAnimationCallback(
            window.decorView,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                var startBottom = 0f
                var endBottom = 0f
                var bottom = 0

                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    startBottom = view?.bottom?.toFloat() ?: 0f
                    super.onPrepare(animation)
                }

                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    endBottom = view?.bottom?.toFloat() ?: 0f
                    // The target padding is the IME's fully shown bottom inset minus the
                    // provider's bottom inset. For example, an upper bound of 900 and a provider
                    // bottom of 60 give 840.
                    bottom = bounds.upperBound.bottom - insetsProvider.insets.value.bottom
                    return bounds
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {

                    // Frames of animations that do not involve the IME leave the padding
                    // unchanged.
                    val imeAnimation = runningAnimations.find {
                        it.typeMask and WindowInsetsCompat.Type.ime() != 0
                    } ?: return insets

                    // Padding grows with the interpolated fraction: with bottom 840, a fraction of
                    // 0.5 gives 420, and a fraction of 1.0 gives the full 840.
                    view?.updatePadding(
                        bottom = ((bottom) * imeAnimation.interpolatedFraction).toInt()
                    )

                    return insets
                }
            })
    }
}

/**
 * getString throws if the fragment is not attached to a context.
 */
fun Fragment.stringRes(@StringRes res: Int): String = getString(res)
