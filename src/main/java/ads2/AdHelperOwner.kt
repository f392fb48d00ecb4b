package ads2

/** The activity whose banner asks its AdManager whether ads are allowed or removed. */
interface AdHelperOwner {
    fun getAdHelper(): AdManager
}
