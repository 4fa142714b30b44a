/*
 * Renders the tablet version of an employee profile header inside a caller's Column. It draws a
 * row with the avatar, beside the name, job title and leave status, then an optional messaging
 * button and a separator. Everything shown comes from one EmployeeUiState.HeaderState, and the two
 * callbacks are handed straight to the avatar and the button. The preview fills that state from
 * ComposeUiMock.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.noRippleClickable
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarComponent
import com.torleno.islearn.core_ui_kit.compose.avatarComponent.AvatarSize
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonComponent
import com.torleno.islearn.core_ui_kit.compose.buttonComponent.ButtonStyle
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.feature_public_profile_ui.WorkLeaveStatusComponent

/**
 * The ColumnScope receiver means this must be called inside a Column, which stacks the row, the
 * optional button and the separator vertically.
 */
@Composable
internal fun ColumnScope.TabletEmployeeHeader(
    state: EmployeeUiState.HeaderState,
    onAvatarClick: () -> Unit,
    onMessagingClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .mainGridMargin(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The Box lets the birthday badge sit on top of the avatar, because align(BottomEnd) is
        // only available in BoxScope.
        Box(contentAlignment = Alignment.TopStart) {
            // When isAvatarClickable is false, the click is disabled and onAvatarClick never
            // fires. No ripple is shown in either case.
            AvatarComponent(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .noRippleClickable(
                        enabled = state.isAvatarClickable,
                        onClick = onAvatarClick,
                    ),
                size = AvatarSize.S96,
                imageUrl = state.avatarUrl,
                name = state.name,
            )
            if (state.hasBirthdayToday) {
                // Modifier order matters here: size(28dp) and the circle background come before
                // padding(2dp). So the circle fills the full 28dp, and the icon is inset to 24dp
                // inside it.
                Image(
                    painter = painterResource(R.drawable.ic_birthday),
                    contentDescription = "",
                    modifier = Modifier
                        .size(28.dp)
                        .background(LegacyColor.player_Background, CircleShape)
                        .align(Alignment.BottomEnd)
                        .padding(2.dp),
                )
            }
        }
        // weight(1f) gives this column all the width left after the avatar. A long name then wraps
        // within it instead of pushing the row past the grid margin.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is limited to two lines and ellipsized after that.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                text = state.name,
                color = LegacyColor.page_Title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle.title2,
            )
            // Passing state.jobTitle as non-null text below depends on the smart cast from this
            // null check.
            if (state.jobTitle != null) {
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    text = state.jobTitle,
                    color = LegacyColor.page_Prompt,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle.description,
                )
            }

            // The && short-circuits, so isVisible is only read when leaveStatus is non-null. A
            // status that is present but not visible draws nothing.
            if (state.leaveStatus != null && state.leaveStatus.isVisible) {
                WorkLeaveStatusComponent(
                    modifier = Modifier.padding(top = 12.dp),
                    data = state.leaveStatus
                )
            }
        }
    }
    // The button sits outside the Row, so it spans the full width under both the avatar and the
    // text.
    if (state.isMessagingEnabled) {
        ButtonComponent(
            modifier = Modifier
                .padding(top = 20.dp)
                .mainGridMargin(),
            label = stringResource(com.torleno.islearn.feature_public_profile_impl.R.string.fpp_chat_with_employee),
            onClick = onMessagingClick,
            style = ButtonStyle.COMPLEMENTARY,
        )
    }
    // The separator is always drawn, whether or not the messaging button is shown.
    SeparatorDefault(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 10.dp)
            .mainGridMargin(),
        color = LegacyColor.list_Section_Separator,
    )
}

@ScreenPreviews
@Composable
fun TabletEmployeeHeaderPreview() {
    Column {
        // The preview wraps the call in a Column to supply the ColumnScope receiver. It passes
        // empty lambdas, so taps do nothing.
        ComposeUiMock.employeeUiStateHeaderState().let { state ->
            TabletEmployeeHeader(state, {}, {})
        }
    }
}
