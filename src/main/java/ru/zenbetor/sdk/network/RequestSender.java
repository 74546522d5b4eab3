/*
 * Sends a Request to one fixed endpoint on the AsyncTask serial executor. The task encrypts the
 * request's string form with the cipher and posts it through the transport as an octet stream. It
 * then decrypts the reply and parses it as JSON into a Response that RequestTask handles. A
 * counter shared between execute and the task's completion lets isInFlight report outstanding
 * requests.
 */
package ru.zenbetor.sdk.network;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import ru.zenbetor.baselib.model.exception.NetworkException;
import ru.zenbetor.baselib.model.network.HttpTransport;
import ru.zenbetor.baselib.model.network.RequestCallback;
import ru.zenbetor.baselib.model.network.RequestResult;
import ru.zenbetor.baselib.model.network.RequestTask;
import ru.zenbetor.baselib.model.pojo.request.Request;
import ru.zenbetor.baselib.model.pojo.response.Response;
import ru.zenbetor.baselib.model.utils.GsonUtils;
import ru.zenbetor.sdk.core.inject.Injected;

public class RequestSender {

    @Injected
    private HttpTransport transport = new HttpTransport();

    @Injected
    private Cipher cipher = new Cipher();

    private Application application;

    /**
     * Count of requests started by execute whose task has not yet reached onPostExecute.
     */
    private int inFlight = 0;

    public RequestSender(Application application) {
        this.application = application;
    }

    /**
     * The path is fixed, so every request goes to the same URL.
     */
    private Uri buildUrl() {
        return Uri.parse("http://api.example/").buildUpon()
                .appendPath("7")
                .appendPath("1500281934087")
                .appendPath("204")
                .build();
    }

    public void execute(final Request request, RequestCallback<Response> callback) {
        // Counted before the task is queued so isInFlight() reports true from this call on; each
        // count is dropped only in onPostExecute, after success or failure alike.
        inFlight++;
        new RequestTask<Request, Response>(callback) {

            @Override
            protected Response makeRequest(Uri uri, Request request) {
                return doRequest(uri, request);
            }

            // Encrypts the captured request, posts it and decrypts the JSON response.
            protected Response doRequest(Uri uri, Request taskRequest) {
                // Reads the request captured from execute rather than taskRequest; both are the
                // same object, because execute passes it to executeOnExecutor. The string is
                // encoded with the platform default charset.
                byte[] encryptedData = cipher.encrypt(request.toString().getBytes());
                byte[] response = transport.post(uri, encryptedData, "application/octet-stream");

                return GsonUtils.fromJson(cipher.decrypt(response), Response.class);
            }

            @Override
            protected void onPostExecute(RequestResult result) {
                super.onPostExecute(result);
                // Failures are only logged here; a NetworkException additionally logs its code.
                if (result.error != null) {
                    if (result.error instanceof NetworkException) {
                        Log.i("NetworkManager", "NetworkException code: " + ((NetworkException) result.error).getCode());
                    }
                    Log.i("NetworkManager", "Request exception message: " + result.error.getMessage());
                    result.error.printStackTrace();
                }
                inFlight--;
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, buildUrl(), request);
    }

    /**
     * True while any execute call has not yet been matched by a completed task.
     */
    public boolean isInFlight() {
        return inFlight > 0;
    }

}
