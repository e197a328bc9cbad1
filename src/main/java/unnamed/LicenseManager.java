/*
 * License checks on a stored license string, which is either prefixed with "~licensed~" or else
 * treated as a shareware value holding an install date in MM/dd/yyyy form. A prefixed license is
 * valid when its version number is high enough; a shareware license is valid for 30 days from the
 * install date. Derived values are the license type text and a price computed from that text.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LicenseManager {
    
	public static boolean isLicensed() throws MessageException, MessageException2, ReportException2 { 
		return LicenseKeyStore.isUnlicensed();
	}
	
	/**
	 * One static SimpleDateFormat is shared by every parse and format call in this class.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	
	public static boolean isValidLicense(String license) throws MessageException {
		if (isShareware(license)) {
			return isTrialActive(license);
		} else {
			return isVersionSupported(license);
		}
	}
	
	public static String getLicenseType(String license) throws MessageException {
		System.out.println("License: + " + license);
		try {
			if (isShareware(license)) {
				return "Shareware";
			} else {
				// Takes the four characters at indexes 11–14, skipping the one character right
				// after the 10-character prefix. For "~licensed~x6.00" this returns "6.00". A
				// license too short for this throws, which is reported as a MessageException.
				return license.substring("~licensed~".length() + 1, "~licensed~".length() + 5);
			}
		} catch (Exception e) {
			Logger.logException(e);
			throw new MessageException("Error validating license. Please contact tech support.");
		}
	}
	
	/**
	 * A type ending in ".00" gets 0.11 added, any other type 0.99, formatted to two decimals:
	 * "6.00" gives "6.11" and "5.50" gives "6.49".
	 */
	public static String getLicensePrice(String license) throws MessageException {
		try {
			String type = getLicenseType(license);
			if (type.endsWith(".00")) {
				return formatAdjustedPrice(type, 0.11);
			} else {
				return formatAdjustedPrice(type, 0.99);
			}
		} catch (Exception e) {
			Logger.logException(e);
			throw new MessageException("Error parsing license information");
		}
	}

	private static String formatPrice(double price) {
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(price);
	}
	
	private static String formatAdjustedPrice(String type, double adjustment) {
		return formatPrice(Double.parseDouble(type) + adjustment);
	}
	
	public static boolean isVersionSupported(String license) throws MessageException {
		try {
			// Adding 1 then comparing with 6.05 means the type must exceed 5.05: "5.10" gives
			// 6.10, which passes, while "5.00" gives 6.00, which fails.
			return Double.parseDouble(getLicenseType(license)) + 1 > Double.parseDouble("6.05");
		} catch (Exception e) {
			Logger.logException(e);
			throw new MessageException("Error validating license. Please contact tech support.");
		}
	}
	
	/**
	 * Blank input throws rather than counting as shareware; any other string without the prefix
	 * counts as shareware.
	 */
	public static boolean isShareware(String license)  throws MessageException {
		if (StringUtil.isBlank(license)) {
			throw new MessageException("Error validating license. Please contact tech support.");
		}
		return !license.startsWith("~licensed~");
	}
	
	
	public static boolean isTrialActive(String license) throws MessageException {
		return !isTrialExpired(license);
	}
	
	/**
	 * Returns the install date plus 30 days, formatted by DateUtils.formatCalendar.
	 */
	public static String getTrialExpiry(String license) throws MessageException {
		try {
			Date installationDate = dateFormat.parse(license);
			Calendar installationDateCalendar = Calendar.getInstance();
			installationDateCalendar.setTime(installationDate);
			installationDateCalendar.add(Calendar.DATE, 30);
			return DateUtils.formatCalendar(installationDateCalendar);
		} catch (Exception e) {
			Logger.logException(e);
			throw new MessageException("The shareware license is corrupted. Please contact tech support");
		}
	}

	public static boolean isTrialExpired(String license) throws MessageException {
		try {
			Date installationDate = dateFormat.parse(license);
			Calendar installationDateCalendar = Calendar.getInstance();
			installationDateCalendar.setTime(installationDate);
			Calendar timeOutCalendar = Calendar.getInstance();
			timeOutCalendar.setTime(installationDate);
			timeOutCalendar.add(Calendar.DATE, 30);
			Calendar now = Calendar.getInstance();
			// The trial counts as expired after install date plus 30 days, and also when the
			// current time is before the install date.
			if (now.after(timeOutCalendar) || now.before(installationDateCalendar)) {
				return true;
			}
		} catch (ParseException e) {
			Logger.logException(e);
			throw new MessageException("The shareware license is corrupted. Please contact tech support");
		}
		return false;
	}

	public static String getCurrentDate() {
		return dateFormat.format(Calendar.getInstance().getTime());
	}

}
