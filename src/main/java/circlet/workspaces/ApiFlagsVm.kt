/*
 * Turns nullable ApiFlags into a name-to-flag-set map, empty when absent.
 */
package circlet.workspaces

import circlet.platform.api.settings.ApiFlags

fun ApiFlags?.flags() = this?.flagContainers?.associate { it.name to it.flags.toSet() } ?: emptyMap()
