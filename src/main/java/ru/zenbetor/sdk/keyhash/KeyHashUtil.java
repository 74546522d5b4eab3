/*
 * Computes a Base64 SHA digest of each signing certificate of a fixed package and logs it. Returns
 * the last hash, or a short numeric string code if the lookup or hashing fails.
 */
package ru.zenbetor.sdk.keyhash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ru.zenbetor.baselib.model.utils.LogUtils;

public class KeyHashUtil {

    public static String computeKeyHash(Context context) {

        try {
            String packageName = "com.example.app";
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(packageName
                    , PackageManager.GET_SIGNATURES);
            // Stays null and is returned as null when the package reports no signatures.
            String keyHash = null;
            // Each iteration overwrites keyHash, so with several signatures only the last one's
            // hash is returned, though all of them are logged.
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // Base64.DEFAULT output ends with a line terminator, so the returned string
                // carries a trailing newline.
                keyHash = Base64.encodeToString(messageDigest.digest()
                        , Base64.DEFAULT);
                LogUtils.debug("KeyHashUtil", packageName + " key hash is " + keyHash);
            }
            return keyHash;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when no package with that name is installed.
            return "-1";
        } catch (NoSuchAlgorithmException e) {
            return "-2";
        } catch (Throwable e) {
            // Any other failure, such as a null signatures array, is folded into this third code.
            return "-3";
        }
    }
}
