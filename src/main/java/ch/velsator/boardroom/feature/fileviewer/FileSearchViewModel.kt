/*
 * Runs a text search over the currently selected PDF and exposes its progress, results and a
 * counter string as LiveData. Each new value of query cancels the running search and clears the
 * result list. A phrase of more than two characters is passed with the document and config held in
 * selection to SearchInteractor, and the Flowable it returns is subscribed to on the main thread.
 * Matches pile up in results, and the first match becomes selectedFile. selectNext and
 * selectPrevious step through the matches. selection has to be set before query changes, or no
 * search starts.
 */
package ch.velsator.boardroom.feature.fileviewer

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.BaseViewModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import app.document2.SearchInteractor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pspdfkit.document.search.SearchResult
import rx.RxSchedulers
import app.state.DoneState
import app.state.IdleState
import app.state.Resource
import app.state.ResourceSuccess

class FileSearchViewModel(
        private val searchDocument: SearchInteractor,
        private val context: Context
) : BaseViewModel() {

    companion object

    /**
     * Shared by the subscription, the counter and the navigation methods, and cleared at the start
     * of every new search.
     */
    private val results = mutableListOf<SearchResult>()
    val phase = MutableLiveData<Resource>()
    val selectedFile = MutableLiveData<SearchResult>()
    val counterText = MediatorLiveData<String>()
    val query = MutableLiveData<String>()
    val selection = MutableLiveData<FileViewerViewModel.PdfData>()
    private var disposable: Disposable? = null


    init {
        // Every phrase posted to query starts a fresh search.
        query.observeForever { searchPhrase -> handleNewSearchPhase(searchPhrase) }
        // The counter is recomputed whenever the selected match changes, including the automatic
        // pick of the first match.
        counterText.addSource(selectedFile) { updateCounter() }
    }

    private fun handleNewSearchPhase(searchPhrase: String) {
        // Disposing first stops matches from an earlier phrase from being added to the list that
        // is cleared next.
        disposable?.dispose()
        results.clear()
        updateCounter()
        // For example, "ab" gives IdleState and an empty counter, while "abc" goes on to search.
        if (searchPhrase.length <= 2) {
            phase.postValue(IdleState.INSTANCE)
            return
        }
        phase.postValue(DoneState.INSTANCE)
        updateCounter()
        launch(Dispatchers.Main) {
            // With no PdfData selected the search is skipped, and phase stays at DoneState.
            val selectedFile = selection.value ?: return@launch

            val result = searchDocument.runBlocking(
                    SearchInteractor.SearchRequest(
                            selectedFile.document,
                            selectedFile.config,
                            searchPhrase
                    )
            )
            // A failure goes to emitFailure, and a successful Flowable goes to handleResult.
            result.fold(::emitFailure, ::handleResult)
        }

    }

    private fun handleResult(flowable: Flowable<SearchResult>) {
        results.clear()
        disposable = flowable
                .subscribeOn(RxSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    results.add(it)
                    // ResourceSuccess gets the same list instance each time, so observers always
                    // see every match so far.
                    phase.value = ResourceSuccess(results)
                    // Only the first match is selected automatically, so the user's later
                    // navigation is not overridden.
                    if (results.size == 1) {
                        selectedFile.value = it
                    }
                    updateCounter()
                }, {
                    (it as? Exception)?.let { emitFailure(Failure.ExceptionFailure(it)) }
                }, {
                    // Completion returns phase to idle while the collected results stay.
                    phase.postValue(IdleState.INSTANCE)
                    updateCounter()
                })
    }

    private fun updateCounter() {
        counterText.value =
            when {
                // For example, with the third of seven matches selected the text is "3/7"; a
                // selection that is not in the list gives "0/7".
                selectedFile.value != null && results.isNotEmpty() -> {
                    val index = results.indexOf(selectedFile.value) + 1
                    "$index/${results.size}"
                }
                (query.value?.length ?: 0) <= 2 -> ""
                // If the search finished with no matches selected, the text is the nothing-found
                // message; otherwise it is the loading text.
                phase.value is DoneState -> {
                    context.getString(R.string.pdf_searchviewer_failnotification_nothingfound)
                }
                else -> context.getString(R.string.pdf_searchviewer_loadingsnackbar_text)
            }
    }

    fun selectNext() {
        val selected = selectedFile.value
        if (selected != null && results.isNotEmpty()) {
            val index = results.indexOf(selected)
            // A stale selection that is not in the list jumps to the first match.
            if (index < 0 && results.size > 0) {
                selectedFile.value = results[0]
            } else if (index != results.size - 1) {
                selectedFile.value = results[index + 1]
            }
        }
    }

    fun selectPrevious() {
        val selected = selectedFile.value
        if (selected != null && results.isNotEmpty()) {
            val index = results.indexOf(selected)
            if (index < 0 && results.size > 0) {
                selectedFile.value = results[0]
            } else if (index != 0) {
                selectedFile.value = results[index - 1]
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends any search still streaming results once the ViewModel is gone.
        disposable?.dispose()
    }
}
