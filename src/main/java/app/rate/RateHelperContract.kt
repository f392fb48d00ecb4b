package app.rate

/**
 * What a [RateHelperOwner] exposes of its rate helper. [RateHelper] is the one implementation; nothing
 * reads the helper through this type yet, so it declares no members.
 */
interface RateHelperContract
