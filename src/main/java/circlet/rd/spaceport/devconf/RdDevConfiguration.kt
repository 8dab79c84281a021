/*
 * Returns the only repo connection of a dev configuration.
 */
package circlet.rd.spaceport.devconf

import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.spaceport.RepoConnectionWithBranch

val RdDevConfiguration.repoConnection: RepoConnectionWithBranch
    get() {
        // Throws IllegalStateException for an empty list as well as for several connections, so
        // single() below never fails.
        check(repoConnections.size == 1) { "Dev configurations with multiple repo connections are not supported" }

        return repoConnections.single()
    }
