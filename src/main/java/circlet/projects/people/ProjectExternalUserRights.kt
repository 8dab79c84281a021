/*
 * Pairs the rights in grantedUnique with those in grantedByRole for one external user.
 */
package circlet.projects.people

import circlet.client.api.RightDTO

class ProjectExternalUserRights(val grantedUnique: List<RightDTO>, val grantedByRole: List<RightDTO>)
