/*
 * Inflates a stub screen layout in a themed context and checks that its actionButton turns the
 * layout's attributes into label text, text color, background level and padding. The first child
 * of the button is the body that holds the background and padding, and the label and progress
 * views are looked up by id. setLoading and setStyle are then called on the same button, and the
 * same views are read again.
 */
package com.torleno.islearn.core_ui_kit

import android.graphics.drawable.LevelListDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torleno.islearn.core_ui_kit.databinding.ViewStubScreenComponentBinding
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent
import com.torleno.islearn.coreui.R as CoreUiR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonComponentTest {

    @Test
    fun `a button inflated from a layout takes its style, size, label and rounding from the attributes`() {
        // The app theme is applied so the button's colors and dimensions resolve as they do in the
        // app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), CoreUiR.style.AppTheme)
        val button = ViewStubScreenComponentBinding.inflate(LayoutInflater.from(context)).actionButton
        val body = button.getChildAt(0)
        val label = button.findViewById<TextView>(R.id.label)

        assertEquals("Try again", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(context.getColor(R.color.Button_Complementary_ForegroundDefault), label.currentTextColor)
        // The background's level is checked against 1 here and again after the tertiary style is
        // set.
        assertEquals(1, (body.background as LevelListDrawable).level)
        // The large size maps to these padding dimensions for both the horizontal and vertical
        // padding.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.large_size_padding_horizontal), body.paddingLeft)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.large_size_padding_vertical), body.paddingTop)

        button.setLoading(true)
        // While loading, the label is INVISIBLE rather than GONE, the progress view shows, and the
        // body stops taking clicks.
        assertEquals(View.INVISIBLE, label.visibility)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.progress).visibility)
        assertFalse(body.isClickable)

        button.setStyle(ButtonComponent.Style.PRIMARY)
        assertEquals(context.getColor(R.color.Button_Primary_ForegroundDefault), label.currentTextColor)

        // An unchecked tertiary button keeps its rounding.
        button.setStyle(ButtonComponent.Style.TERTIARY)
        assertEquals(1, (body.background as LevelListDrawable).level)
    }
}
