/*
 * Draws a leave status badge in Compose as a rounded, tinted row holding a 24dp icon and a short
 * text. The icon and both colors arrive as resource ids inside UserLeaveStatusUiData and are
 * resolved at composition. When the data is marked invisible nothing is emitted, so the badge
 * takes no space. A preview renders the badge with sample red colors on a white background.
 */
package com.torleno.islearn.feature_public_profile_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.tokens.Radius
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.feature_public_profile_api.ui.UserLeaveStatusUiData

@Composable
fun WorkLeaveStatusComponent(
    modifier: Modifier = Modifier,
    data: UserLeaveStatusUiData,
) {
    // Returning early adds no layout node, so the surrounding layout closes the gap instead of
    // reserving room.
    if (!data.isVisible) {
        return
    }

    // The background is applied before the padding, so the fill also covers the 6dp vertical and
    // 12dp horizontal inset around the content.
    Row(
        modifier = modifier
            .background(
                color = colorResource(id = data.backgroundColor),
                shape = RoundedCornerShape(Radius.xLarge),
            )
            .padding(
                vertical = 6.dp,
                horizontal = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = data.icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
        )
        // The 6dp start padding separates the text from the icon, and the 4dp end padding adds to
        // the row's 12dp horizontal inset.
        Text(
            text = data.text,
            modifier = Modifier.padding(start = 6.dp, end = 4.dp),
            color = colorResource(id = data.textColor),
            style = TextStyle.description,
        )
    }
}

/**
 * The white preview background lets the tinted fill stand out.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WorkLeaveStatusPreview() {
    WorkLeaveStatusComponent(
        data = UserLeaveStatusUiData(
            text = "В долгожданном отпуске на солнечных Мальдивах с 01.10 до 20.10",
            icon = com.torleno.islearn.core_ui_kit.R.drawable.ic_work_leave_status_absent,
            backgroundColor = R.color.LeaveStatuses_Badge_Fill_Red,
            textColor = R.color.LeaveStatuses_Badge_Text_Red,
            isVisible = true,
        ),
    )
}
