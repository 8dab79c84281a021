/*
 * Pairs each review kind with the string used for it in URLs, and resolves that string back to the
 * kind.
 */
package circlet.code.api

public enum class ReviewType(public val urlValue : String) {
    CommitSetReview("code-review"),
    MergeRequest("merge-request");

    public companion object {
        public fun fromUrl(urlValue : String): ReviewType? {
            // The match is exact and case-sensitive, so any string that isn't listed gives null.
            return entries.find { it.urlValue == urlValue }
        }
    }
}
