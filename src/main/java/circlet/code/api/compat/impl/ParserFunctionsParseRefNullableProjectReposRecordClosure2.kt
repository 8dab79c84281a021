/*
 * Binds parse_ProjectReposRecord to a suspend function value that turns a JsonElement and
 * CallContext into a ProjectReposRecord.
 */
package circlet.code.api.compat.impl

import circlet.client.api.ProjectReposRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_ProjectReposRecord

/**
 * The declared result is nullable, so callers must handle null.
 */
internal val ParserFunctionsParseRefNullableProjectReposRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> ProjectReposRecord? = ::parse_ProjectReposRecord
