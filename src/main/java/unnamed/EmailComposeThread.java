/*
 * Runs on its own thread to start an email to the given recipients. It first checks that email
 * settings exist, and if they don't it only shows a message asking the user to set them.
 */
package unnamed;

class EmailComposeThread extends Thread {
	final String recipients[];

	EmailComposeThread(String recipients[]) {
		super();
		this.recipients = recipients;
	}

	@Override
	public void run() {
		if(!EmailSender.isEmailConfigured()) {
			MessageDialogs.showMessage("Email preferences haven't yet been set.\nYou will need to set them before you can send emails.", "Email Preferences not set");
			return;
		} else {
			SendEmailDialog dialog = new SendEmailDialog(recipients);
			dialog.setVisible(true);
			return;
		}
	}
}
