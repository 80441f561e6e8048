package welrozo

import app.agenda.Document2
import app.list.decor.Expandable
import kotlinx.coroutines.flow.FlowCollector

class WelroZoViewModel {

    /**
     * Values are stored before onValuesCollected runs, so that callback runs only after the new
     * map has been stored.
     */
    private inner class ValuesCollector : FlowCollector<Map<Long, Float>> {

        override suspend fun emit(value: Map<Long, Float>) = collectValues(value)

        suspend fun collectValues(map: Map<Long, Float>) {
            storeValues(map)
            onValuesCollected()
        }
    }

    /**
     * Returns first.getDiff(second), so swapping the arguments can give a different result.
     */
    private object ExpandableDiffFirst : (Expandable, Expandable) -> Any {

        override fun invoke(
            first: Expandable,
            second: Expandable
        ): Any {
            return computeDiff(first, second)
        }

        private fun computeDiff(first: Expandable, second: Expandable): Any {
            return first.getDiff(second)
        }
    }

    private object ExpandableDiffSecond : (Expandable, Expandable) -> Any {

        override fun invoke(
            first: Expandable,
            second: Expandable
        ): Any {
            return computeDiff(first, second)
        }

        private fun computeDiff(first: Expandable, second: Expandable): Any {
            return first.getDiff(second)
        }
    }

    private object ExpandableDiffThird : (Expandable, Expandable) -> Any {

        override fun invoke(
            first: Expandable,
            second: Expandable
        ): Any {
            return computeDiff(first, second)
        }

        private fun computeDiff(first: Expandable, second: Expandable): Any {
            return first.getDiff(second)
        }
    }

    // Orders by [Document2.created] descending; nulls come last.
    class DescendingByValueComparator : Comparator<Document2> {
        override fun compare(first: Document2, second: Document2): Int {
            // Swapping the arguments gives descending order: created 5 sorts before created 3.
            return compareValues(second.created, first.created)
        }
    }
}
