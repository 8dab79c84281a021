package runtime.routing

/** What a route yields for a matched URL. */
interface RouteResult

/** A route result that finishes loading before routing returns it. */
interface RouteDescriptor : RouteResult {
    /**
     * Routing suspends here until loading is done, then hands the result out.
     */
    suspend fun await()
}

/** Thrown when no branch of a route matches; the enclosing route then tries its next branch. */
class RouteBuilderFailure : Exception("No route matches")
