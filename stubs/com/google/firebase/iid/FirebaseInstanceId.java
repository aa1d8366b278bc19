// Stand-in for Firebase's instance-ID service (Google's servers): a token made on this machine.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = UUID.randomUUID().toString();
        return Tasks.forResult(() -> token);
    }
}
