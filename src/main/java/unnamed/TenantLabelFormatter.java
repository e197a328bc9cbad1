package unnamed;

import com.drarara.data.Tenant;

/**
 * The name a tenant is listed under: "Last, First", or whichever part is given.
 */
public class TenantLabelFormatter {

    public static String getTenantLabel(Tenant tenant) {
        // Null and blank parts count as missing, so with neither given the label is empty.
        String last = tenant.getLastName() == null ? "" : tenant.getLastName().trim();
        String first = tenant.getFirstName() == null ? "" : tenant.getFirstName().trim();
        if (last.length() == 0)
            return first;
        if (first.length() == 0)
            return last;
        return last + ", " + first;
    }
}
