package app.util

import kotlinx.coroutines.Job

/**
 * Suspends on each child of [job] in turn, over and over, until every child
 * reports [Job.isCompleted]. Never returns while some child does not.
 */
internal suspend fun walkTree(job: Job) {
    while (true) {
        // The child list is fetched again on every pass, never cached.
        if (job.children.all { it.isCompleted }) return
        for (child in job.children) child.join()
    }
}
