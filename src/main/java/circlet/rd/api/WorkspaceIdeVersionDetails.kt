package circlet.rd.api

import circlet.rd.api.ide.versions.IdeVersionQuality

/**
 * The IDE version of a dev environment; the quality is unknown for older ones.
 */
data class WorkspaceIdeVersionDetails(
    val version: String,
    val build: String,
    val quality: IdeVersionQuality?
) {
    /** The version with its quality, e.g. "2023.2 EAP"; a release shows the version alone. */
    val displayName: String
        get() = if (quality == null || quality.name == "Release") version else "$version ${quality.name}"
}
