package circlet.common.extensions

/** A web client component that an extension puts at the named [extensionPoint]. */
data class ComponentExtension(val extensionPoint: String, val component: String)
