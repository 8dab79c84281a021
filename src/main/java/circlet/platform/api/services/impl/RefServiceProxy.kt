/*
 * Client side of RefService. Each method puts its arguments into a JSON object and runs the call
 * through the decorator. It then sends the call with makeCallNotNull under the service name
 * "RefService" and the method's own name, with retry on and no packet meta. A null reply is
 * therefore an error, and the matching result closure parses a non-null one. Lists of arena
 * requests are written item by item through pushRequest, so every LoadArenaRequest is serialized
 * the same way.
 */
package circlet.platform.api.services.impl

import circlet.platform.api.services.ArenaResponse
import circlet.platform.api.services.LoadArenaRequest
import circlet.platform.api.services.RefService
import circlet.platform.api.services.ResolveRefsResponse
import circlet.platform.api.services.ResolvedRecords
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.json.JsonArrayBuilderContext
import runtime.json.jsonObjectNode

/**
 * Sends the calls of [RefService] under the service name "RefService".
 */
internal class RefServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : RefService {

    /**
     * Refs go as a JSON array of strings under "refs", in the given order with duplicates kept;
     * callers dedupe first if they need to.
     */
    override suspend fun resolveRecords(refs: List<String>): List<ResolveRefsResponse> = __decorator.decorateApiCall {
        val args = jsonObjectNode { putArray("refs") { refs.forEach { push(it) } } }
        __service.makeCallNotNull("RefService", "resolveRecords", args, true, null, RefServiceProxyResolveRecordsResultClosure1x1())
    }

    /**
     * Same arguments as resolveRecords; only the method name and the parser of the result differ.
     */
    override suspend fun resolveRecordsWithEtags(refs: List<String>): ResolvedRecords = __decorator.decorateApiCall {
        val args = jsonObjectNode { putArray("refs") { refs.forEach { push(it) } } }
        __service.makeCallNotNull("RefService", "resolveRecordsWithEtags", args, true, null, RefServiceProxyResolveRecordsWithEtagsResultClosure1x1())
    }

    /**
     * Requests go as an array under "requests", one serialized LoadArenaRequest per item, in list
     * order.
     */
    override suspend fun connectArenas(requests: List<LoadArenaRequest>): List<ArenaResponse> = __decorator.decorateApiCall {
        val args = jsonObjectNode { putArray("requests") { requests.forEach { pushRequest(it) } } }
        __service.makeCallNotNull("RefService", "connectArenas", args, true, null, RefServiceProxyConnectArenasResultClosure1x1())
    }

    /**
     * A single request goes as an object under "request", not wrapped in an array.
     */
    override suspend fun updates(request: LoadArenaRequest): ArenaResponse = __decorator.decorateApiCall {
        val args = jsonObjectNode { putValue("request") { value { jsonify_LoadArenaRequest(request, this) } } }
        __service.makeCallNotNull("RefService", "updates", args, true, null, RefServiceProxyUpdatesResultClosure1x1())
    }

    /**
     * Same argument shape as connectArenas, sent to a different method.
     */
    override suspend fun batchUpdates(requests: List<LoadArenaRequest>): List<ArenaResponse> = __decorator.decorateApiCall {
        val args = jsonObjectNode { putArray("requests") { requests.forEach { pushRequest(it) } } }
        __service.makeCallNotNull("RefService", "batchUpdates", args, true, null, RefServiceProxyBatchUpdatesResultClosure1x1())
    }

    /**
     * Appends one request to the array being built, serialized by jsonify_LoadArenaRequest.
     */
    private fun JsonArrayBuilderContext.pushRequest(request: LoadArenaRequest) =
        pushValue { value { jsonify_LoadArenaRequest(request, this) } }
}
