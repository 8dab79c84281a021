package circlet.rd.api.ide.versions

// Deprecated in favour of `VerifiedPreferredIdeVersion`
@Deprecated("Use VerifiedPreferredIdeVersion in the OUT position in API. Shouldn't be used in the IN position")
sealed class VerifiedSelectedIdeVersion {
    // Selected IDE version together with its resolved details
    data class Valid(val selected: SelectedIdeVersion, val resolved: IdeVersionDetails) : VerifiedSelectedIdeVersion()

    // Selected IDE version whose details could not be resolved
    data class Missing(val selected: SelectedIdeVersion) : VerifiedSelectedIdeVersion()

    // No specific IDE version selected
    object MissingDefault : VerifiedSelectedIdeVersion()
}
