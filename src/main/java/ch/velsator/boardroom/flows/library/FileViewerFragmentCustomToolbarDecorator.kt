/*
 * Extends the file viewer by inflating its own toolbar into the viewer's top frame. The toolbar
 * shows the document title and page position. Both the toolbar button and system back clear the
 * stored library list before navigating up. onBind does the wiring after the base binding is
 * ready, then pads the toolbar by the system window insets.
 */
package ch.velsator.boardroom.flows.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import ch.velsator.boardroom.feature.fileviewer.FileViewerFragment
import ui.binding.FileViewerBinding
import ui.binding.ToolbarBinding4
import app.viewmodel.ValueSink
import androidx.lifecycle.map
import app.state2.FlowStateStore
import app.util.observeWith

/**
 * This decorator has two purposes.
 * 1. Apply a custom toolbar.
 * 2. Apply configuration specific to state-based navigation.
 */
open class FileViewerFragmentCustomToolbarDecorator : FileViewerFragment() {

    /**
     * Must be assigned before the toolbar button or back is used, or closeViewer throws because
     * the property is not initialized.
     */
    lateinit var statesSerializer: FlowStateStore

    private fun closeViewer() {
        statesSerializer.clearLibraryList()
        navigateUp()
    }

    // The toolbar goes into the viewer's top frame.
    private val FileViewerBinding.toolbarContainer get() = topFrame

    private fun applyInsetsListener() {
        binding.toolbarContainer.setOnApplyWindowInsetsListener { v, insets -> applySystemInsets(v, insets) }
    }

    // Pads the toolbar by the system window insets on every side but the bottom
    private fun applySystemInsets(v: View, insets: WindowInsets): WindowInsets {
        v.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
        return insets.consumeSystemWindowInsets()
    }

    override fun onBind(binding: FileViewerBinding) {
        super.onBind(binding)

        val container = binding.toolbarContainer
        val toolbarBinding = ToolbarBinding4.inflate(LayoutInflater.from(requireContext()))
        toolbarBinding.lifecycleOwner = viewLifecycleOwner
        // roomColor is mapped through SizeMapper, which turns its pair into a ResourceValue, count
        // first.
        toolbarBinding.setLifecycleOwner(roomColor.get().map(SizeMapper))
        // The same roomColor source feeds the page index and count into the viewer binding.
        viewLifecycleOwner.observeWith(roomColor.get(), SizeApplier(binding))
        viewModel.documentTitle.observe(viewLifecycleOwner, ValueSink(TitleSetter(toolbarBinding)))
        toolbarBinding.setMenuClickListener { closeViewer() }
        container.addView(toolbarBinding.getRoot())
        // The frame is made visible only after the toolbar view is added to it.
        binding.toolbarContainer.visibility = View.VISIBLE

        applyInsetsListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeViewer()
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }
}
