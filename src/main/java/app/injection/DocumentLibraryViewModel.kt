/*
 * Backs label selection for one document read from saved state under "document". It pairs the
 * current room selection with that document's private labels and turns each pair into a label list
 * through LabelSelections. toggleLabel switches one label through the repository.
 */
package app.injection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.core.base.BaseViewModel
import app.factory.DocumentRepository
import app.fileviewer.render.toLibraryType
import app.library.LibraryViewModel.LibraryMode
import app.room.RoomContext
import app.schedulers.SchedulerProvider
import app.util.getRequired
import app.util.liveDataOf
import app.util.switchMap
import app.util.zipPair
import ch.velsator.boardroom.feature.fileviewer.Document
import kotlinx.coroutines.launch
import labels.LabelSelections

internal class DocumentLibraryViewModel(
  private val libraryRepository: DocumentRepository,
  roomContext: RoomContext,
  dispatchersProvider: SchedulerProvider,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(dispatchersProvider) {

  private val documentLiveData = roomContext.selection.asLiveData()
  val document = savedStateHandle.getRequired<Document>("document")
  val accessLevel = document.toLibraryType()
  private val privateLabelsLiveData = libraryRepository.observeDocuments(
    LibraryMode.Private,
    document.id
  )

  /**
   * An empty list is emitted until both sources have a value; each new pair switches to a fresh
   * loadLabels source.
   */
  val combinedState = switchMap(documentLiveData.zipPair(privateLabelsLiveData)) { (room, documentLabels) ->
    if (room == null || documentLabels == null) {
      // Placeholder state
      liveDataOf(emptyList())
    } else {
      LabelSelections.loadLabels(
        roomSelection = room,
        selectedLabels = documentLabels.labels,
        mode = accessLevel,
        repo = libraryRepository
      )
    }
  }

  fun toggleLabel(labelId: String) {
    launch {
      // Membership is read from the last emitted private labels. Before any emission the value is
      // null, orEmpty turns it into an empty list, and the else branch runs.
      if (privateLabelsLiveData.value?.labels.orEmpty().contains(labelId)) {
        libraryRepository.saveState(document.id, labelId)
      } else {
        libraryRepository.loadRange(document.id, labelId)
      }
    }
  }
}
