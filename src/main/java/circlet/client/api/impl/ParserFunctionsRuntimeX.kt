@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonValueBuilderContext
import runtime.json.get
import runtime.x.ColumnSortOrder

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_ColumnSortOrder(value: ColumnSortOrder, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Written as a bare string holding the constant name, not as an object with fields.
    __builder.value(value.name)
}
