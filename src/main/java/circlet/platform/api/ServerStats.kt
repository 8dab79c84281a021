/*
 * Holds one request's path and payload, response size, remaining limit tokens, time spent, and DB
 * and external call stats, with mutable clientTime and concurrentCalls fields.
 */
package circlet.platform.api

import runtime.json.JsonElement

class ServerStats(
    val requestPath: String,
    val requestPayload: JsonElement,
    val responseSize: Int,
    val limitsTokensRemaining: Long,
    val timeSpent: Int,
    val dbQueries: Array<DBQueryStat>,
    val externalCalls: Array<ExternalAPICallStat>,
    var clientTime: Long? = null,
    var concurrentCalls: Int? = 0
)
