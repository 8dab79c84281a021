/*
 * Shared helpers: marking a resolver ready after its async setup, building mention links, and
 * testing resolve results.
 */
@file:JvmName("MentionsResolverKt")

package circlet.common.mentions

import circlet.platform.api.KOption
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.routing.Location
import runtime.ui

fun launchAndReportReady(ready: MutableProperty<Boolean>, lifetime: Lifetime, name: String? = null, init: suspend () -> Unit) {
    // ready is set in the completion callback, not after init() inside the coroutine.
    launch(lifetime, ui, name) { init() }.invokeOnCompletion { ready.value = true }
}

fun href(location: Location?, hostUrl: String? = null) : String {
    // A null or empty location maps to the empty location's URL. A host gives an absolute link,
    // otherwise a relative href.
    return if (location == null || location == Location.empty) Location.empty.url
    else if (hostUrl != null) location.absoluteHref(hostUrl)
    else location.href
}

fun KOption<MentionData?>.resolved() = hasValue
