// Stand-in for the IDE platform's JBUIScale (host class, not served by any registry): only the members this plug-in
// calls. The scale is read on every call from the system property "ide.ui.scale" (1 when unset).
package com.intellij.ui.scale

import kotlin.math.roundToInt

object JBUIScale {
    @JvmStatic
    fun scale(i: Int): Int = (i * (System.getProperty("ide.ui.scale")?.toFloatOrNull() ?: 1f)).roundToInt()
}
