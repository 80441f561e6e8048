/*
 * Builds the shared frame for setup screens: a logo that pulses while loading, a bordered card
 * holding the caller's content, and a help button near the bottom. The isLoading key restarts the
 * scale animation. A separate effect colours the system bars. Weighted spacers place the logo and
 * card above the vertical centre.
 */
package app.setup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.velsator.boardroom.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import theme.BackgroundColor
import theme.BorderColor
import theme.StatusBarColor

@Composable
fun SetupScreenScaffold(
    isLoading: Boolean = false,
    onNeedHelpClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Despite the name, this holds a scale factor between 1 and 1.4. It is remembered, so its
    // value survives recomposition.
    val alpha = remember {
        Animatable(initialValue = 1f)
    }
    // Pulses the logo while loading, otherwise resets it to its normal size
    LaunchedEffect(isLoading) {
        if (isLoading) {
            // With an infinite spec this call never returns. It scales from 1 to 1.4 over 1000 ms
            // and back, and keeps suspending until a change to isLoading cancels this effect.
            alpha.animateTo(
                targetValue = 1.4f,
                animationSpec = InfiniteRepeatableSpec(
                    animation = tween(
                        durationMillis = 1000,
                        easing = FastOutSlowInEasing,
                    ),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
        } else {
            // Runs on first composition when not loading, and after loading ends. It jumps back to
            // 1 without animating.
            alpha.snapTo(1f)
        }
    }
    val systemUiController = rememberSystemUiController()
    // Keyed on the remembered controller, so the bar colours are set once and not on every
    // recomposition.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(
            color = StatusBarColor,
            darkIcons = true,
        )
        systemUiController.setNavigationBarColor(
            color = BackgroundColor,
            darkIcons = true,
        )
    }

    // The background is applied before imePadding and the scaffold padding, so it also fills the
    // inset areas. The content is pushed clear of both the keyboard and the bars.
    Scaffold { padding ->
        Column(
            modifier = Modifier
                .background(BackgroundColor)
                .imePadding()
                .padding(padding)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Free height is split 0.5 to 1 against the lower spacer, so one third goes above the
            // logo and two thirds go below the card. The top gap is never less than 40 dp.
            Spacer(modifier = Modifier.heightIn(min = 40.dp).weight(0.5f))

            Image(
                painter = painterResource(id = R.drawable.loading),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .graphicsLayer {
                        // The scale is read inside graphicsLayer, so each animation frame only
                        // redraws the layer and does not recompose the column.
                        scaleX = alpha.value
                        scaleY = alpha.value
                        // Scaling changes only drawing, not layout. At 1.4 the 40 dp logo appears
                        // 56 dp wide, but neighbouring elements do not move.
                        transformOrigin = TransformOrigin.Center
                    },
            )

            Spacer(modifier = Modifier.height(40.dp))

            // Fills the available width, but never more than 328 dp.
            Card(
                modifier = Modifier
                    .sizeIn(maxWidth = 328.dp)
                    .fillMaxWidth(),
                border = BorderStroke(1.dp, BorderColor),
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = { onNeedHelpClick() }) {
                Text(text = stringResource(id = R.string.need_help))
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
