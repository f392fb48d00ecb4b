package screen

/** A host (MainActivity) that owns the [ScreenController] of its window. */
interface ScreenControllerHost {
    val screenController: ScreenController
}
