/*
 * Wraps parse_ProjectReposRecord as a singleton suspend function value that takes a JSON element
 * and call context and returns a ProjectReposRecord.
 */
package circlet.code.api.impl

import circlet.client.api.ProjectReposRecord
import circlet.client.api.impl.parse_ProjectReposRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefProjectReposRecordClosure2 : suspend (JsonElement, CallContext) -> ProjectReposRecord {
    override suspend fun invoke(json: JsonElement, context: CallContext): ProjectReposRecord = parse_ProjectReposRecord(json, context)
}
