/*
 * An enum of seven named result codes; their ordinals follow declaration order, with
 * REQUEST_SUCCESS at 0.
 */
package com.component

enum class CommandCode {
    REQUEST_SUCCESS,
    ILLEGAL_ARGUMENT,
    BLE_NOT_SUPPORT,
    BLE_NOT_OPEN,
    BLE_NOT_ADAPTER,
    SEARCH_CANCEL,
    SEARCH_STOP
}
