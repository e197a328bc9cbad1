/*
 * Starts the program and owns its main window. main sets up the look and feel and the table
 * comparators, creates the data directory, builds the frame and registers it with the dialog
 * helpers, then starts the database inside a progress dialog. A failed start is reported and ends
 * the program with status 1. After that it reloads the settings, checks the licence and, when
 * users are set up, asks for a login; a refusal at either step exits with status 0. Only then is
 * the main panel built, the accounting section shown and the frame made visible.
 */
package com.drarara;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import unnamed.DataMessageException;
import unnamed.DatabaseManager;
import unnamed.DialogOwner;
import unnamed.ErrorReporter;
import unnamed.FileUtils;
import unnamed.ImageCache;
import unnamed.LaunchHelper;
import unnamed.LicenseKeyStore;
import unnamed.LicenseManager;
import unnamed.LoginDialog;
import unnamed.Logger;
import unnamed.LookAndFeels;
import unnamed.MainPanel;
import unnamed.MessageDialogs;
import unnamed.MessageException;
import unnamed.MessageException2;
import unnamed.ModalDialog;
import unnamed.ModeSwitchTask;
import unnamed.PanelFactory;
import unnamed.ParentModalFrame;
import unnamed.ProgressDialog;
import unnamed.ProgressListener;
import unnamed.PropertyManagerCloseListener;
import unnamed.Settings;
import unnamed.SortableTablePanel;
import unnamed.SortedItemList;
import unnamed.TrialReminderDialog;
import unnamed.UsernamePasswordDao;

/**
 * The main window, and the program's start.
 */
public class PropertyManager extends JFrame {
  /**
   * Null until main builds it after the login. handleClose checks for null, so a close before then
   * skips the save step.
   */
  private MainPanel mainPanel;

  public PropertyManager() {
    super("Property Manager 6.05c");
    setIconImage(ImageCache.getImage2("icons/landlordMax16x16icon.jpg"));
    // The window's own close does nothing, so what happens on close is left to the
    // PropertyManagerCloseListener given this frame.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new PropertyManagerCloseListener(this));
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // The size is capped at 1024 by 768, or at the screen if that is smaller. For example, a
    // 1280x1024 screen gives a 1024x768 window placed at (128, 128), centred.
    setSize(Math.min(1024, screen.width), Math.min(768, screen.height));
    setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
  }

  public static void main(String[] args) throws Exception {
    LookAndFeels.setupLookAndFeel();
    SortableTablePanel.registerComparators();
    // Creates the data directory and any missing parents. An existing directory is left as it is.
    new File(FileUtils.dataDirectory).mkdirs();

    PropertyManager frame = new PropertyManager();
    // The frame is registered with each helper before any dialog or message below is opened.
    PanelFactory.setMainFrame(frame);
    ErrorReporter.setParentFrame(frame);
    MessageDialogs.setParentFrame(frame);
    ParentModalFrame.setParentFrame(frame);
    DialogOwner.setOwner(frame);

    // Any exception during the start is logged and stored with setError, and the task returns
    // false. main then reads the outcome through isSuccessful and getError.
    ProgressDialog database = new ProgressDialog("Starting", "Starting Database") {
      public boolean runTask(ProgressListener progress) {
        try {
          DatabaseManager.initialize(progress);
          progress.updateProgress(90, "Caching...");
          SortedItemList.flushAll();
          return true;
        } catch (Exception e) {
          Logger.logException(e);
          setError(e);
          return false;
        }
      }
    };
    database.setVisible(true);
    if (!database.isSuccessful()) {
      // A DataMessageException only has its message shown, and any other error goes to the error
      // reporter. Both cases then exit with status 1.
      if (database.getError() instanceof DataMessageException)
        MessageDialogs.showMessage(database.getError().getMessage(), "Database Not Supported");
      else
        ErrorReporter.reportExceptionWithMessage("Error creating or upgrading the database", database.getError(), false);
      System.exit(1);
    }

    // Settings are reloaded only once the database has started successfully.
    Settings.reload();

    if (!checkLicense(frame))
      System.exit(0);

    // Login is asked only when needsSetup is false. While it returns true, the main window opens
    // without a login.
    if (!UsernamePasswordDao.needsSetup() && !login(frame))
      System.exit(0);

    // The panel is added and its section chosen before the frame is made visible.
    frame.mainPanel = new MainPanel();
    frame.getContentPane().add(frame.mainPanel);
    frame.mainPanel.showPanel("accounting");
    frame.setVisible(true);

    LaunchHelper.start2();
  }

  /**
   * True when the licence is valid: a running trial shows its reminder first. Otherwise the licence
   * panel is shown until a valid licence is saved (true) or it is cancelled (false).
   */
  static boolean checkLicense(JFrame frame) throws Exception {
    // Each pass reads the licence state again, so a licence saved in the dialog is checked on the
    // next pass and accepted there.
    while (true) {
      int mode;
      try {
        // When licensed, an exempt licence returns true at once. A shareware code first shows the
        // trial reminder with its expiry.
        if (!LicenseKeyStore.isUnlicensed()) {
          if (!LicenseKeyStore.isExempt()) {
            String license = LicenseKeyStore.getDerivedCode();
            if (LicenseManager.isShareware(license))
              new TrialReminderDialog(LicenseManager.getTrialExpiry(license)).setVisible(true);
          }
          return true;
        }
        // When unlicensed, mode is 1 for a shareware code and 2 for any other code. It is 3 when
        // reading the licence throws either message exception. The mode is passed to
        // ModeSwitchTask.
        mode = LicenseManager.isShareware(LicenseKeyStore.getDerivedCode()) ? 1 : 2;
      } catch (MessageException2 e) {
        mode = 3;
      } catch (MessageException e) {
        mode = 3;
      }
      ModalDialog dialog = new ModalDialog(frame, "License");
      dialog.setContent(new ModeSwitchTask(dialog, mode));
      dialog.setVisible(true);
      // Closing the dialog without saving ends the loop with false, and main then exits.
      if (!dialog.isSaved())
        return false;
    }
  }

  /** Up to three tries at the user name and password. */
  static boolean login(JFrame frame) throws Exception {
    // There are at most three attempts, and each dialog is disposed once its credentials are read.
    // After the third failure this returns false and main exits.
    for (int i = 0; i < 3; i++) {
      LoginDialog dialog = new LoginDialog(frame);
      dialog.setVisible(true);
      boolean valid = UsernamePasswordDao.checkCredentials(dialog.getUsername(), dialog.getPassword());
      dialog.dispose();
      if (valid)
        return true;
      MessageDialogs.showMessage("Invalid username or password", "Login Failed");
    }
    return false;
  }

  /** Lets the section shown save, then shuts the database down and ends the program. */
  public void handleClose() {
    // If the shown section refuses to close, the window stays open and nothing is shut down.
    if (mainPanel != null && !mainPanel.closeCurrent())
      return;
    // A shutdown failure is only logged, so the window is still disposed and the program still
    // exits.
    try {
      DatabaseManager.shutdown();
    } catch (Exception e) {
      Logger.logException(e);
    }
    dispose();
    System.exit(0);
  }
}
