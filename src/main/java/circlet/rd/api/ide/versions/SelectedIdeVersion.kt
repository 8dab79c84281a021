/*
 * Describes a selected IDE version as either a fixed build, with optional legacy version and
 * quality strings, or a latest-of-quality choice named by quality and an optional order.
 */
package circlet.rd.api.ide.versions

sealed class SelectedIdeVersion {

    data class Fixed(
        @Deprecated("Fixed version should point on exact build. Should be sent from the client, shouldn't be used on the backend.")
        val version: String?,
        @Deprecated("Fixed version should point on exact build. Should be sent from the client, shouldn't be used on the backend.")
        val quality: String?,
        val build: String
    ) : SelectedIdeVersion() {

        /**
         * A null version or quality prints as the text null, e.g. "null null [123]".
         */
        override fun toString() = "$version $quality [$build]"
    }

    data class LatestOfQuality(val quality: String, val order: Int?) : SelectedIdeVersion() {

        override fun toString() = "Latest $quality"
    }
}
