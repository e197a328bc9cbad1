/*
 * A progress bar with its range set to 0 through 100.
 */
package unnamed;

import javax.swing.JProgressBar;

public class ProgressBar extends JProgressBar {

  public ProgressBar() {
    super(0, 100);
  }
}
