package app.calsavo

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.tabs.TabSelectedListener
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import com.google.android.material.tabs.TabLayout

/**
 * Every tab selection calls onChange, so data binding reads the mode back through
 * getMiriRaMode.
 */
@BindingAdapter("miriRaModeAttrChanged")
internal fun TabLayout.bindTabSelectedListener(attrChangedListener: InverseBindingListener) {
    addOnTabSelectedListener(TabSelectedListener(
    onTabSelected = { attrChangedListener.onChange() }))
}

/**
 * Position 1 means Decisions; any other position, including -1 when no tab is selected, means
 * Tasks.
 */
@InverseBindingAdapter(attribute = "miriRaMode")
internal fun TabLayout.getMiriRaMode() =
    if (selectedTabPosition == 1) MiriRaMode.Decisions else MiriRaMode.Tasks

@BindingAdapter("miriRaMode")
internal fun TabLayout.setMiriRaMode(mode: androidx.lifecycle.MutableLiveData<MiriRaMode?>) {
    // Keep these positions in step with getMiriRaMode; a null mode leaves the selection
    // unchanged.
    val position = when (mode.value) {
        MiriRaMode.Tasks -> 0
        MiriRaMode.Decisions -> 1
        else -> null
    }

    if (position != null && selectedTabPosition!=position) {
        selectTab(getTabAt(position))
    }
}
