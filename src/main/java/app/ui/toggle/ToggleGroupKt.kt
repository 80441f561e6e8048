/*
 * Provides two-way data binding of the checkedButton attribute between a MaterialButtonToggleGroup
 * and a SearchTypeFilter in MutableLiveData. The listener signals binding, which then reads
 * selectedMode, and setSelectedMode pushes the LiveData value back to the group.
 */
package app.ui.toggle

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import model.SearchTypeFilter
import ch.velsator.boardroom.R
import com.google.android.material.button.MaterialButtonToggleGroup
import androidx.lifecycle.MutableLiveData

@BindingAdapter(value = ["checkedButtonAttrChanged"])
fun MaterialButtonToggleGroup.bindCheckedListener(attrChangedListener: InverseBindingListener) {
    addOnButtonCheckedListener { toggleGroup, checkedId, isChecked ->
        notifyCheckedChanged(attrChangedListener, toggleGroup, checkedId, isChecked)
    }
}

private fun notifyCheckedChanged(
    attrChangedListener: InverseBindingListener,
    group: MaterialButtonToggleGroup?,
    checkedId: Int,
    isChecked: Boolean
) {
    // Events also fire for unchecked buttons; only a checked event notifies binding.
    if (isChecked) {
        attrChangedListener.onChange()
    }
}

@get:InverseBindingAdapter(attribute = "checkedButton")
val MaterialButtonToggleGroup.selectedMode: SearchTypeFilter
    get() = when (checkedButtonId) {
        // Any other id, including none checked, reads as All.
        R.id.toggle_button_meetings -> SearchTypeFilter.Meetings
        R.id.toggle_button_documents -> SearchTypeFilter.Documents
        else -> SearchTypeFilter.All
    }

@BindingAdapter(value = ["checkedButton"])
fun MaterialButtonToggleGroup.setSelectedMode(mode: MutableLiveData<SearchTypeFilter?>) {
    val buttonId = when (mode.value) {
        SearchTypeFilter.Meetings -> R.id.toggle_button_meetings
        SearchTypeFilter.Documents -> R.id.toggle_button_documents
        SearchTypeFilter.All -> R.id.toggle_button_all
        else -> null
    }

    // A null value leaves the group as it is, and checking only on a change keeps the listener
    // from notifying binding again for the same button.
    buttonId?.also { id ->
        if (checkedButtonId != id) {
            check(id)
        }
    }
}
