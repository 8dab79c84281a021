/*
 * Wraps parse_CodeDiscussionRecord as a suspend function value that maps a JsonElement and
 * CallContext to a non-null CodeDiscussionRecord.
 */
package circlet.code.api.compat.impl

import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.impl.parse_CodeDiscussionRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal val ParserFunctionsParseRefCodeDiscussionRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> CodeDiscussionRecord = ::parse_CodeDiscussionRecord
