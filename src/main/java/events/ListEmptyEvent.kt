package events

/**
 * Posted when the last row of a produced-file list is removed; type is the row's kind (endTime).
 */
class ListEmptyEvent(@JvmField val type: Int)
