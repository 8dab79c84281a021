// Stand-in for the IDE platform's Disposable (host class, not served by any registry): only the members this plug-in
// calls.
package com.intellij.openapi

fun interface Disposable {
    fun dispose()
}
