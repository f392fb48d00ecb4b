package app.lifecycle

import android.view.View

/**
 * The undo snackbar's button (UndoObserverLambda): runs [undo], the action the editor's model sent
 * with the change. [kind] 0 is the only kind the editor makes.
 */
class UndoAction(private val kind: Int, private val undo: () -> Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        undo()
    }
}
