@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.get

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_BatchInfo(value: BatchInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_BatchInfo(value, __builder, __registry)
