/*
 * Models, as a closed set of immutable cases, what a placeholder screen shows: a loading state,
 * two error states that carry a refresh callback, or a custom layout. Custom builds each of its
 * four slots from a nested sealed type, with Gone as the default and Visible holding the content.
 */
package com.torleno.islearn.core_ui_kit.view.stubScreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent

sealed interface StubScreenState {
    data object Loading : StubScreenState

    /**
     * Equality includes onRefresh, and lambdas compare by reference, so two states built with
     * separate lambdas are not equal.
     */
    data class ServerError(
        val isEmptyImageEnabled: Boolean,
        val onRefresh: () -> Unit,
    ) : StubScreenState

    data class NoInternet(
        val isEmptyImageEnabled: Boolean,

        val onRefresh: () -> Unit,
    ) : StubScreenState

    /**
     * Every slot defaults to Gone, so Custom() with no arguments has nothing visible.
     */
    data class Custom(
        val image: Image = Image.Gone,
        val title: Title = Title.Gone,
        val subtitle: Subtitle = Subtitle.Gone,
        val button: Button = Button.Gone,
    ) : StubScreenState

    sealed interface Image {
        data object Gone : Image

        data class Visible(
            @DrawableRes val imageRes: Int,
            val size: Size = Size.Default,
        ) : Image

        sealed interface Size {
            data object Default : Size
            data class Custom(val value: Int) : Size
        }
    }

    sealed interface Title {
        data object Gone : Title

        /**
         * Both fields default to null, and nothing here requires either one to be set.
         */
        data class Visible(
            @StringRes val textRes: Int? = null,
            val text: CharSequence? = null,
        ) : Title
    }

    sealed interface Subtitle {
        data object Gone : Subtitle

        data class Visible(
            @StringRes val textRes: Int? = null,
            val text: CharSequence? = null,
        ) : Subtitle
    }

    sealed interface Button {
        data object Gone : Button

        data class Visible(
            @StringRes val textRes: Int,
            val style: ButtonComponent.Style = ButtonComponent.Style.PRIMARY,
            val onClick: () -> Unit,
        ) : Button
    }
}
