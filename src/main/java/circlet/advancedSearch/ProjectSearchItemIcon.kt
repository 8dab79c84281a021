/*
 * Supplies a project's chat icon wrapped as a search item icon, building a new one on each
 * invocation.
 */
package circlet.advancedSearch

import circlet.client.api.PR_Project
import circlet.gotoEverything.FTSItemIcon
import circlet.m2.ui.ChatIcon

internal class ProjectSearchItemIcon(private val project: PR_Project) : () -> FTSItemIcon {
    override fun invoke(): FTSItemIcon {
        return FTSItemIcon(ChatIcon.Project(project))
    }
}
