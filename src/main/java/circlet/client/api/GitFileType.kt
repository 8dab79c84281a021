/*
 * Classifies a file as text, large, link, image or other binary.
 */
package circlet.client.api

enum class GitFileType {
    TEXT,
    LARGE,
    LINK,
    IMAGE,
    BINARY_OTHER
}
