package circlet.client.api

import circlet.platform.api.Api

/**
 * The SSH keys of member profiles.
 */
interface SshKeys : Api {
    /**
     * Every SSH key that the profile owner has added.
     */
    suspend fun sshKeys(owner: ProfileIdentifier): List<SshKeyData>
}
