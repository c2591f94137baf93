package com.ixrotor.stringzz.api;

/*
this is callback interface that will get call anytime a response
is coming from api call.
*/
public interface APIResponseCallBack {

    /**
     * requestNumber tells the caller which request finished when one callback serves several
     * calls. result arrives as Object, so the receiver must cast it to the type it asked for.
     */
    void onSuccess(int requestNumber, Object result);

    /**
     * Called instead of onSuccess when the call fails.
     */
    void onFailure(Throwable t);

}
