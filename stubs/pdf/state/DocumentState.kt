// Stand-in for the PDF SDK's Compose document state, under the names that the decompiled DocumentView
// of the tree uses (state.DocumentState, state.rememberDocumentState); the SDK is not served here.
// It holds the document's Uri, its configuration and the page shown; setPage moves to another page.
package state

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

class DocumentState(
    val documentUri: Uri,
    val configuration: Xe.c_2,
) {
    var pageIndex: Int by mutableIntStateOf(0)
        private set

    fun setPage(page: Int) {
        pageIndex = page
    }
}

@Composable
fun rememberDocumentState(
    documentUri: Uri,
    configuration: Xe.c_2 = Xe.c_2.a_2().d(),
): DocumentState = remember(documentUri, configuration) { DocumentState(documentUri, configuration) }
