// Stand-in for the IDE platform's URI helpers (host function, not served by any registry): only the members this
// plug-in calls.
package com.intellij.util

import java.net.URI
import java.net.URLDecoder

/** The fragment read as `name=value&name=value`, decoded; a name without '=' gets an empty value. */
fun URI.getFragmentParameters(): Map<String, String> {
    val fragment = rawFragment ?: return emptyMap()
    return fragment.split('&').filter { it.isNotEmpty() }.associate { part ->
        val name = part.substringBefore('=')
        val value = part.substringAfter('=', "")
        URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }
}
