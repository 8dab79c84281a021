/*
 * A record exposing a list of issue branches.
 */
package circlet.client.api

import circlet.platform.api.ARecord

interface BranchLinksContainer : ARecord {
    val branches : List<IssueBranch>
}
