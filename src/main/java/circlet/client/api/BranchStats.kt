/*
 * Ahead/behind commit counts; empty means neither count is positive.
 */
package circlet.client.api

data class BranchStats(val ahead: Int, val hasMyCommits: Boolean, val behind: Int) {

    fun isNotEmpty(): Boolean = ahead > 0 || behind > 0
}
