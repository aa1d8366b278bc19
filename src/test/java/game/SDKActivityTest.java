/*
 * Robolectric tests for SDKActivity's static helpers and for FCM token handling. Most tests build
 * a live activity with start(), which the first test shows becomes SDKActivity.instance. Each test
 * then calls a static helper and checks the intents, strings or flags it produces through
 * Robolectric shadows.
 */
package game;

import static android.content.Intent.*;
import static android.net.ConnectivityManager.*;
import static android.net.NetworkInfo.State.*;
import static game.SDKActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SDKActivityTest {
    private static final String STORE = "details?id=com.myorgame.kelimebulmaoyunu";

    /**
     * Runs the full create, start and resume lifecycle, so the token listener has already run by
     * the time this returns.
     */
    private SDKActivity start() {
        return Robolectric.buildActivity(SDKActivity.class).setup().get();
    }

    @Test
    public void startsGameAndCachesFcmToken() {
        SDKActivity activity = start();
        assertSame(activity, SDKActivity.instance);
        assertNotNull(activity.fcmToken);
        // The token is also persisted under this key in the Cocos2dxHelper store.
        assertEquals(activity.fcmToken, Cocos2dxHelper.getStringForKey("YOUR_FCM_SERVER_KEY", null));
    }

    @Test
    public void fcmTokenFailureReusesCacheAndNullIsNotWritten() {
        SDKActivity activity = start();
        String cached = activity.fcmToken;
        FcmTokenListener listener = new FcmTokenListener(activity);
        // A successful task whose result gives a null token sets fcmToken to null.
        listener.onComplete(Tasks.<InstanceIdResult>forResult(() -> null));
        assertNull(activity.fcmToken);
        // On failure the listener falls back to the stored value, so this shows the null token
        // above was not written.
        listener.onComplete(Tasks.forException(new Exception()));
        assertEquals(cached, activity.fcmToken);
        // Once the stored value is cleared, a failure yields the empty string rather than null.
        Cocos2dxHelper.setStringForKey("YOUR_FCM_SERVER_KEY", null);
        listener.onComplete(Tasks.forException(new Exception()));
        assertEquals("", activity.fcmToken);
    }

    @Test
    public void staticMethodsWaitForTheActivity() {
        // With no activity, every helper must return a neutral default instead of throwing; the
        // void helpers must only complete.
        SDKActivity.instance = null;
        openRateUs();
        sendSupportEmail("text");
        backPress();
        assertEquals("", getDeviceId_2());
        assertTrue(getDeviceInfo().endsWith("\nid:"));
        assertFalse(isConnected());
        assertEquals("", getAppVersion());
    }

    @Test
    public void rateUsOpensStoreElseWebPage() {
        SDKActivity activity = start();
        openRateUs();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://" + STORE, market.getDataString());
        // The market intent must carry exactly these three flags and no others.
        assertEquals(FLAG_ACTIVITY_NO_HISTORY | FLAG_ACTIVITY_NEW_DOCUMENT | FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());
        // With checkActivities on, starting an intent that nothing resolves fails, so the market
        // launch fails. Registering a resolver for the web URL then makes openRateUs fall back to
        // it.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        openRateUs();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void supportEmailOpensChooser() {
        SDKActivity activity = start();
        sendSupportEmail("text");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send e-mail...", chooser.getCharSequenceExtra(EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(EXTRA_EMAIL));
        assertEquals("Support Request for Word Game", mail.getStringExtra(EXTRA_SUBJECT));
        assertEquals("text", mail.getStringExtra(EXTRA_TEXT));
    }

    @Test
    public void deviceInfoCarriesAndroidId() {
        SDKActivity activity = start();
        // When ANDROID_ID is unset the id is null, and an empty setting comes back as the empty
        // string.
        assertNull(getDeviceId_2());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        assertEquals("", getDeviceId_2());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        // The expected text depends on the test environment's SDK level 35 and en-US locale.
        assertEquals("Brand: " + Build.BRAND + "\nModel: " + Build.MODEL + "\nSDK: 35\nLocale:en-US\nid:abc",
                getDeviceInfo());
    }

    @Test
    public void connectedWithWifiOrMobile() {
        ConnectivityManager connectivity = start().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = connectivity.getNetworkInfo(TYPE_WIFI), mobile = connectivity.getNetworkInfo(TYPE_MOBILE);
        // Setting the type names lets the check recognize each network as WIFI or MOBILE; either
        // one connected is enough.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf(wifi).setConnectionStatus(DISCONNECTED);
        shadowOf(mobile).setConnectionStatus(DISCONNECTED);
        assertFalse(isConnected());
        shadowOf(wifi).setConnectionStatus(CONNECTED);
        assertTrue(isConnected());
        shadowOf(wifi).setConnectionStatus(DISCONNECTED);
        shadowOf(mobile).setConnectionStatus(CONNECTED);
        assertTrue(isConnected());
    }

    @Test
    public void backPressFinishesGame() {
        SDKActivity activity = start();
        backPress();
        // A back press through the static helper finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void legalLinks() {
        // No activity is started, so these links must not depend on one.
        assertEquals("https://docs.example/document/privacy", getPrivacyUrl());
        assertEquals("https://docs.example/document/terms", getTosUrl());
    }

    @Test
    public void appVersionFromManifest() {
        start();
        // The version name comes from the test manifest.
        assertEquals("1.0", getAppVersion());
    }
}
