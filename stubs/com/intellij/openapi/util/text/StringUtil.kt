// Stand-in for the IDE platform's StringUtil (host class, not served by any registry): only the members this plug-in
// calls.
package com.intellij.openapi.util.text

object StringUtil {
    /** Cuts the middle out of a text longer than maxLength, keeping suffixLength last characters, e.g. "abcd…". */
    @JvmStatic
    fun shortenTextWithEllipsis(text: String, maxLength: Int, suffixLength: Int): String {
        if (text.length <= maxLength) return text
        val prefixLength = maxOf(maxLength - suffixLength - 1, 0)
        return text.take(prefixLength) + "\u2026" + text.takeLast(suffixLength)
    }
}
