/*
 * Thread whose run sends the given dialog's email, keeping the send off the calling thread.
 */
package unnamed;

class RefreshThread extends Thread {
    final SendEmailDialog dialog;

    RefreshThread(final SendEmailDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.sendEmail();
    }
}
