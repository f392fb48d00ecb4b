package app.sync

/** A backup's format as it is read back: DocsFormatV1 (bare texts) or DocsFormatV2 (titled docs and the dictionary). */
interface ServiceClient
