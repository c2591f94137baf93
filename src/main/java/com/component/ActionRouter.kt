/*
 * Abstract router: subclasses declare supported actions and handle intents, while handler lookup
 * goes to the dispatcher passed in.
 */
package com.component

import android.content.Context
import android.content.Intent
import android.text.TextUtils

/**
 * 路由抽象
 */
abstract class ActionRouter(private var mDispatcher: ActionDispatcher) {

    abstract fun getSupportedActions(): List<String>

    abstract fun handle(context: Context, intent: Intent): Boolean

    fun findHandlers(clazz: Class<*>): List<ActionHandler> {
        return mDispatcher.findHandlers(clazz) ?: emptyList()
    }

    fun isActionSupported(action: String): Boolean {
        val actions = getSupportedActions()
        // This is false when no actions are listed or the action is empty, so an empty action
        // never matches.
        return actions.isNotEmpty() && !TextUtils.isEmpty(action) && actions.contains(action)
    }
}
