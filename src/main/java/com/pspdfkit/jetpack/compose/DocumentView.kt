package com.pspdfkit.jetpack.compose

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import res.R
import state.DocumentState
import state.MissingActivityException
import state.rememberDocumentState

/**
 * Compose function used to present and provide interactions with a PDF document.
 *
 * @param documentUri: [Uri] URI pointing to a PDF document.
 * @param modifier: [Modifier] Modifier for the composable.
 */
@Composable
@Keep
public fun DocumentView(
    documentUri: Uri,
    modifier: Modifier = Modifier,
) {
    DocumentView(
        documentState = rememberDocumentState(documentUri),
        modifier = modifier,
    )
}

/**
 * Compose function used to present and provide interactions with a PDF document.
 *
 * @param documentState: [DocumentState] state describing the document and its properties.
 * @param modifier: [Modifier] Modifier for the composable.
 */
@Composable
@SuppressLint("pspdfkit-experimental")
@Keep
public fun DocumentView(
    documentState: DocumentState,
    modifier: Modifier = Modifier,
) {
    // The fragment is added through the activity's fragment manager, so any other context is
    // rejected.
    val activity = LocalContext.current as? FragmentActivity ?: throw MissingActivityException()
    // Rebuilt only when the URI or configuration changes; page changes reuse the same fragment.
    val fragment =
        remember(documentState.documentUri, documentState.configuration) {
            PdfUiFragmentBuilder
                .fromUri(activity, documentState.documentUri)
                .configuration(documentState.configuration)
                .build()
        }

    AndroidView(
        factory = ContainerFactory,
        modifier = modifier,
        update = {
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // Runs on every update, but the page is only pushed once the fragment has reached
                // CREATED.
                fragment.pageIndex = documentState.pageIndex
            }
        },
    )

    // Page updates launched here are cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    // Keyed on the fragment, so the transaction and listener run once per built fragment.
    LaunchedEffect(fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // This id matches the container view made by ContainerFactory.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()

        val listener = DocumentPageChangeListener { page ->
            scope.launch(Dispatchers.IO) { documentState.setPage(page) }
        }
        var pdfFragment: PdfFragment? = null
        try {
            // The listener is registered only after the fragment has reached STARTED.
            fragment.lifecycle.withStarted {
                pdfFragment = fragment.requirePdfFragment().also { it.addDocumentListener(listener) }
            }
            awaitCancellation()
        } finally {
            // Leaving the composition unregisters the listener and removes the fragment.
            pdfFragment?.removeDocumentListener(listener)
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}

/** Registers a listener on this fragment's document that reports every page change to [callback]. */
fun PdfFragment.addDocumentPageChangeListener(callback: (Int) -> Unit) {
    addDocumentListener(DocumentPageChangeListener(callback))
}
