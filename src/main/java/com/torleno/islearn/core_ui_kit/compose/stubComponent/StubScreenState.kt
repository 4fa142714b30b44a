/*
 * Describes what a placeholder screen shows as four optional slots (image, title, subtitle and
 * button), each either Visible with its content or Gone. The interface defaults every slot to
 * Gone, so Loading leaves all four Gone. NoInternet and ServerError fill a fixed subtitle and a
 * retry button, and add an image only when asked. Custom lets the caller set any slot.
 */
package com.torleno.islearn.core_ui_kit.compose.stubComponent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonStyle
import com.torleno.islearn.coreres.R as CoreR

sealed interface StubScreenState {

    val image: Image
        get() = Image.Gone

    val title: Title
        get() = Title.Gone

    val subtitle: Subtitle
        get() = Subtitle.Gone

    val button: Button
        get() = Button.Gone

    data object Loading : StubScreenState

    /**
     * The generated equals and hashCode use only the flag and onRefresh, because the slot
     * properties are declared in the body rather than the constructor.
     */
    data class NoInternet(
        val isEmptyImageEnabled: Boolean,
        val onRefresh: () -> Unit
    ) : StubScreenState {
        /**
         * Chosen once at construction: true gives the error drawable at 200 dp, false gives Gone.
         */
        override val image: Image = if (isEmptyImageEnabled) {
            Image.Visible(
                imageRes = R.drawable.ic_empty_image_error_no_internet,
                size = Image.Size.Custom(200.dp)
            )
        } else {
            Image.Gone
        }
        /**
         * The narrower Visible type lets code holding a NoInternet read the subtitle without a
         * cast.
         */
        override val subtitle: Subtitle.Visible = Subtitle.Visible(
            textRes = CoreR.string.no_internet_connection
        )
        override val button: Button.Visible = Button.Visible(
            textRes = CoreR.string.try_again,
            style = ButtonStyle.COMPLEMENTARY,
            onClick = { onRefresh() }
        )
    }

    data class ServerError(
        val isEmptyImageEnabled: Boolean,
        val onRefresh: () -> Unit
    ) : StubScreenState {
        override val image: Image = if (isEmptyImageEnabled) {
            Image.Visible(
                imageRes = R.drawable.ic_empty_image_error_server_connection,
                size = Image.Size.Custom(200.dp)
            )
        } else {
            Image.Gone
        }
        override val subtitle: Subtitle.Visible = Subtitle.Visible(
            textRes = CoreR.string.server_error
        )
        override val button: Button.Visible = Button.Visible(
            textRes = CoreR.string.try_again,
            style = ButtonStyle.COMPLEMENTARY,
            onClick = { onRefresh() }
        )
    }

    /**
     * Every slot defaults to Gone, so Custom() has all four slots Gone, like Loading, but is a
     * different type.
     */
    data class Custom(
        override val image: Image = Image.Gone,
        override val title: Title = Title.Gone,
        override val subtitle: Subtitle = Subtitle.Gone,
        override val button: Button = Button.Gone
    ) : StubScreenState

    sealed interface Image {
        data class Visible(
            @param:DrawableRes val imageRes: Int,
            val size: Size = Size.Default
        ) : Image

        data object Gone : Image

        sealed interface Size {
            data object Default : Size
            data class Custom(val value: Dp) : Size
        }
    }

    sealed interface Title {
        data class Visible(
            @param:StringRes val textRes: Int? = null,
            val text: CharSequence? = null
        ) : Title

        data object Gone : Title
    }

    sealed interface Subtitle {
        data class Visible(
            @param:StringRes val textRes: Int? = null,
            val text: CharSequence? = null
        ) : Subtitle

        data object Gone : Subtitle
    }

    sealed interface Button {
        data class Visible(
            @param:StringRes val textRes: Int,
            val style: ButtonStyle = ButtonStyle.PRIMARY,
            val onClick: () -> Unit
        ) : Button

        data object Gone : Button
    }
}
