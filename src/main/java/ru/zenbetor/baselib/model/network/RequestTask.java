/*
 * Runs a subclass's makeRequest off the main thread and delivers its value or thrown error to a
 * RequestCallback on the main thread. Callers pass the Uri and the request object as the two
 * execute arguments, in that order.
 */
package ru.zenbetor.baselib.model.network;

import android.net.Uri;
import android.os.AsyncTask;

public abstract class RequestTask<Q, R> extends AsyncTask<Object, Void, RequestResult> {

    private final RequestCallback<R> callback;

    public RequestTask(RequestCallback<R> callback) {
        this.callback = callback;
    }

    protected abstract R makeRequest(Uri uri, Q request);

    @Override
    protected RequestResult doInBackground(Object... params) {
        RequestResult result = new RequestResult();
        try {
            // A first argument that is not a Uri fails here and is reported through onError; the Q
            // cast is unchecked and cannot fail at this point.
            result.result = makeRequest((Uri) params[0], (Q) params[1]);
        } catch (Throwable e) {
            result.error = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(RequestResult result) {
        // A null result with no error still reaches onSuccess, as null.
        if (result.error != null) {
            callback.onError(result.error);
        } else {
            callback.onSuccess((R) result.result);
        }
    }
}
