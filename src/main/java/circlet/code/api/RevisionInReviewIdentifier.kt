/*
 * A single URL parameter string that can be converted into a ReviewCommitIn.
 */
package circlet.code.api

import circlet.platform.api.annotations.HttpApiInlineUrlParameter

@HttpApiInlineUrlParameter
public data class RevisionInReviewIdentifier(public val identifier : String) {
    /**
     * Splits at the first slash, so "a/b/c" gives ("a", "b/c"). With no slash, both parts are the
     * whole string.
     */
    public fun toRevisionInReview() : ReviewCommitIn = ReviewCommitIn(
        identifier.substringBefore('/'),
        identifier.substringAfter('/')
    )
}
