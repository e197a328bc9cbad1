/*
 * Table model over a row array whose seven columns hold a contact's name, company, three phone
 * numbers, email and website.
 */
package unnamed;

public class ArrayTableModel extends ReportTableModel {

  public ArrayTableModel(Object[][] values) {
    super(values);
  }

  @Override
  public String[] getColumnNames() {

    return new String[] { "Name", "Company", "Phone Number", "Cell Phone Number",
        "Work Phone Number", "Email", "Website"};
  }
}
