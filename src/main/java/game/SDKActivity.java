/*
 * Static helpers for store rating, support email, device details, connectivity, app version and
 * legal links, each marked @Keep so code shrinking keeps them under their names. They share the
 * static instance that onCreate sets, and the helpers that need it check it first, doing nothing
 * or returning an empty or false value until then. getDeviceInfo includes getDeviceId_2's result
 * in a text block suited to sendSupportEmail's body.
 */
package game;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Keep;

import com.myorgame.kelimebulmaoyunu.R;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SDKActivity extends AdActivity {
    /**
     * Set in onCreate and never cleared in this class, so it stays null until the first onCreate.
     */
    static SDKActivity instance = null;

    public SDKActivity() {
    }

    @Keep
    public static void openRateUs() {
        if (instance != null) {
            String appPackageName = instance.getPackageName();

            // The market: scheme opens the store app; if nothing handles it, the catch opens the
            // web page for the same package id.
            Uri playUrl = Uri.parse("market://details?id=" + appPackageName);
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, playUrl);
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                instance.startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));

                instance.startActivity(webIntent);
            }
        }
    }

    @Keep
    public static void sendSupportEmail(String deviceInfo) {
        if (instance != null) {

            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            // This MIME type narrows the chooser toward mail apps.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Request for " + instance.getString(R.string.app_name));

            emailIntent.putExtra(Intent.EXTRA_TEXT, deviceInfo);
            instance.startActivity(Intent.createChooser(emailIntent, "Send e-mail..."));
        }
    }

    @Keep
    public static String getDeviceInfo() {
        String deviceInfo = "";
        deviceInfo += "Brand: " + Build.BRAND + "\n";
        deviceInfo += "Model: " + Build.MODEL + "\n";
        deviceInfo += "SDK: " + Build.VERSION.SDK_INT + "\n";

        Locale current;
        // Android N and later expose a locale list whose first entry is the primary one; older
        // releases have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            current = Resources.getSystem().getConfiguration().locale;
        }
        deviceInfo += "Locale:" + current.getLanguage() + "-" + current.getCountry() + "\n";
        // No trailing newline is added, and a null id is appended as the text null.
        deviceInfo += "id:" + getDeviceId_2();

        return deviceInfo;
    }

    @Keep
    public static String getDeviceId_2() {
        if (instance != null) {
            String android_id = Settings.Secure.getString(Cocos2dxActivity.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Null and empty ids are passed through unchanged, while a null instance gives an
            // empty string rather than null.
            if (android_id == null) {
                return null;
            } else if (android_id.isEmpty()) {
                return "";
            } else {
                return android_id;
            }
        }
        return "";
    }

    @Keep
    public static boolean isConnected() {
        if (instance != null) {


            ConnectivityManager connManager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connManager.getAllNetworkInfo();
            boolean wifi = false;
            boolean mobile = false;

            for (NetworkInfo aInfo : info) {
                // A network counts only if its type name is WIFI or MOBILE, case ignored, and it
                // is connected; any other type never sets either flag.
                if (aInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (aInfo.isConnected())
                        wifi = true;

                if (aInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (aInfo.isConnected())
                        mobile = true;
            }
            return wifi || mobile;
        }
        return false;
    }

    @Keep
    public static void backPress() {
        if (instance != null) {

            // Runs BackPressTask on the UI thread rather than on the calling thread.
            instance.runOnUiThread(new BackPressTask());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so the helpers only see the activity once its base setup
        // has run.
        instance = this;

    }

    @Keep
    public static String getPrivacyUrl() {
        return "https://docs.example/document/privacy";
    }

    @Keep
    public static String getTosUrl() {
        return "https://docs.example/document/terms";
    }

    @Keep
    public static String getAppVersion() {
        if (instance != null) {
            try {
                // Flags 0 ask for basic package info; a missing package gives an empty string, as
                // does a null instance.
                return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                return "";
            }
        }
        return "";
    }
}
