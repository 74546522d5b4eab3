/*
 * Receives the outcome of one request; RequestTask calls exactly one of the two methods per run.
 */
package ru.zenbetor.baselib.model.network;

public interface RequestCallback<T> {

    void onSuccess(T result);

    void onError(Throwable error);
}
