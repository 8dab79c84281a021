package circlet.client.api.impl

import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.jsonObjectNode

/**
 * Builds the JSON object of a call's arguments with [body]; an empty body gives {}.
 */
internal fun jsonBuilder(body: JsonBuilderContext.() -> Unit): JsonObject = jsonObjectNode(body)
