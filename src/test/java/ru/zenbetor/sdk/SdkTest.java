/*
 * Robolectric tests for the key-hash helper and for a request round trip, with the test itself
 * acting as the RequestCallback that records whatever arrives. Each send starts a RequestSender,
 * then pumps the paused main looper until the sender is no longer in flight, so callbacks posted
 * to the main thread actually run.
 */
package ru.zenbetor.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.example.ApiServer;
import ru.zenbetor.baselib.model.ProviderType;
import ru.zenbetor.baselib.model.exception.NetworkException;
import ru.zenbetor.baselib.model.network.RequestCallback;
import ru.zenbetor.baselib.model.pojo.request.Request;
import ru.zenbetor.baselib.model.pojo.response.Response;
import ru.zenbetor.sdk.keyhash.KeyHashUtil;
import ru.zenbetor.sdk.network.RequestSender;

@RunWith(RobolectricTestRunner.class)
public class SdkTest implements RequestCallback<Response> {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Last value handed to onSuccess or onError; each send overwrites it.
     */
    private Object outcome;

    @Test
    public void keyHashIsSha1OfInstalledSignature() {
        // With no package info installed yet, the helper is expected to return "-1".
        assertEquals("-1", KeyHashUtil.computeKeyHash(application));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.app";
        // Signature(String) parses hex, so this signature is the three bytes 01 02 03.
        info.signatures = new Signature[] {new Signature("010203")};
        shadowOf(application.getPackageManager()).installPackage(info);
        // The expected value ends in a newline, so the comparison also depends on that trailing
        // character.
        assertEquals("cDeAcZjCKn0rCAc3HXY3eahP388=\n", KeyHashUtil.computeKeyHash(application));
    }

    @Test
    public void requestComesBackDecryptedOrFailsWithNetworkException() throws Exception {
        // Starting the server also points the JVM's HTTP proxy at it, so requests to any http host
        // reach this echo server.
        var server = ApiServer.start();
        Request request = new Request();
        request.put("provider", ProviderType.ADMOB.toString());
        send(request);
        // The server echoes the body, so the provider value put into the request comes back in the
        // response.
        assertEquals("admob", ((Response) outcome).get("provider"));

        // The proxy settings still name the stopped port, so the next connection fails and onError
        // should receive a NetworkException.
        server.stop(0);
        send(request);
        assertTrue(outcome instanceof NetworkException);
    }

    private void send(Request request) throws Exception {
        RequestSender sender = new RequestSender(application);
        sender.execute(request, this);
        // At most 500 rounds of 10 ms, about five seconds; idling the main looper runs callbacks
        // posted to the main thread.
        for (int i = 0; i < 500 && sender.isInFlight(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when the request did not finish within that budget, rather than letting the caller
        // check a stale outcome.
        assertFalse(sender.isInFlight());
    }

    @Override
    public void onSuccess(Response result) {
        outcome = result;
    }

    @Override
    public void onError(Throwable error) {
        outcome = error;
    }
}
