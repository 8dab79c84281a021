/*
 * Looks up a discussion counter by file path, normalizing the path first and returning a zero
 * counter when none matches.
 */
package circlet.code.review.changes

import circlet.client.api.code.normalizeFilePath
import circlet.code.api.DiscussionCounter

class DiscussionCounters(val pathToCounter: Map<String, DiscussionCounter>) {
    fun getForPath(path: String): DiscussionCounter {
        // Only the query is normalized, so map keys must already be in normalized form to be
        // found.
        return pathToCounter[normalizeFilePath(path)] ?: DiscussionCounter.ZERO
    }
}
