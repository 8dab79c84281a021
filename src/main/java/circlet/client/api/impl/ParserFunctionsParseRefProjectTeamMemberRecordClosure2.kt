/*
 * Wraps parse_ProjectTeamMemberRecord as one shared suspend function object, so it can be passed
 * wherever a (JsonElement, CallContext) parser value is expected.
 */
package circlet.client.api.impl

import circlet.client.api.ProjectTeamMemberRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefProjectTeamMemberRecordClosure2 : suspend (JsonElement, CallContext) -> ProjectTeamMemberRecord {
    override suspend fun invoke(json: JsonElement, context: CallContext): ProjectTeamMemberRecord =
        parse_ProjectTeamMemberRecord(json, context)
}
