// Stand-in for androidx.hilt:hilt-navigation-fragment (not served here): hiltNavGraphViewModels
// gives the view model scoped to the navigation graph navGraphId, handing on to androidx.navigation's
// navGraphViewModels. The view model is made by the fragment's default factory, the one that the
// app's dependency graph supplies in place of Hilt's generated code.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) { defaultViewModelProviderFactory }
