/*
 * Holds the MAC address, id and failure type of a failed toy bind.
 */
package com.component.dxtoy.bind.bean

import com.component.BindErrorType

class ToyBindErrorBean(val mac: String, val id: String, val errorType: BindErrorType)
