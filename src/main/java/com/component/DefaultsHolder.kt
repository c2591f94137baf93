/*
 * An empty class with a bare companion object; neither declares any members.
 */
package com.component

class DefaultsHolder {
    companion object
}
