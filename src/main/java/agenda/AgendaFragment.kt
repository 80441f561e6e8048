package agenda

import ch.velsator.boardroom.R
import eventui.EventFragment
import ui.binding.AgendaBinding

/**
 * The meeting's agenda, shown in the meeting screen's left drawer (fragment_agenda). The graph
 * injects it as an event screen of the meeting: the base fragment's members only.
 */
class AgendaFragment : EventFragment<AgendaBinding>() {

    override val layoutId = R.layout.fragment_agenda

    override fun onBind(binding: AgendaBinding) {
        super.onBind(binding)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    companion object {
        fun newInstance() = AgendaFragment()
    }
}
