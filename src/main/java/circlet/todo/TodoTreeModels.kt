package circlet.todo

import circlet.client.api.TodoItemRecord

/**
 * One to-do item in the list's tree.
 */
class TodoTreeItem(val record: TodoItemRecord)

/**
 * A named group of the to-do tree.
 */
class TodoTreeGroup(val name: String)

/**
 * The to-do items by group, in the groups' order.
 */
class TodoListVmTreeModel(val tree: Map<TodoTreeGroup, List<TodoTreeItem>>)

/**
 * The to-do tree split into the items still open and the ones done.
 */
class TodoFilteredTreeModel(val open: TodoListVmTreeModel, val done: TodoListVmTreeModel)
