/*
 * Carries a CommandCode result that ToyEventManager maps to search callbacks.
 */
package com.component

class ToyResultEvent(val code: CommandCode, private var message: String?)
