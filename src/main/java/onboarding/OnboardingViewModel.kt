package onboarding

import androidx.lifecycle.ViewModel
import app.list.decor.ItemComparator
import app.list.decor.ListItem
import app.onboarding.OnboardingViewHolder.OnboardingContentData
import ch.velsator.boardroom.R

/**
 * The onboarding pages, shared by the destinations of the onboarding graph. Each page is shown
 * with the onboarding_screens_content layout.
 */
class OnboardingViewModel : ViewModel() {

    val screens: List<ItemComparator> = listOf(
        ListItem.of(
            OnboardingContentData(R.drawable.ic_logo, R.string.onboarding_title, R.string.onboarding_description),
            R.layout.onboarding_screens_content
        )
    )
}
