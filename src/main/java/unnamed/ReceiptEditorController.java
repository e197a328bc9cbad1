/*
 * Card table panel pairing an accounting entry data panel with a table panel. The constructor
 * relies on super having already called createDataPanel and createTablePanel, which assign both
 * fields before they receive the card panel. showData loads the item, cast to AccountCategory,
 * into the data panel before the parent shows it, and setData always throws.
 */
package unnamed;

public class ReceiptEditorController extends CardTablePanel {

    private AccountingColorCodePanel suggestions;
    private AccountingColorCodePanel2 editor;

    public ReceiptEditorController( CardPanel cardPanel ) {
        super( cardPanel );
        suggestions.setCardPanel( cardPanel );
        editor.setColorCode( cardPanel );
    }

    @Override
    public void setData( DatabaseRecord object ) {
        throw new AppException2( "1303040700pm" );
    }

    @Override
    public void showData( Object data ) {
        suggestions.loadEntry( (AccountCategory) data );
        super.showData( data );
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        suggestions = new AccountingColorCodePanel( this, getContext() );
        return suggestions;
    }

    @Override
    public AbstractReportPanel createTablePanel() {
        editor = new AccountingColorCodePanel2( this );
        return editor;
    }
}
