/*
 * The task starts on a LoaderThread, and the calling thread polls complete every 20 ms for up to
 * delay seconds; with the default delay of zero it does not wait. If the task is still running,
 * the modal dialog shows and a 50 ms timer disposes it once complete is set. The update methods
 * may be called from the task's thread, so they post their bar and label changes with invokeLater.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * A modal dialog that runs its task (runTask) on a LoaderThread and shows the task's progress.
 * setVisible(true) returns once the task is done. The dialog opens only when the task still runs
 * after the delay given in seconds.
 */
public abstract class ProgressDialog extends JDialog implements ProgressListener {
  /**
   * These are volatile, so a value set on another thread is seen by the polling loop and the
   * timer.
   */
  volatile boolean succeeded;
  volatile boolean complete;
  private int delay;
  private int progress;
  private Exception error;
  /**
   * Set on the first setVisible(true); later calls only show or hide the window and never start
   * the task again.
   */
  private boolean started;
  private final JLabel descriptionLabel = new JLabel();
  private final JProgressBar bar = new JProgressBar(0, 100);
  private final JLabel messageLabel = new JLabel(" ");
  private final JProgressBar subBar = new JProgressBar(0, 100);
  private final JLabel subMessageLabel = new JLabel(" ");

  public ProgressDialog(String title, String description) {
    this(title, description, 0);
  }

  public ProgressDialog(String title, String description, int delay) {
    super(PanelFactory.getMainFrame(), title, true);
    this.delay = delay;
    // Closing the window does nothing, so the dialog stays until the timer disposes it.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    descriptionLabel.setText(description);
    bar.setStringPainted(true);
    // The second bar and its message stay hidden until the first updateSubProgress.
    subBar.setVisible(false);
    subMessageLabel.setVisible(false);
    JPanel panel = new JPanel(new GridLayout(0, 1, 0, 4));
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    panel.add(descriptionLabel);
    panel.add(bar);
    panel.add(messageLabel);
    panel.add(subBar);
    panel.add(subMessageLabel);
    getContentPane().add(panel, BorderLayout.CENTER);
    setSize(420, 190);
    setLocationRelativeTo(getOwner());
  }

  public abstract boolean runTask(ProgressListener listener);

  @Override
  public void setVisible(boolean visible) {
    if (!visible || started) {
      super.setVisible(visible);
      return;
    }
    started = true;
    new LoaderThread(this, this).start();
    // Example: a delay of 2 gives a deadline 2000 ms from now.
    long end = System.currentTimeMillis() + delay * 1000L;
    while (!complete && System.currentTimeMillis() < end) {
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // An interrupt cuts the wait short; the dialog is then shown if the task is not done.
        break;
      }
    }
    // If the task finished within the delay, the dialog is never shown.
    if (complete)
      return;
    final Timer timer = new Timer(50, null);
    timer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Waiting for isShowing means dispose runs only once the modal dialog is up, which ends
        // the blocking show below.
        if (complete && isShowing()) {
          timer.stop();
          dispose();
        }
      }
    });
    timer.start();
    super.setVisible(true);
    // Reached once the dialog is disposed or hidden; the timer is stopped in either case.
    timer.stop();
  }

  public boolean isComplete() {
    return complete;
  }

  public boolean isSuccessful() {
    return succeeded;
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public Exception getError() {
    return error;
  }

  public void setError(Exception error) {
    this.error = error;
  }

  public void updateProgress(final int percent, final String message) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        bar.setValue(percent);
        messageLabel.setText(message);
      }
    });
  }

  public void updateProgressFraction(int done, int total, String message) {
    // percentOf gives 100 for a total of 0; 3 of 8 gives 37.
    updateProgress(PanelFactory.percentOf(done, total), message);
  }

  public void updateSubProgress(final int percent, final String message) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        subBar.setVisible(true);
        subMessageLabel.setVisible(true);
        subBar.setValue(percent);
        subMessageLabel.setText(message);
      }
    });
  }

  public void showDetails(final String title, final String message) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        descriptionLabel.setText(title);
        messageLabel.setText(message);
      }
    });
  }
}
