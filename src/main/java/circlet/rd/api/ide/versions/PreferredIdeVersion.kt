/*
 * Models a preferred IDE version as either an exact version with its quality or the latest of a
 * minimum quality; each subclass supplies its own presentation string.
 */
package circlet.rd.api.ide.versions

sealed class PreferredIdeVersion {

    data class Fixed(
        val version: String,
        val quality: IdeVersionQuality
    ) : PreferredIdeVersion() {

        override fun toString() = "$version ${quality.name}"

        /**
         * Unlike toString, this drops the quality name and shows only the version.
         */
        override fun presentationString(): String = version
    }

    data class LatestOfQuality(val minimumQuality: IdeVersionQuality
    ) : PreferredIdeVersion() {

        override fun toString() = "Latest ${minimumQuality.name}"

        override fun presentationString(): String = "Latest ${minimumQuality.name}"
    }

    abstract fun presentationString(): String
}
