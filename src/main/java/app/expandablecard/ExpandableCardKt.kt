/*
 * Draws a full-width card whose header toggles an expandable body, with every visual property
 * animated from one boolean. ExpandableCard turns the caller's expanded flag into one Compose
 * transition that drives color, side padding, elevation, corner radius and arrow rotation together
 * over 600 ms. ShowExpandableContent runs its own slower 900 ms visibility animation for the body.
 * The card holds no expanded state of its own: the title and the arrow only call onCardArrowClick,
 * so the caller must flip expanded for anything to change.
 */
package app.expandablecard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.CollapsedCardColor
import app.theme.ExpandedCardColor

@Composable
fun ExpandableCard(
    title: String,
    onCardArrowClick: () -> Unit,
    expanded: Boolean,
    content: @Composable () -> Unit
) {

    // The transition state is remembered once with the first value of expanded, so the card starts
    // already in that state without animating; later values only move the target.
    val expandableTransitionState = remember { MutableTransitionState(expanded) }
    // Assigning targetState on every recomposition is what starts the animations when expanded
    // changes.
    expandableTransitionState.targetState = expanded

    val transition = updateTransition(expandableTransitionState, label = "")

    val cardBackgroundColorTransition by transition.animateColor(
        transitionSpec = { tween(600) },
        label = "ColorAnimation"
    ) { expandableCardState ->
        if (expandableCardState) {
            ExpandedCardColor
        } else {
            CollapsedCardColor
        }
    }

    // Padding and elevation move in opposite directions: expanding goes from 24 dp to 4 dp side
    // padding, so the card widens, while elevation rises from 4 dp to 24 dp.
    val cardPaddingTransition by transition.animateDp(
        transitionSpec = { tween(600) },
        label = "PaddingAnimation"
    ) { expandableCardState ->
        if (expandableCardState) {
            4.dp
        } else {
            24.dp
        }
    }

    val cardElevationTransition by transition.animateDp(
        transitionSpec = { tween(600) },
        label = "ElevationAnimation"
    ) { expandableCardState ->
        if (expandableCardState) {
            24.dp
        } else {
            4.dp
        }
    }

    // Only the corner animation uses LinearOutSlowInEasing, so the radius changes fast at first
    // and settles slowly, unlike the other tweens, which keep the default easing.
    val cardCornerTransition by transition.animateDp(
        transitionSpec = { tween(durationMillis = 600, easing = LinearOutSlowInEasing) },
        label = "CornerAnimation"
    ) { expandableCardState ->
        if (expandableCardState) {
            4.dp
        } else {
            16.dp
        }
    }

    // Collapsed is 360 degrees, a full turn that draws the same as 0; expanding animates 360 to
    // 180 so the arrow turns back half a turn, and collapsing turns it forward again to 360.
    val arrowRotationTransition by transition.animateFloat(
        transitionSpec = { tween(600) },
        label = "ArrowRotationAnimation"
    ) { expandableCardState -> if (expandableCardState) 180f else 360f }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = cardPaddingTransition, vertical = 8.dp),
        shape = RoundedCornerShape(cardCornerTransition),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColorTransition),
        elevation = CardDefaults.cardElevation(defaultElevation = cardElevationTransition)
    ) {
        Column {
            // Title and arrow share one row area; the arrow sits over the title's end
            Box(contentAlignment = Alignment.CenterEnd) {
                // The title fills the width and is clickable as well, so a tap anywhere on the
                // header row toggles the card, not only a tap on the arrow.
                CardTitle(title = title, onCardArrowClick = onCardArrowClick)
                CardArrow(
                    arrowRotationState = arrowRotationTransition,
                    onArrowClick = onCardArrowClick
                )
            }
            // The same flag goes in as both visible and initiallyVisible, so a card first shown
            // expanded shows its body at once instead of animating it in.
            ShowExpandableContent(expanded, expanded, content)
        }
    }

}


@Composable
private fun ShowExpandableContent(
    visible: Boolean = true,
    initiallyVisible: Boolean = false,
    content: @Composable () -> Unit
) {
    // As in ExpandableCard, initiallyVisible is read only on first composition; later changes to
    // it have no effect.
    val expandableTransitionState = remember { MutableTransitionState(initiallyVisible) }
    expandableTransitionState.targetState = visible

    // The enter and exit specs are remembered so the same objects are reused across
    // recompositions; enter grows down from the top edge over 900 ms while fading up from 30%
    // opacity, outlasting the card's 600 ms changes.
    val enterTransition = remember {
        expandVertically(
            animationSpec = tween(900),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(900),
            initialAlpha = 0.3f
        )
    }

    // Exit shrinks toward the top and fades fully out, so the header stays put while the body
    // collapses upward into it.
    val exitTransition = remember {
        shrinkVertically(
            animationSpec = tween(900),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(900)
        )
    }

    AnimatedVisibility(
        visibleState = expandableTransitionState,
        modifier = Modifier,
        enter = enterTransition,
        exit = exitTransition
    ) {
        content()
    }
}


@Composable
private fun CardTitle(
    title: String,
    onCardArrowClick: () -> Unit
) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCardArrowClick() }
            .padding(16.dp),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
private fun CardArrow(
    arrowRotationState: Float,
    onArrowClick: () -> Unit,
) {
    // The button calls the same callback as the title, so both targets toggle the card in the same
    // way.
    IconButton(
        onClick = onArrowClick,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = "Expandable Arrow",
                modifier = Modifier.rotate(arrowRotationState)
            )
        }
    )
}
