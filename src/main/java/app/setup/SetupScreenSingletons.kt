/*
 * Stores composable lambdas in fields that are built once and reused. lambda3 lays out a
 * horizontally centered column with spaced message text and a primary button whose label comes
 * from lambda2. lambda4 hands lambda3 to SetupScreenScaffold as its content.
 */
package app.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keys.ignore
import app.components.PrimaryButton

/**
 * Composable lambdas shared by the setup screen scaffold.
 */
object SetupScreenSingletons {
    // Label of the text button
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952290))
    }

    // Label of the primary button
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952146))
    }

    // Body of the setup screen: message text followed by a button doing nothing
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The spacers add 32 dp above the text, 24 dp between the text and the button, and 40
            // dp below the button.
            Spacer(Modifier.height(32.dp))
            // The explicit size, weight, letter spacing and line height take precedence over the
            // matching values in the body1 style.
            Text(
                text = stringResource(2131953098),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp,
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.height(24.dp))
            // The click handler is a reference to ignore, and wrapContentWidth keeps the button as
            // wide as its label.
            PrimaryButton(::ignore, Modifier.wrapContentWidth(), content = lambda2)
            Spacer(Modifier.height(40.dp))
        }
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        SetupScreenScaffold(true, {}, lambda3)
    }
}
