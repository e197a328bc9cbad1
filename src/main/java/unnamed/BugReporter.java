/*
 * Sends a bug report as a URL-encoded form POST to a fixed reporting endpoint and logs each line
 * of the response. Any failure is logged and swallowed, so callers never see an exception.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class BugReporter {

   public static void submitBugReport(String ref, String steps,
         String sender) {
      try {

         URL url = new URL("http://www.bugreports.example/fogbugz/scoutSubmit.php");
         URLConnection con = url.openConnection();
         con.setDoOutput(true);

         PrintWriter pout = new PrintWriter(con.getOutputStream());

         String scoutUser = "Alex Sample";
         String scoutProject = "RentalApp-BugReports";
         String scoutArea = "Error Reports";
         // The description and extra fields both carry the fixed build suffix; the extra field
         // also joins the error reference and the user's steps.
         String description = ref + "\n\n" + "6.05c" + "-bugs";

         pout.print("ScoutUserName="
               + URLEncoder.encode(scoutUser, "UTF-8"));
         pout.print("&ScoutProject="
               + URLEncoder.encode(scoutProject, "UTF-8"));
         pout.print("&ScoutArea="
               + URLEncoder.encode(scoutArea, "UTF-8"));
         pout
               .print("&Description="
                     + URLEncoder.encode(description, "UTF-8"));
         pout.print("&Extra="
               + URLEncoder
                     .encode("Error\n\n" + ref + "\n\nSteps\n\n"
                           + steps +"\n\n"+ "6.05c", "UTF-8"));
         pout.print("&Email=" + URLEncoder.encode(sender, "UTF-8"));

         // Closing the writer flushes the buffered form body before getInputStream sends the
         // request and reads the reply.
         pout.close();

         String line;
         BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
         while ((line = in.readLine()) != null) {
            Logger.log(line);
         }

         in.close();

      } catch (Exception x) {
         Logger.logException(x);
      }

      // Logged whether or not the submission succeeded.
      Logger.log("done");

   }
}
