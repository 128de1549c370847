package org.cocos2dx.lua;

/**
 * Callback for IAP API calls
 *
 * @param <T> type of the success result
 */
public interface IapApiCallback<T> {

    /**
     * Success callback
     *
     * @param result result, the type is not specified
     */
    void onSuccess(T result);

    /**
     * Failed callback
     *
     * @param error Exception when calling the API
     **/
    void onFail(Exception error);
}
