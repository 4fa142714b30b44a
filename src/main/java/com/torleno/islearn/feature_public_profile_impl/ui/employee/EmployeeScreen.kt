/*
 * Renders an employee's public profile screen by picking a layout from EmployeeState.type.
 * Loading, no-connection and server-error states go to the shared stub component, content goes to
 * EmployeeScreenTypeContent, and no-access shows a default avatar with a message. onRefresh
 * reaches only the two error stubs, and callback reaches only the content branch. Previews render
 * the no-access state from mock data in light and night modes.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenComponent
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenState
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.coreui.R
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState

@Composable
fun EmployeeScreen(
    state: EmployeeState,
    onRefresh: () -> Unit,
    callback: IEmployeeScreenCallback
) {
    // The stub branches and the no-access column reuse this background-filling modifier. The
    // content branch gets no modifier, so its own layout must supply background and size.
    val modifier = Modifier
        .background(LegacyColor.player_Background)
        .fillMaxSize()
    when (state.type) {
        EmployeeState.Type.LOADING -> StubScreenComponent(state = StubScreenState.Loading, modifier = modifier)
        EmployeeState.Type.CONTENT -> EmployeeScreenTypeContent(state = state, callback = callback)
        EmployeeState.Type.NO_CONNECTION -> StubScreenComponent(
            state = StubScreenState.NoInternet(isEmptyImageEnabled = false, onRefresh = onRefresh),
            modifier = modifier
        )
        EmployeeState.Type.SERVER_ERROR -> StubScreenComponent(
            state = StubScreenState.ServerError(isEmptyImageEnabled = false, onRefresh = onRefresh),
            modifier = modifier
        )
        // The column takes the grid margin first and then 50dp of top padding, so the avatar and
        // text sit near the top and are centered horizontally.
        EmployeeState.Type.NO_ACCESS -> {
            Column(
                modifier = modifier
                    .mainGridMargin()
                    .padding(top = 50.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_avatar_default),
                    contentDescription = "",
                    modifier = Modifier.size(56.dp)
                )
                Text(
                    text = stringResource(id = com.torleno.islearn.feature_public_profile_impl.R.string.fpp_no_info_about_employee),
                    modifier = Modifier.padding(top = 12.dp),
                    color = LegacyColor.page_Prompt,
                    style = TextStyle.text
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun EmployeeScreenPreview() {
    // An anonymous object with no overrides compiles only if IEmployeeScreenCallback declares no
    // abstract members.
    val callback = object : IEmployeeScreenCallback {}
    // The copy forces NO_ACCESS, so the preview shows that branch whatever type the mock carries.
    val state = ComposeUiMock.employeeState().copy(type = EmployeeState.Type.NO_ACCESS)
    EmployeeScreen(state = state, onRefresh = {}, callback = callback)
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun EmployeeScreenPreviewLight() {
    // This preview and the night one differ only in uiMode and both delegate to the same
    // composable.
    EmployeeScreenPreview()
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EmployeeScreenPreviewNight() {
    EmployeeScreenPreview()
}
