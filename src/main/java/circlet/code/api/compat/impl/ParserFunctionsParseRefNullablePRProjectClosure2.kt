/*
 * Binds parse_PR_Project to a suspend function value with a nullable PR_Project result.
 */
package circlet.code.api.compat.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_PR_Project

/**
 * Callers must handle null because the declared type allows it.
 */
internal val ParserFunctionsParseRefNullablePRProjectClosure2: suspend (j: JsonElement, ctx: CallContext) -> PR_Project? = ::parse_PR_Project
