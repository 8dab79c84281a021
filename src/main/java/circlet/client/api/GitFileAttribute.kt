/*
 * Holds one named attribute with an optional value and formats it according to its state.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

/**
 * Provides access to git's standard file attributes (https://git-scm.com/docs/gitattributes#_defining_attributes)
 */
@ApiFlagAnnotation(cls = CodeViewService.Flags.FileProperties::class)
data class GitFileAttribute(val name: String, val value: String?, val state: AttributeState) {

    enum class AttributeState {
        Set,
        Unset,
        Custom
    }

    /**
     * Example for the name eol: Set gives eol, Unset gives -eol, and Custom with value lf gives
     * eol=lf; a null value prints as null.
     */
    override fun toString(): String {
        return when (state) {
            AttributeState.Set -> name
            AttributeState.Unset -> "-$name"
            AttributeState.Custom -> "$name=$value"
        }
    }
}
