/*
 * Maps each application tab to its URL segment and finds tabs by segment.
 */
package circlet.client.api

public enum class AppTab(public val segmentName: String) {
    Authentication("authentication"),
    Authorizations("authorization"),
    Endpoint("endpoint"),
    Homepage("homepage"),
    MessagesHistory("messages-history"),
    Overview("overview"),
    PermanentTokens("permanent-tokens"),
    Rights("rights"),
    SshKeys("ssh-keys"),
    Unfurls("unfurls"),
    Webhooks("webhooks");

    public companion object {

        /**
         * Matching ignores case, so "RIGHTS" finds Rights; Authorizations matches only
         * "authorization", and an unknown segment returns null.
         */
        public fun findBySegmentName(segmentName: String): AppTab? {
            return AppTab.entries.find { it.segmentName.equals(segmentName, ignoreCase = true) }
        }
    }
}
