/*
 * A Runnable that calls onBackPressed on the activity held in SDKActivity.instance.
 */
package game;

class BackPressTask implements Runnable {
    @Override
    public void run() {
        SDKActivity.instance.onBackPressed();
    }
}
