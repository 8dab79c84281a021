/*
 * Pairs a JetBrainsIdeType with an OnlineIde that may be null.
 */
package circlet.ide

class IdeListItem(val type: JetBrainsIdeType, val online: OnlineIde?)
