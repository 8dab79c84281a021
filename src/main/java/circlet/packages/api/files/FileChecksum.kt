/*
 * Describes one checksum of a file as algorithm and value strings.
 */
package circlet.packages.api.files

interface FileChecksum {
    val algorithm: String
    val value: String
}
