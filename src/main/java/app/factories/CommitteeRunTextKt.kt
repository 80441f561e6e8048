/*
 * Fills a TextView with a chain of committee names: the prefix string, a colon, the first
 * committee, then each following committee after " > ". For example, [A, B, C] gives "prefix: A >
 * B > C". An empty list sets the text to null.
 */
@file:JvmName("CommitteeRunTextKt")

package app.factories

import ch.velsator.boardroom.R
import android.widget.TextView
import app.agenda.CommitteeInfo

fun TextView.setCommitteeRunText(committeeRun: List<CommitteeInfo>) {
    var text: String?
    if (committeeRun.isEmpty()) {
        text = null
    } else {
        val sb = StringBuilder()
        val prefix = resources.getString(R.string.committee_prefix)
        sb.append("$prefix: ${committeeRun[0].committee}")

        val tail = committeeRun.drop(1)
        for (info in tail) {
            sb.append(" > ").append(info.committee)
        }
        text = sb.toString()
    }

    this.text = (text)
}
