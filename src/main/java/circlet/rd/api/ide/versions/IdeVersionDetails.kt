/*
 * Holds one IDE version's name, version, build, optional release date and quality, and derives a
 * label that adds the quality name only to purely numeric versions.
 */
package circlet.rd.api.ide.versions

import circlet.platform.api.KotlinXDateTime

data class IdeVersionDetails(
    val ideName: String,
    val version: String,
    @Deprecated("It is always equal to the version property")
    val versionDisplayName: String = version,
    val build: String,
    val releaseDate: KotlinXDateTime?,
    val quality: IdeVersionQuality,
) {

    /**
     * Example: version "1.2" with quality "EAP" gives "1.2 EAP"; a Release quality, or a version
     * containing letters, leaves it bare.
     */
    val versionAndQuality: String get() = if (version.matches(dottedNumbers) && quality.name != "Release")
        "$version ${quality.name}"
    else
        version

    companion object {

        private val dottedNumbers = Regex("[\\d.]+")
    }
}
