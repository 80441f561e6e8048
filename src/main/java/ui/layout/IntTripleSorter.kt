/*
 * Keeps a flat IntArray as a stack of ints: pushes append at size, and pop takes the last int.
 * sort treats the filled prefix as consecutive three-int entries and quick-sorts them in place,
 * ordering by the first int and then the second.
 */
package ui.layout

/**
 * Utility to batch sort together triples of ints (traversing in steps of 3).
 *
 * The triples are sorted first by the first int, on ties the second int is used to break the tie.
 */
internal class IntTripleSorter(initialCapacity: Int) {
    var size = 0
        private set
    private var data = IntArray(initialCapacity)

    fun pushQuad(v1: Int, v2: Int, v3: Int, v4: Int) {
        if (size + 4 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size] = v1
        data[size + 1] = v2
        data[size + 2] = v3
        data[size + 3] = v4
        size += 4
    }
    fun pushPair(v1: Int, v2: Int, v3: Int) {
        if (size + 3>= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size] = v1 + v3
        data[size + 1] = v2 + v3
        data[size + 2] = v3
        size += 3
    }

    fun pop(): Int {
        // size is decremented first, so this returns the last pushed int; calling it on an empty
        // buffer indexes -1 and throws.
        return data[--size]
    }

    fun get(index: Int) = data[index]

    val isNotEmpty get() = size != 0

    /**
     * True when entry a belongs before b or ties with it; the third int plays no part in the
     * order.
     */
    private fun compareEntries(a: Int, b: Int): Boolean {
        return data[a] < data[b] ||
            data[a] == data[b] && data[a + 1] <= data[b + 1]
    }

    private fun swapEntries(a: Int, b: Int) {
        val data = data
        // All three ints are swapped, so each entry moves as one unit.
        data.swap(a, b)
        data.swap(a + 1, b + 1)
        data.swap(a + 2, b + 2)
    }

    /**
     * Lomuto partition over entry start offsets, stepping by steps, with the entry at high as the
     * pivot; it returns the pivot's final offset.
     */
    private fun partition(low: Int, high: Int, steps: Int): Int {
        var index = low - steps

        var j = low
        while (j < high) {
            if (compareEntries(j, high)) {
                index += steps
                swapEntries(index, j)
            }
            j += steps
        }
        index += steps
        swapEntries(index, high)
        return index
    }

    private fun quickSort(low: Int, high: Int, steps: Int) {
        if (low < high) {
            val pivotIndex = partition(low, high, steps)
            quickSort(low, pivotIndex - steps, steps)
            quickSort(pivotIndex + steps, high, steps)
        }
    }

    fun sort() {
        if (size % 3 != 0) {
            error("Array size not a multiple of 3")
        }
        if (size > 3) {
            // Offsets mark where entries start, so the last entry starts at size - 3; for example,
            // size 9 sorts the entries at 0, 3 and 6.
            quickSort(0, size - 3, 3)
        }
    }
}

private fun IntArray.swap(a: Int, b: Int) {
    val tmp = this[a]
    this[a] = this[b]
    this[b] = tmp
}
