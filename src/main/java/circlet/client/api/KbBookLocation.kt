package circlet.client.api

import runtime.routing.Location

/**
 * The book alias becomes the first path segment, so every folder and article location built here
 * sits under it.
 */
class KbBookLocation(baseLocation: Location, private val bookAlias: String) : Location(baseLocation.append(bookAlias)), DocumentsLocation {
    companion object {
        const val FOLDER: String = "f"
        const val ARTICLE: String = "a"
    }

    override fun folder(name: String, testId: String?): DocumentsFolderLocation {
        return DocumentsFolderLocation(append("${FOLDER}/$name"), testId = testId)
    }

    fun documentByAlias(alias: String): DocumentLocation {
        return DocumentLocation(append("${ARTICLE}/$alias"))
    }

    /**
     * Uses the same "a/" segment as documentByAlias, so id-based and alias-based paths have the
     * same shape.
     */
    override fun documentById(id: String): DocumentLocation {
        return DocumentLocation(append("${ARTICLE}/$id"))
    }

    /**
     * @return the alias-based location, or the id-based one if the document is archived
     * or the book alias or the document alias is blank
     */
    override fun document(document: Document): DocumentLocation {
        if (document.archived || bookAlias.isBlank() || document.alias.isBlank())
            return documentById(document.id)
        return documentByAlias(document.alias)
    }
}
