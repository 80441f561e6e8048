/*
 * Turns library and filter screen requests into navigation. Each navigate method builds a
 * generated direction and hands it to the NavController taken from the Lazy at call time, while
 * opening a document in the browser runs on a coroutine instead.
 */
package app.library

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ch.velsator.boardroom.feature.fileviewer.Document

import app.fileviewer.render.DocumentWebLauncher
import app.fileviewer.render.LibraryFileDirections

import app.navdrawer.FileViewerNavigation

import androidx.navigation.NavController

import librarylist.LibraryListDirections

import cyvevio.FilterSelectionDirections

import dagger.Lazy

/**
 * The NavController is wrapped in Lazy, so it is resolved on each navigation call rather than when
 * this navigator is constructed.
 */
class FileViewerNavigator(
  private val navController: Lazy<NavController>,
  private val openDocumentInBrowser: DocumentWebLauncher,
) : FileViewerNavigation {

  // Generic navigation actions are not handled by this navigator.
  override fun navigate(action: FileViewerNavigation.FileViewerNavigationAction) {
    // Any caller going through the interface method gets an exception, so callers must use the
    // specific methods below.
    throw UnsupportedOperationException()
  }

  fun navigateToFileDetails(document: Document) {
    val direction =
      LibraryFileDirections.toFileDetails(document)
    (navController.get() as NavController).navigate(direction)
  }

  /**
   * Reaches file details through the list screen's directions, unlike navigateToFileDetails, which
   * uses LibraryFileDirections.
   */
  fun navigateToFileListDetails(document: Document) {
    val direction =
      LibraryListDirections.toFileDetailsFragment(document)
    (navController.get() as NavController).navigate(direction)
  }

  fun navigateToLibraryFilter() {
    val direction =
      FilterSelectionDirections.actionToCyveVio()
    (navController.get() as NavController).navigate(direction)
  }

  // Fire-and-forget: the launch is not bound to any lifecycle.
  fun openDocument(roomId: String, documentId: String) {
    // Returns at once, so the caller never sees whether opening the browser succeeded or threw.
    GlobalScope.launch {
      openDocumentInBrowser.openInBrowser(roomId, documentId)
    }
  }

  fun navigateToLabelSelection(file: Document) {
    val direction =
      LibraryFileDirections.toLabelSelection(file)
    (navController.get() as NavController).navigate(direction)
  }

  fun navigateToListFilter() {
    val direction =
      LibraryListDirections.toFilterSelectionFragment()
    (navController.get() as NavController).navigate(direction)
  }

  /**
   * The URL and room id are passed in this order, matching the generated action's parameters.
   */
  fun navigateToNewFileFragment(fileUrl: String, roomId: String) {
    val direction =
      FilterSelectionDirections.actionToNewFileFragment(fileUrl, roomId)
    (navController.get() as NavController).navigate(direction)
  }
}
