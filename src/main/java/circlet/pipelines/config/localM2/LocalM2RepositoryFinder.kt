/*
 * Wraps the resolved local Maven repository location string as a Path.
 */
package circlet.pipelines.config.localM2

import java.nio.file.Path
import java.nio.file.Paths

object LocalM2RepositoryFinder {
    fun findPath() : Path = Paths.get(findLocalM2RepoPathString())
}
