/*
 * Tells apart FileData entries that are files from those that are directories.
 */
package circlet.client.api.packages

enum class FileDataType {
    FILE, DIR
}
