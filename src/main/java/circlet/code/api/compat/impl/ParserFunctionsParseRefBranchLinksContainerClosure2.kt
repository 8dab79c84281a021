/*
 * Exposes the BranchLinksContainer JSON parser as a suspend function value that takes a
 * JsonElement and a CallContext.
 */
package circlet.code.api.compat.impl

import circlet.client.api.BranchLinksContainer
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal val ParserFunctionsParseRefBranchLinksContainerClosure2: suspend (j: JsonElement, ctx: CallContext) -> BranchLinksContainer = ::parse_BranchLinksContainer
