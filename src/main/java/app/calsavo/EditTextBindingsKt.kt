/*
 * Extensions for two-way data binding on an EditText: reading its text as a String, telling a
 * binding listener after each edit, and writing a LiveData value back only when it differs from
 * what is shown.
 */
package app.calsavo

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData

fun EditText.getTextString(): String = text.toString()

fun EditText.setTextChangedListener(attrChangedListener: InverseBindingListener) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The listener fires on every edit once the Editable is non-null; the binding
                    // layer then reads the new value through getTextString.
                    attrChangedListener.onChange()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    )
}

fun EditText.setTextIfChanged(descriptionFilter: MutableLiveData<String?>) {
    val text = descriptionFilter.value
    // Skipping equal text keeps the cursor where it is and avoids an endless loop, because setText
    // would fire the TextWatcher, which calls onChange and writes the same value back again.
    if (text != null && text != this.text.toString()) {
        setText(text)
        // Puts the cursor after the last character of the new text.
        this.setSelection(this.length())
    }
}
