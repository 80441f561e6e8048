package com.pspdfkit.jetpack.compose

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import res.R

/**
 * [Function1] implementation that creates a new [FragmentContainerView] used as
 * the container for the [PdfUiFragment].
 */
internal object ContainerFactory : (Context) -> FragmentContainerView {
    override fun invoke(context: Context): FragmentContainerView {
        return FragmentContainerView(context).apply {
            // DocumentView's fragment transaction targets this id to place the fragment here.
            id = R.id.fragment_container
        }
    }
}
