/*
 * Puts a messaging token on the activity when an instance ID request completes, and saves each new
 * non-null token in Cocos2dx storage so a later failed request can reuse it.
 */
package game;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import org.cocos2dx.lib.Cocos2dxHelper;

class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    final IAPActivity activity;

    FcmTokenListener(IAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            // On failure this falls back to the last saved token, or an empty string if none was
            // ever saved.
            activity.fcmToken = Cocos2dxHelper.getStringForKey("YOUR_FCM_SERVER_KEY", "");
            return;
        }
        // Get new Instance ID token
        activity.fcmToken = task.getResult().getToken();
        if (activity.fcmToken != null)
            Cocos2dxHelper.setStringForKey("YOUR_FCM_SERVER_KEY", activity.fcmToken);

    }
}
