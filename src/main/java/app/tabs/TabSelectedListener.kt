package app.tabs

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout listener that hands each newly selected tab to onTabSelected; reselection and
 * unselection are ignored.
 */
class TabSelectedListener(
    private val onTabSelected: (TabLayout.Tab) -> Unit,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected.invoke(tab)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
