package unnamed;

/**
 * Runs the dialog's task off the calling thread and then sets the completion flag.
 */
class LoaderThread extends Thread {
  private ProgressListener listener;
  final ProgressDialog     progressDialog;

  public LoaderThread(ProgressDialog progressDialog, ProgressListener progressListener) {
    super();
    this.progressDialog = progressDialog;
    listener = progressListener;
  }

  @Override
  public void run() {
    // runTask's result is stored as the success, and complete is set only after it returns.
    progressDialog.succeeded = progressDialog.runTask(listener);
    progressDialog.complete = true;
  }
}
