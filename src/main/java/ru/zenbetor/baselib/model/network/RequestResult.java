/*
 * Carries either a result or an error from the background thread to onPostExecute; error wins when
 * set.
 */
package ru.zenbetor.baselib.model.network;

public class RequestResult {

    public Object result;

    public Throwable error;
}
