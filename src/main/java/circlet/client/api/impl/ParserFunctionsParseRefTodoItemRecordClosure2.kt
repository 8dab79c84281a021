/*
 * Adapts parse_TodoItemRecord into a singleton suspend function value with the (JsonElement,
 * CallContext) shape used for parser values.
 */
package circlet.client.api.impl

import circlet.client.api.TodoItemRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTodoItemRecordClosure2 : suspend (JsonElement, CallContext) -> TodoItemRecord {
    override suspend fun invoke(json: JsonElement, context: CallContext): TodoItemRecord =
        parse_TodoItemRecord(json, context)
}
