/*
 * Shows one error stage to the user, as a dialog or a snackbar chosen by the ordinal of the error
 * type. It returns one second later.
 */
package app.rec

import kotlinx.coroutines.delay

class ShowErrorSnackbarJob(private val host: RecHost) : suspend (RecErrorStage) -> Unit {
    override suspend operator fun invoke(errorStage: RecErrorStage) {
        val snackbarHelper = RecSnackbars(host.requireComponentActivity())
        // Read once per call, so a change made while the snackbar is up applies only to later
        // errors.
        val showErrors = host.recSettings.showErrors.state.value
        val activity = host.requireComponentActivity()
        // Some error kinds are only reported while showing errors is turned on
        when (errorStage.type.ordinal) {
            0 -> host.showDialog(DefaultNoRecAppDialog())
            1 -> if (showErrors) snackbarHelper.show(ActionKey.STAGE_1_ERROR)
            2 -> snackbarHelper.show(RecErrorAction(activity, 0))
            3 -> if (showErrors) snackbarHelper.show(ActionKey.STAGE_3_ERROR)
            4 -> snackbarHelper.show(RecErrorAction(activity, 1))
            else -> if (showErrors) snackbarHelper.showMessage(errorStage.message)
        }
        // Because of this wait, a caller that runs the stages one after another spaces them at
        // least one second apart.
        delay(1000L)
    }
}
