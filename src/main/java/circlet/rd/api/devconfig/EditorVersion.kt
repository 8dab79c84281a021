/*
 * Models three ways of settling an editor version: an exact release, the latest release of a
 * quality level, or a failed lookup that carries a message.
 */
package circlet.rd.api.devconfig

import circlet.rd.api.ide.versions.IdeVersionDetails
import circlet.rd.api.ide.versions.IdeVersionQuality

sealed class EditorVersion {
    data class SpecificVersion(val versionDetails: IdeVersionDetails) : EditorVersion()
    data class LatestOfQuality(val quality: IdeVersionQuality) : EditorVersion()
    data class NotFound(val message: String) : EditorVersion()
}
