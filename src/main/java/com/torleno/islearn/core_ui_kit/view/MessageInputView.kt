/*
 * Message entry bar with an optional title, a send button and a loading indicator. It publishes
 * the typed text through textData and its own height through currentHeight. The layout is inflated
 * in onFinishInflate, and until then most methods return early or do nothing. The first layout
 * records a minimum height. After that, each text change and each title change emits the current
 * height again, or the minimum when both the text and the title are empty.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.LayMessageInputViewBinding
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs

class MessageInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private var mBinding: LayMessageInputViewBinding? = null

    /**
     * Root height at its first layout and the fallback used by updateHeight. It stays 0 until that
     * layout happens.
     */
    var mMinimumHeight: Int = 0

    /**
     * Each edit is pushed with tryEmit, which always succeeds on a StateFlow. Equal consecutive
     * strings are not delivered twice.
     */
    val textData = MutableStateFlow("")
    val currentHeight = MutableStateFlow<Int>(0)

    /**
     * Before inflation the chain is null, and toString() on it returns the string "null".
     */
    var text
        get() = mBinding?.messageInput?.text.toString()
        set(value) {
            mBinding?.messageInput?.setText(value)
            if (value.isNotEmpty())
                // Moves the cursor to the end; for "hello" the selection is set to 5.
                mBinding?.messageInput?.setSelection(value.count())
        }

    var hint
    get() = mBinding?.messageInput?.hint.toString()
    set(value) {
        mBinding?.messageInput?.hint = value
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding is passed to init directly because mBinding is still null at this point.
        val binding = LayMessageInputViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(binding)

        mBinding = binding
    }

    init {
        setWillNotDraw(false)
    }

    /**
     * Clears focus only on the inner input field; super is not called.
     */
    override fun clearFocus() {
        mBinding?.messageInput?.clearFocus()
    }

    fun showKeyboard(fragment: BaseFragment) {
        mBinding?.messageInput?.also { fragment.showKeyboard(it) }
    }

    /**
     * Each call replaces the close button's click action. A null title slides the title layout up
     * by the top-padding dimension and sets that dimension as the root's top padding when the
     * animation starts. A non-null title slides the layout up by its own height and applies that
     * height as padding when the animation ends. For a 48 px title, translationY becomes -48 and
     * the top padding becomes 48.
     */
    fun setTitle(text: Spanned?, onClose: () -> Unit = {}) {
        val binding = mBinding ?: return
        binding.title.text = text
        binding.closeTitleButton.onClick {
            onClose()
        }
        if (text == null) {
            val context = binding.root.context
            val outValue = -context.dimen(R.dimen.message_input_view_top_padding).toFloat()
            binding
                .titleLayout
                .animate()
                .translationY(outValue)
                .withStartAction {
                    with(binding.root) {
                        val top = abs(outValue.toInt())
                        setPadding(paddingLeft, top, paddingRight, paddingBottom)
                    }
                    // setPadding requests a layout, so updateHeight normally waits for that layout
                    // before it emits.
                    updateHeight()
                }
                .start()
        } else {
            val outValue = -binding.titleLayout.height.toFloat()
            binding
                .titleLayout
                .animate()
                .translationY(outValue)
                .withEndAction {
                    with(binding.root) {
                        val top = abs(outValue.toInt())
                        setPadding(paddingLeft, top, paddingRight, paddingBottom)
                    }
                    updateHeight()
                }
                .start()
        }
    }

    fun setTitle(text: String, onClose: () -> Unit = {}) {
        // Wraps the string, so this overload always takes the non-null branch, even for an empty
        // string.
        setTitle(SpannedString.valueOf(text), onClose)
    }

    fun setOnSendClick(action: (String) -> Unit) {
        val binding = mBinding ?: return

        binding.buttonLayout.onClick {
            // Reads the text at click time, not at registration time.
            action.invoke(binding.messageInput.text.toString())
        }
    }

    fun setLoading(isLoading: Boolean) {
        val binding = mBinding ?: return

        with(binding.icon) {
            visibility = if (!isLoading) VISIBLE else GONE
        }
        with(binding.progress) {
            visibility = if (!isLoading) GONE else VISIBLE
        }

        // While loading, the progress indicator replaces the icon and both sending and editing are
        // blocked.
        binding.buttonLayout.isClickable = !isLoading
        binding.messageInput.isEnabled = !isLoading
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the send button's enabled state changes; super is not called, so the view's own
        // enabled flag stays as it was.
        mBinding?.buttonLayout?.apply {
            isEnabled = enabled
        }
    }

    private fun init(binding: LayMessageInputViewBinding) {
        with(binding.root) {
            // Remember the initial height once the root is laid out
            if (isLaidOut && !isLayoutRequested) {
                mMinimumHeight = height
                currentHeight.tryEmit(height)
            } else {
                // Otherwise waits for the next layout. The listener removes itself, so it records
                // the height only once.
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        mMinimumHeight = height
                        currentHeight.tryEmit(height)
                    }
                })
            }
        }

        // While a finger is down on the field, the parents are asked not to intercept the touch so
        // the field can scroll its own text. ACTION_UP gives that back. Returning false leaves
        // normal handling to the EditText.
        binding.messageInput.setOnTouchListener { v, event ->
            v.getParent().requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // Replaces any filters set in the layout with a 1000-character cap.
        binding.messageInput.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }

            override fun afterTextChanged(s: Editable?) {
                textData.tryEmit(s.toString())
                updateHeight()
            }
        })
    }

    /**
     * Emits at once if the root's layout is current. Otherwise it defers to a one-shot layout
     * listener.
     */
    private fun updateHeight() {
        val binding = mBinding ?: return

        with(binding.root) {
            // With no text and no title the height falls back to the initial one
            if (isLaidOut && !isLayoutRequested) {
                // With a minimum of 120 and a root grown to 200 for three lines, this emits 200.
                // Once the text is cleared and no title is shown, it emits 120 even if the root
                // still measures larger.
                val newHeight = if (binding.messageInput.text.isNullOrEmpty() && binding.title.text.isNullOrEmpty()) mMinimumHeight else height
                currentHeight.tryEmit(newHeight)
            } else {
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        val newHeight = if (binding.messageInput.text.isNullOrEmpty() && binding.title.text.isNullOrEmpty()) mMinimumHeight else height
                        currentHeight.tryEmit(newHeight)
                    }
                })
            }
        }
    }

    companion object {
        private const val MAX_LENGTH = 1000
    }
}
