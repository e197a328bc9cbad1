/*
 * Sends email through one of three routes chosen by the "Email.type" setting: a configured SMTP
 * server, Gmail's SMTP server, or Outlook. Both SMTP routes read their settings, then share
 * sendSmtpEmail, which builds a commons-email multipart message with an optional URL attachment.
 * Other helpers check comma-separated address lists, join addresses, start a compose thread, and
 * render a JFreeReport to a temporary PDF that is offered as an attachment in a send dialog.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.MultiPartEmail;
import org.apache.commons.validator.EmailValidator;
import org.jfree.report.JFreeReport;
import org.jfree.report.modules.output.pageable.base.PageableReportProcessor;
import org.jfree.report.modules.output.pageable.pdf.PdfOutputProcessor;

public class EmailSender {
	
	/**
	 * A missing or blank "Email.type" falls back to Outlook; a value other than the three known
	 * names sends nothing and returns false.
	 */
	public static boolean sendEmail(String toAddress, String ccAddress, String bccAddress, String subject, String body, URL attachment) throws DetailedMessageException {
		String emailType = "Outlook";
		StringPair pref = Settings.getSetting("Email.type");
		if (pref != null && !StringUtil.isBlank(pref.getSecond())) {
			emailType = pref.getSecond();
		}
		if ("Mailserver".equals(emailType)) {
			return sendMailserverEmail(toAddress, ccAddress, bccAddress, subject, body, attachment);
		} else if ("Outlook".equals(emailType)) {
			return sendOutlookEmail(toAddress, ccAddress, bccAddress, subject, body, attachment);
		} else if ("Gmail".equals(emailType)){
			return EmailSender.sendGmail(toAddress, ccAddress, bccAddress, subject, body, attachment);
		}
		return false;
	}
	
	/**
	 * Uses the fixed server smtp.gmail.com on port 465 with SSL, always authenticating with the
	 * stored username as both login and sender. Any failure, including a missing username or
	 * password, is logged and rethrown as DetailedMessageException.
	 */
	private static boolean sendGmail(final String toAddress, final String cc, final String bcc, final String subject, final String body, final URL attachment) throws DetailedMessageException {
		try {
			final String fromAddress = getRequiredPreference("Email.gmail.username", "Gmail username is either empty or null");
			final String smtp = "smtp.gmail.com";
			final String username = fromAddress;
			final boolean isAuthorizationRequired = true;
			final String password = getRequiredPreference("Email.gmail.password", "Gmail password is either empty or null");
			final String displayName = null;
			final int port = 465;
			final boolean isSsl = true;
			return sendSmtpEmail(toAddress, cc, bcc, subject, body, fromAddress, smtp, username, password, isAuthorizationRequired, displayName, port, isSsl, attachment);
		} catch (Exception e) {
			Logger.logException(e);
			throw new DetailedMessageException("0609090421pm", e);
		}
	}

	/**
	 * Optional setting lookup: an absent setting yields an empty string instead of an exception.
	 */
	private static String getPreference(String preferenceSettingsNode) {
		StringPair pref = Settings.getSetting(preferenceSettingsNode);
		return pref != null ? pref.getSecond() : "";
	}
	
	/**
	 * Only the sender address and server name are required; each missing one throws
	 * ApplicationException with its own message. The two flags go through Boolean.parseBoolean, so
	 * only "true" in any letter case turns them on, and an absent setting ("") gives false.
	 */
	private static boolean sendMailserverEmail(final String toAddress, final String cc, final String bcc, final String subject, final String body, final URL attachment) throws ApplicationException {
		final String fromAddress = getRequiredPreference("Email.fromEmail", "From address for mailserver is either empty or null");
		final String smtp = getRequiredPreference("Email.mailserver.name", "Mailserver is either empty or null");
		final String username = getPreference("Email.mailserver.username");
		final String password = getPreference("Email.mailserver.password");
		final String isRequired= getPreference("Email.mailserver.authorizationRequired");
		final String displayName = getPreference("Email.mailserver.displayName");
		final String ssl = getPreference("Email.mailserver.sslRequired");
		final int port = getSmtpPort();
		final boolean isAuthorizationRequired = Boolean.parseBoolean(isRequired);
		final boolean isSsl = Boolean.parseBoolean(ssl);
		return sendSmtpEmail(toAddress, cc, bcc, subject, body, fromAddress, smtp, username, password, isAuthorizationRequired, displayName, port, isSsl, attachment);
	}
	
	/**
	 * Sends the message through the given SMTP server.
	 */
	@SneakyThrows
	private static boolean sendSmtpEmail(final String toAddress, final String cc, final String bcc, final String subject, final String body, final String fromAddress, final String smtpServer, final String username, final String password, final boolean isAuthorizationRequired, final String displayName, final int port, final boolean isSsl, final URL attachment) {
		try {
			MultiPartEmail email = new MultiPartEmail();
			email.setHostName(smtpServer);
			if (isAuthorizationRequired) {
				// Credentials are set only when authorization is required; otherwise the username
				// and password are ignored.
				email.setAuthentication(username, password);
			}
			email.setSmtpPort(port);
			email.setSSL(isSsl);
			if (StringUtil.isBlank(displayName)) {
				email.setFrom(fromAddress);
			} else {
				email.setFrom(fromAddress, displayName);
			}	
			email.addTo(StringUtils.stripAll(StringUtils.split(toAddress, ",")));
			if (!StringUtil.isBlank(cc))
				email.addCc(StringUtils.stripAll(StringUtils.split(cc, ",")));
			if (!StringUtil.isBlank(bcc))
				email.addBcc(StringUtils.stripAll(StringUtils.split(bcc, ",")));
			email.setSubject(subject);
			email.setMsg(body);
			if (attachment != null) {
				EmailAttachment attachment1 = new EmailAttachment();
				attachment1.setURL(attachment);
				attachment1.setDisposition(EmailAttachment.ATTACHMENT);
				// The file name taken from the attachment URL serves as both the attachment's name
				// and its description.
				attachment1.setDescription(FileUtils.getFileNameFromPath(attachment));
				attachment1.setName(FileUtils.getFileNameFromPath(attachment));
				email.attach(attachment1);
			}
			email.send();
			return true;
		} catch (Exception e) {
			Logger.logException(e);
			throw new DetailedMessageException("3009070349pm", e);
		}
	}
	
	
	/**
	 * Defaults to port 25 when the setting is absent or blank. A value that does not parse, such
	 * as "abc", is logged and also gives 25.
	 */
	private static int getSmtpPort() {
		String portAsString = "25";
		final StringPair pref = Settings.getSetting("Email.mailserver.port");
		if (pref != null && !StringUtil.isBlank(pref.getSecond())) {
			portAsString = pref.getSecond();
		}
		try {
			return Integer.parseInt(portAsString);
		} catch (Exception e) {
			Logger.logException(e);
			return Integer.parseInt("25");
		}
	}
	
	/**
	 * Both failure kinds are logged and answered with a dialog, then false is returned.
	 * AppException3 goes to the error reporter, and ReportException3 produces the "Outlook is not
	 * installed" message.
	 */
	private static boolean sendOutlookEmail(final String toAddress, final String cc, final String bcc, final String subject, final String body, final URL attachment) {
		try {
			OutlookUtil.sendMail(toAddress, cc, bcc, subject, body, attachment);
			return true;
		} catch (AppException3 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error sending email through Outlook.", e, false);
			return false;
		} catch (ReportException3 e) {
			Logger.logException(e);
			MessageDialogs.showMessage("Outlook is not installed on this system.\n" +
					"The email could not be sent.", "Outlook Error");
			return false;
		}
	}
		
	/**
	 * Returns the setting's value, or throws ApplicationException carrying the given message when
	 * the setting is missing or blank.
	 */
	private static String getRequiredPreference(String preferenceSettingsNode, String errorMessage) throws ApplicationException {
		StringPair pref = Settings.getSetting(preferenceSettingsNode);
		if (pref != null && !StringUtil.isBlank(pref.getSecond())) {
			return pref.getSecond();
		} else {
			throw new ApplicationException(errorMessage);
		}
	}

	/**
	 * True only when "Email.type" is present and non-blank. emailReport uses this to stop early,
	 * even though sendEmail itself would fall back to Outlook.
	 */
	static boolean isEmailConfigured() {
		StringPair emailTypeSetting = Settings.getSetting("Email.type");
		return emailTypeSetting != null
			&& !StringUtil.isBlank(emailTypeSetting.getSecond());
	}

	public static boolean isValidAddressList(String addressList) {
		if (StringUtil.isBlank(addressList)) {
			return false;
		}
		StringTokenizer tok = new StringTokenizer(addressList, ",");
		while (tok.hasMoreElements()) {
			String address = tok.nextToken();
			if(!EmailValidator.getInstance().isValid(address)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns each token that fails validation, untrimmed and in input order. The list is empty
	 * for blank input or when every token passes.
	 */
	public static ArrayList getInvalidAddresses(String addressList) {
		ArrayList errors = new ArrayList();
		if (StringUtil.isBlank(addressList)) {
			return errors;
		}
		StringTokenizer tok = new StringTokenizer(addressList, ",");
		while (tok.hasMoreElements()) {
			String address = tok.nextToken();
			if(!EmailValidator.getInstance().isValid(address)) {
				errors.add(address);
			}
		}
		return errors;
	}

	public static void sendToAddress(String toEmail) {
		if (StringUtil.isBlank(toEmail)) {
			ErrorReporter.showErrorDialog("toEmail is empty", false);
		}
		String[] emails = {toEmail};
		sendToAddresses(emails);
	}
	
	/**
	 * Every element must be a String; otherwise the typed toArray throws ArrayStoreException.
	 */
	public static void sendToList(Vector addresses) {
		String[] arr = (String[]) addresses.toArray(new String[addresses.size()]);
		sendToAddresses(arr);
	}

	/**
	 * Composition runs on a new EmailComposeThread, so this returns right after starting it.
	 */
	public static void sendToAddresses(String[] toEmails) {
		EmailComposeThread email = new EmailComposeThread(toEmails);
		email.start();
	}

	public static String joinList(ArrayList list) {
		String[] arr = (String[]) list.toArray(new String[list.size()]);
		return joinAddresses(arr);
	}

	/**
	 * Joins with ", " and strips the trailing separator: {"a","b"} gives "a, b", and an empty
	 * array gives "".
	 */
	public static String joinAddresses(String[] addresses) {
		StringBuffer buf = new StringBuffer();
		for (String address : addresses) {
			buf.append(address+", ");
		}
		return StringUtils.removeEnd(buf.toString(), ", ");
	}

	public static void emailReport(JFreeReport report, String reportName) {
		emailReport(report, reportName, "");
	}
	
	/**
	 * Renders the report to PDF in a temporary file, then opens SendEmailDialog with that file's
	 * URL as the attachment. The stream is closed before the dialog opens, so buffered bytes reach
	 * the file first. The finally block closes it again if an error came earlier. The file is
	 * marked for deletion when the JVM exits.
	 */
	public static void emailReport(JFreeReport report, String reportName, String toAddresses) {
		if (!isEmailConfigured()) {
			MessageDialogs.showMessage("Email preferences haven't yet been set.\nYou will need to set them before you can send emails.", 
					"Email Preferences not set");
			return;
		}
		
		OutputStream out = null;
		try {
			FileUtils.createTempDirectory();
			File outputFile = new File(getReportFileName(reportName));
			outputFile.createNewFile();
			outputFile.deleteOnExit();
		
			out = new BufferedOutputStream(new FileOutputStream(outputFile));
			PdfOutputProcessor processor = new PdfOutputProcessor (report.getConfiguration(), out);
			PageableReportProcessor proc = new PageableReportProcessor (report, processor);
			proc.processReport();
			out.close();
			new SendEmailDialog(toAddresses, outputFile.toURL()).setVisible(true);
	    } catch (Exception e) {
	    	Logger.logException(e);
	    	ErrorReporter.reportExceptionWithMessage("Error sending email", e, false);
	        return;
	    } finally {
	    	try {
				if (out != null) { 
					out.close();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
	    }
	}

	/**
	 * Replaces '/', ':' and ',' from the name and formatted date/time with '-', so a report named
	 * "A/B" yields "A-B - ...". The path is relative to the working directory, under "Temp".
	 */
	public static String getReportFileName(String reportName) {
		Date now = DateUtils.now();
		String fileName = (reportName+" - "+DateUtils.formatDate(now)+" - "+DateUtils.formatTime(now)+".pdf").replace('/', '-').replace(':', '-').replace(',', '-');
		return "Temp" + File.separator + fileName;
	}
}
