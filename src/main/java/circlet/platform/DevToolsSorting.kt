package circlet.platform

/**
 * An order of the items of a dev tools list.
 */
interface DevToolsSorting
