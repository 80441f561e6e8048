package app.util

import Dj.v0_2

/**
 * Suspends on each child of [job] in turn, over and over, until every child
 * reports [v0_2.F]. Never returns while some child does not.
 */
internal suspend fun walkTree(job: v0_2) {
    while (true) {
        // The child list is fetched again on every pass, never cached.
        if (job.r().all { it.F() }) return
        for (child in job.r()) child.D()
    }
}
