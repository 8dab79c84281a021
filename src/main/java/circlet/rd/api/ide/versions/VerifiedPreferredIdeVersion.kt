/*
 * Reports the outcome of checking a preferred version: valid with its resolved details, missing
 * with the preference kept, or a missing default.
 */
package circlet.rd.api.ide.versions

sealed class VerifiedPreferredIdeVersion {

    data class Valid(
        val preferred: PreferredIdeVersion,
        val resolved: IdeVersionDetails
    ) : VerifiedPreferredIdeVersion()

    data class Missing(val preferred: PreferredIdeVersion) : VerifiedPreferredIdeVersion()
    object MissingDefault : VerifiedPreferredIdeVersion()
}
