/*
 * Names the parameters given to each run as keys with dotted names, grouped in nested objects by
 * topic. Most keys are singletons. Per-repository and per-code-review-action keys are classes that
 * build their name from the constructor argument. Keys compare by name alone. Trigger keys form
 * their own sealed branch, so code can tell them apart by type.
 */
package circlet.pipelines.common.api

/**
 * The key of a parameter provided to every run. [name] is the key as stored; a value of another
 * parameter may point to this one through [asReferenceString].
 */
sealed class RunParameterKey(val name: String) {
    /**
     * Wraps the name in the run reference syntax: ExecutionId gives "{{ run:execution.id }}", and
     * GitCheckout.Ref("docs") gives "{{ run:git-checkout.docs.ref }}".
     */
    fun asReferenceString(): String = "{{ run:$name }}"

    /**
     * Equality rests on the name only, so two separately built GitCheckout.Ref("docs") instances
     * are equal and find the same map entry; hashCode below hashes the same name to keep that
     * contract.
     */
    override fun equals(other: Any?): Boolean = other is RunParameterKey && other.name == name

    override fun hashCode(): Int = name.hashCode()

    /**
     * Gives the bare stored name, so string templates and logs show "job.id" rather than a class
     * name.
     */
    override fun toString(): String = name

    object ExecutionId : RunParameterKey("execution.id")
    object ExecutionNumber : RunParameterKey("execution.number")
    object ExecutionUrl : RunParameterKey("execution.url")

    object Project {
        object Id : RunParameterKey("project.id")
        object Key : RunParameterKey("project.key")
    }

    object Job {
        object Id : RunParameterKey("job.id")
        object Name : RunParameterKey("job.name")
        object Repository : RunParameterKey("job.repository")
    }

    object DefaultGitCheckout {
        object Repositories : RunParameterKey("git-checkout.repositories")
        object Ref : RunParameterKey("git-checkout.ref")
        object Commit : RunParameterKey("git-checkout.commit")
    }

    object GitCheckout {
        /**
         * Built per repository: Ref("docs") is "git-checkout.docs.ref", a different key from
         * DefaultGitCheckout.Ref.
         */
        class Ref(repository: String) : RunParameterKey("git-checkout.$repository.ref")
        class Commit(repository: String) : RunParameterKey("git-checkout.$repository.commit")
    }

    object FileArtifacts {
        object DefaultRepository : RunParameterKey("file-artifacts.default-repository")
        object DefaultBasePath : RunParameterKey("file-artifacts.default-base-path")
    }

    object FileCaches {
        object DefaultRepository : RunParameterKey("file-caches.default-repository")
        object DefaultBasePath : RunParameterKey("file-caches.default-base-path")
    }

    object CodeReview {
        object Id : RunParameterKey("code-review.id")
        object Number : RunParameterKey("code-review.number")

        object Source {
            object Ref : RunParameterKey("code-review.source.ref")
            object Commit : RunParameterKey("code-review.source.commit")
        }

        object Target {
            object Ref : RunParameterKey("code-review.target.ref")
            object Commit : RunParameterKey("code-review.target.commit")
        }
    }

    /**
     * Every trigger key extends this sealed class, so an "is Trigger" check picks out the trigger
     * parameters; Manual narrows that further to the manual-run ones.
     */
    sealed class Trigger(name: String) : RunParameterKey(name) {
        object Type : Trigger("trigger.type")

        sealed class Manual(name: String) : Trigger(name) {
            object User {
                object Id : Manual("trigger.manual.user.id")
            }

            object Application {
                object Id : Manual("trigger.manual.application.id")
            }

            object DefaultGitCheckout {
                object Ref : Manual("trigger.manual.git-checkout.ref")
                object Commit : Manual("trigger.manual.git-checkout.commit")
            }

            object GitCheckout {
                /**
                 * Manual keys for a named repository: Ref("docs") is
                 * "trigger.manual.git-checkout.docs.ref".
                 */
                class Ref(repository: String) : Manual("trigger.manual.git-checkout.$repository.ref")
                class Commit(repository: String) : Manual("trigger.manual.git-checkout.$repository.commit")
            }
        }

        object SafeMerge {
            object User {
                object Id : Trigger("trigger.safe-merge.user.id")
            }

            object Application {
                object Id : Trigger("trigger.safe-merge.application.id")
            }

            object Operation : Trigger("trigger.safe-merge.operation")
        }

        object GitPush {
            object Repository : Trigger("trigger.git-push.repository")
            object Ref : Trigger("trigger.git-push.ref")
            object Commit : Trigger("trigger.git-push.commit")
            object CommitBefore : Trigger("trigger.git-push.commit-before")
        }

        object GitBranchDeleted {
            object DeletedRefs : Trigger("trigger.git-branch-deleted.deleted-refs")
        }

        /**
         * The keys of a code review trigger carry the action, so an opened and a closed review keep apart.
         */
        object CodeReview {
            /**
             * The segment after "trigger." comes from the action's trigger type, so each class
             * below yields a different name for every action it is given.
             */
            private fun prefix(action: ProvidedParameters.CodeReviewAction) = "trigger.${action.triggerType.parameterName}"

            object Review {
                /**
                 * Not a singleton: each instance names the key for the action it was built with.
                 */
                class Id(action: ProvidedParameters.CodeReviewAction) : Trigger("${prefix(action)}.review.id")
            }

            object Source {
                class Ref(action: ProvidedParameters.CodeReviewAction) : Trigger("${prefix(action)}.source.ref")
                class Commit(action: ProvidedParameters.CodeReviewAction) : Trigger("${prefix(action)}.source.commit")
            }

            object Target {
                class Ref(action: ProvidedParameters.CodeReviewAction) : Trigger("${prefix(action)}.target.ref")
                class Commit(action: ProvidedParameters.CodeReviewAction) : Trigger("${prefix(action)}.target.commit")
            }
        }
    }
}
