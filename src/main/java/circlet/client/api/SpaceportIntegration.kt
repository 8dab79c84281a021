/*
 * Builds the open-environment location for a mapped project.
 */
package circlet.client.api

import runtime.routing.Location

fun SpacePortMapping.buildLocation(): RdOpenEnvLocation {
    // Strips every trailing slash, so "x//" becomes "x" before "p" is appended.
    val url = spacePortUrl.trimEnd('/')
    val baseLocation = Location(url).append("p")
    return ProjectsLocation(baseLocation).project(projectKey).rd().openEnv
}
