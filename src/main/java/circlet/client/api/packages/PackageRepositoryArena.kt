/*
 * Arena for PackageRepository under the pkg-repo prefix, with single set to true.
 */
package circlet.client.api.packages

import circlet.platform.api.Arena

object PackageRepositoryArena : Arena<PackageRepository> {
    override val prefix: String = "pkg-repo"
    override val single: Boolean = true
}
