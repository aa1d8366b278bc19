package game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;


import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SDKActivityTest {
    private static final String PKG = "com.myorgame.kelimebulmaoyunu";

    private SDKActivity start() {
        return Robolectric.buildActivity(SDKActivity.class).setup().get();
    }

    @Test
    public void startsGameAndCachesFcmToken() {
        SDKActivity activity = start();
        assertSame(activity, SDKActivity.instance);
        assertFalse(activity.fcmToken.isEmpty());
        assertEquals(activity.fcmToken, Cocos2dxHelper.getStringForKey("YOUR_FCM_SERVER_KEY", null));
    }

    @Test
    public void fcmTokenFailureReusesCacheAndNullIsNotWritten() {
        SDKActivity activity = start();
        FcmTokenListener listener = new FcmTokenListener(activity);
        Cocos2dxHelper.setStringForKey("YOUR_FCM_SERVER_KEY", "cached");
        listener.onComplete(Tasks.<InstanceIdResult>forResult(() -> null));
        assertNull(activity.fcmToken);
        listener.onComplete(Tasks.forException(new Exception()));
        assertEquals("cached", activity.fcmToken);
        activity.getSharedPreferences("Cocos2dxHelper", 0).edit().clear().commit();
        listener.onComplete(Tasks.forException(new Exception()));
        assertEquals("", activity.fcmToken);
    }
}
