/*
 * Gives a repository's commit and, if it has one, its branch.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface RdRepositoryStatus {
    val commit : String
    val branch : String?
}
