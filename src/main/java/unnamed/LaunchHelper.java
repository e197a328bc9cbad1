/*
 * Starts an UpdateCheckThread and returns at once without waiting for it.
 */
package unnamed;

public class LaunchHelper {

	public static void start2() {

		UpdateCheckThread thread = new UpdateCheckThread();
		thread.start();
	}

}
