/*
 * ConnectedIdeIn fields plus optional key-to-state-part pairs, which getState reads.
 */
package circlet.client.api.ide

class ConnectedIde(val connectionId: String, val ide: String, val version: String, val state: List<Pair<String, IdeStatePart>>?)
