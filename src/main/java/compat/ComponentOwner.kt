package compat

/**
 * Owner of the activity's dependency graph. MainActivity overrides [component] with its
 * di.ActivityComponent.
 */
interface ComponentOwner {
    val component: Any
}
