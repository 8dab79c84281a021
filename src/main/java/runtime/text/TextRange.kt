package runtime.text

/** [length] characters from offset [start]. */
data class TextRange(val start: Int, val length: Int)

/** The offset just past the range. */
val TextRange.end: Int get() = start + length

/**
 * IntRange is inclusive, so 3..5 gives start 3, length 3; 5..4 gives length 0.
 */
fun IntRange.toTextRange(): TextRange = TextRange(first, last - first + 1)
