// Stand-in for the IDE platform's SystemInfo (host class, not served by any registry): only the members this plug-in
// calls.
package com.intellij.openapi.util

object SystemInfo {
    @JvmField
    val isMac: Boolean = System.getProperty("os.name").orEmpty().lowercase().startsWith("mac")
}
