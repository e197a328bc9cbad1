/*
 * Reads the lease advance-notice days setting. It returns 8 when the setting is missing or blank,
 * or when its value fails to parse; for example, a value of "14" gives 14.
 */
package unnamed;

public class LeaseNoticeSettings {
	
	public static int getAdvanceNoticeDays() {	
		int defaultNoticeDays = 8;
		StringPair days = Settings.getSetting("Lease.create.advanceNotice");
		if (days != null && !days.isBlank()) {
			try {
				defaultNoticeDays = Integer.parseInt(days.getSecond());
			} catch (Exception e) {
				ErrorReporter.reportExceptionWithMessage("Error getting preference value", e, false);
			}
		}
		return defaultNoticeDays;
	}
}
