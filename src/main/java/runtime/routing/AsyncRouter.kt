/*
 * Matches a URL against routing branches declared in a suspend builder block. AsyncRouter splits
 * the URL into a path, query parameters and fragment, then gives them to a root Builder. Each
 * Builder matcher reads a path segment, parameter or fragment and queues a lambda that runs a
 * child Builder on the remaining input. runRec runs the declaration block first, then tries the
 * queued branches in order. If no branch succeeds, it tries root, then fail, and finally throws
 * RouteBuilderFailure so the parent moves on to its next branch.
 */
package runtime.routing

import runtime.net.urlDecode

class AsyncRouter(private val url: String) {
    
    private var parameters = parseAndDecodeUrlParameters(url)
    /**
     * Empty when the URL has no '#'.
     */
    private var fragment = url.substringAfter("#", "")
    
    suspend fun route(handler: suspend Builder.() -> Unit): RouteResult? {
        // For example "/a/b/?x=1#f" becomes "/a/b/", and trimming then gives "a/b".
        val urlp = url.substringBefore('?').substringBefore("#")
        val urlv = urlp.trim('/').urlDecode()
        // The root Builder gets a null sub, so subdomain queues no branch at this level.
        val rb = Builder(null, urlv, parameters, fragment)
        return rb.runRec(handler)
    }

    class Builder(private val sub: String?, private val input: String, val parameters: LocationParameters, val fragmentString: String) {
        private val async = mutableListOf<suspend () -> RouteResult?>()
        private var fail: (suspend () -> RouteResult?)? = null
        private var root: (suspend () -> RouteResult?)? = null

        fun startsWith(path: String): Boolean {
            return input.startsWith(path, true)
        }

        fun div(oneOfPath: List<String>, handler: suspend Builder.() -> Unit) {
            // Gives the text before the first '/', or the whole input; for "users/42" head is
            // "users" and tail is "42", while for "users" tail is empty.
            val head = input.substringBefore('/', input)
            val tail = input.substringAfter('/', "")

            if (head.isNotEmpty()) {
                for (p in oneOfPath) {
                    // Matching ignores case, and a name listed twice queues the same branch twice.
                    if (head.equals(p, true)) {
                        async += { Builder(sub, tail, parameters, fragmentString).runRec(handler) }
                    }
                }
            }
        }

        fun div(path: String, handler: suspend Builder.() -> Unit) {
            div(listOf(path), handler)
        }

        fun div(location: Location, handler: suspend Builder.() -> Unit) {
            div(location.lastPart, handler)
        }

        fun segment(handler: suspend Builder.(String) -> Unit) {
            val head = input.substringBefore('/', input)
            val tail = input.substringAfter('/', "")

            if (head.isNotEmpty()) {
                async += { Builder(sub, tail, parameters, fragmentString).runRec { handler(head) } }
            }
        }

        fun tailSegment(handler: suspend Builder.(String) -> Unit) {
            val head = input

            // Consumes all remaining input, even when it is empty.
            async += { Builder(sub, "", parameters, fragmentString).runRec { handler(head) } }
        }

        fun subdomain(handler: suspend Builder.(String) -> Unit) {
            if (sub != null) {
                // The child gets a null sub, so a nested subdomain call queues nothing.
                async += { Builder(null, input, parameters, fragmentString).runRec { handler(this@Builder.sub) } }
            }
        }

        fun parameter(name: String, handler: suspend Builder.(String) -> Unit) {
            val value = getParameterValue(name)
            if (value != null) {
                async += { Builder(sub, input, parameters, fragmentString).runRec { handler(value) } }
            } else {
                // Because runRec returns a branch's result even when it is null, reaching this
                // branch ends matching with null.
                async += { null }
            }
        }

        fun parameterOrNull(name: String, handler: suspend Builder.(String?) -> Unit) {
            val value = getParameterValue(name)

            // Always queues a branch, passing null when the parameter is absent.
            async += { Builder(sub, input, parameters, fragmentString).runRec { handler(value) } }
        }

        fun parameters(name: String, handler: suspend Builder.(List<String>) -> Unit) {
            val values = getParameterValues(name)

            async += { Builder(sub, input, parameters, fragmentString).runRec { handler(values) } }
        }

        fun getParameterValue(name: String): String? {
            return parameters.getFirstOrNull(name, true)
        }

        fun getParameterValues(name: String): List<String> {
            return parameters.get(name, true)
        }

        fun hasParameter(name: String): Boolean {
            return parameters.hasParameter(name, true)
        }

        fun fragment(handler: suspend Builder.(String) -> Unit) {
            if (fragmentString.isNotEmpty()) {
                async += { Builder(sub, input, parameters, fragmentString).runRec { handler(fragmentString) } }
            } else {
                async += { null }
            }
        }

        fun anyFragment(handler: suspend Builder.(String) -> Unit) {
            async += { Builder(sub, input, parameters, fragmentString).runRec { handler(fragmentString) } }
        }

        fun getFragmentValueOrNull(): String? {
            return fragmentString.urlDecode().takeIf { it.isNotEmpty() }
        }

        fun fail(handler: suspend () -> RouteResult?) {
            // A later call replaces the earlier handler, and the same holds for root.
            fail = handler
        }

        fun root(handler: suspend () -> RouteResult?) {
            root = handler
        }

        // Runs the registered branches in order; a branch throwing RouteBuilderFailure is skipped
        suspend fun runRec(handler: suspend Builder.() -> Unit): RouteResult? {
            // Computed before handler runs; it is empty only for empty input or input starting
            // with '/'.
            val match = input.substringBefore('/', input)
            
            handler()
            for (i in async) {
                try {
                    // Returns the first branch that does not throw, null results included.
                    return i()
                } catch (_: RouteBuilderFailure) {
                }
            }

            val root = root
            // root applies only once the path is used up and no subdomain is set.
            if (match.isEmpty() && root != null && sub == null) {
                return root().apply {
                    if (this is RouteDescriptor)
                        await()
                }
            }
            val fail = fail
            if (fail != null) {
                val fv = fail()
                // A null from fail falls through to the throw.
                if (fv != null)
                    return fv
            }

            // Caught by the parent's branch loop; at the top level it escapes route().
            throw RouteBuilderFailure()
        }
    }
}
