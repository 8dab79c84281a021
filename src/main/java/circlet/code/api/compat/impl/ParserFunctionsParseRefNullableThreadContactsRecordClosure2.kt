/*
 * Binds parse_ThreadContactsRecord to a suspend function value that maps a JsonElement and
 * CallContext to a ThreadContactsRecord.
 */
package circlet.code.api.compat.impl

import circlet.client.api.chat.ThreadContactsRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_ThreadContactsRecord

/**
 * The result type is nullable, so every caller must check for a null record.
 */
internal val ParserFunctionsParseRefNullableThreadContactsRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> ThreadContactsRecord? = ::parse_ThreadContactsRecord
