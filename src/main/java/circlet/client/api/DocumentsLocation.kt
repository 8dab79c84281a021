package circlet.client.api

/**
 * Contract for building folder locations and document locations, either from an id or from a
 * Document record.
 */
interface DocumentsLocation {

    fun folder(name: String, testId: String? = null): DocumentsFolderLocation
    fun documentById(id: String): DocumentLocation

    fun document(document: Document): DocumentLocation
}
