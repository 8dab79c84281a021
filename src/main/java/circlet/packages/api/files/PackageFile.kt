/*
 * Describes a package file: name, Long created and length, and checksums.
 */
package circlet.packages.api.files

interface PackageFile {
    val name: String
    val created: Long
    val length: Long
    val checksums: List<FileChecksum>
}
