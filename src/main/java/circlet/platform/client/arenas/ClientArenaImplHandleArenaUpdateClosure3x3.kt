/*
 * Fills one metrics event describing a handled arena update. The arena id is the event name and
 * the action is "update". The event records whether the server response was full and the request's
 * metric value. It also records a message naming the request and the new etag, the number of
 * records carried by the update, and the elapsed time.
 */
package circlet.platform.client.arenas

import circlet.platform.api.Mark
import circlet.platform.api.nowMs
import circlet.platform.api.services.ArenaResponse
import circlet.platform.client.RefTasksResult
import circlet.platform.client.circlet.platform.client.arenas.ArenaUpdateRequest
import circlet.platform.metrics.EventBuilder
import circlet.platform.metrics.action
import circlet.platform.metrics.arenaFull
import circlet.platform.metrics.arenaUpdateOn
import circlet.platform.metrics.duration
import circlet.platform.metrics.message
import circlet.platform.metrics.name
import circlet.platform.metrics.size

internal class ClientArenaImplHandleArenaUpdateClosure3x3(
    private val arena: ClientArenaImpl,
    private val response: ArenaResponse.Update,
    private val request: ArenaUpdateRequest,
    private val records: RefTasksResult,
    private val parseMark: Mark
): (EventBuilder) -> Unit {
    override fun invoke(report: EventBuilder) {
        report.name(arena.arenaId)
        report.action("update")
        report.arenaFull(response.full)
        report.arenaUpdateOn(request.metricValue)
        report.message("handle updates from ${request}, new actual etag = ${response.etag}")
        // This is the size of the update batch, not of the whole cache.
        report.size(records.size)
        // This is the elapsed time since the parse mark: a mark starting at 1200 with nowMs at
        // 1500 reports 300.
        report.duration(nowMs - parseMark.start)
    }

}
