package circlet.todo

import circlet.client.api.TodoStatus
import runtime.reactive.Property

/**
 * The current user's to-do list.
 */
interface TodoListVm {
    /**
     * By entity id, so a message, post, document or issue can show whether it is a to-do and in
     * what state.
     */
    val itemsByCategories: TodoItemsByCategories
}

/**
 * The state of the to-do items that stand for other entities, by the id of the entity: chat messages, blog posts,
 * documents and issues.
 */
class TodoItemsByCategories(
    val todoMessageIds: Property<Map<String, TodoStatus>>,
    val todoBlogIds: Property<Map<String, TodoStatus>>,
    val todoDocumentIds: Property<Map<String, TodoStatus>>,
    val todoIssueIds: Property<Map<String, TodoStatus>>
)
