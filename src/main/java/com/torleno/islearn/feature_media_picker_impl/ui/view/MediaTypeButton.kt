/*
 * Builds a vertical, horizontally centred LinearLayout from lay_media_type_button and fills its
 * image and text from the MediaTypeButton XML attributes when it is created. setEnabled changes
 * the icon container's background together with the enabled state.
 */
package com.torleno.islearn.feature_media_picker_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.torleno.islearn.feature_media_picker_impl.R

/**
 * A round icon with its label under it (buttonIcon, buttonText); grey while disabled.
 */
class MediaTypeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        inflate(context, R.layout.lay_media_type_button, this)
        // The styled attributes are released after the block; a missing attribute leaves the image
        // or text null.
        context.withStyledAttributes(attrs, R.styleable.MediaTypeButton) {
            findViewById<ImageView>(R.id.mediaTypeImage).setImageDrawable(getDrawable(R.styleable.MediaTypeButton_buttonIcon))
            findViewById<TextView>(R.id.mediaTypeText).text = getString(R.styleable.MediaTypeButton_buttonText)
        }
    }

    /**
     * The grey background appears only once setEnabled(false) is called; until then the background
     * comes from the layout.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<View>(R.id.imageContainer).setBackgroundResource(
            if (enabled) R.drawable.background_round_shape else R.drawable.background_grey_round_shape
        )
    }
}
