/*
 * Pairs a principal with the selector section it is listed under.
 */
package circlet.principals

import circlet.client.api.CPrincipal

class ProjectPrincipal(val principal: CPrincipal, val section: ProjectPrincipalSelectorSection)
