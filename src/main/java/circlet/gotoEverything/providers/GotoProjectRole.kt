/*
 * Turns a project role into a go-to-everything entry that shows the project icon and opens the
 * role's tab on the project's permissions page. `gotoProjectRole` builds the role value and passes
 * it to `asGotoItem`. That function resolves the project reference and builds both the details
 * object and the `GotoItem` from one shared key.
 */
package circlet.gotoEverything.providers

import circlet.client.api.Navigator
import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.GotoItemDetailsWithLocation
import circlet.gotoEverything.GotoItemSerializableDetails
import circlet.m2.ui.ChatIcon
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.routing.Location

class GotoProjectRole(override val key: String, val project: PR_Project, override val details: GoToEverythingItemProjectRole) :
    GotoItemDetailsWithLocation, GotoItemSerializableDetails<GoToEverythingItemProjectRole> {
    val projectKey: ProjectKey = project.key

    /**
     * Computes the same route that `asGotoItem` gives to the item itself, so the details and the
     * item point to the same place.
     */
    override val location: Location = Navigator.p.project(projectKey).permissions.tab(details.roleId)
}

/**
 * Uses a fixed weight of 1 and no section.
 */
fun gotoProjectRole(project: Ref<PR_Project>, roleId: String, name: String): GotoItem {
    return GoToEverythingItemProjectRole(
        project,
        roleId,
        name
    ).asGotoItem(1)
}

fun GoToEverythingItemProjectRole.asGotoItem(weight: Int, section: SectionModel? = null): GotoItem {
    // Resolving the reference gives both the id used in the key and the project key used in the
    // route.
    val project = project.resolve()
    // For a project with id "p1" and role "admin", this gives "project/p1/role/admin", so every
    // role of every project gets its own key.
    val itemKey = "project/${project.id}/role/$roleId"
    val details = GotoProjectRole(itemKey, project, this)

    return GotoItem(
        key = itemKey,
        weight = weight,
        text = name,
        details = details,
        icon = ChatIcon.FontIcon(CircletFontIconTypeface.PROJECTS_SMALL),
        detailsText = listOf("Project role"),
        section = section,
        location = Navigator.p.project(project.key).permissions.tab(roleId)
    )
}
