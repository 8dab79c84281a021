/*
 * Holds parse_CodeReviewDiscussionCounter as a suspend function value; calling it with a
 * JsonElement and a CallContext yields a CodeReviewDiscussionCounter.
 */
package circlet.code.api.compat.impl

import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.impl.parse_CodeReviewDiscussionCounter
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal val ParserFunctionsParseRefCodeReviewDiscussionCounterClosure2: suspend (j: JsonElement, ctx: CallContext) -> CodeReviewDiscussionCounter = ::parse_CodeReviewDiscussionCounter
