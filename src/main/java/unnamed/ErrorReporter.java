/*
 * Shows exceptions and messages to the user in an error report dialog, together with a formatted
 * stack trace. If the dialog returns 2, the program may exit, depending on exitOnCancel. Otherwise
 * the text, the user's email and comments are sent from a background ErrorReportSender thread. The
 * owner frame is one static field shared by all calls and set through setParentFrame.
 */
package unnamed;

import javax.swing.JFrame;

public class ErrorReporter {
	private static JFrame parentFrame;

	public ErrorReporter() {
	}

	public static void setParentFrame(JFrame frame) {
		parentFrame = frame;
	}
	public static void reportException(Throwable throwable) {
		reportException(throwable, true);
	}
	public static void reportException(Throwable throwable, boolean exitOnCancel) {
		String msg = (new StringBuilder()).append(throwable.getClass().getName()).append(" : ").append(throwable.getMessage()).append("\n").toString();
		StackTraceElement stackElements[] = throwable.getStackTrace();
		msg = (new StringBuilder()).append(msg).append("\n").append(formatStackTrace(stackElements)).toString();
		showErrorDialog(msg, exitOnCancel);
	}
	/**
	 * Formats each frame as a tab, "  at ", class.method(File:line) and a newline, for example "\t
	 * at a.B.run(B.java:42)". A missing file name prints as null.
	 */
	private static String formatStackTrace(StackTraceElement stackElements[]) {
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < stackElements.length; i++) {
			StackTraceElement element = stackElements[i];
			sb.append((new StringBuilder()).append("\t  at ").append(element.getClassName()).append(".").append(element.getMethodName()).append("(").append(element.getFileName()).append(":").append(element.getLineNumber()).append(")\n").toString());
		}

		return sb.toString();
	}
	public static void reportMessage(String message) {
		// Uses the current thread's stack, so the trace shows where reportMessage was called from
		// rather than an exception's origin.
		StackTraceElement sta[] = Thread.currentThread().getStackTrace();
		message = (new StringBuilder()).append(message).append("\n\n").append(formatStackTrace(sta)).toString();
		showErrorDialog(message, true);
	}
	public static void showErrorDialog(String message, boolean exitOnCancel) {
		ErrorReportDialog dialog = new ErrorReportDialog(parentFrame, message);
		dialog.setVisible(true);
		// The one-argument reporters pass exitOnCancel as true, so a result of 2 there ends the
		// process with status -1.
		if(dialog.getResult() == 2) {
			if(exitOnCancel) {
				Logger.log("System exit");
				System.exit(-1);
			}
			return;
		} else {
			String customer = dialog.getEmail();
			String comments = dialog.getComments();
			(new ErrorReportSender(message, comments, customer, exitOnCancel)).start();
			dialog.dispose();
			return;
		}
	}

	public static void reportExceptionWithMessage(String message, Throwable exception) {
		reportExceptionWithMessage(message, exception, true);
	}

	public static void reportError(String message, Exception exception) {
		reportExceptionWithMessage(message, exception);
	}
	public static void reportExceptionWithMessage(String message, Throwable exception, boolean exitOnCancel) {
		String errorMessage = exception.getClass().getName() + " : " + exception.getMessage() + "\n";
		String stackTrace = formatStackTrace(exception.getStackTrace());
		String fullMessage = message + "\n" + errorMessage + "\n" + stackTrace;
		showErrorDialog(fullMessage, exitOnCancel);
	}
}
