package circlet.client.api

import circlet.common.star.StarredItemKind

/**
 * The arena of the current user's starred items of one kind.
 */
fun starArenaId(kind: StarredItemKind): String = "stars_${kind.name}"
