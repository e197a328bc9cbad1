/*
 * Fetches the latest version in the background and opens an upgrade dialog when one is returned
 * and differs from a fixed string.
 */
package unnamed;

class UpdateCheckThread extends Thread
{
	@Override
	public void run()
	{
	    String version = VersionChecker.fetchLatestVersion();
	    if (version == null)
	        return;
	    if ("6.05c".equals(version))
	        return;

        new UpgradeDialog(version);
	}
}
