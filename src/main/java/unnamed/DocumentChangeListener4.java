/*
 * Document listener that puts its PaymentTypeWorkArea into edit mode on each text insert or
 * removal, unless suppression is set.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentChangeListener4 implements DocumentListener
{
    private PaymentTypeWorkArea target;

    /**
     * Only the value 1 suppresses; any other value, not just 0, lets events through.
     */
    private int suppressEvents = 0;  /* 0, fire events, 1 suppress events */
    
    public DocumentChangeListener4( PaymentTypeWorkArea listPanel )
    {
        target = listPanel;    
    }
    
    public void setSuppressEvents( int suppress )
    {
        this.suppressEvents = suppress;
    }
    
    public void changedUpdate (DocumentEvent  docEvent)
    {
        // Attribute changes are not expected here: every changedUpdate throws AppException2.
        throw new AppException2( "2603090541pm", "Error, please call support" );
    }
    
    public void insertUpdate (DocumentEvent  docEvent)
    {
        if ( suppressEvents == 1 )
            return;
        
        if ( target != null )
            target.enterEditMode();
    }
    
    public void removeUpdate (DocumentEvent  docEvent)
    {
        if( suppressEvents == 1 )
            return;
        
        target.enterEditMode();
    }
}
