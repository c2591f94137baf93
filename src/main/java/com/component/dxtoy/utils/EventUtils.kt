/*
 * Static helpers over the default EventBus for posting events and registering or unregistering
 * subscribers.
 */
package com.component.dxtoy.utils

import org.greenrobot.eventbus.EventBus

class EventUtils {

    companion object{
        @JvmStatic
        fun post(event: Any){
            EventBus.getDefault().post(event)
        }

        /**
         * Exception直接捕捉
         */
        @JvmStatic
        fun register(any: Any){

            // Exceptions thrown by EventBus are caught and dropped, so the caller sees no failure.
            try{
                EventBus.getDefault().register(any)
            }catch (e: Exception){
            }
        }

        @JvmStatic
        fun unregister(any: Any){
            // Unregistering likewise discards any exception.
            try{
                EventBus.getDefault().unregister(any)
            }catch (e: Exception){
             }
        }
    }
}
