/*
 * Models file content as text, Base64 data, or a deletion marker, with an optional executable
 * flag.
 */
package circlet.client.api

sealed class GitFileContent() {
    data class Text(val value: String, val executable: Boolean? = null) : GitFileContent()
    data class Base64(val value: String, val executable: Boolean? = null) : GitFileContent()
    object Deleted : GitFileContent()
}
