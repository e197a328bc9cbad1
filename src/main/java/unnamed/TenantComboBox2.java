/*
 * Offers a fixed, non-editable choice among the Tenant.listDefaults values, drawn by
 * ComboRenderer.
 */
package unnamed;

import com.drarara.data.Tenant;

import javax.swing.JComboBox;

public class TenantComboBox2 extends JComboBox
{
    
    public TenantComboBox2()
    {
        super(Tenant.listDefaults());
        setEditable(false);
        setRenderer(new ComboRenderer());
    }

}
