/*
 * Labels list cells with an account's name, using a single space for null.
 */
package unnamed;

public class DisplayNameRenderer extends LabelListCellRenderer {

    @Override
    public String getLabel(Object o) {
        AddressInfo account = (AddressInfo)o;
        if (account == null) return " ";
        return account.getAccountName();
    }
}
