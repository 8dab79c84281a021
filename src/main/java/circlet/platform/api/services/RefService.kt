package circlet.platform.api.services

import circlet.platform.api.Api
import runtime.json.JsonObject

/**
 * Resolves refs and keeps client arenas in step with the server. Refs and records travel as
 * selectors and raw record JSON; the client's arena cache parses them.
 */
interface RefService : Api {
    /** The records of [refs] (selectors), grouped by arena. */
    suspend fun resolveRecords(refs: List<String>): List<ResolveRefsResponse>

    /** The records of [refs] (selectors) with the etag of each of their arenas. */
    suspend fun resolveRecordsWithEtags(refs: List<String>): ResolvedRecords

    /** Connects the arenas: each reply holds the records changed since the request's etag. */
    suspend fun connectArenas(requests: List<LoadArenaRequest>): List<ArenaResponse>

    suspend fun updates(request: LoadArenaRequest): ArenaResponse

    suspend fun batchUpdates(requests: List<LoadArenaRequest>): List<ArenaResponse>
}

/** Asks for the arena [arenaId] as of [etag] (null: from the start); [full] asks for all its records. */
data class LoadArenaRequest(val arenaId: String, val etag: String?, val full: Boolean)

/**
 * Either an Update or a Failure; each names its arena, so replies are matched to requests by
 * arenaId.
 */
sealed class ArenaResponse {
    abstract val arenaId: String

    /** The records of the arena changed since the request's etag; [full] when they are all of them. */
    class Update(
        override val arenaId: String,
        val etag: String,
        val full: Boolean,
        val records: List<JsonObject>
    ) : ArenaResponse()

    /**
     * The reason may be null.
     */
    class Failure(override val arenaId: String, val reason: ArenasFailureReason?) : ArenaResponse()
}

class ResolveRefsResponse(val arenaId: String, val etag: String, val records: List<JsonObject>)

/**
 * etags maps each arena id to the etag of that arena.
 */
class ResolvedRecords(val records: List<JsonObject>, val etags: Map<String, String>)

/**
 * Why an arena or record could not be had. The client adds reasons of its own as subclasses.
 */
abstract class ArenasFailureReason {
    class Error(val message: String) : ArenasFailureReason()
    /**
     * These are plain classes without equals, so compare reasons by type, not with ==.
     */
    class NotFound : ArenasFailureReason()
    class FullLoadDisallowed : ArenasFailureReason()
    class AccessDenied : ArenasFailureReason()

    /**
     * Prints the simple class name, such as "NotFound"; a subclass prints its own name, and an
     * anonymous one falls back to "ArenasFailureReason".
     */
    override fun toString(): String = this::class.simpleName ?: "ArenasFailureReason"
}
