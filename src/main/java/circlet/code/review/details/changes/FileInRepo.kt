/*
 * Pairs a file name with an optional repository name, null by default.
 */
package circlet.code.review.details.changes

data class FileInRepo(val filename: String, val repo: String? = null)
