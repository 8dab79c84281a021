/*
 * Turns projects, project refs, project keys, profiles and teams into the identifier types that
 * API calls take. Records and refs always give an Id variant built from their id, and project keys
 * give a Key variant. Each extension property gives the same value as the matching function.
 */
package circlet.client.api

import circlet.client.api.td.TeamIdentifier
import circlet.platform.api.Ref

/**
 * The identifiers that calls take for records already at hand: always by id.
 */
fun PR_Project.getIdentifier(): ProjectIdentifier.Id = ProjectIdentifier.Id(id)

/**
 * Reads only the ref's id, so the project never has to be resolved; `out` lets refs of subtypes
 * use it too.
 */
fun Ref<out PR_Project>.getIdentifier(): ProjectIdentifier.Id = ProjectIdentifier.Id(id)

fun PR_ProjectComplete.getIdentifier(): ProjectIdentifier.Id = project.getIdentifier()

fun ProjectKey.getIdentifier(): ProjectIdentifier.Key = ProjectIdentifier.Key(key)

fun TD_MemberProfile.getIdentifier(): ProfileIdentifier.Id = ProfileIdentifier.Id(id)

fun Ref<out TD_MemberProfile>.getIdentifier(): ProfileIdentifier.Id = ProfileIdentifier.Id(id)

/**
 * The getter would otherwise compile to getIdentifier(PR_Project), the same JVM signature as the
 * function above. The other JvmName annotations avoid the same clash.
 */
@get:JvmName("identifierOfProject")
val PR_Project.identifier: ProjectIdentifier.Id
    get() = getIdentifier()

@get:JvmName("identifierOfProjectRef")
val Ref<out PR_Project>.identifier: ProjectIdentifier.Id
    get() = getIdentifier()

/**
 * Builds the key directly instead of calling getIdentifier, with the same result.
 */
@get:JvmName("identifierOfProjectKey")
val ProjectKey.identifier: ProjectIdentifier.Key
    get() = ProjectIdentifier.Key(key)

@get:JvmName("identifierOfProfile")
val TD_MemberProfile.identifier: ProfileIdentifier.Id
    get() = getIdentifier()

@get:JvmName("identifierOfTeam")
val TD_Team.identifier: TeamIdentifier.Id
    get() = TeamIdentifier.Id(id)

fun TD_Team.getIdentifier(): TeamIdentifier.Id = TeamIdentifier.Id(id)

fun Ref<out TD_Team>.getIdentifier(): TeamIdentifier.Id = TeamIdentifier.Id(id)
