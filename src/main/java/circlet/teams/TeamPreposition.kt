package circlet.teams

import circlet.client.api.TD_Team

/**
 * The team as the place of a role, e.g. "in Backend" for "Developer in Backend".
 */
val TD_Team.preposition: String get() = "in $name"
