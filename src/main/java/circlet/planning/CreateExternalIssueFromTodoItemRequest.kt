package circlet.planning

import circlet.client.api.TodoAnchor
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CreateExternalIssueFromTodoItemRequest(
    val todoItemAnchor: TodoAnchor
) : CreateExternalIssueRequest
