@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.DarkTheme
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal suspend fun parse_DarkTheme(json: JsonElement, context: CallContext): DarkTheme =
    DarkTheme.valueOf(json.asValue().stringValue())
