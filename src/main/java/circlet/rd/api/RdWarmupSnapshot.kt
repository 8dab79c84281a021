/*
 * Describes one warmup snapshot; body properties hold fixed defaults or values derived once from
 * the constructor fields.
 */
package circlet.rd.api

import circlet.platform.api.KDateTime
import circlet.rd.api.ide.versions.IdeVersionDetails

data class RdWarmupSnapshot(
    val id: String,
    val createdAt: KDateTime,
    val branch: String,
    val ideType: IdeType?,
    val ideVersionDetails: IdeVersionDetails?,
    val devfile: String?
) {
    val profileId: String = ""
    val active: Boolean = true
    /**
     * Computed on each read: "dir/a.yaml" gives "a.yaml", a path without a slash comes back whole,
     * and null stays null.
     */
    val devfileName: String?
        get() = devfile?.substringAfterLast("/")

    @Deprecated("Use ideVersionDetails")
    val ideVersion: String? = ideVersionDetails?.version
    @Deprecated("Use ideVersionDetails")
    val ideBuild: String? = ideVersionDetails?.build
}
