/*
 * Builds a link identity string from the file id followed by the filename.
 */
package circlet.client.api

class FileIdentity(val id: String, val filename: String): LinkIdentity {
    override fun identity(): String = "app://d/file/$id/$filename"
}
