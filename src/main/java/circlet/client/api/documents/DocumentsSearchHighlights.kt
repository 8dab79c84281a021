package circlet.client.api.documents

/**
 * The highlights of a documents search hit. A tree item found by a search carries them; an item
 * loaded by browsing the tree has none.
 */
class DocumentsSearchHighlights
