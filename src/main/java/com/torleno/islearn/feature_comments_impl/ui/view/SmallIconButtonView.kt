/*
 * Provides a labelled icon button used for comment reactions. After inflation, callers may style
 * it with init, which sets the text, the icon and one tint color shared by label and icon. Later,
 * updateState rewrites the label, its color and the icon from a ReactionButtonState, and it also
 * sets visibility from the state. With no selected type, the button shows the reaction-to-comment
 * icon and the heart label in the tertiary text color. A selected type shows that emoji's own
 * drawable with a matching label.
 */
package com.torleno.islearn.feature_comments_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.setTint
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_impl.R
import com.torleno.islearn.feature_comments_impl.databinding.ViewSmallIconButtonBinding
import com.torleno.islearn.feature_comments_impl.presentation.state.ReactionButtonState

internal class SmallIconButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes,
) {
    private var mBinding: ViewSmallIconButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_small_icon_button, this, true)
        mBinding = ViewSmallIconButtonBinding.bind(this)
    }

    /**
     * The color resource is resolved once and applied both to the label and to the drawable
     * itself, so icon and text match. Any later updateState call overrides all of these values.
     */
    fun init(
        @StringRes textRes: Int,
        @DrawableRes iconRes: Int,
        @ColorRes tint: Int,
    ) {
        val binding = mBinding
        binding.label.setText(textRes)
        binding.label.setTextColorRes(tint)
        binding.icon.setImageResource(iconRes)
        binding.icon.drawable.setTint(binding.root.context.color(tint))
    }

    fun updateState(state: ReactionButtonState) {
        val binding = mBinding
        visibility = if (state.isVisible) View.VISIBLE else View.GONE
        // The branches cover null and every EmojiType, and each one sets label text, label color,
        // icon and tint. No state therefore keeps values left from a previous call.
        when (state.selectedType) {
            null -> {
                binding.label.setText(R.string.news_comments_reaction_heart)
                binding.label.setTextColorRes(com.torleno.islearn.core_ui_kit.R.color.Text_Tertiary)

                binding.icon.setImageResource(R.drawable.ic_reaction_to_comment)
                binding.icon.setTint(com.torleno.islearn.core_ui_kit.R.color.Text_Tertiary)
            }

            EmojiType.HEART -> {
                binding.label.setText(R.string.news_comments_reaction_heart)
                // Heart uses the first reaction text color, claps, laugh and cry share the second,
                // and angry uses the third.
                binding.label.setTextColorRes(com.torleno.islearn.coreui.R.color.Reactions_Text_One)

                binding.icon.setImageResource(R.drawable.ic_reaction_heart)
                // Clearing the image tint list lets the colored emoji drawable render with its own
                // colors.
                binding.icon.imageTintList = null
            }

            EmojiType.CLAPS -> {
                binding.label.setText(R.string.news_comments_reaction_claps)
                binding.label.setTextColorRes(com.torleno.islearn.coreui.R.color.Reactions_Text_Two)

                binding.icon.setImageResource(R.drawable.ic_reaction_claps)
                binding.icon.imageTintList = null
            }

            EmojiType.LAUGH -> {
                binding.label.setText(R.string.news_comments_reaction_laugh)
                binding.label.setTextColorRes(com.torleno.islearn.coreui.R.color.Reactions_Text_Two)

                binding.icon.setImageResource(R.drawable.ic_reaction_laugh)
                binding.icon.imageTintList = null
            }

            EmojiType.ANGRY -> {
                binding.label.setText(R.string.news_comments_reaction_angry)
                binding.label.setTextColorRes(com.torleno.islearn.coreui.R.color.Reactions_Text_Three)

                binding.icon.setImageResource(R.drawable.ic_reaction_angry)
                binding.icon.imageTintList = null
            }

            EmojiType.CRY -> {
                binding.label.setText(R.string.news_comments_reaction_cry)
                binding.label.setTextColorRes(com.torleno.islearn.coreui.R.color.Reactions_Text_Two)

                binding.icon.setImageResource(R.drawable.ic_reaction_cry)
                binding.icon.imageTintList = null
            }
        }
    }
}
