/*
 * Runs a minimal SMTP server on a free local port in a background thread and points the mail
 * settings at it. It then sends one message whose To field joins two addresses, plus one Cc and
 * one Bcc. The server records the argument of each RCPT TO command. The test requires exactly four
 * recipients in order, which shows the joined To field is split into separate recipients.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class TenantListTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  /** The list's Email joins the selected tenants' addresses into one To field; the mail server must get each, and Cc and Bcc too. */
  @Test
  public void mailToSelectedTenantsReachesEveryAddress() throws Exception {
    // Port 0 lets the system pick a free port, which getLocalPort reads back for the settings.
    final ServerSocket server = new ServerSocket(0);
    final List<String> recipients = new Vector<String>();
    Thread sink = new Thread() {
      public void run() {
        try (Socket s = server.accept()) {
          BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
          PrintWriter out = new PrintWriter(s.getOutputStream(), true);
          // The 220 greeting goes out first, because the client waits for it before its first
          // command.
          out.print("220 sink\r\n"); out.flush();
          for (String line; (line = in.readLine()) != null;) {
            if (line.startsWith("RCPT TO:")) recipients.add(line.substring(8).trim());
            if (line.startsWith("DATA")) {
              out.print("354 go\r\n"); out.flush();
              // Message lines are skipped up to the lone dot that ends DATA, and the reply below
              // then acknowledges the message.
              while (!".".equals(in.readLine())) { }
            }
            out.print(line.startsWith("QUIT") ? "221 bye\r\n" : "250 ok\r\n"); out.flush();
            if (line.startsWith("QUIT")) break;
          }
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    };
    // As a daemon, the server thread cannot keep the JVM alive if QUIT never comes, and join waits
    // at most five seconds.
    sink.setDaemon(true);
    sink.start();
    Settings.setValue("Email.type", "Mailserver");
    Settings.setValue("Email.fromEmail", "owner@example.com");
    Settings.setValue("Email.mailserver.name", "127.0.0.1");
    Settings.setValue("Email.mailserver.port", Integer.toString(server.getLocalPort()));

    String to = EmailSender.joinAddresses(new String[] {"tla@example.com", "tlb@example.com"});
    assertTrue(EmailSender.sendEmail(to, "tlc@example.com", "tld@example.com", "Rent", "Due", null));
    sink.join(5000);
    server.close();
    // The recipients list is a Vector, so adds from the server thread and the read here go through
    // synchronized methods.
    assertEquals("[<tla@example.com>, <tlb@example.com>, <tlc@example.com>, <tld@example.com>]", recipients.toString());
  }
}
