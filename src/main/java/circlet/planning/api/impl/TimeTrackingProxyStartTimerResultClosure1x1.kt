/*
 * Result parser for the proxy's startTimer call: it hands the returned JSON and call context to
 * parse_TimeTrackingSubject and returns the subject that function builds.
 */
package circlet.planning.api.impl

import circlet.planning.TimeTrackingSubject
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class TimeTrackingProxyStartTimerResultClosure1x1 : suspend (JsonElement, CallContext) -> TimeTrackingSubject {
    override suspend fun invoke(json: JsonElement, context: CallContext): TimeTrackingSubject =
        parse_TimeTrackingSubject(json, context)
}
