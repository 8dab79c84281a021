package libraries.collections

/**
 * Maps string keys to lists of values and finds the longest stored key that starts a text.
 */
open class Trie<T : Any>(private val caseSensitive: Boolean) {
    private class Node<T> {
        val children = HashMap<Char, Node<T>>()
        val values = ArrayList<T>()
    }

    /** The longest key found: its range in the text and its values; null when no key matches. */
    class PrefixSearch<T>(val result: Pair<IntRange, List<T>>?)

    private val root = Node<T>()

    /**
     * Keys and text pass through the same normalisation, so a trie that ignores case matches "AB"
     * against a stored "ab".
     */
    private fun norm(c: Char): Char = if (caseSensitive) c else c.lowercaseChar()

    fun add(key: String, value: T) {
        var node = root
        /**
         * Values added under the same key accumulate in insertion order.
         */
        for (c in key) node = node.children.getOrPut(norm(c)) { Node() }
        node.values.add(value)
    }

    /**
     * Returns the longest match. For example, with keys "a" and "abc" in the trie, searching
     * "abcd" gives 0..2 and the values of "abc". The range is in text indices, starting at
     * startIx.
     */
    fun searchMaxPrefix(text: String, startIx: Int = 0): PrefixSearch<T> {
        var node = root
        var found: Pair<IntRange, List<T>>? = null
        var i = startIx
        while (i < text.length) {
            node = node.children[norm(text[i])] ?: break
            // The values are copied, so later adds do not change a result already returned.
            if (node.values.isNotEmpty()) found = (startIx..i) to node.values.toList()
            i++
        }
        return PrefixSearch(found)
    }
}
