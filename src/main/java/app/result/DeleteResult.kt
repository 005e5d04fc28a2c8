package app.result

/**
 * Whether one file of a multi-select delete was removed.
 */
class DeleteResult {
    var succeeded = false
}
