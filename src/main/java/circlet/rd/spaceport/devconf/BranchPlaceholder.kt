/*
 * Builds the branch label shown for a dev configuration.
 */
package circlet.rd.spaceport.devconf

import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.spaceport.devenv.CreateDevConfBasedDevEnvMessages

/**
 * A null configuration or a null default branch falls back to the generic default-branch message;
 * repoConnection throws when the configuration has other than one connection.
 */
fun branchPlaceholder(messages: CreateDevConfBasedDevEnvMessages, devConf: RdDevConfiguration?): String =
    devConf?.repoConnection?.defaultBranch
        ?.let { messages.branch(it) }
        ?: messages.defaultBranch()
