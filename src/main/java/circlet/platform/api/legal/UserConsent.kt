package circlet.platform.api.legal

/** A consent a user may give. */
enum class UserConsent {
    PERSONALIZED_MARKETING
}

/** Whether the user gave the [consent], and since when (ms since the epoch). */
data class UserConsentInfo(val consent: UserConsent, val given: Boolean, val since: Long?)
