/*
 * Lazily provides a MeetingFeedbackViewModel for an AgendaColorPanelBinding through
 * createViewModelLazy. One lazy owner, built by LazyOwnerFactory from ParentFragmentProducer,
 * feeds both StoreProducer and ExtrasProducer, so store and extras come from the same owner.
 */
package app.fragment.viewmodel

import app.util.LazyOwnerFactory
import app.util.ExtrasProducer
import app.util.ParentFragmentProducer
import app.util.ParentOwnerProducer
import app.util.StoreProducer
import androidx.fragment.app.createViewModelLazy
import app.meeting.AgendaColorPanelBinding
import app.meeting.MeetingFeedbackViewModel

abstract class FragmentViewModels  {


    companion object {

        fun viewModelsFor(fragment: AgendaColorPanelBinding): Lazy<MeetingFeedbackViewModel> {
            val ownerProducer = ParentOwnerProducer(fragment)
            val fragmentProducer = ParentFragmentProducer(fragment)
            // LazyThreadSafetyMode.NONE adds no locking, so the owner should first be resolved on
            // a single thread, normally the main thread.
            val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwnerFactory(fragmentProducer))
            val storeProducer = StoreProducer(owner)
            val extrasProducer = ExtrasProducer(extrasProducer = null, owner)
            return fragment.createViewModelLazy(MeetingFeedbackViewModel::class, storeProducer, extrasProducer, ownerProducer)
        }


    }

}
