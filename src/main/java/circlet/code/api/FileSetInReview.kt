/*
 * Names a set of file paths in one repository at one commit, compared by value.
 */
package circlet.code.api

data class FileSetInReview(
    val repository: String,
    val commit: String,
    val paths: List<String>
)
