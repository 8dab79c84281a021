/*
 * A Maven package file with its name, creation time, length and checksums.
 */
package circlet.packages.maven

import circlet.packages.api.files.PackageFile

public class MavenPackageFile(
    override val name: String,
    override val created: Long,
    override val length: Long,
    override val checksums: List<MavenChecksum>
) : PackageFile
