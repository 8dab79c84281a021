package circlet.ai.api.impl

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ValueNode
import runtime.json.JsonElement
import runtime.json.unwrap

// The Jackson node behind a reply element, for replies that are read node by node.
internal val JsonElement.arr: ArrayNode get() = unwrap(this) as ArrayNode

/**
 * Like arr, the cast throws ClassCastException when the element is not a value node.
 */
internal val JsonElement.prim: ValueNode get() = unwrap(this) as ValueNode
