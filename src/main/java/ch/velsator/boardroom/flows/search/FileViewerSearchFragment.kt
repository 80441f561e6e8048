package ch.velsator.boardroom.flows.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import ch.velsator.boardroom.feature.fileviewer.FileViewerFragment
import ui.binding.FileViewerBinding
import ui.binding.ToolbarBinding4 as ToolbarBinding
import app.main.ResourceValue
import lifecycle.SearchViewModel
import app.util.observeLiveData

/**
 * File viewer fragment used in the search navigation flow.
 *
 * It adds its own toolbar to the toolbar container and closes the search on back or on the toolbar's menu click.
 */
class FileViewerSearchFragment : FileViewerFragment() {

  /**
   * Adds a toolbar to the container and pads the container for system insets.
   */
  override fun onBind(binding: FileViewerBinding) {
    super.onBind(binding)

    // Attach the toolbar; its state comes from the view model scoped to navigation graph 2131363387
    val toolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(requireContext())).apply {
      lifecycleOwner = viewLifecycleOwner
      // Both lookups use the same graph id, so they get the same graph-scoped view model and the
      // same state.
      setLifecycleOwner(hiltNavGraphViewModels<SearchViewModel>(2131363387).value.state)
    }
    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
    viewLifecycleOwner.observeLiveData(viewModel.documentTitle) { query ->
      toolbarBinding.setTitle(query)
    }
    viewLifecycleOwner.observeLiveData(hiltNavGraphViewModels<SearchViewModel>(2131363387).value.state) { state ->
      if (state != null) binding.toolbarContainer.setBackgroundColor((state as ResourceValue).backgroundColor)
    }
    // The menu click closes the search exactly as back does.
    toolbarBinding.setMenuClickListener { closeSearch() }
    with(binding.toolbarContainer) {
      addView(toolbarBinding.getRoot())
      visibility = View.VISIBLE
    }

    installWindowInsetsListener()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Intercept back
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        closeSearch()
      }
    }
    // Enabled from the start and tied to viewLifecycleOwner: while the view exists, back always
    // navigates up instead of the activity's default handling.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
  }

  // The toolbar goes into the viewer's top frame.
  private val FileViewerBinding.toolbarContainer get() = topFrame

  private fun closeSearch() {
    navigateUp()
  }

  /**
   * Only left, top and right insets become padding; bottom padding is always 0.
   */
  private fun installWindowInsetsListener() {
    // The toolbar container is padded by the system window insets, which are then consumed.
    binding.toolbarContainer.setOnApplyWindowInsetsListener { v, insets ->
      v.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
      // Returning consumed insets stops them from being dispatched to the container's children.
      insets.consumeSystemWindowInsets()
    }
  }
}
