/*
 * Forwards each non-null string to the bus as workspace/themeName; a null input sends nothing.
 */
package circlet.workspaces

import circlet.BrowserTabsBus

internal class WorkspaceImplClosure1x1(private val bus: BrowserTabsBus) : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            bus.send("workspace/themeName", it)
        }
    }
}
