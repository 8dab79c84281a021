/*
 * Parses a JSON element into a List of JobName by calling parse_List_JobName on it with the given
 * call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobName
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyGetJobNamesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<JobName> {
    override suspend fun invoke(json : JsonElement, context : CallContext): List<JobName> {
        return json.parse_List_JobName(context)
    }
}
