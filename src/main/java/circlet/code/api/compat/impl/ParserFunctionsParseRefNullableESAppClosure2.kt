/*
 * Binds parse_ES_App to a suspend function value with a nullable ES_App result.
 */
package circlet.code.api.compat.impl

import circlet.client.api.apps.ES_App
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_ES_App

/**
 * Because the declared type is nullable, callers must handle a null ES_App.
 */
internal val ParserFunctionsParseRefNullableESAppClosure2: suspend (j: JsonElement, ctx: CallContext) -> ES_App? = ::parse_ES_App
