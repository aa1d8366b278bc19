/*
 * Adds no behavior of its own; it is an IAPActivity as it stands.
 */
package game;

public class AdActivity extends IAPActivity {
}
