package circlet.client.api.impl

import circlet.client.api.TodoItemRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTodoItemRecordClosure2 : suspend (JsonElement, CallContext) -> TodoItemRecord {
    override suspend fun invoke(p0: JsonElement, p1: CallContext): TodoItemRecord =
        parse_TodoItemRecord(p0, p1)
}
