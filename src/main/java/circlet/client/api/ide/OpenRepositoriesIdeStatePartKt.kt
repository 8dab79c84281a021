/*
 * Defines the key, named "OpenRepositories", that pairs the open-repositories state part with its
 * input type.
 */
@file:JvmName("OpenRepositoriesIdeStatePartKt")

package circlet.client.api.ide

val OpenRepositoriesIdeStatePartKey = IdeStatePartKeyImpl<OpenRepositoriesIdeStatePart, OpenRepositoriesIdeStatePartIn>("OpenRepositories")
