package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartupTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  @Test
  public void newDatabaseIsAt605cWithARunningTrial() throws Exception {
    assertFalse("6.05c upgrade still pending", DatabaseManager.createNsfTable());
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
    String expired = new SimpleDateFormat("MM/dd/yyyy").format(installed.getTime());
    try {
      LicenseDao.updateLicense("trial", LicenseCodec.encodeLicenseCode("trial", expired));
      assertTrue(LicenseKeyStore.isUnlicensed());
    } finally {
      LicenseDao.updateLicense("trial", running);
    }
    assertFalse(LicenseKeyStore.isUnlicensed());
  }
}
