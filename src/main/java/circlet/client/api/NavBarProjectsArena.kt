/*
 * Arena for ProfileNavBarProjects with prefix navbar-projects_; its mutable single flag starts
 * false.
 */
package circlet.client.api

import circlet.platform.api.Arena

object NavBarProjectsArena : Arena<ProfileNavBarProjects> {
    override val prefix: String = "navbar-projects_"
    override var single: Boolean = false
}
