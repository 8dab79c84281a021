/*
 * Marker for state values written through setStatePart, where null is also accepted.
 */
package circlet.client.api.ide

interface IdeStatePartIn
