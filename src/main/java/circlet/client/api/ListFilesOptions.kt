/*
 * Four option flags for listing files, from recursive to lastModified.
 */
package circlet.client.api

enum class ListFilesOptions {
    recursive,
    directories,
    expandSingleChild,
    lastModified,
}
