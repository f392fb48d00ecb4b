package settings

import app.rec.RecSettings

/** The host of SelectRecOptionDialog: the recognition settings it saves the choice in. */
interface RecOptionHost {
    val recSettings: RecSettings
}
