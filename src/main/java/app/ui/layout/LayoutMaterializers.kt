/*
 * Builds composable lambdas that, when run during a node update, materialize a Modifier against
 * the current composer and write it and the composite key hash onto the ComposeUiNode. The two
 * functions are identical except for the materialize call and their lambda and trace keys. Each
 * run reads the hash, materializes, then opens a replaceable group, sets the modifier, sets the
 * hash only if it changed, and closes the group. Start and end calls for both the group and the
 * trace must stay paired.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.materializeWithCompositionLocalInjection
import androidx.compose.ui.node.ComposeUiNode

/**
 * A copy of [materializerOf] that materializes the modifier with composition local injection.
 */
internal fun materializerOfWithCompositionLocalInjection(
    modifier: Modifier,
): SkippableUpdater<ComposeUiNode>.(Composer, Int) -> Any? =
    composableLambdaInstance(
        key = -55743822,
        tracked = true,
        block = { currentComposer: SkippableUpdater<ComposeUiNode>, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                // Uses the same key as the lambda; the end call below must keep the same
                // isTraceInProgress guard so traces stay balanced.
                traceEventStart(
                    -55743822,
                    changed,
                    -1,
                    "androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection.<anonymous> (Layout.kt:225)",
                )
            }
            val compositeKeyHash =
                currentCompositeKeyHash(composer, 0)
            val materialized = composer.materializeWithCompositionLocalInjection(modifier)
            currentComposer.composer.startReplaceableGroup(509942095)
            Updater<ComposeUiNode>(currentComposer.composer)
                .set(materialized, ComposeUiNode.SetModifier)
            if (currentComposer.composer.inserting ||
                currentComposer.composer.rememberedValue() != compositeKeyHash
            ) {
                // The hash is remembered in the slot after the modifier's, so the next run
                // compares against it; reordering these two writes would compare each value
                // against the other's slot. For example, with a remembered value of 17, a current
                // hash of 17 and no insertion, the apply is skipped.
                currentComposer.composer.updateRememberedValue(compositeKeyHash)
                currentComposer.composer.apply<Int, ComposeUiNode>(
                    compositeKeyHash,
                    ComposeUiNode.SetCompositeKeyHash
                )
            }
            currentComposer.composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                // Closes the trace section opened at the top of this lambda.
                traceEventEnd()
            }
        },
    )

/**
 * Returns a composable lambda that materializes the given [Modifier] and sets it, together
 * with the composite key hash, on the node being updated.
 */
internal fun materializerOf(
    modifier: Modifier,
): SkippableUpdater<ComposeUiNode>.(Composer, Int) -> Any? =
    composableLambdaInstance(
        key = -1586257396,
        tracked = true,
        block = { currentComposer: SkippableUpdater<ComposeUiNode>, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                // Same trace guard and pairing as the injection variant, under this lambda's own
                // key.
                traceEventStart(
                    -1586257396,
                    changed,
                    -1,
                    "androidx.compose.ui.layout.materializerOf.<anonymous> (Layout.kt:202)",
                )
            }
            val compositeKeyHash1 = currentCompositeKeyHash(composer, 0)
            val materialized1 = composer.materialize(modifier)
            currentComposer.composer.startReplaceableGroup(509942095)
            Updater<ComposeUiNode>(currentComposer.composer)
                .set(materialized1, ComposeUiNode.SetModifier)
            if (currentComposer.composer.inserting ||
                currentComposer.composer.rememberedValue() != compositeKeyHash1
            ) {
                // Writes the hash only on first insertion or when it differs from the remembered
                // value, then stores it for the next comparison.
                currentComposer.composer.updateRememberedValue(compositeKeyHash1)
                currentComposer.composer.apply<Int, ComposeUiNode>(
                    compositeKeyHash1,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            currentComposer.composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                // Ends the trace section this lambda opened.
                traceEventEnd()
            }
        },
    )
