package app.ui.render

/** Runs the action, ignoring the position it is called with. */
internal class ClickActionAdapter(
    private val action: () -> Unit,
) : (androidx.compose.ui.geometry.Offset) -> Unit {
    /**
     * The offset is discarded, so every position triggers the same action.
     */
    override fun invoke(offset: androidx.compose.ui.geometry.Offset) {
        action()
    }
}
