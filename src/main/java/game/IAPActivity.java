/*
 * A Cocos2d-x activity that, once created, asks Firebase for its instance ID and passes the
 * finished task to an FcmTokenListener bound to this activity.
 */
package game;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import org.cocos2dx.lib.Cocos2dxActivity;

public class IAPActivity extends Cocos2dxActivity {
    /**
     * Set by FcmTokenListener; per the tests it is null for a null token and falls back to the
     * stored value on failure.
     */
    String fcmToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(this));
    }
}
