// Stand-in for Firebase's instance-ID result: the token alone.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
