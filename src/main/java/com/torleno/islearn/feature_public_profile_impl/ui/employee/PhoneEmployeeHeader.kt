/*
 * Draws a phone-layout profile header as a vertical stack: an avatar with an optional birthday
 * badge, the name, an optional job title, an optional leave status, an optional messaging button
 * and, as a fallback, a separator. Everything it shows comes from one HeaderState, and the two
 * click callbacks are passed straight to the avatar and the button. As an extension of
 * ColumnScope, it must be called inside a Column, whose alignment the items use.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarComponent
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarSize
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonComponent
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonStyle
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.noRippleClickable
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.feature_public_profile_ui.WorkLeaveStatusComponent

/**
 * Стандартный виджет header блока для телефонной версии
 */
@Composable
internal fun ColumnScope.PhoneEmployeeHeader(
    state: EmployeeUiState.HeaderState,
    onAvatarClick: () -> Unit,
    onMessagingClick: () -> Unit
) {
    // The Box stacks its children so the birthday badge can sit over the avatar, and the whole
    // group is centered within the parent Column.
    Box(
        modifier = Modifier.Companion.align(Alignment.CenterHorizontally),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        // Taps go to onAvatarClick only while isAvatarClickable is true, and no ripple is shown.
        AvatarComponent(
            modifier = Modifier.Companion
                .padding(top = 8.dp)
                .noRippleClickable(
                    enabled = state.isAvatarClickable,
                    onClick = onAvatarClick
                ),
            size = AvatarSize.S128,
            imageUrl = state.avatarUrl,
            name = state.name
        )

        if (state.hasBirthdayToday) {
            // The badge is pinned to the box's bottom-right corner, over the avatar's edge. The
            // background is applied before the 2dp padding, so the circle fills all 38dp and the
            // icon is inset inside it.
            Image(
                modifier = Modifier.Companion
                    .size(38.dp)
                    .background(
                        color = LegacyColor.player_Background,
                        shape = CircleShape
                    )
                    .align(Alignment.BottomEnd)
                    .padding(2.dp),
                painter = painterResource(id = R.drawable.ic_birthday),
                contentDescription = ""
            )
        }
    }

    // The name is capped at two lines and ends with an ellipsis, so a long name cannot push the
    // rest of the header down.
    Text(
        modifier = Modifier
            .padding(top = 12.dp)
            .mainGridMargin()
            .fillMaxWidth(),
        text = state.name,
        style = TextStyle.title2,
        color = LegacyColor.page_Title,
        textAlign = TextAlign.Companion.Center,
        overflow = TextOverflow.Companion.Ellipsis,
        maxLines = 2
    )

    // A null jobTitle leaves out the whole row, including its 8dp top gap.
    state.jobTitle?.let { title ->
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .mainGridMargin()
                .fillMaxWidth(),
            text = title,
            style = TextStyle.description,
            color = LegacyColor.page_Prompt,
            textAlign = TextAlign.Companion.Center,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 2
        )
    }

    // The leave status shows only when it is non-null and marked visible. A null status and an
    // invisible one are treated the same here and in the separator check below.
    if (state.leaveStatus?.isVisible == true) {
        WorkLeaveStatusComponent(
            modifier = Modifier.Companion
                .mainGridMargin()
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            data = state.leaveStatus
        )
    }

    if (state.isMessagingEnabled) {
        ButtonComponent(
            modifier = Modifier.Companion
                .padding(top = 12.dp)
                .align(Alignment.CenterHorizontally),
            style = ButtonStyle.COMPLEMENTARY,
            label = stringResource(id = com.torleno.islearn.feature_public_profile_impl.R.string.fpp_chat_with_employee),
            onClick = onMessagingClick
        )
    }

    // The separator appears only when neither the button nor the leave status was drawn. For
    // example, messaging disabled with a null leaveStatus gives a separator 24dp below the last
    // text. If either one is shown, there is no separator.
    if (!state.isMessagingEnabled && state.leaveStatus?.isVisible != true) {
        SeparatorDefault(
            modifier = Modifier.Companion
                .padding(top = 24.dp)
                .mainGridMargin(),
            color = LegacyColor.list_Section_Separator
        )
    }
}

/**
 * Each annotation renders the same header in its own preview, one in Russian and one in English,
 * to check the localized button label.
 */
@Preview(name = "RU", locale = "ru")
@Preview(name = "EN", locale = "en")
@Composable
fun PhoneEmployeeHeaderPreview() {
    // The Column supplies the ColumnScope that PhoneEmployeeHeader needs as its receiver.
    Column(
        modifier = Modifier.Companion,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // ComposeUiMock is the receiver that employeeUiStateHeaderState is called on to build the
        // sample state.
        with(receiver = ComposeUiMock) {
            PhoneEmployeeHeader(
                state = employeeUiStateHeaderState(),
                onAvatarClick = {},
                onMessagingClick = {}
            )
        }
    }
}
