package app.ui.render

/** Accepts every item. */
internal class AlwaysTruePredicate : (Item) -> Boolean {
    override fun invoke(it: Item): Boolean = true

    companion object {
        val ALWAYS_TRUE: (Item) -> Boolean = AlwaysTruePredicate()
    }
}
