/*
 * Provides a drawer-value predicate that answers true for every value it is given.
 */
package app.ui.render

/** Accepts every item. */
internal class AlwaysTruePredicate : (androidx.compose.material.DrawerValue) -> Boolean {
    override fun invoke(it: androidx.compose.material.DrawerValue): Boolean = true

    companion object {
        /**
         * One shared instance, typed as a plain function.
         */
        val ALWAYS_TRUE: (androidx.compose.material.DrawerValue) -> Boolean = AlwaysTruePredicate()
    }
}
