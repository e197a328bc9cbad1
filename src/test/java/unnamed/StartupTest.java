/*
 * Checks the program's start-up state on the shared test database. A new database has no upgrade
 * pending and holds an active shareware trial, and a trial code dated 31 days back is refused.
 * Once credentials are set, a wrong password, a wrong user or a cancelled login dialog fails the
 * check. Dropping the version marker table makes start-up upgrade the existing database instead of
 * creating a new one. Tests that change the stored license or credentials restore them in finally,
 * because every test class shares one database opened once per run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JPasswordField;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartupTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  @Test
  public void newDatabaseIsAt605cWithARunningTrial() throws Exception {
    assertFalse("6.05c upgrade still pending", DatabaseManager.isUpgradePending());
    assertFalse(LicenseKeyStore.isUnlicensed());
    String license = LicenseKeyStore.getDerivedCode();
    assertTrue(LicenseManager.isShareware(license));
    assertTrue(LicenseManager.isTrialActive(license));
  }

  @Test
  public void expiredTrialIsRefused() throws Exception {
    String running = LicenseKeyStore.getStoredCode();
    Calendar installed = Calendar.getInstance();
    installed.add(Calendar.DATE, -31);
    // The install date 31 days back is formatted as MM/dd/yyyy and encoded as a trial code, which
    // should leave the program unlicensed.
    String expired = new SimpleDateFormat("MM/dd/yyyy").format(installed.getTime());
    try {
      LicenseDao.updateLicense("trial", LicenseCodec.encodeLicenseCode("trial", expired));
      assertTrue(LicenseKeyStore.isUnlicensed());
    } finally {
      // Restoring the saved code in finally keeps the trial running for later tests even if the
      // assertion fails; the check after the block confirms the restore worked.
      LicenseDao.updateLicense("trial", running);
    }
    assertFalse(LicenseKeyStore.isUnlicensed());
  }
  @Test
  public void loginRefusesAWrongPasswordOrACancelledDialogOnceOneIsSet() throws Exception {
    String user = UsernamePasswordDao.getUsername();
    String password = UsernamePasswordDao.getPassword();
    try {
      UsernamePasswordDao.updateCredentials("startUser", "startSecret");
      assertFalse(UsernamePasswordDao.needsSetup());
      // Both a wrong password and a wrong user name are tried, so the check must compare the two
      // fields together.
      assertFalse(UsernamePasswordDao.checkCredentials("startUser", "wrong"));
      assertFalse(UsernamePasswordDao.checkCredentials("other", "startSecret"));
      assertTrue(UsernamePasswordDao.checkCredentials("startUser", "startSecret"));

      // the right credentials typed, then Cancel: the start checks what the dialog then holds
      LoginDialog dialog = new LoginDialog(null);
      TenantTest.find(dialog.getContentPane(), ContextMenuTextField.class).setText("startUser");
      TenantTest.find(dialog.getContentPane(), JPasswordField.class).setText("startSecret");
      // After Cancel, the dialog must return values that fail the credential check, even though
      // the right ones were typed.
      dialog.cancelButton.doClick();
      assertFalse(UsernamePasswordDao.checkCredentials(dialog.getUsername(), dialog.getPassword()));
      dialog.dispose();
    } finally {
      UsernamePasswordDao.updateCredentials(user, password);
    }
  }

  @Test
  public void existingDatabaseIsUpgradedNotRecreated() throws Exception {
    String license = LicenseKeyStore.getStoredCode();
    // Dropping this table is what makes isUpgradePending true, so initialize must take the upgrade
    // path.
    DatabaseUpgrader.executeSql("DROP TABLE llmax_v605c");
    assertTrue(DatabaseManager.isUpgradePending());
    // Only sub-progress and detail messages are collected, since those carry the step names
    // asserted below.
    final Vector steps = new Vector();
    DatabaseManager.initialize(new ProgressListener() {
      public void updateProgress(int percent, String message) {}
      public void updateProgressFraction(int done, int total, String message) {}
      public void updateSubProgress(int percent, String message) { steps.add(message); }
      public void showDetails(String title, String message) { steps.add(message); }
    });
    assertFalse(steps.contains("Creating Database..."));
    assertTrue(steps.contains("Upgrading Database To 6.05c"));
    assertFalse(DatabaseManager.isUpgradePending());
    // The license code stored before the upgrade must survive it, which shows the existing data
    // was kept.
    assertEquals(license, LicenseKeyStore.getStoredCode());
  }
}
