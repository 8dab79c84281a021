/*
 * Wraps a context's rights, optionally limited to given codes, as RightWithDependencies and links
 * each to its dependencies and back; a null context gives an empty list.
 */
package circlet.permissions.appAuth

import circlet.client.api.RightDTO
import circlet.client.api.apps.ApplicationAuthorizationInContext
import libraries.coroutines.extra.Lifetime

private fun rightsWithDependencies(
    ctx: ApplicationAuthorizationInContext?,
    lifetime: Lifetime,
    allRightCodes: Set<String>? = null
): List<RightWithDependencies> {
    if (ctx == null) return emptyList()
    val rights = ctx.rights ?: emptyList()

    val ret = rights
        .filter { allRightCodes == null || it.rightCode in allRightCodes }
        .map { RightWithDependencies(lifetime, it) }

    // Dependency codes absent from the filtered list find no entry here and are skipped.
    val retByCode = ret.associateBy { it.right.rightCode }
    ret.forEach { right ->
        right.right.dependencies.forEach { dep ->
            retByCode[dep]?.also { depRight ->
                right.addDependency(depRight)
                depRight.addDependent(right)
            }
        }
    }

    return ret
}
