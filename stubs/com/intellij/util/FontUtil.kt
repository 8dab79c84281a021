// Stand-in for the IDE platform's FontUtil (host class, not served by any registry): only the members this plug-in
// calls.
package com.intellij.util

object FontUtil {
    /** A space followed by a thin space. */
    @JvmStatic
    fun spaceAndThinSpace(): String = " \u2009"
}
