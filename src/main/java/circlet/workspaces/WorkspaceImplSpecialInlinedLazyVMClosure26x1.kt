package circlet.workspaces

import circlet.todo.TodoListVmImpl
import kotlin.jvm.functions.Function0

/**
 * Builds the to-do list view model from the workspace me property, not a copy of it.
 */
class WorkspaceImplSpecialInlinedLazyVMClosure26x1(private val workspace: WorkspaceImpl) : Function0<TodoListVmImpl> {
    override fun invoke(): TodoListVmImpl {
        return TodoListVmImpl(workspace.lifetime, workspace.client, workspace.me)
    }
}
