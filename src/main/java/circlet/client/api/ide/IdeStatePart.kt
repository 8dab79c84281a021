/*
 * Marker for state values read back from ConnectedIde through getState.
 */
package circlet.client.api.ide

interface IdeStatePart
