package app.ui

/** A fragment whose enter transition can be held back until its first state is shown. */
interface GateOwner

/** A [GateOwner] that hands out the gate (its [StateTracker]) the transition waits on. */
interface GateHost : GateOwner {
    val gate: StateTracker
}
